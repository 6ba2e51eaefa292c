/*
 * A chart marker that formats the tapped entry through a function the caller supplies and draws
 * the result on a coloured label.
 */
package chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zalvoza.lorlera.R

/**
 * The label shown above a tapped point of a line chart: the text that label gives for the entry,
 * on a background of the given color, centred over the point.
 */
class HeartRateMarker(
    context: Context,
    color: Int,
    private val label: (Entry) -> String,
) : MarkerView(context, R.layout.view_chart_marker) {

    private val textView: TextView? = findViewById<TextView>(R.id.marker_text)

    init {
        textView?.setBackgroundColor(color)
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        textView?.text = label(e)
        // The text is set before super, which lays the marker out, so the size used by getOffset
        // fits the new text.
        super.refreshContent(e, highlight)
    }

    /**
     * Width 80 and height 40 give (-40, -40): half a width left and a full height up, so the
     * label's bottom centre sits on the point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
