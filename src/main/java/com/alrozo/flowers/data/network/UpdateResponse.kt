/*
 * Holds the latest version code and name, an update URL and a critical flag.
 */
package com.alrozo.flowers.data.network

data class UpdateResponse(
    val latestVersionCode: Int,
    val latestVersionName: String,
    val updateUrl: String,
    val isCritical: Boolean
)
