package app.workout3

import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each incoming number to the view model's current ExerciseEntry.
 *
 * @property upstream Flow of numbers.
 */
class ExerciseEntryMapper(
    private val upstream: Flow<Any?>,
    private val viewModel: WorkoutViewModel
) : Flow<ExerciseEntry?> {
    override suspend fun collect(collector: FlowCollector<ExerciseEntry?>) {
        upstream.collect(ExerciseEntryCollector(collector, viewModel))
    }

    private inner class ExerciseEntryCollector(
        private val downstream: FlowCollector<ExerciseEntry?>,
        private val viewModel: WorkoutViewModel
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The number itself is not used; only the current entry is emitted.
            (value as Number).toInt()
            // The entry is read at emission time, so it reflects the view model state then,
            // whatever number triggered it.
            val entry = viewModel.currentEntry
            downstream.emit(entry)
        }
    }
}
