/*
 * Binds a layout whose only mapped child is a fragment container; it attaches no listeners and
 * accepts no variables. Construction marks bit 0x2 dirty and requests a rebind. executeBindings
 * just clears the flags, so hasPendingBindings is true only until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;
import com.dradevel.binoculars.R;

public final class FragmentHostBindingImpl extends SimpleBinding {

  @Nullable
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.fragment_container, 1);
  }

  public long mDirtyFlags = -1L;

  public FragmentHostBindingImpl(@NonNull View root) {
    // Two slots: 0 holds the root ConstraintLayout and 1 the container found by
    // R.id.fragment_container through sViewIdMap.
    this(root, ViewDataBinding.mapBindings(root, 2, sViewIdMap));
  }

  // The views are mapped before the superclass constructor runs.
  private FragmentHostBindingImpl(View root, Object[] bindings) {
    // No binding component and zero observable local fields.
    super(null, root, 0);
    // view without a field of its own; the cast checks its type
    FragmentContainerView host = (FragmentContainerView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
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
