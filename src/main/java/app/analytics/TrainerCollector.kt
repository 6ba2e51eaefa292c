/*
 * Lets a collector of Trainer models receive TrainerEntity values. Each value is converted with
 * toTrainer, and null is forwarded unchanged.
 */
package app.analytics

import com.zalvoza.core.database.model.user.TrainerEntity.Companion.toTrainer
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.database.model.user.TrainerEntity
import kotlinx.coroutines.flow.FlowCollector

internal class TrainerCollector(private val collector: FlowCollector<Trainer?>) : FlowCollector<TrainerEntity?> {
    override suspend fun emit(value: TrainerEntity?) {
        collector.emit(value?.let { it.toTrainer() })
    }
}
