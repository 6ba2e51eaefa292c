/*
 * Forwards only CaloriesUpdate events from the upstream and silently drops every other value, null
 * included. Each collection subscribes to the upstream once through a new inner collector.
 */
package app.workout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import workout.session.WorkoutEvent

/**
 * Filters WorkoutEvent instances to include only CaloriesUpdate events.
 *
 * @property upstream Flow of WorkoutEvent instances.
 */
class ExerciseEventFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ExerciseEventCollector(collector))
    }

    private inner class ExerciseEventCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // An is-check rather than a cast, so events of other types are skipped instead of
            // failing the flow.
            if (value is WorkoutEvent.CaloriesUpdate) {
                downstream.emit(value)
            }
        }
    }
}
