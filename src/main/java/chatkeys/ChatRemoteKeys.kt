package chatkeys

/**
 * A row of the ChatMessageKeys table: the paging keys around one chat message id.
 */
data class ChatRemoteKeys(
    val id: String,
    val prevKey: String?,
    val nextKey: String?
)
