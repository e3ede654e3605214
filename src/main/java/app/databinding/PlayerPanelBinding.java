/*
 * Abstract binding for a gallery panel. It holds twelve views, among them close, save, delete and
 * cancel buttons, a page list, a select-all image and a title text, plus a GalleryViewModel slot.
 * setViewModel is left abstract for subclasses. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.gallery.GalleryViewModel;

public abstract class PlayerPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button galleryCloseBtn;

  @NonNull
  public final ImageView galleryOptionsImg;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageButton galleryCancelBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout primaryPanel;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final Button gallerySaveBtn;

  @NonNull
  public final Button galleryDeleteBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView gallerySelectAllBtn;

  public GalleryViewModel mViewModel;

  /**
   * Views arrive in a different order than the fields are declared. A subclass must pass them in
   * this parameter order, because three parameters are Buttons and several others share a type, so
   * a swap would still compile.
   */
  public PlayerPanelBinding(View _root, ConstraintLayout contentLayout, ConstraintLayout primaryPanel,
      Button galleryCloseBtn, ImageView galleryOptionsImg, Button gallerySaveBtn, ImageButton galleryCancelBtn,
      RecyclerView pageList, Button galleryDeleteBtn, LinearLayout infoLayout, ImageView gallerySelectAllBtn,
      LinearLayout bottomLayout, TextView titleText) {
    // Reserves one observable local field, unlike the other abstract bindings in this package,
    // which pass 0.
    super(null, _root, 1);
    this.contentLayout = contentLayout;
    this.primaryPanel = primaryPanel;
    this.galleryCloseBtn = galleryCloseBtn;
    this.galleryOptionsImg = galleryOptionsImg;
    this.gallerySaveBtn = gallerySaveBtn;
    this.galleryCancelBtn = galleryCancelBtn;
    this.pageList = pageList;
    this.galleryDeleteBtn = galleryDeleteBtn;
    this.infoLayout = infoLayout;
    this.gallerySelectAllBtn = gallerySelectAllBtn;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);
}
