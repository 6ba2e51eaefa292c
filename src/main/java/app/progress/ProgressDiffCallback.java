/*
 * Tells DiffUtil when two progress items are the same entry, by equal ids, and when their contents
 * match, by full equals.
 */
package app.progress;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDiffCallback extends DiffUtil.ItemCallback<ProgressDataItem> {
    /**
     * Casts and forwards to areContentsTheSame, while b does the same for areItemsTheSame.
     */
    public boolean a(Object o, Object o1) {
        return areContentsTheSame((ProgressDataItem) o, (ProgressDataItem) o1);
    }

    public boolean b(Object o, Object o1) {
        return areItemsTheSame((ProgressDataItem) o, (ProgressDataItem) o1);
    }

    public boolean areContentsTheSame(ProgressDataItem oldItem, ProgressDataItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areItemsTheSame(ProgressDataItem oldItem, ProgressDataItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is null-safe, so two items that both have null ids count as the same item.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
