/*
 * Defines the home list's row types, each exposing a string id taken from its own data: a given
 * id, a header title, or a workout id.
 */
package com.zalvoza.lorlera.ui.home

import listeners.ExploreListener
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo

sealed class DataItem {
    abstract val id: String

    data class DividerItem(val itemId: String) : DataItem() {
        override val id: String = itemId
    }

    data class HeaderItem(val title: String) : DataItem() {
        override val id: String = title
    }

    data class WorkoutItem(val workoutInfo: WorkoutInfo) : DataItem() {
        /**
         * A null workoutId falls back to a fixed value, so every such workout row shares the same
         * id.
         */
        override val id: String = workoutInfo.workoutId ?: ""
    }

    data class ExploreItem(
        val itemId: String,
        val title: Int,
        val bodyText: Int,
        val buttonText: Int,
        val listener: ExploreListener,
        val backgroundColor: Int
    ) : DataItem() {
        override val id: String = itemId
    }

    data class ExploreListItem(
        val itemId: String,
        val exploreList: List<ExploreItem>
    ) : DataItem() {
        override val id: String = itemId
    }
}
