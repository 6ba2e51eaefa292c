/*
 * Displays a workout as a mixed list of rows: a header text, equipment summaries, section headers,
 * exercise entries and coach notes. getItemViewType maps each WorkoutListItem subtype to an
 * integer code. onCreateViewHolder turns that code into the matching holder, and onBindViewHolder
 * casts the item back to its subtype and passes its payload to that holder's bind, so all three
 * must keep the same code-to-type pairing. Exercise rows forward taps to the ExerciseClickListener
 * given to the constructor, and list updates are diffed with WorkoutItemDiffCallback.
 */
package lorlera.ui.workout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exercise.WorkoutBindingAdapters
import app.exercise.WorkoutItemDiffCallback
import app.exercise.WorkoutListItem
import app.ui.binding.CardBinding
import app.ui.binding.DetailItemBinding
import app.ui.binding.LabelRowBinding
import app.ui.binding.LabelsBinding
import app.ui.binding.ProgressCardBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.workout.mapping.WorkoutEntryBuilder
import com.zalvoza.core.data.model.workout.ui.CoachNotes
import com.zalvoza.core.data.model.workout.ui.EquipmentSummary
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry

/**
 * Adapter for the recycler view that displays a list of workout's entries.
 */
class WorkoutAdapter(
    private val clickListener: ExerciseClickListener,
) : ListAdapter<WorkoutListItem, RecyclerView.ViewHolder>(WorkoutItemDiffCallback()) {

    /**
     * Codes 0 to 4 must match those returned by getItemViewType. Any other code throws here,
     * including the -1 given to an unrecognised item, so a new row kind has to be added to
     * getItemViewType, this method and onBindViewHolder together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder.create(parent)
            1 -> EquipmentSummaryViewHolder.create(parent)
            2 -> SectionHeaderViewHolder.create(parent)
            3 -> ExerciseEntryViewHolder.create(parent)
            4 -> CoachNotesViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is WorkoutListItem.HeaderItem -> 0
            is WorkoutListItem.EquipmentSummaryItem -> 1
            is WorkoutListItem.SectionHeaderItem -> 2
            is WorkoutListItem.ExerciseEntryItem -> 3
            is WorkoutListItem.CoachNotesItem -> 4
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView only binds a holder to a position whose view type it was created for, so
        // each cast below matches its branch. For example, an ExerciseEntryItem gets code 3, which
        // creates an ExerciseEntryViewHolder, and is cast back to ExerciseEntryItem here.
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as WorkoutListItem.HeaderItem
                holder.bind(item.headerText)
            }
            is EquipmentSummaryViewHolder -> {
                val item = getItem(position) as WorkoutListItem.EquipmentSummaryItem
                holder.bind(item.equipmentSummary)
            }

            is SectionHeaderViewHolder -> {
                val item = getItem(position) as WorkoutListItem.SectionHeaderItem
                holder.bind(item.exerciseEntry)
            }

            is ExerciseEntryViewHolder -> {
                val item = getItem(position) as WorkoutListItem.ExerciseEntryItem
                // Only exercise rows receive the adapter's listener; no other holder is given
                // click handling.
                holder.bind(clickListener, item.exerciseEntry)
            }

            is CoachNotesViewHolder -> {
                val item = getItem(position) as WorkoutListItem.CoachNotesItem
                holder.bind(item.coachNotes)
            }
        }
    }

    /**
     * ViewHolder for the header in the [ListAdapter].
     */
    class HeaderViewHolder private constructor(private val binding: DetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.valueView.text = item
            // executePendingBindings applies the binding's pending changes at once rather than on
            // the next frame, so a reused row is measured with its new values.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Factory method to inflate the layout and create the ViewHolder.
             */
            fun create(parent: ViewGroup): HeaderViewHolder {
                val binding =
                    DetailItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )

                return HeaderViewHolder(binding)
            }
        }
    }

    /**
     * ViewHolder for section headers in the [ListAdapter].
     */
    class SectionHeaderViewHolder private constructor(
        private val binding:
        LabelsBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExerciseEntry) {

            // A null section title leaves the footer text null, and a title that is empty or the
            // literal string "null" becomes "". Any other title, such as "Warm up", passes through
            // unchanged, since the %s format only copies it.
            binding.footerView.text =
                item.sectionUiDetails?.sectionTitle?.let { String.format("%s", it.takeIf { it != "null"&& it.isNotEmpty() }?:"") }
            // Holders are reused across sections, so each optional field is either shown with its
            // value or explicitly hidden. A cycleSize of 3 makes the capsule read "Repeat 3x", and
            // a null cycleSize hides it.
            item.sectionUiDetails?.cycleSize?.let {
                binding.sectionCapsule.text = String.format("Repeat %dx", it   )
                binding.sectionCapsule.setVisible()
            } ?: binding.sectionCapsule.setGone()
            // Notes follow the same rule: they are shown when present and hidden when null.
            item.sectionUiDetails?.notes?.let {
                binding.sectionNotes.text = it
                binding.sectionNotes.setVisible()
            } ?: binding.sectionNotes.setGone()
            binding.executePendingBindings()
        }

        companion object {

            /**
             * Factory method to inflate the layout and create the ViewHolder.
             */
            fun create(parent: ViewGroup): SectionHeaderViewHolder {
                val binding =
                    LabelsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return SectionHeaderViewHolder(binding)
            }
        }
    }

    /**
     * ViewHolder for exercise entries in the [ListAdapter].
     */
    class ExerciseEntryViewHolder private constructor(private val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            clickListener: ExerciseClickListener,
            item: ExerciseEntry,
        ) {
            // The caption is hidden first and made visible again only when the trainer notes are
            // non-blank, so a reused card never keeps a previous exercise's notes.
            binding.exercisePreviewRowCaption.setGone()
            val exerciseUIDetails = item.exerciseUiDetails

            exerciseUIDetails?.apply {
                // The label is the media URL that WorkoutEntryBuilder builds from the exercise's
                // media file name.
                binding.setLabel((WorkoutEntryBuilder.instance.buildMediaUrl(this.mediaFileName)))

                if (notesTrainer.isNullOrBlank().not()) {
                    binding.exercisePreviewRowCaption.text = notesTrainer
                    binding.exercisePreviewRowCaption.setVisible()
                }
            }

            // When there are no exercise details, the title text is set to null.
            binding.timeText.text = exerciseUIDetails?.displayName
            // The performance line is shown only when formatPerformance returns a non-blank
            // string; a null or blank result hides it.
            WorkoutBindingAdapters.formatPerformance(item)?.takeIf { it.isNullOrBlank().not() }?.let {
                binding.exercisePreviewRowText.setVisible()
                binding.exercisePreviewRowText.text = it
            } ?: binding.exercisePreviewRowText.setGone()

            // The listener is replaced on every bind, so a tap reports the item currently bound
            // rather than one from an earlier use of this holder.
            binding.rowContainer.setOnClickListener {
                clickListener.onExerciseClick(item)
            }

            binding.executePendingBindings()
        }

        companion object {
            /**
             * Factory method to inflate the layout and create the ViewHolder.
             */
            fun create(parent: ViewGroup): ExerciseEntryViewHolder {
                val binding =
                    CardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return ExerciseEntryViewHolder(binding)
            }
        }
    }

    /**
     * ViewHolder for equipment summaries in the [ListAdapter].
     */
    class EquipmentSummaryViewHolder private constructor(private val binding: ProgressCardBinding) : RecyclerView
    .ViewHolder(binding.root) {

        fun bind(item: EquipmentSummary) {

            binding.setCount(item.mediaDrawable)
            // The subtitle text comes from the equipment type through EquipmentSummary.asString.
            binding.subtitleText.text = EquipmentSummary.asString(item.type)
            // The navigation text is always hidden in this row. Only the caption below can appear,
            // and only when formatWeights returns a non-empty string.
            binding.navigationRowText.setGone()
            WorkoutBindingAdapters.formatWeights(item)?.takeIf { it.isNullOrEmpty().not() }?.let {
                binding.navigationRowCaption.text = it
                binding.navigationRowCaption.setVisible()
            } ?: binding.navigationRowCaption.setGone()

            binding.executePendingBindings()
        }

        companion object {
            /**
             * Factory method to inflate the layout and create the ViewHolder.
             */
            fun create(parent: ViewGroup): EquipmentSummaryViewHolder {
                val binding =
                    ProgressCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return EquipmentSummaryViewHolder(binding)
            }
        }
    }

    /**
     * Shows the coach notes text of a CoachNotesItem in a single label row.
     */
    class CoachNotesViewHolder private constructor(private val binding: LabelRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CoachNotes) {
            binding.titleText.setText(item.coachNotes)
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Factory method to inflate the layout and create the ViewHolder.
             */
            fun create(parent: ViewGroup): CoachNotesViewHolder {
                val binding =
                    LabelRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return CoachNotesViewHolder(binding)
            }
        }
    }
}
