/*
 * Pairs one product with the number of units held.
 */
package com.alrozo.flowers.data

import com.alrozo.flowers.data.model.Product

data class CartItem(
    val product: Product,
    val quantity: Int
)
