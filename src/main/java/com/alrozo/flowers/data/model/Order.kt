/*
 * Holds an order and its items as parsed by Gson. SerializedName maps the snake_case JSON keys,
 * such as total_amount and price_at_purchase, onto the camelCase properties.
 */
package com.alrozo.flowers.data.model

import com.google.gson.annotations.SerializedName

data class Order(
    val id: Int,
    val status: String,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("created_at") val createdAt: String,
    val items: List<OrderItem>
)

data class OrderItem(
    @SerializedName("product_id") val productId: Int,
    val name: String?,
    val quantity: Int,
    @SerializedName("price_at_purchase") val priceAtPurchase: Double,
    @SerializedName("image_url") val imageUrl: String?
)
