/*
 * Walks a fragment's view tree from its root and clears the data of every chart it finds.
 */
package app.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.ChartData

/**
 * Drops the data of every chart in this fragment's view, so the destroyed view's charts hold no
 * entries; called from onDestroyView, while the view still stands.
 */
fun Fragment.releaseChartResources() {
    // A null view, before creation or after destruction, does nothing.
    view?.let { releaseCharts(it) }
}

@Suppress("UNCHECKED_CAST")
private fun releaseCharts(view: View) {
    if (view is Chart<*>) (view as Chart<ChartData<*>>).data = null
    // Chart is itself a ViewGroup, so charts also have their children visited.
    if (view is ViewGroup) for (i in 0 until view.childCount) releaseCharts(view.getChildAt(i))
}
