/*
 * Presents a flow of UserEntity values as a flow of User models by collecting the source through a
 * UserCollector on every collection.
 */
package app.analytics

import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.database.model.user.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFlowMapper(private val source: Flow<UserEntity?>) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        source.collect(UserCollector(collector))
    }
}
