/*
 * Handles each order response for the checkout screen. A null response is ignored, a status of
 * exactly "success" shows the celebration, and any other status shows the server message in a long
 * Snackbar.
 */
package com.alrozo.flowers.ui.checkout

import com.alrozo.flowers.data.network.OrderResponse
import com.google.android.material.snackbar.Snackbar

internal class OrderStatusCollector(
    private val fragment: CheckoutFragment
) : suspend (OrderResponse?) -> Unit {
    override suspend fun invoke(response: OrderResponse?) {
        response?.let {
            if (it.status == "success") {
                fragment.showSuccessCelebration()
            } else {
                Snackbar.make(fragment.binding.root, "Error: ${it.message}", Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
