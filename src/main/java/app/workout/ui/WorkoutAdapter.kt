/*
 * Shows a RecyclerView list of workout items as two kinds of row: section headers and per-set
 * feedback rows. The list is submitted to the ListAdapter and diffed by WorkoutItemDiffCallback.
 * getItemViewType maps each item's subclass to a view-type number, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the item back and fills that holder. Feedback rows
 * forward taps on the coach thumbnail, notes field and edit button to the SurveyItem given to the
 * constructor.
 */
package app.workout.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exercise.WorkoutItemDiffCallback
import app.exercise.WorkoutListItem
import app.ui.binding.DetailItemBinding
import app.ui.binding.ExerciseRowBinding
import app.ui.dialog.setGone as gone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.toTitleCase
import app.ui.dialog.setVisible as visible
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.SectionInfo
import com.zalvoza.shared.data.workout.content.SetDifficulty

/**
 * The listener is stored once and passed to every feedback row on each bind, so all rows report to
 * the same object.
 */
class WorkoutAdapter(private val surveyItemClickListener: SurveyItem) :
    ListAdapter<WorkoutListItem, RecyclerView.ViewHolder>(WorkoutItemDiffCallback()) {

    /**
     * Row for a section title. Only valueView gets text, and the subtitle view is hidden on every
     * bind, so a recycled row never keeps an earlier subtitle visible.
     */
    class SectionHeaderViewHolder private constructor(private val binding: DetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sectionInfo: SectionInfo) {
            // A literal "null" name is shown as empty text
            val name = sectionInfo.name?.let {
                // Formatting with "%s" returns the name unchanged. A null name skips the let, so
                // null is passed as the text.
                if (it != "null" && it.isNotEmpty()) String.format("%s", it) else ""
            }
            binding.valueView.text = name
            binding.sectionSubtitle.gone()
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): SectionHeaderViewHolder {
                return SectionHeaderViewHolder(
                    DetailItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Row for one set's feedback. The set, exercise and thumbnail go into the binding's variables,
     * while the difficulty and chip texts are built here by hand.
     */
    class DeltaSetFeedbackViewHolder private constructor(private val binding: ExerciseRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            deltaSetFeedback: DeltaSet,
            exercise: ExerciseEntry,
            coachThumbnail: String?,
            onClickListener: SurveyItem
        ) {
            // These setters feed the layout's binding expressions, which take effect at the
            // executePendingBindings call at the end of bind.
            binding.setDeltaSet(deltaSetFeedback)
            binding.setExercise(exercise)
            binding.setExerciseName(coachThumbnail)

            // Coach thumbnail and notes both report the exercise's list index
            binding.coachThumbnail.setOnSafeClickListener { onCoachClick(onClickListener, exercise, it) }
            binding.notesInputEditText.setOnSafeClickListener { onNotesClick(onClickListener, exercise, it) }
            binding.editButton.setOnSafeClickListener {
                onEditClick(
                    onClickListener,
                    position,
                    exercise,
                    deltaSetFeedback,
                    it
                )
            }
            val feedback = deltaSetFeedback.deltaSetUserFeedback
            // The difficulty label shows only when both the feedback and its setDifficulty are
            // non-null; otherwise the view is hidden. Its text is the enum's text in title case,
            // and its color follows the value: for example, TOO_HARD gives the red system color.
            feedback?.setDifficulty?.let { setDifficulty ->
                binding.difficultyText.text = setDifficulty.text.toTitleCase()
                when (setDifficulty) {
                    SetDifficulty.TOO_EASY -> {
                        binding.difficultyText.setTextColor(
                            CoPilotApplication.application.getColor(
                                R.color.pb_system_orange
                            )
                        )
                    }
                    SetDifficulty.JUST_RIGHT -> {
                        binding.difficultyText.setTextColor(
                            CoPilotApplication.application.getColor(
                                R.color.pb_system_green
                            )
                        )
                    }
                    SetDifficulty.TOO_HARD -> {
                        binding.difficultyText.setTextColor(
                            CoPilotApplication.application.getColor(
                                R.color.pb_system_red
                            )
                        )
                    }
                }
                binding.difficultyText.visible()
            } ?: binding.difficultyText.gone()

            // Chip labels are joined with a middle dot and null labels are skipped, so labels a,
            // null, b give toTitleCase(a) · toTitleCase(b). A separator is added only once text
            // already exists, so the result never starts with a dot.
            var felings = ""
            feedback?.userFeedbackChipList?.forEach {
                val felingString = it.label?.toTitleCase()
                felingString?.let {
                    val separator = if (felings.isNotBlank()) " \u00B7 " else ""
                    felings = "$felings${separator}${felingString}"
                }

            }
            // With no feedback, no chips, or only null labels, the chip view is hidden rather than
            // left showing a recycled row's text.
            if (felings.isNotBlank()) {
                binding.difficultyChipText.text = felings
                binding.difficultyChipText.visible()
            } else {
                binding.difficultyChipText.gone()
            }
            // Applies the bound values now instead of on the next frame, so the row is measured
            // with this item's data.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): DeltaSetFeedbackViewHolder {
                return DeltaSetFeedbackViewHolder(
                    ExerciseRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            /**
             * Coach and notes taps pass exercise.listIndex, not the row's adapter position.
             */
            private fun onCoachClick(onClick: SurveyItem, exercise: ExerciseEntry, view: View) {
                onClick.onItemClick(exercise.listIndex)
            }

            private fun onNotesClick(onClick: SurveyItem, exercise: ExerciseEntry, view: View) {
                onClick.onItemClick(exercise.listIndex)
            }

            /**
             * Edit taps pass the adapter position captured at bind time, together with the
             * exercise and the set.
             */
            private fun onEditClick(
                onClick: SurveyItem,
                position: Int,
                exercise: ExerciseEntry,
                detlaSet: DeltaSet,
                view: View
            ) {
                onClick.onDeltaSetEdit(position, exercise, detlaSet)
            }
        }
    }

    // View types: 1 = section header, 2 = delta set feedback
    override fun getItemViewType(position: Int): Int {
        // Any other WorkoutListItem subtype gets -1, which onCreateViewHolder rejects by throwing.
        // Every submitted item must therefore be a section item or a delta-set feedback item.
        return when (getItem(position)) {
            is WorkoutListItem.SectionItem -> 1
            is WorkoutListItem.DeltaSetFeedbackItem -> 2
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SectionHeaderViewHolder.create(
                parent
            )
            2 -> DeltaSetFeedbackViewHolder.create(
                parent
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionHeaderViewHolder -> {
                // The cast holds because view type 1 comes only from SectionItem, and RecyclerView
                // binds a holder created for that position's view type.
                val section = getItem(position) as WorkoutListItem.SectionItem
                holder.bind(section.sectionInfo)
            }
            is DeltaSetFeedbackViewHolder -> {
                // Likewise, DeltaSetFeedbackViewHolder is created only for view type 2, which only
                // DeltaSetFeedbackItem produces.
                val deltaSetFeedbackItem = getItem(position) as WorkoutListItem.DeltaSetFeedbackItem
                holder.bind(
                    position,
                    deltaSetFeedbackItem.deltaSet,
                    deltaSetFeedbackItem.exerciseEntry,
                    deltaSetFeedbackItem.coachThumbnail,
                    surveyItemClickListener
                )
            }
        }
    }
}
