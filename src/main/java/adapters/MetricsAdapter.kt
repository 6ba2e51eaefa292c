/*
 * Shows a flat list of GoalMetricItem rows, headers and metrics, through ListAdapter, which diffs
 * each submitted list by item id. Given a selection list, the adapter changes that same list in
 * place on every tap. The caller therefore sees the choices without a callback and must keep
 * passing the same list. Check marks are drawn from that list at each bind.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.goals.items.GoalMetricItem
import com.zalvoza.core.data.model.goals.ProgressMetric

/**
 * The metrics of a goal under their section headers. Given the list of selected metrics, each
 * metric row is a check row that adds itself to that list or takes itself out of it; without one
 * the rows only show the metric names.
 */
class MetricsAdapter(private val selectedMetrics: MutableList<ProgressMetric>? = null) :
    ListAdapter<GoalMetricItem, MetricsAdapter.RowViewHolder>(MetricItemDiff) {

    class RowViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Headers and metrics get different view types, so a recycled header view is never bound as a
     * metric row, and a metric view is never bound as a header.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is GoalMetricItem.HeaderItem) HEADER else METRIC

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        // Only metric rows in select mode get the check row layout; headers, and every row when
        // there is no selection, use the plain one-line layout.
        val layout = if (viewType == METRIC && selectedMetrics != null) {
            android.R.layout.simple_list_item_multiple_choice
        } else {
            android.R.layout.simple_list_item_1
        }
        return RowViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GoalMetricItem.HeaderItem -> holder.textView.text = item.title
            is GoalMetricItem.MetricItem -> {
                holder.textView.text = item.metric.name
                // Without a selection the row shows text only and no click listener is ever set on
                // it.
                val selected = selectedMetrics ?: return
                (holder.textView as? Checkable)?.isChecked = selected.any { it.id == item.metric.id }
                holder.textView.setOnClickListener {
                    // A tap on a selected metric removes every copy of it from the selection.
                    if (!selected.removeAll { it.id == item.metric.id }) selected.add(item.metric)
                    // Rebinding the tapped row reads the list again to redraw its check mark;
                    // bindingAdapterPosition gives the row's current position rather than the one
                    // captured at bind time.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Rows match by GoalMetricItem.id, and their contents match by the item's equals.
     */
    private object MetricItemDiff : DiffUtil.ItemCallback<GoalMetricItem>() {
        override fun areItemsTheSame(oldItem: GoalMetricItem, newItem: GoalMetricItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: GoalMetricItem, newItem: GoalMetricItem): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val HEADER = 0
        const val METRIC = 1
    }
}
