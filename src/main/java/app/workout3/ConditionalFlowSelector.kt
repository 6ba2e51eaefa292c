package app.workout3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.workout.mapping.LevelsAdapter

/**
 * Conditionally creates a flow based on a boolean condition and emits it into the collector.
 *
 * @property viewModel View model whose audio manager is prepared when the condition holds.
 */
class ConditionalFlowSelector(
    private val viewModel: WorkoutViewModel
) {
    suspend fun create(collector: FlowCollector<Any?>, condition: Any?) {
        // The condition must be a non-null Boolean; anything else throws on the cast. The audio
        // manager is prepared before the levels flow is emitted.
        val flow: Flow<Any?> = if (condition as Boolean) {
            viewModel.audioManager.prepare(viewModel.coachIdState)
            LevelsAdapter.Companion.levels()
        } else {
            // An empty flow completes at once, so nothing is emitted when the condition is false.
            flowOf()
        }
        collector.emitAll(flow)
    }
}
