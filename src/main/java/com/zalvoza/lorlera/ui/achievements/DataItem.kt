/*
 * Defines the closed set of row models that the achievement adapters display, and each model
 * derives a string id from its own fields.
 */
package com.zalvoza.lorlera.ui.achievements

import com.zalvoza.core.data.model.achievements.LevelLog

// the model we'll use to store the items our adapter will display
sealed class DataItem {
    abstract val id:String

    data class HeaderItem(val tier: Int) : DataItem() {
        /**
         * For example, tier 3 gives the id "3".
         */
        override val id = tier.toString()
    }

    data class LevelItem(val levelLog: LevelLog) : DataItem() {
        override val id = levelLog.id
    }

    /**
     * The id is the title alone, so two points rows with the same title share an id.
     */
    data class PointsEarnedItem(val title: String, val points:Int):DataItem() {
        override val id = title
    }

    data class PointsDetailsItem(val title: String, val subtitle: String, val points:Int, val alpha: Float):DataItem() {
        override val id = title
    }

}
