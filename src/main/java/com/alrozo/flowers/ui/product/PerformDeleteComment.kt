/*
 * Asks the server to delete a comment for the given user, reports the result in a toast, and
 * reloads the comments only when the status is "success".
 */
package com.alrozo.flowers.ui.product

import android.widget.Toast
import com.alrozo.flowers.data.network.RetrofitClient
import kotlinx.coroutines.CancellationException

suspend fun ProductDetailsFragment.performDeleteComment(commentId: Int, userId: Int) {
        try {
        val response = RetrofitClient.instance.deleteComment(mapOf("comment_id" to commentId, "user_id" to userId))
        if (response.status == "success") {
            Toast.makeText(requireContext(), "Review deleted", Toast.LENGTH_SHORT).show()
            fetchComments()
        } else {
            Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
        }

    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of showing the error
        // toast.
        if (e is CancellationException) throw e
        Toast.makeText(requireContext(), "Error deleting review", Toast.LENGTH_SHORT).show()
    }
}
