/*
 * Shows a list of personal-best set records, one row per item. ListAdapter compares submitted
 * lists with ExerciseDiffCallback, onCreateViewHolder gets rows from the nested Factory, and
 * onBindViewHolder passes each item and the shared click listener to PersonalBestViewHolder.bind.
 * bind fills in the value, workout name and short date, sends a row tap to the listener with the
 * record's log id, and shows or hides an extra indicator for unfinished sets.
 */
package ui.progress.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exerciseprogress.ProgressDataItem as DataItem
import app.exerciseprogress.ExerciseDiffCallback
import app.time.DateFormatter
import app.ui.binding.StatsRowBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.workout.content.RepsInReserve

class ExerciseProgressAdapter(
    private val clickListener: LogClickListener,
) :
    ListAdapter<DataItem, ExerciseProgressAdapter.PersonalBestViewHolder>(ExerciseDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalBestViewHolder {
        return PersonalBestViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: PersonalBestViewHolder, position: Int) {
        // Every item in the submitted list must be a PersonalBestDataItem; any other DataItem
        // subtype makes this cast throw ClassCastException.
        val item = getItem(position) as DataItem.PersonalBestDataItem
        holder.bind(item, clickListener)
    }

    class PersonalBestViewHolder private constructor(
        private val binding: StatsRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DataItem.PersonalBestDataItem, clickListener: LogClickListener) {
            binding.apply {
                valueText.text = item.setRecord.asMarkerString(item.exerciseInfo, item.weightSystem)
                subtitleText.text = item.setRecord.workoutName
                titleText.text = DateFormatter.formatInstantShortDate(item.setRecord.date)
                container.setOnClickListener {
                    clickListener.onLogClick(item.setRecord.logId)
                }

                // countText is shown only when repsInReserve equals NOT_FINISHED; a null value or
                // any other level hides it with setGone, so a recycled row never keeps the
                // indicator from its previous item.
                if (item.setRecord.repsInReserve != null &&
                        item.setRecord.repsInReserve == RepsInReserve.NOT_FINISHED) {
                    countText.setVisible()
                } else {
                    countText.setGone()
                }
                binding.executePendingBindings()
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup): PersonalBestViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = StatsRowBinding.inflate(layoutInflater, parent, false)
                return PersonalBestViewHolder(binding)
            }
        }
    }
}
