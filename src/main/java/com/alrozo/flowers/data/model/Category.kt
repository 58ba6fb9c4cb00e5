package com.alrozo.flowers.data.model

import com.google.gson.annotations.SerializedName

data class Category(
    val id: Int,
    val name: String,
    // "HEART" marks the heart-shaped row; any other type is a standard category
    val type: String?,
    @SerializedName("image_url") val image: String?
)
