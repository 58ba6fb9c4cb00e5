/*
 * Banner item returned by getBanners; the image and link fields come from the image_url and
 * link_url keys.
 */
package com.alrozo.flowers.data.network

import com.google.gson.annotations.SerializedName

data class Banner(
    val id: Int,
    @SerializedName("image_url") val image: String?,
    @SerializedName("link_url") val link: String?,
    val title: String = "",
    val subtitle: String = ""
)
