/*
 * Shows the photo repository's items in a GalleryAdapter list, with data binding tied to
 * GalleryViewModel. Six view-model streams and the adapter's two callbacks are handed to
 * GalleryActionHandler instances, each told apart by an integer code. Selection is stored as a
 * flag on each GalleryItem, and selectedItems is rebuilt from those flags to drive the select-all
 * icon and the "N Files are selected" title. The item list is saved under "list" on state save and
 * fed straight to the adapter on recreation. Setting needsRefresh makes the next onResume reload
 * the list through repository.load().
 */
package com.dradevel.binoculars.gallery;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.R;

import common.CallbackAdapter;

import app.databinding.PlayerPanelBinding;

import helpers.GalleryViewModelFactory;

import app.prepare.ForwardingObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.GalleryActionHandler;
import app.gallery.GalleryAdapter;
import app.gallery.GalleryAnimationListener;
import app.gallery.GalleryViewModel;

import model.GalleryItem;

public class GalleryActivity extends AppCompatActivity {
    public static final int BATCH_SIZE = 0;
    public PlayerPanelBinding binding;
    public GalleryViewModel viewModel;
    /**
     * Derived data only: updateSelectionState and reloadGallery clear it and refill it from the
     * items' selected flags, so edits made directly to it are lost on the next rebuild.
     */
    public final ArrayList<GalleryItem> selectedItems = new ArrayList<>();
    public GalleryAdapter galleryAdapter;
    public ProgressDialog progressDialog;
    /**
     * The numerator of the progress message; updateProgressMessage reads it together with the size
     * of selectedItems.
     */
    public final AtomicInteger loadedCount = new AtomicInteger(0);
    /**
     * Read and cleared in onResume, so one request causes exactly one reload.
     */
    public boolean needsRefresh;

    public static final void updateProgressMessage(GalleryActivity galleryActivity) {
        try {
            ProgressDialog dialog = galleryActivity.progressDialog;
            if (dialog != null) {
                // Example: with loadedCount at 3 and 10 selected items, the message becomes " 3 /
                // 10". Nothing happens while progressDialog is null.
                dialog.setMessage(String.format(" %d / %d", Arrays.copyOf(new Object[]{Integer.valueOf(galleryActivity.loadedCount.get()), Integer.valueOf(galleryActivity.selectedItems.size())}, 2)));
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.binding = (PlayerPanelBinding) DataBindingUtil.setContentView(this, R.layout.activity_gallery);
            // The insets callback is attached to the page list itself, not to the whole window.
            ViewCompat.setOnApplyWindowInsetsListener(this.binding.pageList, new CallbackAdapter(29));
            android.app.Application application = getApplication();
            // The factory receives the application, the argument 4 and this activity.
            this.viewModel = new ViewModelProvider(this, new GalleryViewModelFactory(application, 4, this)).get(GalleryViewModel.class);
            this.binding.setLifecycleOwner(this);
            this.binding.setViewModel(this.viewModel);
            try {
                // Below API 30 the fullscreen system-UI flag (4) and the platform action bar are
                // used; from API 30 the insets controller hides the status bars. The separate try
                // keeps a failure here from stopping the rest of the setup.
                if (Build.VERSION.SDK_INT < 30) {
                    getWindow().getDecorView().setSystemUiVisibility(4);
                    ActionBar actionBar = getActionBar();
                    if (actionBar != null) {
                        actionBar.hide();
                    }
                } else {
                    WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                }
            } catch (Exception e) {
                Application.crashlytics.recordException(e);
            }
            try {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
            } catch (Exception e2) {
                Application.crashlytics.recordException(e2);
            }
            // The adapter's two callbacks are handlers with codes 0 and 1; the observers below use
            // codes 2 to 7.
            GalleryAdapter galleryRva = new GalleryAdapter(new GalleryActionHandler(this, 0), new GalleryActionHandler(this, 1));
            this.galleryAdapter = galleryRva;
            this.binding.pageList.setAdapter(galleryRva);
            // Each of the six view-model streams is given this activity and a ForwardingObserver
            // wrapping its own GalleryActionHandler.
            this.viewModel.errorLiveData.d(this, new ForwardingObserver(new GalleryActionHandler(this, 2), 1));
            this.viewModel.visibilityLiveData.d(this, new ForwardingObserver(new GalleryActionHandler(this, 3), 1));
            this.viewModel.resultLiveData.d(this, new ForwardingObserver(new GalleryActionHandler(this, 4), 1));
            this.viewModel.selectionLiveData.d(this, new ForwardingObserver(new GalleryActionHandler(this, 5), 1));
            this.viewModel.messageLiveData.d(this, new ForwardingObserver(new GalleryActionHandler(this, 6), 1));
            this.viewModel.progressLiveData.d(this, new ForwardingObserver(new GalleryActionHandler(this, 7), 1));
            try {
                // 8 is View.GONE; both layouts start hidden, and startFadeAnimations animates them
                // later.
                this.binding.infoLayout.setVisibility(8);
                this.binding.bottomLayout.setVisibility(8);
            } catch (Exception e3) {
                Application.crashlytics.recordException(e3);
            }
            // On a fresh start the repository's files are published through pagesLiveData; on
            // recreation the saved list goes straight into the adapter and the selection is
            // rebuilt from it. A missing "list" entry makes checkNotNull throw, and the outer
            // catch records that and ends setup.
            if (savedInstanceState == null) {
                try {
                    this.viewModel.pagesLiveData.f(this.viewModel.repository.files);
                } catch (Exception e4) {
                    Application.crashlytics.recordException(e4);
                }
            } else {
                ArrayList<GalleryItem> parcelableArrayList = savedInstanceState.getParcelableArrayList("list");
                Intrinsics.checkNotNull(parcelableArrayList);
                this.galleryAdapter.submitList(parcelableArrayList);
                this.galleryAdapter.notifyDataSetChanged();
                updateSelectionState();
            }
        } catch (Exception e5) {
            Application.crashlytics.recordException(e5);
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // The flag is cleared before reloading, so an exception inside reloadGallery does not
            // cause a retry on every resume.
            if (this.needsRefresh) {
                this.needsRefresh = false;
                reloadGallery();
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        try {
            super.onSaveInstanceState(outState);
            // The repository's current files are saved, flags included, which is what onCreate
            // restores from on recreation.
            outState.putParcelableArrayList("list", this.viewModel.repository.files);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    public final void startFadeAnimations() {
        try {
            // The info layout fades in and the bottom layout fades out at the same time, with
            // listener codes 1 and 2 for the two animations.
            Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            inAnim.setAnimationListener(new GalleryAnimationListener(1, this));
            this.binding.infoLayout.startAnimation(inAnim);
            Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            outAnim.setAnimationListener(new GalleryAnimationListener(2, this));
            this.binding.bottomLayout.startAnimation(outAnim);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Example: with 5 items and all 5 selected, the select-all icon is shown; with 2 selected, the
     * close icon and "2 Files are selected" are shown. An empty list gives 0 == 0, so the
     * select-all icon appears with "0 Files are selected".
     */
    public final void updateSelectionState() {
        ArrayList<GalleryItem> arrayList = this.selectedItems;
        try {
            arrayList.clear();
            int count = this.galleryAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                GalleryItem item = this.galleryAdapter.getCurrentList().get(i);
                if (item.selected) {
                    arrayList.add(item);
                }
            }
            if (this.galleryAdapter != null) {
                if (arrayList.size() == this.galleryAdapter.getItemCount()) {
                    this.binding.gallerySelectAllBtn.setImageResource(R.drawable.ic_select_all_white);
                } else {
                    this.binding.gallerySelectAllBtn.setImageResource(R.drawable.ic_close_white_24dp);
                }
                this.binding.titleText.setText(arrayList.size() + " Files are selected");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("galleryRva");
            throw null;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    public final void reloadGallery() {
        try {
            // The repository is reread before its files are republished. If load itself throws,
            // the method returns early and the selection state is left as it was.
            this.viewModel.repository.load();
            try {
                this.viewModel.pagesLiveData.f(this.viewModel.repository.files);
            } catch (Exception e) {
                Application.crashlytics.recordException(e);
            }
            this.galleryAdapter.notifyDataSetChanged();
        } catch (Exception e2) {
            Application.crashlytics.recordException(e2);
            return;
        }
        // selectedItems is rebuilt from the reloaded items' flags, so removed items leave it
        // before the header compares it with the new item count.
        ArrayList<GalleryItem> arrayList = this.selectedItems;
        try {
            arrayList.clear();
            // Unlike updateSelectionState, the flags are read from the repository's files rather
            // than from the adapter's current list.
            for (GalleryItem item : this.viewModel.repository.files) {
                if (item.selected) {
                    arrayList.add(item);
                }
            }
            if (this.galleryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryRva");
                throw null;
            }
            if (arrayList.size() == this.galleryAdapter.getItemCount()) {
                this.binding.gallerySelectAllBtn.setImageResource(R.drawable.ic_select_all_white);
            } else {
                this.binding.gallerySelectAllBtn.setImageResource(R.drawable.ic_close_white_24dp);
            }
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.titleText.setText(arrayList.size() + " Files are selected");
        } catch (Exception e4) {
            Application.crashlytics.recordException(e4);
        }
    }
}
