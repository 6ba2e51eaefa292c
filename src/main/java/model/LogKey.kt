package model

/**
 * A row of the LogKeys table: the paging keys around one progress metric log id.
 */
data class LogKey(
    val id: String,
    val prevKey: String?,
    val nextKey: String?
)
