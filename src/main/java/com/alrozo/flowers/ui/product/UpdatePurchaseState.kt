/*
 * Shows the write-review button only when one of the user's orders contains the current product
 * and has the status "delivered" in any letter case, so "Delivered" also counts.
 */
package com.alrozo.flowers.ui.product

import android.view.View
import com.alrozo.flowers.data.network.RetrofitClient
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CancellationException

suspend fun ProductDetailsFragment.updatePurchaseState(user: FirebaseUser) {
    try {
        // We need the internal database ID, not Firebase UID
        val profile = RetrofitClient.instance.getFullProfile(user.uid)
        val orders = RetrofitClient.instance.getUserOrders(profile.id)
        
        val hasDeliveredProduct = orders.any { it.status.lowercase() == "delivered" && it.items.any { item -> item.productId == product.id } }

        if (hasDeliveredProduct) {
            binding.btnWriteReview.visibility = View.VISIBLE
        } else {
            binding.btnWriteReview.visibility = View.GONE
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        binding.btnWriteReview.visibility = View.GONE
    }
}
