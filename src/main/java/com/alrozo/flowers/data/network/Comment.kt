/*
 * Product review listed by getProductComments, carrying the author's name and picture next to the
 * rating; createdAt stays as the server's raw string.
 */
package com.alrozo.flowers.data.network

import com.google.gson.annotations.SerializedName

data class Comment(
    val id: Int,
    @SerializedName("product_id") val productId: Int,
    @SerializedName("user_id") val userId: Int,
    val rating: Int,
    val feedback: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_profile_pic") val userProfilePic: String?,
    @SerializedName("created_at") val createdAt: String
)
