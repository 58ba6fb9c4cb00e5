/*
 * Holds a product parsed by Gson. It is Serializable, so it can be put in a Bundle. ProductAdapter
 * treats a missing originalPrice as no offer, treats only a hasFreeDelivery of 1 as free delivery,
 * and hides a null rating.
 */
package com.alrozo.flowers.data.model

import com.google.gson.annotations.SerializedName

data class Product(
    val id: Int,
    val name: String,
    val price: Double,
    @SerializedName("original_price") val originalPrice: Double? = null,
    @SerializedName("delivery_price") val deliveryPrice: Double = 0.0,
    @SerializedName("has_free_delivery") val hasFreeDelivery: Int = 0,
    @SerializedName("image_url") val image: String? = null,
    val images: List<String>? = null,
    val description: String = "",
    @SerializedName("category_id") val categoryId: Int = 0,
    val rating: Double? = null
) : java.io.Serializable
