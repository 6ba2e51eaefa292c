/*
 * Defines the row types of a workout list. Each row wraps one piece of workout data and exposes a
 * string stableId so list code can tell rows apart across updates.
 */
package app.exercise

import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.SwapType
import com.zalvoza.core.data.model.workout.ui.CoachNotes
import com.zalvoza.core.data.model.workout.ui.EquipmentSummary
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.data.model.workout.ui.SectionInfo
import java.util.UUID

sealed class WorkoutListItem() {

    /**
     * Each subclass declares this in its class body rather than in its constructor, so it takes no
     * part in the data-class equals, hashCode or copy.
     */
    abstract val stableId: String

    data class SectionItem(val sectionInfo: SectionInfo): WorkoutListItem() {
        override val stableId: String = sectionInfo.id
    }

    data class HeaderItem(
        val headerText: String
    ): WorkoutListItem() {
        /**
         * A fresh random id is drawn for each instance, so two headers with the same text compare
         * equal yet carry different stableIds, and a rebuilt list gives them new ids.
         */
        override val stableId: String = UUID.randomUUID().toString()
    }

    data class EquipmentSummaryItem(val equipmentSummary: EquipmentSummary): WorkoutListItem() {
        /**
         * Derived from the summary type alone, so summaries of the same type share one id.
         */
        override val stableId: String = equipmentSummary.type.toString()
    }

    data class PersonalBestDataItem(
        val exerciseId: String,
        val exerciseInfo: ExerciseInfo
    ): WorkoutListItem() {
        override val stableId: String = exerciseId
    }

    data class SectionHeaderItem(val exerciseEntry: ExerciseEntry): WorkoutListItem() {
        override val stableId: String = exerciseEntry.listIndex.toString()
    }

    data class ExerciseEntryItem(
        val exerciseEntry: ExerciseEntry,
        val exerciseInfo: ExerciseInfo? = null,
        val exercise: Exercise? = null,
        val swapType: SwapType? = null
    ): WorkoutListItem() {
        override val stableId: String = exerciseEntry.listIndex.toString()
    }

    data class DeltaSetFeedbackItem(
        val deltaSet: DeltaSet,
        val exerciseEntry: ExerciseEntry,
        val coachThumbnail: String?
    ): WorkoutListItem() {
        /**
         * Keyed by the set's id, so a feedback row follows its set rather than its position in the
         * list.
         */
        override val stableId: String = deltaSet.setID
    }

    data class CoachNotesItem(
        val coachNotes: CoachNotes
    ): WorkoutListItem() {
        override val stableId: String = UUID.randomUUID().toString()
    }

}
