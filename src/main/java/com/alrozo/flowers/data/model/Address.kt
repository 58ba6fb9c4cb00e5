/*
 * Holds one saved address; isPrimary is 1 for the primary one.
 */
package com.alrozo.flowers.data.model

import com.google.gson.annotations.SerializedName

data class Address(
    val id: Int,
    val tag: String,
    val details: String,
    @SerializedName("is_primary") val isPrimary: Int
)
