/*
 * Runs checkout: creating the model loads the signed-in user's profile into a state flow, and
 * placeOrder builds an order from the cart's checkout items and that profile's default address.
 * Both methods return silently when no user is signed in. Results reach the UI only through the
 * two StateFlows. Failures become OrderResponse values with status "error" and are not thrown.
 */
package com.alrozo.flowers.ui.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.data.model.OrderItem
import com.alrozo.flowers.data.model.UserProfile
import com.alrozo.flowers.data.network.OrderRequest
import com.alrozo.flowers.data.network.OrderResponse
import com.alrozo.flowers.data.network.RetrofitClient
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CheckoutViewModel : ViewModel() {

    /**
     * Null until placeOrder sets a result; each later attempt overwrites the previous one.
     */
    private val _orderStatus = MutableStateFlow<OrderResponse?>(null)
    val orderStatus: StateFlow<OrderResponse?> = _orderStatus
    private val _userProfile = MutableStateFlow<UserProfile?>(null)
    val userProfile: StateFlow<UserProfile?> = _userProfile

    init {
        fetchUserProfile()
    }

    fun fetchUserProfile() {
        val auth = FirebaseAuth.getInstance()
        // With no signed-in user nothing is fetched, and the profile stays null.
        val uid = auth.currentUser?.uid ?: return

        viewModelScope.launch {
            try {
                val response = RetrofitClient.instance.getFullProfile(uid)
                _userProfile.value = response
            } catch (e: Exception) {
                // Failures are only logged, so the profile keeps its previous value.
                e.printStackTrace()
            }
        }
    }

    fun placeOrder() {
        val auth = FirebaseAuth.getInstance()
        val uid = auth.currentUser?.uid ?: return

        // Read once here, so the same snapshot is used for the empty check, the request and the
        // removal from the cart.
        val checkoutItems = CartManager.checkoutItems.value
        if (checkoutItems.isEmpty()) {
            _orderStatus.value = OrderResponse("error", null, "No items to order!")
            return
        }

        // Prefer the primary address, otherwise fall back to the first one
        val primaryAddressId = _userProfile.value?.defaultAddress?.id

        // This is also null while the profile has not loaded yet, so placing an order too early
        // reports a missing address.
        if (primaryAddressId == null) {
            _orderStatus.value = OrderResponse("error", null, "Please add a delivery address first.")
            return
        }

        viewModelScope.launch {
            try {
                // Every checkout product is sent in items; productId names the first,
                // while the total and quantity cover the whole checkout.
                val total = CartManager.getCheckoutTotal()
                val firstProduct = checkoutItems.first().product
                
                val request = OrderRequest(
                    userId = uid,
                    productId = firstProduct.id,
                    quantity = checkoutItems.sumOf { it.quantity },
                    totalAmount = total,
                    addressId = primaryAddressId,
                    items = checkoutItems.map { OrderItem(it.product.id, it.product.name, it.quantity, it.product.price, it.product.image) }
                )
                val response = RetrofitClient.instance.placeOrder(request)
                
                if (response.status == "success") {
                    // Only the items that were ordered are removed from the cart.
                    checkoutItems.forEach { CartManager.deleteFromCart(it.product) }
                }
                
                _orderStatus.value = response
            } catch (e: Exception) {
                // The exception message may be null.
                _orderStatus.value = OrderResponse("error", null, e.message)
            }
        }
    }
}
