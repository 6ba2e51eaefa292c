package chatkeys

/**
 * A row of the ChatMessageKeys table: the paging keys stored for one chat message, so that the
 * remote mediator can load the pages before and after it.
 */
data class ChatRemoteKeys(
    val id: String,
    val prevKey: String?,
    val nextKey: String?
)
