/*
 * Shows a chart marker made of a single text view. Its text is set from each highlighted entry
 * through formatEntry before the base class measures and lays the marker out, so the size always
 * fits the new text.
 */
package app.chart

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * The label over a tapped chart point: [formatEntry]'s text for the entry, in [primaryColor],
 * centred above the point.
 */
@SuppressLint("ViewConstructor")
class ChartMarkerView(
    context: Context?,
    primaryColor: Int,
    private val formatEntry: (Entry) -> String,
) : MarkerView(requireNotNull(context), android.R.layout.simple_list_item_1) {

    private val label: TextView = getChildAt(0) as TextView

    init {
        label.setTextColor(primaryColor)
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        label.text = formatEntry(e)
        super.refreshContent(e, highlight)
    }

    /**
     * Shifting by minus half the width and minus the full height puts the marker's bottom centre
     * on the point; a 120 by 40 pixel marker gets offset (-60, -40).
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
