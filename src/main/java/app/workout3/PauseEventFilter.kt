/*
 * Forwards only MotionAnalysisUpdate events from the upstream flow to the collector and discards
 * everything else. Each collect call runs one upstream collection through its own inner collector.
 */
package app.workout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import workout.session.WorkoutEvent

/**
 * Filters WorkoutEvent instances to include only MotionAnalysisUpdate events.
 *
 * @property upstream Flow of WorkoutEvent instances.
 */
class PauseEventFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PauseEventCollector(collector))
    }

    private inner class PauseEventCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Non-matching values, including null, are dropped without error. Matching events pass
            // through unchanged and in order.
            if (value is WorkoutEvent.MotionAnalysisUpdate) {
                downstream.emit(value)
            }
        }
    }
}
