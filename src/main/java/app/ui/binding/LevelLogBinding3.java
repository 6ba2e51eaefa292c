/*
 * Abstract binding for a level list item that exposes an avatar image and a name text view. It
 * also holds two bindable variables, a LevelClickHandler and a LevelLog. A subclass stores them
 * through the abstract setters and turns them into view updates. Instances come from the inflate
 * overloads, which hand the list_item_level layout to the data-binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalvoza.core.data.model.achievements.LevelLog;
import app.achievements.LevelClickHandler;

public abstract class LevelLogBinding3 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
  // variables
    @Bindable
    protected LevelClickHandler mUser;
    /**
     * The two variables are protected so that a subclass can write them in its setters and read
     * them when it binds. Both start out null.
     */
    @Bindable
    protected LevelLog mLevelLog;
  // Static Methods
    @NonNull
    public static LevelLogBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Uses the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LevelLogBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates list_item_level and returns its binding, and the cast narrows that
        // binding to this type.
        return (LevelLogBinding3)androidx.databinding.ViewDataBinding.<LevelLogBinding3>inflateInternal(inflater, com.zalvoza.lorlera.R.layout.list_item_level, root, attachToRoot, component);
    }
    protected LevelLogBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView AvatarImage
        , android.widget.TextView NameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = AvatarImage;
        this.nameText = NameText;
    }
  // variable setters
  public abstract void setUser(@Nullable app.achievements.LevelClickHandler user);
  /**
   * Both setters accept null, so an implementation must handle a missing handler or log.
   */
  public abstract void setLevelLog(@Nullable com.zalvoza.core.data.model.achievements.LevelLog levelLog);
}
