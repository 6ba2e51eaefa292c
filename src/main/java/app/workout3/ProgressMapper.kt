/*
 * Turns each upstream value, which must be a CaloriesUpdate event, into its calories as a Float.
 * The event is emitted downstream as it arrives.
 */
package app.workout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import workout.session.WorkoutEvent

/**
 * Maps WorkoutEvent instances to calories float values.
 *
 * @property upstream Flow of WorkoutEvent instances.
 */
class ProgressMapper(private val upstream: Flow<Any?>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(ProgressCollector(collector))
    }

    private inner class ProgressCollector(private val downstream: FlowCollector<Float>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The unchecked cast throws ClassCastException for any other event type or for null,
            // and that ends the collection with the error.
            val f1 = (value as WorkoutEvent.CaloriesUpdate).calories.toFloat()
            downstream.emit(f1)
        }
    }
}
