/*
 * Abstract binding that stores fifteen camera screen views, among them a zoom wheel and zoom text,
 * a vertical volume seek bar, a timer text, flash, mode and camera-switch images and an avatar,
 * plus a CameraViewModel slot. Its only work is to keep the views given to its constructor, and it
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradevel.binoculars.widgets.RollerView;
import com.dradevel.binoculars.widgets.TextViewOutline;
import com.dradevel.binoculars.widgets.VerticalSeekBar;

import androidx.databinding.ViewDataBinding;
import app.camera.CameraViewModel;

public abstract class VolumeControlBinding extends ViewDataBinding {
  public static final int sDefault;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextViewOutline timerText;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ConstraintLayout thumbnailLayout;

  @NonNull
  public final RollerView zoomWheel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView modeSwitch;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextViewOutline zoomText;

  @NonNull
  public final VerticalSeekBar volumeSeek;

  /**
   * Read by VolumeControlBindingImpl at click time; if it is null, clicks do nothing.
   */
  public CameraViewModel mViewModel;

  static {
    sDefault = 0;
  }

  /**
   * The parameter order differs from the field order, and six parameters are ImageViews, so a
   * caller must follow this order exactly; a swap compiles but binds the wrong view.
   */
  public VolumeControlBinding(View _root, LinearLayout seekLayout, ImageView icon1, ImageView switchCameraButton,
      ConstraintLayout controlsLayout, TextViewOutline timerText, ImageView flashButton, ImageView icon4,
      ShapeableImageView avatar, ConstraintLayout thumbnailLayout, ImageView modeSwitch, ImageView icon6,
      RollerView zoomWheel, VerticalSeekBar volumeSeek, View divider, TextViewOutline zoomText) {
    // No binding component and zero observable local fields; sDefault holds the same 0.
    super(null, _root, 0);
    this.seekLayout = seekLayout;
    this.icon1 = icon1;
    this.switchCameraButton = switchCameraButton;
    this.controlsLayout = controlsLayout;
    this.timerText = timerText;
    this.flashButton = flashButton;
    this.icon4 = icon4;
    this.avatar = avatar;
    this.thumbnailLayout = thumbnailLayout;
    this.modeSwitch = modeSwitch;
    this.icon6 = icon6;
    this.zoomWheel = zoomWheel;
    this.volumeSeek = volumeSeek;
    this.divider = divider;
    this.zoomText = zoomText;
  }
}
