/*
 * Handles a long press on one gallery cell: it briefly disables the cell, then calls the adapter's
 * updateCallback with a two-element array of the bind-time position and item.
 */
package app.gallery;

import android.view.View;

import model.GalleryItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final GalleryAdapter adapter;
    public final ItemViewHolder holder;
    public final int position;
    public final GalleryItem item;

    public ItemLongClickListener(GalleryAdapter adapter, ItemViewHolder holder, int position, GalleryItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        GalleryAdapter.disableBriefly(holder.itemView);
        Object[] args = {position, item};
        adapter.updateCallback.invoke(args);

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
