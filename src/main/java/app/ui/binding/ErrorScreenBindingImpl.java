/*
 * Binds a screen made of an included error-state layout, a RecyclerView and a ViewStub, and
 * forwards a title string into the included layout. setTitle and setVariable store the title and
 * set a dirty bit. executeBindings later reads the bits, pushes the title to
 * header.setErrorMessage when needed, then runs the pending bindings of the included layout and,
 * if it is inflated, the stub's layout. The included binding is also observed as local field 0, so
 * its changes mark this binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public class ErrorScreenBindingImpl extends ListScreenBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The includes table has 4 slots. Index 0, the root, holds one include named
    // fragment_error_state, placed in slot 1 together with its layout id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"fragment_error_state"}, new int[] {1}, new int[] {2131558786});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 come from view ids. Slot 1 is filled by the include, not by this table.
    sViewsWithIds.put(2131362469, 2);
    sViewsWithIds.put(2131362437, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ErrorScreenBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ErrorScreenBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // A local field count of 1 gives room for the included header as the single observed field,
    // which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , new ViewStubProxy((ViewStub) bindings[3])
        , (ErrorStateBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Lets the stub's layout, once inflated, be bound as a child of this binding.
    this.emptyStub.setContainingBinding(this);
    // Marks header as contained in this binding, so its rebind requests are handled by this
    // parent.
    this.setContainedBinding(header);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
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
    // Pending work in the included layout counts as pending here, because executeBindings runs it.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Three bits are in use: 0x1 means header changed, 0x2 means title set, and 0x4 means
      // invalidate all.
      mDirtyFlags = 4L;
    }
    // The included layout is invalidated as well, so its own views also refresh on the next pass.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorState((ErrorStateBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeErrorState(final ErrorStateBinding ErrorState, final int fieldId) {
    // Only field id 0 on the header sets bit 0x1. Any other field id is ignored and reported as
    // unhandled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable final String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = this.title;
    // Mask 0x6 fires on a title change (0x2) or a full invalidation (0x4). After setTitle, for
    // example, 0x2 & 0x6 = 0x2, so the title is forwarded. A header-only change (0x1) leaves the
    // message untouched.
    if ((dirtyFlags & 0x6L) != 0) {
          this.header.setErrorMessage(title);
    }
    // Runs after setErrorMessage, so the include sees the new message in this same pass.
    ViewDataBinding.executeBindingsOn(header);
    // getBinding stays null until the stub has been inflated, so nothing runs for an unused stub.
    if (emptyStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is the only one handled. Any other id returns false, telling the caller
        // the value was not applied.
        if (10 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
