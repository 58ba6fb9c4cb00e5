/*
 * Bundles an order's user, product, quantity, total amount, nullable address id and item list.
 */
package com.alrozo.flowers.data.network

import com.alrozo.flowers.data.model.OrderItem

data class OrderRequest(
    val userId: String,
    val productId: Int,
    val quantity: Int,
    val totalAmount: Double,
    val addressId: Int?,
    val items: List<OrderItem>
)
