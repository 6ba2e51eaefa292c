/*
 * Typed references for a row layout: three RelativeLayout containers, three icons, three labels
 * and three divider views. bind attaches to an already inflated view under this layout's resource
 * id and casts the binding it finds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ListRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout facebookCard;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final RelativeLayout instagramCard;
    @NonNull
    public final TextView centerLabel;
    @NonNull
    public final View centerDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView bottomLabel;
    @NonNull
    public final RelativeLayout youtubeCard;

    /**
     * The leftContainer, centerContainer and rightContainer arguments go to the first, second and
     * third RelativeLayout fields in declaration order. All other arguments are stored under their
     * own names, so the argument order must match.
     */
    protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView middleIcon
        , ImageView rightIcon
        , RelativeLayout leftContainer
        , View leftDivider
        , TextView leftLabel
        , RelativeLayout centerContainer
        , TextView centerLabel
        , View centerDivider
        , View bottomDivider
        , TextView bottomLabel
        , RelativeLayout rightContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.facebookCard = leftContainer;
        this.leftDivider = leftDivider;
        this.leftLabel = leftLabel;
        this.instagramCard = centerContainer;
        this.centerLabel = centerLabel;
        this.centerDivider = centerDivider;
        this.bottomDivider = bottomDivider;
        this.bottomLabel = bottomLabel;
        this.youtubeCard = rightContainer;
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component is not used, and null is forwarded.
        return bind(view, null);
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // No inflation happens here; the view must already come from this layout.
        return (ListRowBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, 2131558781);
    }
}
