/*
 * Tells DiffUtil how to match workout list rows: two rows are the same item when their stable ids
 * are equal, and their contents are the same only when the rows are equal as a whole.
 */
package app.exercise;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutItemDiffCallback extends DiffUtil.ItemCallback<WorkoutListItem> {

    /**
     * DiffUtil asks this only for pairs already matched by areItemsTheSame; with full equality,
     * any changed field causes a rebind.
     */
    @Override
    public boolean areContentsTheSame(WorkoutListItem oldUntyped, WorkoutListItem newUntyped) {
        return isSameItem((WorkoutListItem) oldUntyped, (WorkoutListItem) newUntyped);
    }

    @Override
    public boolean areItemsTheSame(WorkoutListItem oldUntyped, WorkoutListItem newUntyped) {
        return isSameContent(
                (WorkoutListItem) oldUntyped,
                (WorkoutListItem) newUntyped
        );
    }

    public boolean isSameItem(WorkoutListItem oldItem, WorkoutListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(
                oldItem,
                newItem
        );
    }

    public boolean isSameContent(WorkoutListItem oldItem, WorkoutListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(
                oldItem.getStableId(),
                newItem.getStableId()
        );
    }

}
