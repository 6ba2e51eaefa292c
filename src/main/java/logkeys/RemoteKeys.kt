package logkeys

/**
 * A row of the WorkoutLogKeys table: the paging keys around one workout log id.
 */
data class RemoteKeys(
    val id: String,
    val prevKey: String?,
    val nextKey: String?
)
