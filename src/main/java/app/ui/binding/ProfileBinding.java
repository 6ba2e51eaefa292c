/*
 * Gives typed access to a profile layout: avatar and banner images; name, level, points, rank,
 * streak and bio texts; a badge icon and an upsell button. Instances come from the static bind
 * overloads for a view already inflated from the fixed layout id. setProfile hands the subclass a
 * HomeViewModel to bind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Profile view.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final TextView nameText;

    public final ImageView badgeIcon;

    public final TextView levelText;

    public final TextView pointsText;

    public final TextView rankText;

    public final TextView streakText;

    public final MaterialButton upsellButton;

    public final ShapeableImageView bannerImage;

    public final TextView bioText;

    /**
     * Holds the HomeViewModel given to setProfile and is null until one is set. The subclass reads
     * it during binding.
     */
    protected HomeViewModel mProfile;

    /**
     * Assignment is purely positional. The six TextViews and the two ShapeableImageViews share
     * types, so argument order alone decides which view each field holds.
     */
    protected ProfileBinding(Object obj, View view, int i2, ShapeableImageView shapeableImageView, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, MaterialButton materialButton, ShapeableImageView shapeableImageView2, TextView textView6) {
        super(obj, view, i2);
        this.avatarImage = shapeableImageView;
        this.nameText = textView;
        this.badgeIcon = imageView;
        this.levelText = textView2;
        this.pointsText = textView3;
        this.rankText = textView4;
        this.streakText = textView5;
        this.upsellButton = materialButton;
        this.bannerImage = shapeableImageView2;
        this.bioText = textView6;
    }

    public abstract void setProfile(HomeViewModel home);

    public static ProfileBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The view must come from the layout with this fixed id, and the result is cast to
     * ProfileBinding. obj is the binding component, which is null in the one-argument overload.
     */
    public static ProfileBinding bind(View view, Object obj) {
        return (ProfileBinding) ViewDataBinding.bind(obj, view, 2131558780);
    }
}
