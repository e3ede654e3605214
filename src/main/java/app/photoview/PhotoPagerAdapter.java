/*
 * Pager adapter whose page count and file paths come from the photo view model's file manager on
 * every call. Each page is a new ImageView filled by Glide, and the page object handed back to the
 * pager is that view itself.
 */
package app.photoview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.dradevel.binoculars.photo_view.PhotoViewActivity;

import java.io.File;

/**
 * One page per file of the photo view's repository, in the repository's order.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public final PhotoViewActivity activity;

    public PhotoPagerAdapter(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.getViewModel().getFileManager().files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view, so identity decides.
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a deleted file's page goes and a rotated
     * photo is drawn again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        // Position indexes the same list that getCount sizes; a position outside that list yields
        // a null path.
        File file = new File(activity.getViewModel().getFileManager().getFilePath(position));
        // Glide turns a photo upright by its EXIF orientation and takes a video's first frame.
        // The file's time is part of the key, so a rewritten orientation is not served from cache.
        Glide.with(activity).load(file).signature(new ObjectKey(file.lastModified())).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView added in instantiateItem.
        container.removeView((View) object);
    }
}
