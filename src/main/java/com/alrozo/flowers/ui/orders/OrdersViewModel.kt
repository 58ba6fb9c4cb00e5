/*
 * Holds the signed-in user's orders and the feedback from cancelling one, exposed as read-only
 * state flows for the UI. Orders load when the view model is created: the Firebase uid is resolved
 * to a profile id, and that id is used to fetch the orders. Cancelling posts a request and, on
 * success, reloads the list. Both paths set the shared loading flag around their network calls.
 */
package com.alrozo.flowers.ui.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrozo.flowers.data.model.Order
import com.alrozo.flowers.data.network.RetrofitClient
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OrdersViewModel : ViewModel() {

    private val _orders = MutableStateFlow<List<Order>>(emptyList())
    val orders: StateFlow<List<Order>> = _orders

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _cancelStatus = MutableStateFlow<String?>(null)
    val cancelStatus: StateFlow<String?> = _cancelStatus

    init {
        fetchOrders()
    }

    fun fetchOrders() {
        // With no signed-in user nothing is fetched, and the list keeps its current value.
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        val firebaseUid = firebaseUser.uid

        viewModelScope.launch {
            _isLoading.value = true
            try {
                // First look up the user's profile to get its ID
                try {
                    val profile = RetrofitClient.getInstance().getFullProfile(firebaseUid)
                    // Then fetch orders using that ID
                    val allOrders = RetrofitClient.getInstance().getUserOrders(profile.id)
                    _orders.value = allOrders
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun cancelOrder(orderId: Int, reason: String) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // The order id is sent as a string next to the reason.
                val body = mapOf("order_id" to orderId.toString(), "reason" to reason)
                val response = RetrofitClient.getInstance().cancelOrder(body)
                if (response.status == "success") {
                    _cancelStatus.value = "Order cancelled successfully"
                    // fetchOrders starts its own coroutine and returns without waiting for the
                    // reload.
                    fetchOrders() // refresh list
                } else {
                    _cancelStatus.value = response.message
                        ?: "Failed to cancel order"
                }
            } catch (e: Exception) {
                _cancelStatus.value = e.message ?: "Error connecting to server"
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Setting the status back to null means no cancel message is pending.
     */
    fun clearCancelStatus() {
        _cancelStatus.value = null
    }
}
