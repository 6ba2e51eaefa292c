/*
 * Binds a SentVideoMessage into a sent-video chat item: the message's thumbnail URL is passed to
 * MessageBindings.bindImage for the playIcon view. setVideo stores the message, sets its dirty bit
 * and requests a rebind. executeBindings takes and clears the bits, then rebinds when either the
 * video bit or the refresh bit is set. mVideo and playIcon are fields of the base class
 * SentVideoItemBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.lorlera.ui.chat.ReactionsView;
import com.zalvoza.core.data.model.chat.messages.SentVideoMessage;

public class SentVideoBindingImpl extends SentVideoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 come from view ids. Slot 1 and the root in slot 0 are located by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362791, 2);
        sViewsWithIds.put(2131363342, 3);
        sViewsWithIds.put(2131362431, 4);
        sViewsWithIds.put(2131363274, 5);
        sViewsWithIds.put(2131362452, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots: the root, the tagged slot 1, and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so that order has to match
        // these casts. Slot 0 is kept below as rootLayout.
        super(bindingComponent, root, 0
            , (ReactionsView) bindings[4]
            , (ImageView) bindings[6]
            , (MaterialCardView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // playIcon is bound in executeBindings, so it is a tagged view and its tag is cleared like
        // the root's.
        this.playIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. The 0x3 mask in executeBindings covers it, so the
            // thumbnail is rebound on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(@Nullable SentVideoMessage Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Sets bit 0x1 (video) without dropping a pending refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Property id 24 matches the id that setVariable routes to setVideo.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a setVideo during the pass sets a
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoThumbnailUrl = null;
        SentVideoMessage video = mVideo;

        // 0x3 is the video bit plus the refresh bit. A null video leaves the URL null, and
        // bindImage is still called with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (video != null) {
                    // read video.thumbnailUrl
                    videoThumbnailUrl = video.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached whenever the video bit or the refresh bit was set, e.g. flags 0x1 after
            // setVideo.
            MessageBindings.bindImage(this.playIcon, videoThumbnailUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is accepted and routed to setVideo. Other ids return false, and a
        // non-SentVideoMessage value fails the cast.
        if (24 == variableId) {
            setVideo((SentVideoMessage) variable);
        } else {
            return false;
        }
        return true;
    }
}
