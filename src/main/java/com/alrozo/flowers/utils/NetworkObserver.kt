/*
 * Every read of observe builds a new callbackFlow, and each collection registers its own callback
 * on the default network. The callback pushes a Status with trySend, which does not suspend inside
 * the system callback. awaitClose keeps the flow open until the collector is cancelled and then
 * unregisters the callback. distinctUntilChanged drops a status equal to the one just sent, such
 * as Available twice in a row.
 */
package com.alrozo.flowers.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports the default network's state from ConnectivityManager's callbacks as a Flow.
 */
class NetworkObserver(context: Context) {

    enum class Status { Available, Unavailable, Losing, Lost }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val observe: Flow<Status>
        get() = callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { trySend(Status.Available) }
                override fun onLosing(network: Network, maxMsToLive: Int) { trySend(Status.Losing) }
                override fun onLost(network: Network) { trySend(Status.Lost) }
                override fun onUnavailable() { trySend(Status.Unavailable) }
            }
            connectivityManager.registerDefaultNetworkCallback(callback)
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()
}
