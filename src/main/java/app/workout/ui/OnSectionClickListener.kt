/*
 * Tap callback for section rows; because it is a fun interface, a lambda can be passed.
 */
package app.workout.ui

import com.zalvoza.core.data.model.workout.ui.SectionInfo

/**
 * Called when a workout section row is tapped.
 */
fun interface OnSectionClickListener {
    fun onSectionClick(sectionInfo: SectionInfo)
}
