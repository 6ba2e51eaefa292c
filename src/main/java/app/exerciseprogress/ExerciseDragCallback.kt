/*
 * Lets an ItemTouchHelper turn a left swipe on a progress row into adapter.selectItem with that
 * row's position; no drag direction is enabled.
 */
package app.exerciseprogress

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import exercise.progress.ExerciseProgressAdapter

/**
 * Swiping a progress row to the left hands its position to the adapter, which reports the row to
 * its listener; rows cannot be moved.
 */
class ExerciseDragCallback(private val adapter: ExerciseProgressAdapter) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder is no
        // longer bound, and it is passed on as it is.
        adapter.selectItem(viewHolder.bindingAdapterPosition)
    }
}
