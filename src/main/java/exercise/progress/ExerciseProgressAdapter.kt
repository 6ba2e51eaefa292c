/*
 * Shows exercise progress rows in a RecyclerView. Each row has an exercise image, an optional
 * display name, a text summary of the set record and a mini line chart of past records.
 * ListAdapter diffs each submitted list with ExerciseDiffCallback. Tapping a row calls
 * onExerciseClicked. selectItem records a position chosen from outside and reports that item
 * through onProgressItemClicked.
 */
package exercise.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exerciseprogress.ProgressDataItem as DataItem
import app.exerciseprogress.ExerciseDiffCallback
import app.workout.mapping.WorkoutEntryBuilder
import app.ui.binding.FragmentChartBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.setupMiniChart
import com.github.mikephil.charting.data.Entry
import com.zalvoza.core.data.model.progress.SetRecord

class ExerciseProgressAdapter(
    private val clickActionListener: ExerciseClickListener
) : ListAdapter<DataItem, RecyclerView.ViewHolder>(ExerciseDiffCallback()) {

    private var selectedItem: DataItem? = null
    /**
     * -1 means no position has been selected yet.
     */
    private var selectedPosition = -1

    /**
     * The private constructor forces callers to use create, which inflates with attachToRoot false
     * because RecyclerView attaches the row view itself.
     */
    class ExerciseViewHolder private constructor(private val binding: FragmentChartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): ExerciseViewHolder {
                val binding = FragmentChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ExerciseViewHolder(binding)
            }
        }

        fun bind(item: DataItem.ExerciseProgressDataItem, clickListener: ExerciseClickListener) {
            binding.apply {
                setText(WorkoutEntryBuilder.instance.buildMediaUrl(item.exerciseProgressItem.progressItem.exerciseInfo.mediaFileName))
                val displayName = item.exerciseProgressItem.progressItem.exerciseInfo.displayName
                // Both branches set visibility, because a recycled holder may still show the state
                // left by the row it bound before.
                if (displayName != null) {
                    valueText.text = displayName
                    valueText.setVisible()
                    layout.setVisible()
                } else {
                    layout.setGone()
                }
                titleText.text = item.exerciseProgressItem.progressItem.setRecord.asString(
                        item.exerciseProgressItem.progressItem.exerciseInfo,
                        item.weightSystem
                )
                bindHistory(item.exerciseProgressItem.history)

                layout.setOnClickListener { onRowClicked(clickListener, item, it) }
                // Applies the binding changes now rather than on the next frame, so the row is
                // measured with its current data.
                executePendingBindings()
            }
        }

        private fun bindHistory(history: List<SetRecord>?) {
            // A null history hides the chart. An empty list still shows the chart, with no entries
            // in it.
            if (history != null) {
                val entries = ArrayList<Entry>()
                // x is the record's index and y is its estimatedOrm. For example, three records
                // with 100, 105 and 110 give the points (0,100), (1,105) and (2,110).
                for (i in 0 until history.size) {
                    val setRecord = history[i]
                    entries.add(Entry(i.toFloat(), setRecord.estimatedOrm.toFloat()))
                }
                binding.progressChart.setupMiniChart(entries)
                binding.progressChart.setVisible()
            } else {
                binding.progressChart.setGone()
            }
        }

        private fun onRowClicked(
            clickListener: ExerciseClickListener, item: DataItem.ExerciseProgressDataItem, view: View
        ) {
            clickListener.onExerciseClicked(
                item.exerciseProgressItem.progressItem.exerciseInfo, item.weightSystem
            )
        }
    }

    fun selectItem(position: Int) {
        // position must be inside currentList, or an IndexOutOfBoundsException is thrown. The item
        // must be an ExerciseProgressDataItem, or the cast below fails.
        selectedItem = currentList[position]
        selectedPosition = position
        clickActionListener.onProgressItemClicked(currentList[position] as DataItem.ExerciseProgressDataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ExerciseViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so every holder is an ExerciseViewHolder and every item
        // must be an ExerciseProgressDataItem; any other subtype throws ClassCastException here.
        val dataItem = getItem(position)
        (holder as ExerciseViewHolder).bind((dataItem as DataItem.ExerciseProgressDataItem), clickActionListener)
    }
}
