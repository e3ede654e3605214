/*
 * Shows a list of GalleryItem in a RecyclerView, with each cell inflated through data binding. The
 * list lives in an AsyncListDiffer: submitList hands it a new list, it works out the changes and
 * notifies this adapter, and getItemCount and onBindViewHolder read its current list. Each bind
 * attaches click and long-click listeners. These briefly disable the cell through disableBriefly,
 * then forward to the two Function1 callbacks given to the constructor.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GalleryCellBinding;
import app.prepare.CountdownTicker;

import com.dradevel.binoculars.R;
import com.dradevel.binoculars.Application;

import crash.CrashlyticsHandle;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import model.GalleryItem;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AsyncListDiffer<GalleryItem> asyncDiffer;
    public final Function1 clickListener;
    public final Function1 updateCallback;

    public GalleryAdapter(Function1 clickListener, Function1 updateCallback) {
        // Lists are compared on the differ's background executor; the same file is the same item.
        this.asyncDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<GalleryItem>() {
            @Override
            public boolean areItemsTheSame(GalleryItem oldItem, GalleryItem newItem) {
                // Items match by path, so a file keeps its row across submissions and can be moved
                // rather than removed and re-added.
                return oldItem.path.equals(newItem.path);
            }

            @Override
            public boolean areContentsTheSame(GalleryItem oldItem, GalleryItem newItem) {
                // Only the selected flag is compared, so a change to any other field of an item
                // with the same path does not rebind its row.
                return oldItem.selected == newItem.selected;
            }
        });
        this.clickListener = clickListener;
        this.updateCallback = updateCallback;
    }

    /**
     * Disables the view and starts a CountdownTicker on it. Any exception is recorded to
     * crashlytics instead of thrown, so the click that called this still reaches its callback.
     */
    public static void disableBriefly(View button) {
        try {
            button.setEnabled(false);
            new CountdownTicker(button).start();
        } catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutFlags = GalleryCellBinding.layoutFlags;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // Inflated with a null parent and attachToParent false, because RecyclerView attaches the
        // root itself.
        GalleryCellBinding _binding = DataBindingUtil.inflate(inflater, R.layout.gallery_cell, null, false);

        View view = _binding.getRoot();

        ItemViewHolder holder = new ItemViewHolder(view);
        // The holder keeps the binding so onBindViewHolder can reuse it without inflating again.
        holder.binding = _binding;

        return holder;
    }

    @Override
    public final int getItemCount() {
        // Counts the current list, which becomes empty after a null submission.
        return this.asyncDiffer.getCurrentList().size();
    }

    /**
     * Returns the same list that getItemCount and onBindViewHolder read.
     */
    public List<GalleryItem> getCurrentList() {
        return this.asyncDiffer.getCurrentList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        GalleryItem item = this.asyncDiffer.getCurrentList().get(position);
        // A new listener pair is set on every bind, so each one holds the position and item of the
        // latest bind of this holder.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position, item));
        GalleryCellBinding binding = holder.binding;
        binding.item = item;
        // The dirty bit is set while holding the binding's lock, then property 1 is notified and a
        // rebind is requested.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(1);
        binding.requestRebind();
        // Runs the pending bindings now rather than on the next frame, so the cell shows the new
        // item before it is drawn.
        holder.binding.executePendingBindings();
    }

    public void submitList(ArrayList items) {
        // Only a different instance causes an update; the current list is a read-only view of the
        // submitted one, so later changes to items show through.
        this.asyncDiffer.submitList(items);
    }
}
