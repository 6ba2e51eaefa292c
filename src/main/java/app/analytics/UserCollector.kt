/*
 * Wraps a collector of User models so it accepts UserEntity values, converting each with
 * UserEntity.toUser and passing null through.
 */
package app.analytics

import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.database.model.user.UserEntity
import kotlinx.coroutines.flow.FlowCollector

internal class UserCollector(private val collector: FlowCollector<User?>) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        collector.emit(value?.let { UserEntity.toUser(it) })
    }
}
