/*
 * Reads status, order_id into orderId, and an optional message from a JSON reply.
 */
package com.alrozo.flowers.data.network

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    val status: String,
    @SerializedName("order_id")
    val orderId: Int?,
    val message: String?
)
