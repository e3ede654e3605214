/*
 * Binds two icons so that a click on either one hands the clicked view through f to dialogState of
 * the PrepareViewModel. The constructor fills leftIcon and rightIcon from the mapped views and
 * clears their binding tags. It creates one ClickListener per icon, with ids 1 and 2, then marks
 * bit 0x2 dirty and requests a rebind. executeBindings attaches both listeners when it sees that
 * bit. onClick reads mViewModel on each click, so clicks that come before a view model is assigned
 * are ignored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradevel.binoculars.Application;

import androidx.databinding.ViewDataBinding;
import app.prepare.PrepareViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import crash.CrashlyticsHandle;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePairBindingImpl extends ViewDataBinding implements ClickHandler {

  public static final int sDefault;

  public PrepareViewModel mViewModel;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @Nullable
  public final ClickListener mRightCallback;

  @Nullable
  public final ClickListener mLeftCallback;

  public long mDirtyFlags = -1L;

  static {
    sDefault = 0;
  }

  public ImagePairBindingImpl(@NonNull View root) {
    // With no id map, all three slots come from binding tags: 0 is the root ConstraintLayout, 1
    // the left icon and 2 the right icon.
    this(root, ViewDataBinding.mapBindings(root, 3, null));
  }

  // The views are mapped before the superclass constructor runs.
  private ImagePairBindingImpl(View root, Object[] bindings) {
    super(null, root, 0);
    this.leftIcon = (ImageView) bindings[1];
    this.rightIcon = (ImageView) bindings[2];
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Each listener id equals its icon's binding slot: left is 1 and right is 2.
    this.mLeftCallback = new ClickListener(this, 1);
    this.mRightCallback = new ClickListener(this, 2);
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
    // Only the constructor sets bit 0x2 in this class, so both listeners are attached once, on the
    // first pass after construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.leftIcon.setOnClickListener(this.mLeftCallback);
      this.rightIcon.setOnClickListener(this.mRightCallback);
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
    switch(sourceId) {
      // Both cases pass the clicked view itself to dialogState, so the receiver can tell the icons
      // apart by view.
      case 1: {
        PrepareViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          // Throws if view is null. This check sits outside the try, so that exception leaves
          // onClick instead of reaching the crash reporter.
          Intrinsics.checkNotNullParameter(view, "view");
          try {
            // An exception from the update is handed to the crash reporter and not
            // rethrown from here.
            viewModel.dialogState.f(view);
          }
          catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
          }
        }
        break;
      }
      case 2: {
        PrepareViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          Intrinsics.checkNotNullParameter(view, "view");
          try {
            viewModel.dialogState.f(view);
          }
          catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
          }
        }
        break;
      }
    }
  }
}
