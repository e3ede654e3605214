/*
 * Finishes the deferred delete started by PhotoViewNavClickListener, which flags the activity and
 * first scrolls the pager to a neighbour. When the pager comes to rest with a delete pending, the
 * flag is cleared and the photo at pendingDeleteIndex is deleted. The adapter is then refreshed
 * and the pager put back on that index, which now holds the former neighbour.
 */
package app.photoview;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager.widget.ViewPager;

import app.databinding.ReaderBarBinding;

import com.dradevel.binoculars.photo_view.PhotoViewActivity;


public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhotoViewActivity activity;

    public PhotoPageChangeListener(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        PhotoViewActivity photoViewActivity = this.activity;
        // Removes the pending item once scrolling has come to rest.
        if (i == 0 && photoViewActivity.deletePending) {
            photoViewActivity.deletePending = false;
            photoViewActivity.deletePhoto(photoViewActivity.pendingDeleteIndex);
            PhotoPagerAdapter adapter = photoViewActivity.samplePagerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                ReaderBarBinding readerBarBinding = photoViewActivity.binding;
                if (readerBarBinding != null) {
                    // Example: with five photos, deleting index 2 scrolls to 3; after removal that
                    // photo sits at index 2, so jumping to 2 without animation keeps it on screen.
                    readerBarBinding.pager.setCurrentItem(photoViewActivity.pendingDeleteIndex, false);
                    ReaderBarBinding readerBarBinding2 = photoViewActivity.binding;
                    if (readerBarBinding2 != null) {
                        photoViewActivity.updatePageCounter(readerBarBinding2.pager.getCurrentItem());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A missing adapter or binding throws here and is not caught in this method.
            Intrinsics.throwUninitializedPropertyAccessException("samplePagerAdapter");
            throw null;
        }
    }
}
