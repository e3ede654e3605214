package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradevel.binoculars.widgets.ViewPagerFixed;

import W.h_2;
import app.photoview.PhotoViewModel;

/**
 * Views of the reader control bar, plus the photo view model that the click handlers read.
 */
public abstract class ReaderBarBinding extends h_2 {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final ImageButton lockButton;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPagerFixed pager;

  public PhotoViewModel mViewModel;

  /**
   * The subclass passes these positionally from its bindings array, so the parameter order must
   * match the slots it casts.
   */
  public ReaderBarBinding(View _root, Button backButton, ImageButton prevButton,
      RelativeLayout controlLayout, ProgressBar progressBar, ImageButton lockButton,
      ImageButton nextButton, ImageButton menuButton, TextView titleText, ViewPagerFixed pager) {
    // Passes 0 as the third argument, where PlayerPanelBinding passes 1.
    super(null, _root, 0);
    this.backButton = backButton;
    this.prevButton = prevButton;
    this.controlLayout = controlLayout;
    this.progressBar = progressBar;
    this.lockButton = lockButton;
    this.nextButton = nextButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.pager = pager;
  }
}
