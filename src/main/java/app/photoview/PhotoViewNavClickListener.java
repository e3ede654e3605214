/*
 * Handles clicks on the panel opened by the delete button, with the action chosen by mode. Any
 * nonzero mode only hides the panel; mode 0 hides it and deletes the photo on screen. A single
 * remaining photo is deleted at once and the viewer is closed through onBackPressed. Otherwise the
 * delete is deferred: the pager moves to a neighbour, and PhotoPageChangeListener removes the
 * photo when scrolling stops.
 */
package app.photoview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.databinding.ReaderBarBinding;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.photo_view.PhotoViewActivity;

public final class PhotoViewNavClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoViewActivity activity;

    public PhotoViewNavClickListener(PhotoViewActivity photoViewActivity, int i) {
        this.mode = i;
        this.activity = photoViewActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            this.activity.hideBottomPanel();
            return;
        }
        PhotoViewActivity photoViewActivity = this.activity;
        // hideBottomPanel runs outside the try, so its exceptions are not recorded here.
        photoViewActivity.hideBottomPanel();
        try {
            ReaderBarBinding readerBarBinding = photoViewActivity.binding;
            if (readerBarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int currentItem = readerBarBinding.pager.getCurrentItem();
            // With one photo there is no neighbour to scroll to, so the photo is deleted directly
            // and the viewer is left.
            if (photoViewActivity.getViewModel().getFileManager().files.size() == 1) {
                photoViewActivity.deletePhoto(currentItem);
                photoViewActivity.onBackPressed();
            } else {
                // The item is removed once the pager has settled on a neighbour.
                photoViewActivity.deletePending = true;
                // The index awaiting deletion is kept in pendingDeleteIndex. PhotoPageChangeListener
                // reads it when scrolling stops.
                photoViewActivity.pendingDeleteIndex = currentItem;
                // Example: with three photos, index 2 is the last, so the pager moves back to 1;
                // from index 0 or 1 it moves forward to the next index.
                if (currentItem == photoViewActivity.getViewModel().getFileManager().files.size() - 1) {
                    ReaderBarBinding readerBarBinding2 = photoViewActivity.binding;
                    if (readerBarBinding2 != null) {
                        // The one-argument setCurrentItem scrolls smoothly, and the idle state
                        // that follows is what triggers the deferred delete.
                        readerBarBinding2.pager.setCurrentItem(currentItem - 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ReaderBarBinding readerBarBinding3 = photoViewActivity.binding;
                    if (readerBarBinding3 != null) {
                        readerBarBinding3.pager.setCurrentItem(currentItem + 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            // Failures inside the try, including an uninitialized binding, are recorded rather
            // than thrown.
            Application.crashlytics.recordException(e);
        }
    }
}
