/*
 * Abstract binding for an exercise list item. It holds five views and three variables (exercise,
 * category and count) in protected fields for subclasses to set. Callers create it through the
 * static inflate overloads, which go through ViewDataBinding.inflateInternal with one fixed layout
 * id and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickHandler;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

public abstract class ExerciseItemBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    protected ExerciseEntry mExercise;
    protected ItemClickHandler mCategory;
    /**
     * count is a boxed Integer, so null is a possible value distinct from 0.
     */
    protected Integer mCount;

    /**
     * Sets the variable <code>category</code>.
     * 
     * @param category  the variable value
     */
    public abstract void setCategory(@Nullable ItemClickHandler category);
    /**
     * Sets the variable <code>exercise</code>.
     * 
     * @param exercise  the variable value
     */
    public abstract void setExercise(@Nullable ExerciseEntry exercise);
    /**
     * Sets the variable <code>count</code>.
     * 
     * @param count  the variable value
     */
    public abstract void setCount(@Nullable Integer count);

    // bind to fields
    protected ExerciseItemBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ImageView iconView,
        TextView titleText,
        ImageView arrowIcon,
        MaterialCardView cardView,
        TextView subtitleText
    ) {
        // The parameter order (iconView, titleText, arrowIcon, cardView, subtitleText) differs
        // from the field declaration order, so subclasses must follow the parameters.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The value of the default component is not used. The overload below is called with a null
        // binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast only works if the binding created for this layout id is an ExerciseItemBinding
        // subclass; otherwise it fails at run time.
        return (ExerciseItemBinding)ViewDataBinding.inflateInternal(inflater, 2131559202, root, attachToRoot, bindingComponent);
    }
}
