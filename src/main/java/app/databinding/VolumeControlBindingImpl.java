/*
 * Wires six camera screen views so that a click on any of them reaches the CameraViewModel. The
 * constructor passes fifteen of the mapped views to VolumeControlBinding and clears the binding
 * tags of the six clickable views and the root. It then creates six ClickListeners with ids 1 to
 * 6, marks bit 0x2 dirty and requests a rebind. The first executeBindings pass attaches the
 * listeners, and onClick reads mViewModel again on each click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradevel.binoculars.R;
import com.dradevel.binoculars.widgets.RollerView;
import com.dradevel.binoculars.widgets.TextViewOutline;
import com.dradevel.binoculars.widgets.VerticalSeekBar;

import androidx.databinding.ViewDataBinding;
import app.camera.CameraViewModel;
import callback.ClickHandler;
import callback.ClickListener;

public final class VolumeControlBindingImpl extends VolumeControlBinding implements ClickHandler {

  @Nullable
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // Slots 7 to 22 are found by view id; slots 0 to 6 come from binding tags.
    sViewIdMap.put(R.id.seek_layout, 7);
    sViewIdMap.put(R.id.cam_top_layout, 8);
    sViewIdMap.put(R.id.cam_seek_container, 9);
    sViewIdMap.put(R.id.cam_corner_image, 10);
    sViewIdMap.put(R.id.zoom_text, 11);
    sViewIdMap.put(R.id.controls_layout, 12);
    sViewIdMap.put(R.id.cam_center_image, 13);
    sViewIdMap.put(R.id.timer_text, 14);
    sViewIdMap.put(R.id.cam_roller_layout, 15);
    sViewIdMap.put(R.id.zoom_wheel, 16);
    sViewIdMap.put(R.id.cam_container_layout, 17);
    sViewIdMap.put(R.id.avatar, 18);
    sViewIdMap.put(R.id.cam_side_image, 19);
    sViewIdMap.put(R.id.icon4, 20);
    sViewIdMap.put(R.id.volume_seek, 21);
    sViewIdMap.put(R.id.divider, 22);
  }

  /**
   * Field names do not describe their views; the pairing set in executeBindings is the one that
   * counts.
   */
  @Nullable
  public final ClickListener mCallbackEnd;

  @Nullable
  public final ClickListener mCallbackStart;

  @Nullable
  public final ClickListener mCallbackLayout;

  @Nullable
  public final ClickListener mCallbackPlay;

  @Nullable
  public final ClickListener mCallbackMute;

  @Nullable
  public final ClickListener mCallbackMode;

  public long mDirtyFlags = -1L;

  public VolumeControlBindingImpl(@NonNull View root) {
    // 23 slots, 0 to 22: fifteen feed the superclass fields, seven are kept only as locals, and
    // slot 0 is the root ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(root, 23, sViewIdMap));
  }

  // The views are mapped before the superclass constructor runs.
  private VolumeControlBindingImpl(View root, Object[] bindings) {
    // Slot 7 is seekLayout, 12 controlsLayout, 14 timerText, 20 icon4, 18 avatar, 6
    // thumbnailLayout, 16 zoomWheel, 21 volumeSeek, 22 divider and 11 zoomText; the clickable
    // image views take slots 1 to 5.
    super(root, (LinearLayout) bindings[7], (ImageView) bindings[2], (ImageView) bindings[4],
        (ConstraintLayout) bindings[12], (TextViewOutline) bindings[14], (ImageView) bindings[1],
        (ImageView) bindings[20], (ShapeableImageView) bindings[18], (ConstraintLayout) bindings[6],
        (ImageView) bindings[5], (ImageView) bindings[3], (RollerView) bindings[16],
        (VerticalSeekBar) bindings[21], (View) bindings[22], (TextViewOutline) bindings[11]);
    // views without a field of their own; the casts check their types
    ConstraintLayout containerLayout = (ConstraintLayout) bindings[17];
    ImageView sideImage = (ImageView) bindings[19];
    ImageView centerImage = (ImageView) bindings[13];
    ConstraintLayout topLayout = (ConstraintLayout) bindings[8];
    ImageView cornerImage = (ImageView) bindings[10];
    ConstraintLayout rollerLayout = (ConstraintLayout) bindings[15];
    ConstraintLayout seekContainer = (ConstraintLayout) bindings[9];
    // Only the tag-found views, slots 0 to 6, have their tags cleared; the id-found slots are left
    // untouched.
    this.icon1.setTag(null);
    this.switchCameraButton.setTag(null);
    this.flashButton.setTag(null);
    this.thumbnailLayout.setTag(null);
    this.modeSwitch.setTag(null);
    this.icon6.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Each id equals its view's binding slot, for example flashButton is slot 1 and id 1 and
    // thumbnailLayout is slot 6 and id 6, and these are the ids onClick switches on.
    this.mCallbackLayout = new ClickListener(this, 6);
    this.mCallbackEnd = new ClickListener(this, 4);
    this.mCallbackStart = new ClickListener(this, 2);
    this.mCallbackPlay = new ClickListener(this, 1);
    this.mCallbackMute = new ClickListener(this, 5);
    this.mCallbackMode = new ClickListener(this, 3);
    synchronized (this) {
      // Replaces the initial -1 with just bit 0x2, the one bit executeBindings tests.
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
    // Only the constructor sets bit 0x2 in this class, so the six listeners are attached once, on
    // the first pass after construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.icon1.setOnClickListener(this.mCallbackStart);
      this.switchCameraButton.setOnClickListener(this.mCallbackEnd);
      this.flashButton.setOnClickListener(this.mCallbackPlay);
      this.thumbnailLayout.setOnClickListener(this.mCallbackLayout);
      this.modeSwitch.setOnClickListener(this.mCallbackMute);
      this.icon6.setOnClickListener(this.mCallbackMode);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings clears the flags.
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so no variable can be set this way; the view model is reached
    // only through the mViewModel field.
    return false;
  }

  @Override
  public void onClick(View view, int sourceId) {
    // Every case makes the same showPreview call with the clicked view. The ids come from
    // flashButton (1), icon1 (2), icon6 (3), switchCameraButton (4), modeSwitch (5) and
    // thumbnailLayout (6). Unlike the other bindings, exceptions are not caught here.
    switch(sourceId) {
      case 5: {
        CameraViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          viewModel.showPreview(view);
        }
        break;
      }
      case 3: {
        CameraViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          viewModel.showPreview(view);
        }
        break;
      }
      case 6: {
        CameraViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          viewModel.showPreview(view);
        }
        break;
      }
      case 4: {
        CameraViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          viewModel.showPreview(view);
        }
        break;
      }
      case 2: {
        CameraViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          viewModel.showPreview(view);
        }
        break;
      }
      case 1: {
        CameraViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        if (viewModel != null) {
          viewModel.showPreview(view);
        }
        break;
      }
    }
  }
}
