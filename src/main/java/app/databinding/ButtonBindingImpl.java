/*
 * Binds a layout whose action button, when clicked, passes true through f to the permissionState
 * of the bound PermissionViewModel. The constructor maps the views, clears their binding tags,
 * creates one ClickListener with id 1 and marks bit 0x2 dirty before asking for a rebind. The next
 * executeBindings pass sees that bit and attaches the listener. Clicks read mViewModel at click
 * time, so a view model assigned after binding still takes effect, and a null one makes the click
 * do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradevel.binoculars.R;
import com.dradevel.binoculars.Application;

import androidx.databinding.ViewDataBinding;
import app.permission.PermissionViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import crash.CrashlyticsHandle;

public final class ButtonBindingImpl extends ButtonBinding implements ClickHandler {

  @Nullable
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // Slot 2 is found by view id; slots 0 and 1 come from the views' binding tags.
    sViewIdMap.put(R.id.permission_layout, 2);
  }

  @Nullable
  public final ClickListener mClickCallback;

  /**
   * -1 sets every bit until the constructor narrows it to 2.
   */
  public long mDirtyFlags = -1L;

  public ButtonBindingImpl(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(root, 3, sViewIdMap));
  }

  // The views are mapped before the superclass constructor runs.
  private ButtonBindingImpl(View root, Object[] bindings) {
    super(root, (Button) bindings[1]);
    // view without a field of its own; the cast checks its type
    LinearLayout actionLayout = (LinearLayout) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Id 1 is the sourceId onClick receives; onClick does not check it, because this is the only
    // listener.
    this.mClickCallback = new ClickListener(this, 1);
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(this.mClickCallback);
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

  @Override
  public void onClick(View view, int sourceId) {
    PermissionViewModel viewModel = this.mViewModel;
    // localize variables for thread safety
    if (viewModel != null) {
      try {
        // An exception from the update is handed to the crash reporter and not rethrown
        // from here.
        viewModel.permissionState.f(true);
      }
      catch (Exception e) {
        CrashlyticsHandle crashlytics = Application.crashlytics;
        Application.crashlytics.recordException(e);
      }
    }
  }
}
