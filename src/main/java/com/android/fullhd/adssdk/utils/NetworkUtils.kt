/*
 * Turns connectivity callbacks into a Flow of availability. The current value from
 * isNetworkAvailable comes first, then true or false as the default network becomes available or
 * is lost.
 */
package com.android.fullhd.adssdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.ext.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

object NetworkUtils {

    fun observeNetworkChange(context: Context): Flow<Boolean> = callbackFlow {
        // Sent before registering, so a collector gets a value even if no callback ever fires.
        trySend(context.isNetworkAvailable())

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                    trySend(false)
            }
        }

        // A failed registration is swallowed here, leaving only the first value until
        // cancellation.
        runCatching {
            connectivityManager?.registerDefaultNetworkCallback(callback)
        }

        // Keeps the flow open until the collector cancels, then removes the callback.
        awaitClose {
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }.flowOn(Dispatchers.IO).catch {
        DebugLogger.logError(tag = "NetworkUtils", msg = it.message.toString())
        emit(context.isNetworkAvailable())
    }

}
