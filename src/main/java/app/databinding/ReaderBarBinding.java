/*
 * Abstract binding for a photo viewer's controls: a share button, delete, back and two rotate
 * image buttons, a progress bar, a title text, a ViewPagerFixed pager and a RelativeLayout control
 * layout. The constructor stores the nine views and tracks no observable fields. The
 * PhotoViewModel is a plain field, read and written through getViewModel and setViewModel, and
 * ReaderBarBindingImpl reads it when a button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradevel.binoculars.widgets.ViewPagerFixed;

import androidx.databinding.ViewDataBinding;
import app.photoview.PhotoViewModel;

public abstract class ReaderBarBinding extends ViewDataBinding {
  @NonNull
  public final Button photoViewShareBtn;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final ImageButton photoViewBackLyt;

  @NonNull
  public final ImageButton photoViewDeleteBtn;

  @NonNull
  public final ImageButton photoViewRotateRightBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton photoViewRotateLeftBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPagerFixed pager;

  public PhotoViewModel mViewModel;

  /**
   * Parameter order differs from field order, and four parameters are ImageButtons, so a caller
   * that swaps two of them still compiles but binds the wrong buttons.
   */
  public ReaderBarBinding(View _root, Button photoViewShareBtn, ImageButton photoViewDeleteBtn,
      RelativeLayout controlLayout, ProgressBar progressBar, ImageButton photoViewBackLyt,
      ImageButton photoViewRotateRightBtn, ImageButton photoViewRotateLeftBtn, TextView titleText, ViewPagerFixed pager) {
    super(null, _root, 0);
    this.photoViewShareBtn = photoViewShareBtn;
    this.photoViewDeleteBtn = photoViewDeleteBtn;
    this.controlLayout = controlLayout;
    this.progressBar = progressBar;
    this.photoViewBackLyt = photoViewBackLyt;
    this.photoViewRotateRightBtn = photoViewRotateRightBtn;
    this.photoViewRotateLeftBtn = photoViewRotateLeftBtn;
    this.titleText = titleText;
    this.pager = pager;
  }

  public PhotoViewModel getViewModel() {
    return mViewModel;
  }

  // The click handlers read mViewModel when clicked, so no rebind is needed here.
  public void setViewModel(PhotoViewModel viewModel) {
    this.mViewModel = viewModel;
  }
}
