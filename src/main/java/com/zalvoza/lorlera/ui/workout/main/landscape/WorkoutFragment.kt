/*
 * Hosts the landscape workout screen and forces the activity into landscape with hidden system
 * bars while the screen is in the foreground. When the view is created it binds the layout,
 * reports a screen view to analytics and logs four fields of the device memory info. onResume and
 * onPause form a pair: whatever onResume changes on the activity, onPause sets back, so edits to
 * one must be mirrored in the other.
 */
package com.zalvoza.lorlera.ui.workout.main.landscape

import app.analytics.AnalyticsTracker
import app.ui.binding.MultiPaneBinding
import app.ui.dialog.hideSystemBars
import app.ui.dialog.showSystemBars
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalvoza.lorlera.R
import app.helpers.MemoryMonitor
import logging.AppLogger
import org.koin.android.ext.android.inject

class WorkoutFragment : Fragment(R.layout.fragment_horizontal_workout) {

    private val analytics: AnalyticsTracker by inject()
    private val memoryMonitor: MemoryMonitor by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MultiPaneBinding.bind(view)
        analytics.logScreenView("workout_fragment", WorkoutFragment::class.simpleName!!)
        AppLogger.log("totalMem: ${memoryMonitor.memoryInfo().totalMem}")
        AppLogger.log("lowMemory: ${memoryMonitor.memoryInfo().lowMemory}")
        AppLogger.log("threshold: ${memoryMonitor.memoryInfo().threshold}")
        AppLogger.log("availMem: ${memoryMonitor.memoryInfo().availMem}")
    }

    override fun onResume() {
        super.onResume()
        // Sensor landscape allows either landscape direction but never portrait; it is reapplied
        // on every resume because onPause resets it.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        requireActivity().hideSystemBars()
    }

    override fun onPause() {
        // Leaving always returns the activity to fixed portrait, not to whatever orientation it
        // had before this fragment resumed.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().showSystemBars()
        super.onPause()
    }
}
