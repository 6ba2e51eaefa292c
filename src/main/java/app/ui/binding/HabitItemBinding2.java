/*
 * Concrete binding for a habit list card with three variables: title, habitType and description.
 * Each setter stores its value, sets its own dirty bit, notifies its property id and requests a
 * rebind. executeBindings then writes only the views whose bits are set: the title to nameView,
 * the description to countView, and the habit type through HabitViewBindings.bindHabitIcon to
 * iconView.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.habits.HabitViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.habits.HabitType;

public class HabitItemBinding2 extends HabitItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        // There is no id map. The four views have their tags cleared in the constructor and take
        // slots 0 to 3 of the array of size 4, with the card at slot 0.
        viewIdsMap = null;
    }
    private long dirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public HabitItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }
    private HabitItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because none of the variables is observed, so only the
        // setters mark changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[0]
            );
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.countView.setTag(null);
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is 0x8, the full-rebind bit. Every mask in executeBindings includes it, so all
                // three views are written.
                dirtyFlags = 8;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Each setter notifies with its own id (2 for title, 16 for habitType, 32 for
        // description), the same ids setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHabitType(@Nullable HabitType HabitType) {
        this.habitType = HabitType;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs in between sets a
        // new bit, so its value is written again on the next pass.
        java.lang.String title = this.title;
        java.lang.String description = this.description;
        com.zalvoza.core.data.model.habits.HabitType habitType = this.habitType;
        // Example: setTitle alone leaves flags at 0x1. 0x1 & 0x9 is non-zero, while 0x1 & 0xc and
        // 0x1 & 0xa are zero, so only nameView is rewritten.
        if (((dirtyFlags & 0x9L) != 0)) {
            TextBindingAdapters.bindText(this.nameView, title);
        }
        if (((dirtyFlags & 0xcL) != 0)) {
            // The third argument is null on every call.
            HabitViewBindings.bindHabitIcon(this.iconView, habitType, null);
        }
        if (((dirtyFlags & 0xaL) != 0)) {
            TextBindingAdapters.bindText(this.countView, description);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): Description
        flag 2 (0x4L): habitType
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 2, 16 or 32, without storing anything.
        if (2 == variableId) {
            setTitle((String) variable);
        } else if (16 == variableId) {
            setHabitType((HabitType) variable);
        } else if (32 == variableId) {
            setDescription((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
