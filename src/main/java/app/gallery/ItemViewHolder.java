package app.gallery;

import android.view.View;

import app.databinding.GalleryCellBinding;

import y0.c0_2;

public final class ItemViewHolder extends c0_2 {
    /**
     * Null until GalleryAdapter assigns it right after construction.
     */
    public GalleryCellBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
