/*
 * Holds a gallery cell's root view and its data binding, which GalleryAdapter sets right after
 * construction.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GalleryCellBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public GalleryCellBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
