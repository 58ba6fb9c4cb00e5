/*
 * Plain JVM tests of the CartManager singleton with two local products: a rose with a delivery fee
 * of 40 and a lily with free delivery. The manager's state outlives each test, so @Before empties
 * both the cart and the checkout list.
 */
package com.alrozo.flowers

import com.alrozo.flowers.data.CartItem
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.data.model.Product
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class CartManagerTest {

    private val rose = Product(id = 1, name = "Rose", price = 100.0, deliveryPrice = 40.0)
    private val lily = Product(id = 2, name = "Lily", price = 250.0, deliveryPrice = 0.0, hasFreeDelivery = 1)

    @Before
    fun empty() {
        CartManager.clearCart()
        CartManager.clearCheckout()
    }

    @Test
    fun quantitiesAndUnseenCount() {
        CartManager.addToCart(rose, 2)
        CartManager.addToCart(rose)
        CartManager.addToCart(lily, 4)
        // Adding a product already in the cart raises its quantity: rose 2 + 1 = 3, lily 4. The
        // unseen count is the sum of the units, 7.
        assertEquals(listOf(3, 4), CartManager.cartItems.value.map { it.quantity })
        assertEquals(7, CartManager.unseenCount.value)

        // removeFromCart takes one unit off: rose goes from 3 to 2 and unseen from 7 to 6.
        CartManager.removeFromCart(rose)
        assertEquals(2, CartManager.cartItems.value.first().quantity)
        assertEquals(6, CartManager.unseenCount.value)

        // Seen items don't count again when removed
        CartManager.clearUnseenCount()
        CartManager.addToCart(rose)
        CartManager.deleteFromCart(lily)
        assertEquals(0, CartManager.unseenCount.value)
        assertEquals(listOf(rose), CartManager.cartItems.value.map { it.product })

        // Rose is back at 3 here, so three single-unit removals bring it to zero, and an item at
        // zero leaves the list.
        CartManager.removeFromCart(rose)
        CartManager.removeFromCart(rose)
        CartManager.removeFromCart(rose)
        assertEquals(emptyList<CartItem>(), CartManager.cartItems.value)
    }

    @Test
    fun totalsAverageTheDeliveryFee() {
        assertEquals(0.0, CartManager.getTotalAmount(), 0.0)
        CartManager.addToCart(rose, 2)
        CartManager.addToCart(lily)
        // The subtotal is 2 × 100 + 250 = 450. The fee is averaged per line, not per unit, so it
        // is (40 + 0) / 2 = 20 rather than 80 / 3.
        assertEquals(450.0, CartManager.getSubtotal(), 0.0)
        assertEquals(20.0, CartManager.getAverageDeliveryFee(), 0.0)
        assertEquals(470.0, CartManager.getTotalAmount(), 0.0)
    }

    @Test
    fun checkoutIsASnapshotWithItsOwnQuantities() {
        CartManager.addToCart(rose, 2)
        CartManager.prepareCheckout(CartManager.cartItems.value)
        // Quantity goes up to 3; the three minus calls that follow would take it to 0.
        CartManager.updateCheckoutQuantity(rose, isAdding = true)
        CartManager.updateCheckoutQuantity(rose, isAdding = false)
        CartManager.updateCheckoutQuantity(rose, isAdding = false)
        CartManager.updateCheckoutQuantity(rose, isAdding = false)
        // Checkout quantities stay at 1 or more and leave the cart alone
        assertEquals(1, CartManager.checkoutItems.value.single().quantity)
        assertEquals(2, CartManager.cartItems.value.single().quantity)
        // One rose at 100 plus its 40 fee.
        assertEquals(140.0, CartManager.getCheckoutTotal(), 0.0)
    }
}
