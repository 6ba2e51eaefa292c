/*
 * Presents a flow of TrainerEntity values as a flow of Trainer models. Each collection collects
 * the source once through a TrainerCollector.
 */
package app.analytics

import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.database.model.user.TrainerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrainerFlowMapper(private val source: Flow<TrainerEntity?>) : Flow<Trainer?> {
    override suspend fun collect(collector: FlowCollector<Trainer?>) {
        source.collect(TrainerCollector(collector))
    }
}
