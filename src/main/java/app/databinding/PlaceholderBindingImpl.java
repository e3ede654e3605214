/*
 * Binding with no views, listeners or variables: it hands its constructor arguments to
 * ViewDataBinding unchanged, and executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public final class PlaceholderBindingImpl extends ViewDataBinding  {

  public static final int sDefault;

  /**
   * Starts at 0 and the constructor requests no rebind, so hasPendingBindings stays false unless
   * something else sets a bit.
   */
  public long mDirtyFlags;

  static {
    sDefault = 0;
  }

  public PlaceholderBindingImpl(Object _bindingComponent, @NonNull View root, int _localFieldCount) {
    super(_bindingComponent, root, _localFieldCount);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
