/*
 * Looks up paired Wear OS nodes that advertise the counterpart app's capability, using the Google
 * Play services Wearable capability and node clients. The two one-shot lookups run on the IO
 * dispatcher and return an empty list when their request fails. The observing flow first emits the
 * currently reachable set, then emits one set per capability change until the collector stops.
 */
package wear.discovery

import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import wear.model.DeviceType
import wear.model.NodeDiscoverer
import wear.model.WearNode
import java.util.concurrent.CancellationException

internal class WearNodeDiscovery(
    context: Context
) : NodeDiscoverer {

    private val capabilityClient = Wearable.getCapabilityClient(context)
    private var nodeClient = Wearable.getNodeClient(context)

    override suspend fun findCapableNodes(deviceType: DeviceType): List<WearNode> = withContext(Dispatchers.IO) {
        // The local device type selects the remote app's capability: a watch looks for the phone
        // app's name and a phone looks for the wear app's name.
        val capability = when (deviceType) {
            DeviceType.WATCH -> "copilot_phone_app"
            DeviceType.PHONE -> "copilot_wear_app"
        }
        try {
            // FILTER_ALL also returns nodes that advertise the capability but are not currently
            // reachable, unlike the FILTER_REACHABLE query in the observing flow.
            val capabilities = capabilityClient.getCapability(capability, CapabilityClient.FILTER_ALL).await()
            Log.d("WearNodeDiscovery", "Capability request succeeded: ${capabilities.name}, ${capabilities.nodes}.")
            capabilities.nodes.map { WearNode(it.id, it.displayName, it.isNearby) }
        } catch (cause: Throwable) {
            // Cancellation is rethrown so that a cancelled caller stops, instead of receiving an
            // empty list as if no node were found.
            if (cause is CancellationException) throw cause
            Log.d("WearNodeDiscovery", "Capability request failed to return any results.")
            emptyList()
        }
    }

    override suspend fun getConnectedNodes2(): List<WearNode> = withContext(Dispatchers.IO) {
        try {
            val capabilities = nodeClient.connectedNodes.await()
            Log.d("WearNodeDiscovery", "Found connected nodes: $capabilities.")
            capabilities.map { WearNode(it.id, it.displayName, it.isNearby) }
        } catch (cause: Throwable) {
            if (cause is CancellationException) return@withContext emptyList()
            Log.d("WearNodeDiscovery", "Node request failed to return any results.")
            emptyList()
        }
    }

    override fun observeCapableNodes(localDeviceType: DeviceType): Flow<Set<WearNode>> {
        val capabilityName = when (localDeviceType) {
            DeviceType.WATCH -> "copilot_phone_app"
            DeviceType.PHONE -> "copilot_wear_app"
        }
        return callbackFlow {

            try {
                // The first emission is a snapshot of reachable nodes, fetched before the change
                // listener is registered.
                val capability = capabilityClient.getCapability(capabilityName, CapabilityClient.FILTER_REACHABLE).await()
                val nodes = capability.nodes.map { WearNode(it.id, it.displayName, it.isNearby) }.toSet()
                send(nodes)
            } catch (cause: ApiException) {
                println(cause)
                // Without the initial result no listener is registered; stay open until the collector cancels.
                awaitClose()
                return@callbackFlow
            }

            val listener = CapabilityClient.OnCapabilityChangedListener { capabilityInfo ->
                val nodes = capabilityInfo.nodes.map { WearNode(it.id, it.displayName, it.isNearby) }.toSet()
                // trySend is used because the listener callback cannot suspend; a set is dropped
                // if the channel is full or closed.
                trySend(nodes)
            }

            capabilityClient.addListener(listener, capabilityName)
            // awaitClose keeps the producer alive and removes the listener once collection ends,
            // so callbacks do not outlive the collector.
            awaitClose { capabilityClient.removeListener(listener) }
        }
    }

    companion object
}
