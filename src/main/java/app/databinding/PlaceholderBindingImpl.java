package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import W.h_2;

/**
 * Binding with no views or variables. J only clears the flags, and P rejects every variable.
 */
public final class PlaceholderBindingImpl extends h_2  {

  public static final int sDefault;

  /**
   * Starts at 0 rather than -1, and the constructor never sets it, so L returns false until
   * something else sets it.
   */
  public long mDirtyFlags;

  static {
    sDefault = 0;
  }

  public PlaceholderBindingImpl(Object _bindingComponent, @NonNull View root, int _localFieldCount) {
    super(_bindingComponent, root, _localFieldCount);
  }

  @Override
  public void J() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean L() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean P(int variableId, @Nullable Object variable) {
    return false;
  }
}
