/*
 * The discovery contract: one-off lookups by device type or by connection, plus a Flow of the
 * capable node sets for the local device type.
 */
package wear.model

import kotlinx.coroutines.flow.Flow

/**
 * Finds the Wear OS nodes that run the counterpart app.
 */
interface NodeDiscoverer {
    suspend fun findCapableNodes(deviceType: DeviceType): List<WearNode>

    suspend fun getConnectedNodes2(): List<WearNode>

    fun observeCapableNodes(localDeviceType: DeviceType): Flow<Set<WearNode>>
}
