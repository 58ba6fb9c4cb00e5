/*
 * Review payload sent by addComment, keyed in snake_case to match the server's fields.
 */
package com.alrozo.flowers.data.network

import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("product_id") val productId: Int,
    val rating: Int,
    val feedback: String
)
