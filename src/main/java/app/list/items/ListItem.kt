/*
 * Models the kinds of rows a list can show as a sealed hierarchy, so a `when` over them covers
 * every case. Each row exposes a string key taken from its own text, title, id or workout id.
 */
package app.list.items

import com.zalvoza.core.data.model.workout.plan.WorkoutInfo

sealed class ListItem {
	abstract val key: String

	data class TextItem(
		val text: String
	) : ListItem() {
		override val key: String
			get() = text
	}

	data class HeaderItem(
		val title: String
	) : ListItem() {
		override val key: String
			get() = title
	}

	data class DividerItem(
		private val itemId: String
	) : ListItem() {
		override val key: String
			get() = itemId
	}

	data class WorkoutItem(
		val workoutInfo: WorkoutInfo
	) : ListItem() {
		/**
		 * Read once when the item is built. A null workoutId falls back to an empty string.
		 */
		private val workoutId = workoutInfo.workoutId ?: ""
		override val key: String
			get() = workoutId
	}
}
