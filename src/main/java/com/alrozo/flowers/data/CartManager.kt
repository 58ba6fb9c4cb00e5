/*
 * Keeps a process-wide cart, a separately edited checkout list and an unseen-item counter, each
 * exposed as a read-only StateFlow. Every mutation copies the current list, edits the copy and
 * assigns it back, so collectors receive a new list rather than an in-place change. Checkout
 * starts as a snapshot taken by prepareCheckout and is then edited without touching the cart,
 * while totals are computed on demand from the list they read.
 */
package com.alrozo.flowers.data

import com.alrozo.flowers.data.model.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object CartManager {
    private val _cartItems = MutableStateFlow<List<CartItem>>(emptyList())
    val cartItems: StateFlow<List<CartItem>> = _cartItems

    // Separate state for the items being checked out
    private val _checkoutItems = MutableStateFlow<List<CartItem>>(emptyList())
    val checkoutItems: StateFlow<List<CartItem>> = _checkoutItems

    /**
     * Counts units added since the last clearUnseenCount; the removal paths lower it but never
     * take it below zero.
     */
    private val _unseenCount = MutableStateFlow(0)
    val unseenCount: StateFlow<Int> = _unseenCount

    /**
     * Entries are merged by product id, so adding 3 of a product already held at 2 leaves one
     * entry of 5.
     */
    fun addToCart(product: Product, qty: Int = 1) {
        val currentList = _cartItems.value.toMutableList()
        val existingIndex = currentList.indexOfFirst { it.product.id == product.id }

        if (existingIndex != -1) {
            val item = currentList[existingIndex]
            currentList[existingIndex] = item.copy(quantity = item.quantity + qty)
        } else {
            currentList.add(CartItem(product = product, quantity = qty))
        }
        _cartItems.value = currentList

        // Update global counter for new additions
        _unseenCount.value += qty
    }

    fun clearUnseenCount() { _unseenCount.value = 0 }

    /**
     * Lowers the quantity by one and drops the entry once it would reach zero; an unknown product
     * changes nothing.
     */
    fun removeFromCart(product: Product) {
        val currentList = _cartItems.value.toMutableList()
        val index = currentList.indexOfFirst { it.product.id == product.id }

        if (index != -1) {
            val item = currentList[index]
            if (item.quantity > 1) {
                currentList[index] = item.copy(quantity = item.quantity - 1)
            } else {
                currentList.removeAt(index)
            }
            _cartItems.value = currentList

            if (_unseenCount.value > 0) _unseenCount.value -= 1
        }
    }

    /**
     * Removes the whole entry and takes its quantity off the counter, clamped at zero, so a
     * counter of 2 with a quantity of 5 gives 0.
     */
    fun deleteFromCart(product: Product) {
        val currentList = _cartItems.value.toMutableList()
        val itemToDelete = currentList.find { it.product.id == product.id }
        val quantityToDelete = itemToDelete?.quantity ?: 0

        currentList.removeAll { it.product.id == product.id }
        _cartItems.value = currentList

        if (_unseenCount.value >= quantityToDelete) {
            _unseenCount.value -= quantityToDelete
        } else {
            _unseenCount.value = 0
        }
    }

    fun getSubtotal(): Double {
        return _cartItems.value.sumOf { it.product.price * it.quantity }
    }

    /**
     * Averages over entries, not units, so fees of 10 and 20 give 15 whatever the quantities; the
     * empty check avoids dividing by zero.
     */
    fun getAverageDeliveryFee(): Double {
        val items = _cartItems.value
        if (items.isEmpty()) return 0.0
        return items.sumOf { it.product.deliveryPrice } / items.size
    }

    fun getTotalAmount(): Double {
        return getSubtotal() + getAverageDeliveryFee()
    }

    fun getCheckoutSubtotal(): Double = _checkoutItems.value.sumOf { it.product.price * it.quantity }

    fun getCheckoutAverageDelivery(): Double {
        val items = _checkoutItems.value
        if (items.isEmpty()) return 0.0
        return items.sumOf { it.product.deliveryPrice } / items.size
    }

    fun getCheckoutTotal(): Double = getCheckoutSubtotal() + getCheckoutAverageDelivery()

    // Takes a snapshot of the given items as the checkout list
    fun prepareCheckout(items: List<CartItem>) {
        // copy() is shallow, so products are shared, but the list is detached from later cart
        // changes.
        _checkoutItems.value = items.map { it.copy() }
    }

    fun updateCheckoutQuantity(product: Product, isAdding: Boolean) {
        val currentList = _checkoutItems.value.toMutableList()
        val index = currentList.indexOfFirst { it.product.id == product.id }

        if (index != -1) {
            val item = currentList[index]
            // Decrementing from 1 yields 0, which is skipped, so an entry never leaves checkout
            // this way.
            val newQty = if (isAdding) item.quantity + 1 else item.quantity - 1
            if (newQty > 0) {
                currentList[index] = item.copy(quantity = newQty)
            }
            _checkoutItems.value = currentList
        }
    }

    fun clearCheckout() {
        _checkoutItems.value = emptyList()
    }

    /**
     * Leaves the checkout list as it is; clearCheckout resets that separately.
     */
    fun clearCart() {
        _cartItems.value = emptyList()
        _unseenCount.value = 0
    }
}
