package app.gallery;

import K2.H0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.databinding.GalleryCellBinding;
import app.prepare.CountdownTicker;

import com.dradevel.binoculars.Application;

import crash.CrashlyticsHandle;

import h0.B_2;
import h0.C_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.GalleryItem;

import y0.A_2;
import y0.F_2;
import y0.c0_2;

public final class GalleryAdapter extends F_2 {
    public final y0.c_2 asyncDiffer;
    public final C_2 clickListener;
    public final e0.b_2 updateCallback;

    public GalleryAdapter(C_2 clickListener, e0.b_2 updateCallback) {
        A_2 listener = new A_2(this);
        Object mainThreadExecutor = y0.c_2.h;
        e0.b_2 runnable = new e0.b_2(19, this);
        // Lazily create the shared background executor
        synchronized (y0.b_2.a) {
            if (y0.b_2.b == null) {
                y0.b_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executorService = y0.b_2.b;
        B_2 backgroundThreadExecutor = new B_2(18, executorService);
        this.asyncDiffer = new y0.c_2(runnable, backgroundThreadExecutor);
        this.asyncDiffer.d.add(listener);
        this.clickListener = clickListener;
        this.updateCallback = updateCallback;
    }

    public static void disableBriefly(View button) {
        try {
            button.setEnabled(false);
            new CountdownTicker(button).start();
        } catch (Exception e) {
            CrashlyticsHandle crashlytics = Application.crashlytics;
            com.bumptech.glide.e_2.i().a(e);
        }
    }

    @Override
    public final c0_2 d(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutFlags = GalleryCellBinding.layoutFlags;
        DataBinderMapperImpl mapper = W.c_2.a;
        GalleryCellBinding _binding = (GalleryCellBinding) W.h_2.M(inflater, 2131427384);

        View view = _binding.r;

        ItemViewHolder holder = new ItemViewHolder(view);
        holder.binding = _binding;

        return holder;
    }

    @Override
    public final int a() {
        // Counts the list f, which becomes empty after a null submission.
        return this.asyncDiffer.f.size();
    }

    @Override
    public final void c(c0_2 viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Object element = this.asyncDiffer.f.get(position);
        GalleryItem item = (GalleryItem) element;
        // Listeners are rebuilt on every bind, so they capture this position and item.
        holder.a.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.a.setOnLongClickListener(new ItemLongClickListener(this, holder, position, item));
        GalleryCellBinding binding = holder.binding;
        binding.item = item;
        synchronized (binding) {
            // OR-ed in, so bits that are already pending stay set.
            binding.dirtyFlags |= 1L;
        }
        binding.n(1);
        binding.R();
        holder.binding.K();
    }

    public void submitList(ArrayList items) {
        y0.c_2 differ = this.asyncDiffer;

        // The generation increments on every call, even when the same list is resubmitted, and is
        // handed to the background diff.
        int runGeneration = ++differ.g;

        ArrayList itemList = differ.e;
        // Only a different instance causes an update. The same list changed in place is not
        // re-examined.
        if (items != itemList) {
            e0.b_2 callback = differ.a;

            // Null clears everything. With 5 old items this calls C(0, 5).
            if (items == null) {
                int countRemoved = itemList.size();
                differ.e = null;
                differ.f = Collections.emptyList();
                callback.C(0, countRemoved);
                differ.a();
            } else if (itemList == null) {
                differ.e = items;
                // f is a read-only view, not a copy, so later changes to items show through.
                differ.f = Collections.unmodifiableList(items);
                callback.B(0, items.size());
                differ.a();
            } else {
                // Both lists are non-null, so the comparison runs on the shared pool and f is not
                // changed here.
                ExecutorService executor = (ExecutorService) differ.b.x;

                executor.execute(new H0_2(differ, itemList, items, runGeneration));
            }
        }
    }
}
