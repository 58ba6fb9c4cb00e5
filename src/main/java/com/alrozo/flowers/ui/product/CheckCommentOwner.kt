/*
 * Looks up the signed-in user's server profile and, only when its id matches the comment's author
 * id, shows a popup with a single Delete item anchored on the given view.
 */
package com.alrozo.flowers.ui.product

import android.view.View
import android.widget.PopupMenu
import com.alrozo.flowers.data.network.Comment
import com.alrozo.flowers.data.network.RetrofitClient
import com.google.firebase.auth.FirebaseUser

suspend fun ProductDetailsFragment.checkCommentOwner(user: FirebaseUser, comment: Comment, anchor: View) {
        try {
        val profile = RetrofitClient.instance.getFullProfile(user.uid)
        if (profile.id == comment.userId) {
            val popup = PopupMenu(requireContext(), anchor)
            popup.menu.add("Delete")
            // Returning true marks the click as handled, and deleteComment gets the profile's
            // server id rather than the Firebase uid.
            popup.setOnMenuItemClickListener { item ->
                if (item.title == "Delete") {
                    deleteComment(comment.id, profile.id)
                }
                true
            }
            popup.show()
        }
    } catch (_: Exception) {}
}
