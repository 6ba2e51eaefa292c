/*
 * Abstract binding for a level log screen. It holds a next button, a level container, a level
 * card, a recycler view and an included details binding, plus a bindable level value. inflate
 * builds the layout and returns the runtime-created binding, and a concrete subclass implements
 * setLevel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.achievements.LevelLog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LevelLogBinding extends ViewDataBinding {

    @NonNull
    public final Button nextButton;
    @NonNull
    public final android.widget.LinearLayout levelContainer;
    @NonNull
    public final MaterialCardView levelCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The included details binding; the layout always holds it, so it is never null.
     */
    @NonNull
    public final LevelDetailsBinding headerView;
    /**
     * The bindable level record; from outside it changes only through setLevel, which accepts
     * null.
     */
    @Bindable
    protected LevelLog level;

    protected LevelLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.LinearLayout levelContainer
        , com.google.android.material.card.MaterialCardView levelCard
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , @Nullable LevelDetailsBinding headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The actionButton argument is stored as nextButton. As in the other bindings, the views
        // are matched by position.
        this.nextButton = actionButton;
        this.levelContainer = levelContainer;
        this.levelCard = levelCard;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }
    public abstract void setLevel(@Nullable LevelLog level);

    @NonNull
    public static LevelLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LevelLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // Inflates the level log layout resource. The result is cast, so that resource must bind
        // to a LevelLogBinding subtype.
        return (LevelLogBinding) ViewDataBinding.inflateInternal(inflater, 2131558776, container, attachToRoot, component);
    }
}
