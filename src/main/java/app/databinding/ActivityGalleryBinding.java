/*
 * Data binding for the gallery screen. The constructor maps the layout's views, makes one
 * ClickListener per button and marks everything dirty. executeBindings, run after requestRebind,
 * attaches the click listeners on the first pass and pushes the view model's page list into the
 * list's GalleryAdapter. setViewModel and the pages observer raise dirty bits so the next pass
 * resubmits the pages. A button click lands in onClick, which picks a view model live-data field
 * by the button's source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.R;

import java.util.ArrayList;

import app.gallery.GalleryAdapter;
import app.gallery.GalleryViewModel;
import callback.ClickHandler;
import callback.ClickListener;

/**
 * Binds activity_gallery: the six buttons (slots 1 to 6) set the view model's live data, and the
 * view model's page list (local field 0) goes to the list's adapter.
 */
public class ActivityGalleryBinding extends PlayerPanelBinding implements ClickHandler {

  @Nullable
  public static final SparseIntArray sViewIdMap;

  static {
    // Views found by id rather than by tag go into slots 7 to 11 of the twelve-slot bindings
    // array.
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.primary_panel, 7);
    sViewIdMap.put(R.id.page_list, 8);
    sViewIdMap.put(R.id.info_layout, 9);
    sViewIdMap.put(R.id.bottom_layout, 10);
    sViewIdMap.put(R.id.title_text, 11);
  }

  public final ClickListener[] mCallbacks = new ClickListener[6];

  /** Bit 0x1 the page list changed, 0x2 the view model, 0x4 everything. */
  public long mDirtyFlags = -1L;

  public final Observer<Object> mPagesObserver = value -> {
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    requestRebind();
  };

  public ActivityGalleryBinding(@NonNull View root) {
    this(root, mapBindings(root, 12, sViewIdMap));
  }

  private ActivityGalleryBinding(View root, Object[] bindings) {
    super(root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[7], (Button) bindings[1],
        (ImageView) bindings[2], (Button) bindings[5], (ImageButton) bindings[4],
        (RecyclerView) bindings[8], (Button) bindings[6], (LinearLayout) bindings[9],
        (ImageView) bindings[3], (LinearLayout) bindings[10], (TextView) bindings[11]);
    // The tags used to place slots 0 to 6 are cleared once the views are mapped.
    for (int i = 0; i < 7; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    for (int i = 0; i < 6; i++) {
      // Source ids run 1 to 6, so onClick indexes its array with sourceId - 1.
      this.mCallbacks[i] = new ClickListener(this, i + 1);
    }
    synchronized (this) {
      // Bit 0x4 makes the first executeBindings attach the click listeners.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable GalleryViewModel viewModel) {
    this.mViewModel = viewModel;
    if (viewModel != null) {
      viewModel.pagesLiveData.d(this.mLifecycleOwner, this.mPagesObserver);
    }
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and cleared under the lock, so a change raised during this pass sets fresh
      // bits and schedules another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      View[] buttons = {this.galleryCloseBtn, this.galleryOptionsImg, this.gallerySelectAllBtn,
          this.galleryCancelBtn, this.gallerySaveBtn, this.galleryDeleteBtn};
      for (int i = 0; i < 6; i++) {
        // Button i gets callback i, so source id 1 is the close button and 6 is the delete button.
        buttons[i].setOnClickListener(this.mCallbacks[i]);
      }
    }
    GalleryViewModel viewModel = this.mViewModel;
    // The pages are submitted on every pass that has a view model and a non-null list, whichever
    // dirty bit was set.
    if (viewModel != null && viewModel.pagesLiveData.getValue() != null) {
      ((GalleryAdapter) this.pageList.getAdapter()).submitList((ArrayList) viewModel.pagesLiveData.getValue());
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

  /**
   * Source ids 1 to 6: close, options, select all, cancel, save, delete. Each sets its live data
   * to true; the handler registered on it resets it.
   */
  @Override
  public void onClick(View view, int sourceId) {
    GalleryViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      try {
        z_2[] states = {viewModel.errorLiveData, viewModel.visibilityLiveData, viewModel.resultLiveData,
            viewModel.selectionLiveData, viewModel.messageLiveData, viewModel.progressLiveData};
        // Example: select all (source id 3) reaches states[2], which is resultLiveData. An id
        // outside 1 to 6 throws, and the exception is recorded, not rethrown.
        states[sourceId - 1].f(true);
      } catch (Exception e) {
        Application.crashlytics.recordException(e);
      }
    }
  }
}
