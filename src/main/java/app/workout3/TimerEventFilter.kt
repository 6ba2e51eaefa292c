/*
 * Passes only SetFeedback events from the upstream to the collector and drops every other value.
 * Each collection drives the upstream through a newly created inner collector.
 */
package app.workout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import workout.session.WorkoutEvent

/**
 * Filters WorkoutEvent instances to include only SetFeedback events.
 *
 * @property upstream Flow of WorkoutEvent instances.
 */
class TimerEventFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TimerEventCollector(collector))
    }

    private inner class TimerEventCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Unmatched values, null included, are skipped quietly. Matching events are re-emitted
            // as the same objects.
            if (value is WorkoutEvent.SetFeedback) {
                downstream.emit(value)
            }
        }
    }
}
