/*
 * Posts a rating and feedback review for the current product under the user's server profile id.
 * On success it closes the dialog and reloads the comments.
 */
package com.alrozo.flowers.ui.product

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.alrozo.flowers.data.network.CommentRequest
import com.alrozo.flowers.data.network.RetrofitClient
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CancellationException

suspend fun ProductDetailsFragment.submitComment(user: FirebaseUser, rating: Int, feedback: String, dialog: AlertDialog) {
    try {
        // We need the internal database ID
        val profile = RetrofitClient.instance.getFullProfile(user.uid)
        
        val request = CommentRequest(
                userId = profile.id,
                productId = product.id,
                rating = rating,
                feedback = feedback
            )

            val response = RetrofitClient.instance.addComment(request)
            // A status other than "success" keeps the dialog open and shows the server's message
            // as a long toast.
            if (response.status == "success") {
                Toast.makeText(requireContext(), "Thank you for your review!", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                fetchComments()
            } else {
                Toast.makeText(requireContext(), response.message, Toast.LENGTH_LONG).show()
            }
    } catch (e: Exception) {
        // Cancellation is rethrown. Any other failure, including a failed profile lookup, shows a
        // generic toast and leaves the dialog open.
        if (e is CancellationException) throw e
        Toast.makeText(requireContext(), "Error submitting review", Toast.LENGTH_SHORT).show()
    }
}
