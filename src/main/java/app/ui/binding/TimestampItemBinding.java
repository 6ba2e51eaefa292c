/*
 * Holds a timestamp row's start icon, time text and end icon, plus two bindable values: a String
 * label and an Instant timestamp. The abstract setters accept both values as null. inflate builds
 * the binding from one layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.time.Instant;

public abstract class TimestampItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView iconEnd;

  @Bindable
  protected String label;

  @Bindable
  protected Instant timestamp;

  protected TimestampItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconStart, TextView timeView, ImageView iconEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.timeView = timeView;
    this.iconEnd = iconEnd;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setTimestamp(@Nullable Instant timestamp);

  @NonNull
  public static TimestampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload below.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static TimestampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates the layout with this resource id and casts the binding that inflateInternal
    // returns.
    return (TimestampItemBinding)inflateInternal(inflater, 2131559169, parent, attachToParent, component);
  }
}
