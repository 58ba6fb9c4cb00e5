package com.alrozo.flowers.data.network

data class OrderRequest(
    val userId: String,
    val productId: Int,
    val quantity: Int,
    val totalAmount: Double,
    val addressId: Int?
)
