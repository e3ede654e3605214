package app.photoview;

import K0.g_2;
import K0.j_2;

import O4.h_2;

import android.database.DataSetObserver;

import app.databinding.ReaderBarBinding;

import com.dradevel.binoculars.photo_view.PhotoViewActivity;

/**
 * Finishes the deferred deletion that PhotoViewNavClickListener set up by scrolling to a
 * neighbour.
 */
public final class PhotoPageChangeListener implements g_2 {
    public final PhotoViewActivity activity;

    public PhotoPageChangeListener(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }

    public final void a(int i) {
        PhotoViewActivity photoViewActivity = this.activity;
        // Removes the pending item once scrolling has come to rest.
        if (i == 0 && photoViewActivity.isRotating) {
            // Cleared before deleting so a later rest state cannot delete a second item.
            photoViewActivity.isRotating = false;
            photoViewActivity.deletePhoto(photoViewActivity.rotationDegrees);
            K0.a_2 adapter = photoViewActivity.samplePagerAdapter;
            if (adapter != null) {
                synchronized (adapter) {
                    DataSetObserver dataSetObserver = adapter.b;
                    if (dataSetObserver != null) {
                        dataSetObserver.onChanged();
                    }
                }
                adapter.a.notifyChanged();
                ReaderBarBinding readerBarBinding = photoViewActivity.binding;
                if (readerBarBinding != null) {
                    int i2 = photoViewActivity.rotationDegrees;
                    j_2 pager = readerBarBinding.pager;
                    pager.Q_3 = false;
                    // After removal, the stored index names the neighbour that slid into place.
                    // Deleting 2 of 5 leaves the former item 3 at index 2.
                    pager.u(i2, 0, false, false);
                    ReaderBarBinding readerBarBinding2 = photoViewActivity.binding;
                    if (readerBarBinding2 != null) {
                        // Reads back the pager's actual item rather than assuming the requested
                        // one.
                        photoViewActivity.updatePageCounter(readerBarBinding2.pager.getCurrentItem());
                        return;
                    } else {
                        h_2.g("binding");
                        throw null;
                    }
                }
                h_2.g("binding");
                throw null;
            }
            // A null adapter or binding ends in throw null, which nothing here catches.
            h_2.g("samplePagerAdapter");
            throw null;
        }
    }
}
