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

import W.h_2;
import app.camera.CameraViewModel;

/**
 * Views of the camera volume panel and the camera view model bound to them.
 */
public abstract class VolumeControlBinding extends h_2 {
  public static final int sDefault;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextViewOutline titleOutline;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final RollerView roller;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View roller2;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextViewOutline subtitleOutline;

  @NonNull
  public final VerticalSeekBar volumeSeek;

  /**
   * May be null. The subclass checks it before every use.
   */
  public CameraViewModel mViewModel;

  static {
    sDefault = 0;
  }

  /**
   * The parameter order differs from the field order. The subclass passes views positionally from
   * its bindings array, so this order must match its slots.
   */
  public VolumeControlBinding(View _root, LinearLayout seekLayout, ImageView icon1, ImageView icon2,
      ConstraintLayout controlsLayout, TextViewOutline titleOutline, ImageView icon3, ImageView icon4,
      ShapeableImageView avatar, ConstraintLayout panelLayout, ImageView icon5, ImageView icon6,
      RollerView roller, VerticalSeekBar volumeSeek, View roller2, TextViewOutline subtitleOutline) {
    // Passes 0 as the third argument.
    super(null, _root, 0);
    this.seekLayout = seekLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.controlsLayout = controlsLayout;
    this.titleOutline = titleOutline;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.avatar = avatar;
    this.panelLayout = panelLayout;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.roller = roller;
    this.volumeSeek = volumeSeek;
    this.roller2 = roller2;
    this.subtitleOutline = subtitleOutline;
  }
}
