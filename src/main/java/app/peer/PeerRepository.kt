/*
 * Exposes the first phone-capable node and the workout events it sends, and delegates discovery,
 * messaging and data sending to the injected clients. Both flows observe phone-capable nodes and
 * are shared eagerly in the application scope, so they start when the repository is built.
 */
package app.peer

import app.connectivity.DataClient
import app.connectivity.DataClientAction as PeerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import logging.AppLogger
import wear.model.DeviceType
import wear.model.NodeDiscoverer
import wear.model.WearNode
import workout.session.MessagingClient
import workout.session.WorkoutEvent

class PeerRepository(
    applicationScope: CoroutineScope,
    private val nodeDiscovery: NodeDiscoverer,
    private val messagingClient: MessagingClient,
    private val dataClient: DataClient,
) {

    /**
     * Emits null whenever no phone-capable node is found; any extra phones are ignored.
     */
    val phoneNodes: SharedFlow<WearNode?> = nodeDiscovery.observeCapableNodes(DeviceType.PHONE).map { it.firstOrNull() }
        .shareIn(applicationScope, SharingStarted.Eagerly)

    /**
     * flatMapLatest cancels the old channel when the phone list changes, and emits nothing while
     * no phone exists. Logging sits before shareIn, so each event is logged once however many
     * collectors subscribe.
     */
    val phoneData: Flow<WorkoutEvent> =
        nodeDiscovery.observeCapableNodes(DeviceType.PHONE).flatMapLatest { phones ->
            phones.firstOrNull()?.let { messagingClient.openChannel(it.id) } ?: flowOf()
        }.onEach { request ->
            AppLogger.log("Request received from watch: $request")
        }.shareIn(applicationScope, SharingStarted.Eagerly)

    suspend fun findNodes() = nodeDiscovery.getConnectedNodes2()

    /**
     * Unlike phoneNodes, this is a single lookup that returns every capable phone.
     */
    suspend fun findPhoneNodes() = nodeDiscovery.findCapableNodes(DeviceType.PHONE)

    suspend fun sendMessage(event: WorkoutEvent) = messagingClient.sendMessage(event)

    suspend fun sendData(data: PeerData) = dataClient.send(data)
}
