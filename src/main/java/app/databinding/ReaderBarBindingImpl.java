/*
 * Wires five photo viewer buttons to the PhotoViewModel: each click passes true through f to one
 * of shareEnabled, backEnabled, rotateRightEnabled, deleteEnabled or rotateLeftEnabled. The
 * constructor hands the mapped views to ReaderBarBinding and clears the binding tags. It then
 * creates five ClickListeners with ids 1 to 5, marks bit 0x2 dirty and requests a rebind. The
 * first executeBindings pass attaches the listeners, and onClick picks the view model field by the
 * id it receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradevel.binoculars.R;
import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.widgets.ViewPagerFixed;

import androidx.databinding.ViewDataBinding;
import app.photoview.PhotoViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import crash.CrashlyticsHandle;

public final class ReaderBarBindingImpl extends ReaderBarBinding implements ClickHandler {

  @Nullable
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // Slots 6 to 9 are found by view id; slots 0 to 5 come from binding tags.
    sViewIdMap.put(R.id.pager, 6);
    sViewIdMap.put(R.id.progress_bar, 7);
    sViewIdMap.put(R.id.title_text, 8);
    sViewIdMap.put(R.id.photo_view_bottom_bar, 9);
  }

  /**
   * The listener field names do not name their buttons; executeBindings sets the pairing: Layout
   * (1) share, Mute (2) back, Play (3) rotate right, End (4) delete, Start (5) rotate left.
   */
  @Nullable
  public final ClickListener mCallbackLayout;

  @Nullable
  public final ClickListener mCallbackEnd;

  @Nullable
  public final ClickListener mCallbackStart;

  @Nullable
  public final ClickListener mCallbackPlay;

  @Nullable
  public final ClickListener mCallbackMute;

  public long mDirtyFlags = -1L;

  public ReaderBarBindingImpl(@NonNull View root) {
    // Ten slots, 0 to 9: nine go to ReaderBarBinding's fields, and slot 9, the bottom bar, has no
    // field.
    this(root, ViewDataBinding.mapBindings(root, 10, sViewIdMap));
  }

  // The views are mapped before the superclass constructor runs.
  private ReaderBarBindingImpl(View root, Object[] bindings) {
    // Slot 0, the RelativeLayout, becomes controlLayout. Slots 1 to 5 are share, back, rotate
    // right, delete and rotate left, and slots 6 to 8 are pager, progress bar and title.
    super(root, (Button) bindings[1], (ImageButton) bindings[4], (RelativeLayout) bindings[0],
        (ProgressBar) bindings[7], (ImageButton) bindings[2], (ImageButton) bindings[3],
        (ImageButton) bindings[5], (TextView) bindings[8], (ViewPagerFixed) bindings[6]);
    // view without a field of its own; the cast checks its type
    RelativeLayout bottomLayout = (RelativeLayout) bindings[9];
    // The six views from slots 0 to 5, the ones found by tag, have their tags cleared; the
    // id-found slots 6 to 9 are not touched.
    this.photoViewShareBtn.setTag(null);
    this.photoViewDeleteBtn.setTag(null);
    this.controlLayout.setTag(null);
    this.photoViewBackLyt.setTag(null);
    this.photoViewRotateRightBtn.setTag(null);
    this.photoViewRotateLeftBtn.setTag(null);
    setRootTag(root);
    // Each id equals its button's binding slot; for example, share is slot 1 and id 1, and delete
    // is slot 4 and id 4.
    this.mCallbackLayout = new ClickListener(this, 1);
    this.mCallbackEnd = new ClickListener(this, 4);
    this.mCallbackStart = new ClickListener(this, 5);
    this.mCallbackPlay = new ClickListener(this, 3);
    this.mCallbackMute = new ClickListener(this, 2);
    synchronized (this) {
      // Replaces the initial -1 with just bit 0x2, the one bit executeBindings checks.
      this.mDirtyFlags = 2L;
    }
    // The listeners are attached by that pass, not here, so clicks made before it runs reach no
    // handler.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Only the constructor sets bit 0x2 in this class, so the five listeners are attached once, on
    // the first pass.
    if ((dirtyFlags & 0x2L) != 0) {
      this.photoViewShareBtn.setOnClickListener(this.mCallbackLayout);
      this.photoViewDeleteBtn.setOnClickListener(this.mCallbackEnd);
      this.photoViewBackLyt.setOnClickListener(this.mCallbackMute);
      this.photoViewRotateRightBtn.setOnClickListener(this.mCallbackPlay);
      this.photoViewRotateLeftBtn.setOnClickListener(this.mCallbackStart);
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
    // Each case reads mViewModel once and does nothing if it is null. An exception from the state
    // update is handed to the crash reporter and not rethrown from here.
    switch(sourceId) {
      // Id 5 comes from photoViewRotateLeftBtn.
      case 5: {
        PhotoViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          try {
            viewModel.rotateLeftEnabled.f(true);
          }
          catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
          }
        }
        break;
      }
      // Id 3 comes from photoViewRotateRightBtn.
      case 3: {
        PhotoViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          try {
            viewModel.rotateRightEnabled.f(true);
          }
          catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
          }
        }
        break;
      }
      // Id 4 comes from photoViewDeleteBtn.
      case 4: {
        PhotoViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          try {
            viewModel.deleteEnabled.f(true);
          }
          catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
          }
        }
        break;
      }
      // Id 1 comes from photoViewShareBtn.
      case 1: {
        PhotoViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          try {
            viewModel.shareEnabled.f(true);
          }
          catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
          }
        }
        break;
      }
      // Id 2 comes from photoViewBackLyt.
      case 2: {
        PhotoViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          try {
            viewModel.backEnabled.f(true);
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
