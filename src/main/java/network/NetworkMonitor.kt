/*
 * observe is cold: each collector registers its own default-network callback and unregisters it
 * when collection ends. The callbacks forward each state without suspending.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * One value for each network callback the monitor listens to.
 */
enum class NetworkStatus { AVAILABLE, LOSING, LOST, UNAVAILABLE }

/**
 * Reports the state of the default network while the flow is collected.
 */
class NetworkMonitor(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend never suspends inside the callback; its result is ignored, so a value is
                // dropped if the flow's buffer is full.
                trySend(NetworkStatus.AVAILABLE)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(NetworkStatus.LOSING)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.LOST)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.UNAVAILABLE)
            }
        }
        // The system calls onAvailable at once when a default network exists, so collectors get a
        // first value without waiting for a change.
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
