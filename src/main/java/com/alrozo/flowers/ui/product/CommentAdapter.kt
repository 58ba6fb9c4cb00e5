/*
 * Lists product comments in a RecyclerView, showing each author's name, text, date, star rating
 * and round profile picture. Taps go to onCommentClick together with the tapped row view, and
 * updateData swaps in a new list.
 */
package com.alrozo.flowers.ui.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.R
import com.alrozo.flowers.data.network.Comment
import com.alrozo.flowers.databinding.ItemCommentBinding
import com.bumptech.glide.Glide

class CommentAdapter(
    private var comments: List<Comment>,
    private val onCommentClick: (Comment, View) -> Unit
) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = comments[position]
        with(holder.binding) {
            tvUserNameComment.text = comment.userName
            tvFeedbackComment.text = comment.feedback
            tvCommentDate.text = comment.createdAt
            // RatingBar.rating is a float, so the comment rating is converted before display.
            ratingBarComment.rating = comment.rating.toFloat()
            // Profile pictures are cropped to a circle, and the placeholder shows while loading.
            Glide.with(ivUserComment.context)
                .load(imageUrl(comment.userProfilePic))
                .placeholder(R.drawable.bg_placeholder)
                .circleCrop()
                .into(ivUserComment)
            root.setOnClickListener { onCommentClick(comment, it) }
        }
    }

    override fun getItemCount(): Int = comments.size

    fun updateData(newComments: List<Comment>) {
        // The list is replaced, not merged, and every row is rebound.
        comments = newComments
        notifyDataSetChanged()
    }
}
