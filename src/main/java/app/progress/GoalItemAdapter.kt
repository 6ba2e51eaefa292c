package app.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonRowBinding2
import app.ui.binding.ChartCardBinding
import app.ui.binding.ItemListBinding
import app.ui.binding.ProgressChartBinding
import app.ui.dialog.loadImage
import app.ui.dialog.setOnSafeClickListener

class GoalItemAdapter(
    private val clickListener: ProgressMetricListener,
) : ListAdapter<ProgressDataItem, RecyclerView.ViewHolder>(ProgressDiffCallback()) {

    // Determines the appropriate ViewType according to the progress item represented at position
    override fun getItemViewType(position: Int): Int {
        // Each ProgressDataItem subtype maps to one view type. Any other subtype yields -1, which
        // onCreateViewHolder rejects by throwing, so a new subtype needs its own constant and
        // holder here.
        return when(val item = getItem(position)){
            is ProgressDataItem.NoLogItem -> ITEM_NO_LOG_NOTE
            is ProgressDataItem.EmojiItem -> ITEM_EMOJI_LOG
            is ProgressDataItem.NumericListItem -> ITEM_NUMERIC_LOG
            is ProgressDataItem.PhotoListItem -> ITEM_PHOTO_LOG
            else -> -1
        }
    }

    // Creates ViewHolders for the appropriate view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType values come only from getItemViewType, so each branch pairs with the holder
        // that onBindViewHolder later casts its item for.
        return when (viewType) {
            ITEM_NO_LOG_NOTE -> NoLogViewHolder.create(parent)
            ITEM_EMOJI_LOG -> EmojiItemViewHolder.create(parent)
            ITEM_NUMERIC_LOG -> NumericViewHolder.create(parent)
            ITEM_PHOTO_LOG -> PhotoListViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    // Binds the ViewHolders to the data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is NoLogViewHolder -> {
                // The cast holds because this holder type was created only for ITEM_NO_LOG_NOTE,
                // which getItemViewType returns only for NoLogItem.
                val item = getItem(position) as ProgressDataItem.NoLogItem
                holder.bind(clickListener, item)
            }
            is EmojiItemViewHolder -> {
                val item = getItem(position) as ProgressDataItem.EmojiItem
                holder.bind(item, clickListener)
            }
            is NumericViewHolder -> {
                val item = getItem(position) as ProgressDataItem.NumericListItem
                holder.bind(item, clickListener)
            }
            is PhotoListViewHolder -> {
                val item = getItem(position) as ProgressDataItem.PhotoListItem
                holder.bind(clickListener, item)
            }
        }
    }

    companion object {
        // View types handled by this adapter
        private const val ITEM_NO_LOG_NOTE = 0
        private const val ITEM_EMOJI_LOG = 1
        private const val ITEM_NUMERIC_LOG = 2
        private const val ITEM_PHOTO_LOG = 3
    }

    /**
     * ViewHolder defined for when no logs have been registered for the passed
     * Goal. Contains a button to prompt the user to add one.
     */
    class NoLogViewHolder private constructor(private val binding: ButtonRowBinding2) : RecyclerView.ViewHolder(binding.root) {

        // Sets the label text and the click listener of the add button
        fun bind(clickListener: ProgressMetricListener, item: ProgressDataItem.NoLogItem) {
            binding.labelText.text = item.name
            // The listener is set again on every bind, so a recycled row always reports the metric
            // id of its current item.
            binding.addLogButton.setOnSafeClickListener {
                clickListener.onNoteChanged(item.progressMetricId)
            }
            // Runs the pending binding updates now, so the row is fully drawn before RecyclerView
            // measures it.
            binding.executePendingBindings()
        }

        companion object {
            // Inflates the root view
            fun create(parent: ViewGroup) = NoLogViewHolder(
                ButtonRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * ViewHolder defined for when numerical logs have been registered for the passed
     * Goal. Shows the name of the metric and the chart of its logs.
     */
    class NumericViewHolder private constructor(private val binding: ProgressChartBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProgressDataItem.NumericListItem, clickListener: ProgressMetricListener) {
            binding.emptyText.text = item.displayMetric.name
            binding.setChartData(item.logList)
            binding.setMetric(item.displayMetric)
            binding.setWeightSystem(item.weightSystem)
            binding.numericProgressConstraintLayout.setOnSafeClickListener {
                clickListener.onNumericMetricClicked(item.displayMetric)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup) = NumericViewHolder(
                ProgressChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * ViewHolder defined for when emoji logs have been registered for the passed
     * Goal. Shows the name of the metric and the chart of its logs.
     */
    class EmojiItemViewHolder private constructor(private val binding: ChartCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProgressDataItem.EmojiItem, clickListener: ProgressMetricListener) {
            binding.chartSubtitle.text = item.displayMetric.name
            binding.setEntries(item.logList)
            binding.barChart.axisLeft.apply {
                // When the metric has no bounds, the axis falls back to a scale from 1 to 5.
                axisMinimum = item.displayMetric.measurementMinimum ?: 1f
                axisMaximum = item.displayMetric.measurementMaximum ?: 5f
            }
            binding.emojiProgressConstraintLayout.setOnSafeClickListener { emojiClicked(clickListener,item, it) }
            binding.executePendingBindings()
        }

        private fun emojiClicked(clickListener: ProgressMetricListener, item: ProgressDataItem.EmojiItem, view: View) {
            // The tapped view is unused; only the item's metric goes to the listener.
            clickListener.onEmojiMetricClicked(item.displayMetric)
        }

        companion object {
            fun create(parent: ViewGroup) = EmojiItemViewHolder(
                ChartCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * ViewHolder defined for when a PHOTO log have been registered for the passed
     * Goal. Contains the name of the metric and up to 3 images,
     * one for each of the first logs present
     */
    class PhotoListViewHolder private constructor(private val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root) {

        // Updates the text of the title and loads the images of the first logs
        fun bind(clickListener: ProgressMetricListener, item: ProgressDataItem.PhotoListItem) {
            binding.counterText.text = item.displayMetric.name
            binding.setItems(item.logList)
            // The first log fills thirdImage and the third fills firstImage, so the images appear
            // in reverse order of the list. A missing log loads no image, which clears the picture
            // of a recycled row to the placeholder.
            binding.thirdImage.loadImage(item.logList.getOrNull(0)?.urlImage)
            binding.secondImage.loadImage(item.logList.getOrNull(1)?.urlImage)
            binding.firstImage.loadImage(item.logList.getOrNull(2)?.urlImage)
            binding.progressPhotoConstraintLayout.setOnSafeClickListener { photoClicked(clickListener, item, it) }
            binding.executePendingBindings()
        }

        private fun photoClicked(clickListener: ProgressMetricListener,item: ProgressDataItem.PhotoListItem, view: View) {
            // Tapping the photo card reports the metric to onPhotoMetricClicked.
            clickListener.onPhotoMetricClicked(item.displayMetric)
        }

        companion object {
            // Inflates the root view
            fun create(parent: ViewGroup) = PhotoListViewHolder(
                ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
