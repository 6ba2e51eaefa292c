/*
 * A fun interface, so a two-argument lambda can stand for it.
 */
package app.achievements

import android.view.View
import com.zalvoza.core.data.model.achievements.LevelLog

/**
 * A click on a level of the achievements list.
 */
fun interface LevelClickHandler {
    fun onClick(view: View, levelLog: LevelLog)
}
