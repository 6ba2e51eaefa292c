/*
 * Wraps the Wearable node and capability clients and awaits their Tasks as suspend calls. Failures
 * surface as exceptions from await.
 */
package wearable

import android.content.Context
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.tasks.await

/**
 * The Wear OS nodes paired with the phone, and those among them that run the watch app (the nodes
 * advertising its "copilot_wear_app" capability).
 */
class WearableRepository(context: Context) {
    private val nodeClient = Wearable.getNodeClient(context)
    private val capabilityClient = Wearable.getCapabilityClient(context)

    /**
     * Lists every paired node that is currently reachable, whether or not the watch app is
     * installed on it.
     */
    suspend fun getConnectedNodes(): List<Node> = nodeClient.connectedNodes.await()

    /**
     * FILTER_ALL also returns capable nodes that are not reachable right now, so this list can
     * include nodes missing from getConnectedNodes.
     */
    suspend fun getInstalledNodes(): List<Node> =
        capabilityClient.getCapability(WEAR_APP_CAPABILITY, CapabilityClient.FILTER_ALL).await().nodes.toList()

    private companion object {
        const val WEAR_APP_CAPABILITY = "copilot_wear_app"
    }
}
