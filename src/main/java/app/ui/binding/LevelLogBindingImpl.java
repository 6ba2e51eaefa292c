/*
 * Implements the LevelLog binding. It maps seven view slots with a NestedScrollView as root and
 * tracks the log variable with two dirty bits. On each due pass it reads the tier, media URL,
 * level and achievement date from the log and hands them to three BindingAdapters calls for the
 * header, icon and caption. The value text, action button and inner layout are only exposed and
 * are never bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.achievements.BindingAdapters;

import com.zalvoza.core.data.model.achievements.LevelLog;

import java.time.Instant;

public class LevelLogBindingImpl extends LevelLogBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root view from slot 0, kept only so that its tag can be cleared.
     */
    private final NestedScrollView scrollRoot;
    private long mDirtyFlags = -1L;

    static {
        // Ids for slots 4 to 6, which hold the inner layout, the value text and the action button.
        // Slots 0 to 3 are absent here and are exactly the views whose tags the constructor
        // clears.
        sViewsWithIds.put(2131362303, 4);
        sViewsWithIds.put(2131362339, 5);
        sViewsWithIds.put(2131362864, 6);
    }

    public LevelLogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private LevelLogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 becomes headerText, slot 3 iconView and slot 1 captionText. These three views are
        // the only ones the binding pass writes to.
        super(bindingComponent, view, 0, (TextView) objArr[2], (ConstraintLayout) objArr[4], (TextView) objArr[5], (ImageView) objArr[3], (TextView) objArr[1], (Button) objArr[6]);
        this.mDirtyFlags = -1L;
        this.headerText.setTag(null);
        this.iconView.setTag(null);
        this.captionText.setTag(null);
        this.scrollRoot = (NestedScrollView) objArr[0];
        this.scrollRoot.setTag(null);
        setRootTag(view);
        // Forces a first pass. If no log has been set, that pass binds a null date, a null URL,
        // tier 0 and level 0.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2. That bit alone passes the mask 3 check, so a pending
            // log is still applied.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setLog(LevelLog log) {
        this.log = log;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 20 is the id that setVariable routes to setLog.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

	@Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Taking and zeroing the flags under the lock means a log set after this point
            // triggers a further pass.
            this.mDirtyFlags = 0L;
        }
        LevelLog levelLog = this.log;
        // Non-zero when the log changed (bit 1), when everything was invalidated (bit 2), or both.
        long dirty = j & 3;
        int tier;
        String mediaUrl;
        int level;
        Instant dateAchieved;
        // The log is read only when a pass is due and the log is non-null, so a null log never
        // causes a null dereference here.
        if (dirty != 0 && levelLog != null) {
            tier = levelLog.tier();
            mediaUrl = levelLog.getMediaUrl();
            level = levelLog.getLevel();
            dateAchieved = levelLog.getDateAchieved();
        } else {
            // A null log leaves these defaults: a null URL and date, tier 0 and level 0. For
            // example, invalidateAll with no log set gives dirty equal to 2, so the three adapters
            // run with exactly these values.
            mediaUrl = null;
            tier = 0;
            level = 0;
            dateAchieved = null;
        }
        // This is the same dirty test as the one above. When it fails the adapters are skipped, so
        // the defaults are never applied to the views in that case.
        if (dirty != 0) {
            BindingAdapters.setDateAchieved(this.headerText, dateAchieved);
            BindingAdapters.setMediaInfo(this.iconView, mediaUrl, tier, dateAchieved);
            BindingAdapters.setLevelText(this.captionText, level);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 20 is accepted, and the cast throws ClassCastException for a value that is not a
        // LevelLog. Every other id returns false.
        if (20 == variableId) {
            setLog((LevelLog) variable);
        } else {
            return false;
        }
        return true;
    }
}
