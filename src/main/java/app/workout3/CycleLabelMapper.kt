/*
 * Turns each exercise index from the upstream into a cycle prefix string for display. Each
 * collection wraps the downstream collector in a fresh inner collector, which looks the entry up
 * through the view model.
 */
package app.workout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps exercise indices to cycle label strings.
 *
 * @property upstream Flow of exercise indices.
 */
class CycleLabelMapper(
    private val upstream: Flow<Any?>,
    private val viewModel: WorkoutViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(CycleLabelCollector(collector, viewModel))
    }

    private inner class CycleLabelCollector(
        private val downstream: FlowCollector<String?>,
        private val viewModel: WorkoutViewModel
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // With cycleIndex 1 and cycleCount 3 this gives "2/3 - ". A single cycle, a missing
            // entry or missing identifiers emits null. A value that is not a Number throws.
            val value2 = viewModel.getExerciseEntry((value as Number).toInt())
                ?.workoutIdentifiers
                ?.let { workoutIds ->
                    if (workoutIds.cycleCount > 1) "${workoutIds.cycleIndex + 1}/${workoutIds.cycleCount} - " else null
                }
            downstream.emit(value2)
        }
    }
}
