/*
 * Binding base for a list screen. It holds a header, a container, two buttons, a RecyclerView, a
 * constraint root, and an included ErrorStateBinding stored in toolbar. It declares one title
 * string variable with an abstract setter. The bind overloads ask the library to build the
 * concrete binding for an inflated view and cast it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBinding3 extends ViewDataBinding {

    // variables
    protected String mTitle;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ErrorStateBinding toolbar;
    @NonNull
    public final MaterialButton launchWorkoutPrimary;
    @NonNull
    public final MaterialButton rightButton;
    @NonNull
    public final RecyclerView workoutPreviewListView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Two parameters are renamed on storage: leftButton goes to launchWorkoutPrimary and listView
     * to workoutPreviewListView. The included toolbar binding is stored as given.
     */
    protected ListScreenBinding3(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout containerLayout, RelativeLayout headerLayout, ErrorStateBinding toolbar,
                                 MaterialButton leftButton, MaterialButton rightButton, RecyclerView listView,
                                 ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.launchWorkoutPrimary = leftButton;
        this.rightButton = rightButton;
        this.workoutPreviewListView = listView;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static ListScreenBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument overload with a null binding component.
        return bind(view, null);
    }
    @NonNull
    public static ListScreenBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The number is the layout id the library uses to pick the binding class. The cast throws
        // ClassCastException on a mismatch.
        return (ListScreenBinding3)ViewDataBinding.bind(bindingComponent, view, 2131558850);
    }

    /**
     * Abstract setter for the title variable; the annotation allows null.
     */
    public abstract void setTitle(@Nullable String title);
}
