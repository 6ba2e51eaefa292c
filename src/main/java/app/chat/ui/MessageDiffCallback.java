/*
 * Tells DiffUtil how to match chat list items: identity by item id and contents by full equality.
 */
package app.chat.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * DiffUtil callback for comparing chat message items.
 */
public final class MessageDiffCallback extends DiffUtil.ItemCallback<DataItem> {

    @Override
    public boolean areContentsTheSame(DataItem oldItem, DataItem newItem) {
        // Contents match only when the whole items are equal via equals.
        return isSameItem((DataItem) oldItem, (DataItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(DataItem oldItem, DataItem newItem) {
        // Items count as the same row when their ids are equal, including when both are null.
        return isSameContent((DataItem) oldItem, (DataItem) newItem);
    }

    public boolean isSameItem(DataItem oldItem, DataItem newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public boolean isSameContent(DataItem oldItem, DataItem newItem) {
        return Objects.equals(oldItem.getItemId(), newItem.getItemId());
    }
}
