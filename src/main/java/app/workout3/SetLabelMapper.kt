package app.workout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps exercise indices to set label strings.
 *
 * @property upstream Flow of exercise indices.
 */
class SetLabelMapper(
    private val upstream: Flow<Any?>,
    private val viewModel: WorkoutViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SetLabelCollector(collector, viewModel))
    }

    private inner class SetLabelCollector(
        private val downstream: FlowCollector<String?>,
        private val viewModel: WorkoutViewModel
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // With more than one cycle, the label counts exercises rather than sets; indices are
            // zero-based, so setInCycle 0 of 4 becomes "Set 1/4". A missing entry or missing
            // identifiers emits null.
            viewModel.getExerciseEntry((value as Number).toInt())?.workoutIdentifiers?.let { workoutIds ->
                downstream.emit(
                    if (workoutIds.cycleCount > 1) {
                        "Set ${workoutIds.setInCycle + 1}/${workoutIds.totalSets}"
                    } else {
                        "Set ${workoutIds.setIndex + 1}/${workoutIds.setCount}"
                    }
                )
            } ?: downstream.emit(null)
        }
    }
}
