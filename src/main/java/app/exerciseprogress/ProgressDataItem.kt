/*
 * Defines the two kinds of rows in progress lists, each with a key string: an exercise row keyed
 * by its exercise id, and a personal-best row keyed by its set record's log id.
 */
package app.exerciseprogress

import com.zalvoza.core.data.model.progress.ExerciseProgressItem
import com.zalvoza.core.data.model.progress.SetRecord
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem

sealed class ProgressDataItem {
    abstract val key: String

    data class ExerciseProgressDataItem(
        val exerciseProgressItem: ExerciseProgressItem,
        val weightSystem: WeightSystem
    ) : ProgressDataItem() {
        /**
         * The key is the exercise id, so two exercises sharing one media file stay distinct.
         */
        private val exerciseId: String =
            exerciseProgressItem.progressItem.exerciseInfo.id

        /**
         * Returns a field set at construction, so the key stays fixed for the item's lifetime.
         */
        override val key: String
            get() = exerciseId
    }

    data class PersonalBestDataItem(
        val setRecord: SetRecord,
        val exerciseInfo: ExerciseInfo,
        val weightSystem: WeightSystem
    ) : ProgressDataItem() {
        private val logId: String = setRecord.logId

        override val key: String
            get() = logId
    }
}
