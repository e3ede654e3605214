/*
 * Data-binding mapper that turns a layout resource id into a binding object. Each known layout is
 * first mapped to an index from 1 to 8. The root view's tag must then equal the expected
 * "layout/<name>_0" string; the gallery layout also accepts its landscape tag. A binding class is
 * built only after that check passes. Unknown layouts give null, and the base-adapters mapper is
 * declared as the only dependency.
 */
package com.dradevel.binoculars;

import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityGalleryBinding;
import app.databinding.ActivityGalleryLandBinding;
import app.databinding.ReaderBarBindingImpl;
import app.databinding.ImagePairBindingImpl;
import app.databinding.VolumeControlBindingImpl;
import app.databinding.ButtonBindingImpl;
import app.databinding.PlaceholderBindingImpl;
import app.databinding.FragmentHostBindingImpl;
import app.databinding.GalleryCellBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 can mean
     * "not a layout of this module".
     */
    public static final SparseIntArray layoutIds;

    static {
        final int size = 8;
        layoutIds = new SparseIntArray(size);
        layoutIds.put(R.layout.activity_gallery, 1);
        layoutIds.put(R.layout.activity_photo_view, 2);
        layoutIds.put(R.layout.activity_prepare, 3);
        layoutIds.put(R.layout.fragment_first_page, 4);
        layoutIds.put(R.layout.fragment_main, 5);
        layoutIds.put(R.layout.fragment_permissions, 6);
        layoutIds.put(R.layout.fragment_splash, 7);
        layoutIds.put(R.layout.gallery_cell, 8);
    }

    public final List collectDependencies() {
        ArrayList result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public final ViewDataBinding getDataBinder(View root, int layoutId) {
        // For example, R.layout.gallery_cell maps to 8, while a layout from another module maps to
        // 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = root.getTag();
            // The tag is the only way to tell which layout variant was inflated, so an untagged
            // root cannot be bound.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The landscape tag is checked first; only if it fails must the tag be the
                    // portrait one, and any other tag is rejected.
                    if ("layout-land/activity_gallery_0".equals(tag)) {
                        return new ActivityGalleryLandBinding(root);
                    }
                    if (!"layout/activity_gallery_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
                    }
                    return new ActivityGalleryBinding(root);
                case 2:
                    if (!"layout/activity_photo_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
                    }
                    return new ReaderBarBindingImpl(root);
                case 3:
                    if (!"layout/activity_prepare_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_prepare is invalid. Received: " + tag);
                    }
                    return new FragmentHostBindingImpl(root);
                case 4:
                    if (!"layout/fragment_first_page_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_first_page is invalid. Received: " + tag);
                    }
                    return new ImagePairBindingImpl(root);
                case 5:
                    if (!"layout/fragment_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                    }
                    return new VolumeControlBindingImpl(root);
                case 6:
                    if (!"layout/fragment_permissions_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
                    }
                    return new ButtonBindingImpl(root);
                case 7:
                    if (!"layout/fragment_splash_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                    }
                    // The splash binding is set up inline: mapBindings collects one view slot from
                    // root, and the first slot is cast to the root ConstraintLayout.
                    Object[] boundViews = ViewDataBinding.mapBindings(root, 1, null);
                    PlaceholderBindingImpl binding = new PlaceholderBindingImpl(null, root, 0);
                    // Dirty flags are written to -1 during setup, then set to 2 under the
                    // binding's own lock before requestRebind schedules the first bind.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) boundViews[0]).setTag(null);
                    binding.setRootTag(root);
                    synchronized (binding) {
                        binding.mDirtyFlags = 2L;
                    }
                    binding.requestRebind();
                    return binding;
                case 8:
                    if (!"layout/gallery_cell_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for gallery_cell is invalid. Received: " + tag);
                    }
                    return new GalleryCellBinding(root);
            }
        }
        return null;
    }

    /**
     * For several root views: an empty array, an unknown layout or a tagged first view gives null,
     * and an untagged first view of a known layout throws.
     */
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
