package app.workout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import workout.session.WorkoutEvent

/**
 * Maps WorkoutEvent instances to heart rate integer values.
 *
 * @property upstream Flow of WorkoutEvent instances.
 */
class CountMapper(private val upstream: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CountCollector(collector))
    }

    private inner class CountCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every upstream value must be a HeartRateUpdate; any other type, including null,
            // throws ClassCastException, so the upstream has to be filtered first.
            val int = (value as WorkoutEvent.HeartRateUpdate).heartRate
            downstream.emit(int)
        }
    }
}
