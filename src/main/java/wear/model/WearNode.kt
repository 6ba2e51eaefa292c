/*
 * A value type for a discovered node; isConnected reports isNearby unchanged.
 */
package wear.model

/**
 * A device of the Wear OS data layer: the node id, its display name, and whether it is nearby
 * (directly connected) rather than only reachable through the cloud.
 */
data class WearNode(
    val id: String,
    val displayName: String,
    val isNearby: Boolean,
) {
    fun isConnected(): Boolean = isNearby
}
