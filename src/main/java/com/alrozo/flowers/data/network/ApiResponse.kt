/*
 * Generic reply from the server's write calls; id is null when the reply carries none.
 */
package com.alrozo.flowers.data.network

data class ApiResponse(
    val status: String,
    val message: String?,
    val id: Int? = null
)
