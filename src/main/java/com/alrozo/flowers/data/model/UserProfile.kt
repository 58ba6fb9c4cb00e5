/*
 * Holds a user's profile parsed from the server's JSON, mapping snake_case keys onto Kotlin
 * property names.
 */
package com.alrozo.flowers.data.model

import com.google.gson.annotations.SerializedName

/**
 * When addresses is null or empty, defaultAddress is null as well.
 */
data class UserProfile(
    val id: Int,
    @SerializedName("google_id") val googleId: String,
    val name: String,
    val email: String,
    val phone: String?,
    val dob: String?,
    val anniversary: String?,
    @SerializedName("profile_pic") val profilePic: String?,
    @SerializedName("loyalty_points") val loyaltyPoints: Int,
    val addresses: List<Address>?
) {
    // The primary address, else the first one
    val defaultAddress: Address?
        get() = addresses?.find { it.isPrimary == 1 } ?: addresses?.firstOrNull()
}
