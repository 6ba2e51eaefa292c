/*
 * Gives typed access to a layout that shows one LevelLog: header, value and caption texts, an
 * icon, an action button and an inner ConstraintLayout. The static inflate overloads create the
 * concrete subclass for the fixed layout id. setLog supplies the record, which the subclass
 * spreads over the views on its next binding pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.achievements.LevelLog;

/**
 * Layout showing a level log.
 */
public abstract class LevelLogBinding2 extends ViewDataBinding {

    public final TextView headerText;

    public final ConstraintLayout rootLayout;

    public final TextView valueText;

    public final ImageView iconView;

    public final TextView captionText;

    public final Button actionButton;

    /**
     * Holds the record last passed to setLog and is null until one is set, in which case the
     * subclass binds default values.
     */
    protected LevelLog log;

    /**
     * Views are assigned by position. The three TextViews share a type, so swapping arguments
     * still compiles but binds the wrong view.
     */
    protected LevelLogBinding2(Object obj, View view, int i2, TextView textView, ConstraintLayout constraintLayout, TextView textView2, ImageView imageView, TextView textView3, Button button) {
        super(obj, view, i2);
        this.headerText = textView;
        this.rootLayout = constraintLayout;
        this.valueText = textView2;
        this.iconView = imageView;
        this.captionText = textView3;
        this.actionButton = button;
    }

    public abstract void setLog(LevelLog levelLog);

    public static LevelLogBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * z decides whether the view is attached to viewGroup. obj is the binding component, which is
     * null in the shorter overload.
     */
    public static LevelLogBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LevelLogBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131558806, viewGroup, z, obj);
    }
}
