/*
 * Handles a click on one gallery cell: it briefly disables the cell, then passes the position
 * captured at bind time to the adapter's clickListener.
 */
package app.gallery;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final ItemViewHolder holder;
    public final int position;

    public ItemClickListener(GalleryAdapter adapter, ItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GalleryAdapter.disableBriefly(holder.itemView);
        adapter.clickListener.invoke(position);
    }
}
