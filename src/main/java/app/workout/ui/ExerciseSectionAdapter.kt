/*
 * Shows workout sections as label cards in a RecyclerView and passes a tapped section's info to
 * the listener. ListAdapter diffs each submitted list with WorkoutItemDiffCallback. Every row is
 * built by SectionViewHolder.create and filled by bind, and onBindViewHolder treats each item as a
 * SectionItem.
 */
package app.workout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exercise.WorkoutListItem as DataItem
import app.exercise.WorkoutItemDiffCallback
import app.ui.binding.LabelCardBinding
import app.ui.dialog.setGone
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication

class ExerciseSectionAdapter(
    private val listener: OnSectionClickListener,
) : ListAdapter<DataItem, RecyclerView.ViewHolder>(WorkoutItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SectionViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter has a single view type, so any item that is not a SectionItem throws
        // ClassCastException here.
        val sectionItem = getItem(position) as DataItem.SectionItem
        (holder as SectionViewHolder).bind(listener, sectionItem)
    }

    class SectionViewHolder private constructor(private val binding: LabelCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: OnSectionClickListener, sectionItem: DataItem.SectionItem) {
            // Rows are recycled, so the text color is set again on every bind.
            binding.valueView.setTextColor(CoPilotApplication.application.getColor(R.color.color_gray_3))
            binding.valueView.text = sectionItem.sectionInfo.name

            // The shared card layout has icon and navigation-row views that a section row does not
            // use.
            binding.iconImage.setGone()
            binding.navigationRowText.setGone()
            binding.navigationRowCaption.setGone()

            // The listener is replaced on each bind, so a recycled row reports the section it
            // shows now.
            binding.rootLayout.setOnClickListener {
                clickListener.onSectionClick(sectionItem.sectionInfo)
            }

            binding.executePendingBindings()
        }

        companion object {
            fun create(
                parent: ViewGroup,
            ): SectionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing false for attachToRoot leaves adding the view to the RecyclerView.
                val binding = LabelCardBinding.inflate(layoutInflater, parent, false)

                return SectionViewHolder(binding)
            }
        }
    }
}
