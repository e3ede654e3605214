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

import W.h_2;
import app.gallery.GalleryViewModel;

/**
 * Holds the views of a player panel and the gallery view model bound to them. The concrete
 * subclass supplies setViewModel.
 */
public abstract class PlayerPanelBinding extends h_2 {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView pageList;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbImage;

  /**
   * setViewModel accepts null, so anything reading this field must check it.
   */
  public GalleryViewModel mViewModel;

  /**
   * The parameters come in a different order from the field declarations. Each one is stored by
   * name, so callers must follow the parameter order.
   */
  public PlayerPanelBinding(View _root, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      Button closeButton, ImageView coverImage, Button playButton, ImageButton favoriteButton,
      RecyclerView pageList, Button nextButton, LinearLayout infoLayout, ImageView thumbImage,
      LinearLayout bottomLayout, TextView titleText) {
    // Passes 1 as the third argument, where the other bindings pass 0.
    super(null, _root, 1);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.favoriteButton = favoriteButton;
    this.pageList = pageList;
    this.nextButton = nextButton;
    this.infoLayout = infoLayout;
    this.thumbImage = thumbImage;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);
}
