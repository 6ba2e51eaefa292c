/*
 * Binds one LevelLog to a clickable row with an avatar image and a level text, and forwards clicks
 * to a LevelClickHandler. setLevelLog and setUser store their values in the inherited mLevelLog
 * and mUser and set flags 0x1 and 0x2. executeBindings reads the log's tier, media URL, id, level
 * and achievement date, passes them to BindingAdapters, and sets a transition name formatted from
 * the id. A ClickHandler built in the constructor calls back into onClick, which reads the current
 * log and user at click time. The listener itself is attached only on invalidate-all passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.achievements.LevelLog;

import app.achievements.BindingAdapters;
import app.achievements.LevelClickHandler;
import callback.ClickHandler;

public class LevelLogItemBinding2 extends LevelLogBinding3 implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created once per binding and reused; it routes clicks to onClick with callback id 1.
     */
    private final android.view.View.OnClickListener clickListener;

    // Of the total dirty flags, one test is done to see if any are relevant to this binding
    private long dirtyFlags = -1L;

    public LevelLogItemBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private LevelLogItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener exists before any pass can attach it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUser(@Nullable LevelClickHandler user) {
        this.mUser = user;
        synchronized(this) {
            // executeBindings never tests flag 0x2, so a new user changes no view; onClick reads
            // it at the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLevelLog(@Nullable LevelLog levelLog) {
        this.mLevelLog = levelLog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // localize variables for thread safety
        // levelLog
        LevelLog levelLog = this.mLevelLog;
        // user
        LevelClickHandler user = this.mUser;

        // With no user set, the click is ignored; a null levelLog is still passed on to the user.
        if (user != null) {
            user.onClick(view, levelLog);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when levelLog is null: tier and level 0, and URL, id and date null.
        int levelLogTier = 0;
        java.lang.String levelLogMediaUrl = null;
        java.lang.String levelLogId = null;
        java.lang.String stringFormat2132017808LevelLogId = null;
        int levelLogLevel = 0;
        java.time.Instant levelLogDateAchieved = null;
        // levelLog
        LevelLog levelLog = this.mLevelLog;

        // Mask 0x5 is the levelLog flag plus the invalidate-all flag. Example: setLevelLog on a
        // clean binding gives 0x1 & 0x5 = 0x1, so the image, text and transition name refresh,
        // while 0x1 & 0x4 = 0 leaves the listener alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // Only the reads are guarded here; the transition-name format below runs even when
                // levelLog is null, with a null id.
                if (levelLog != null) {
                    // read levelLog.tier
                    levelLogTier = levelLog.tier();
                    // read levelLog.mediaUrl
                    levelLogMediaUrl = levelLog.getMediaUrl();
                    // read levelLog.id
                    levelLogId = levelLog.getId();
                    // read levelLog.level
                    levelLogLevel = levelLog.getLevel();
                    // read levelLog.dateAchieved
                    levelLogDateAchieved = levelLog.getDateAchieved();
                }
                // read the transition name string formatted with levelLog.id
                stringFormat2132017808LevelLogId = rootLayout.getResources().getString(2132017808, levelLogId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setLevelImage(this.avatarImage, levelLogMediaUrl, levelLogTier, levelLogDateAchieved);
            BindingAdapters.setLevelText(this.nameText, levelLogLevel);
            // transition names need API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setTransitionName(stringFormat2132017808LevelLogId);
            }
        }
        // Only invalidateAll sets 0x4, so the listener is attached on full rebinds and not on
        // every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): levelLog
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4 and 20 are the ones the two setters report through notifyPropertyChanged; any
        // other id returns false.
        if (4 == variableId) {
            setUser((LevelClickHandler) variable);
        } else if (20 == variableId) {
            setLevelLog((LevelLog) variable);
        } else {
            return false;
        }
        return true;
    }
}
