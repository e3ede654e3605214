/*
 * Tests GalleryActivity against real files written into PhotoRepository's output folder, each
 * given a modification time so their order is known. start() opens the gallery with a plain intent
 * and idles long enough for the loaded list to arrive. Helpers read the adapter's list, bound view
 * holders, drawable resource ids and header text, so tests can check selection, saving, deletion,
 * reloading on return, recreation and the landscape layout. Clicks idle a full second so
 * disabled-button and animation delays do not swallow the next action.
 */
package com.dradevel.binoculars.gallery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityGalleryLandBinding;
import app.files.PhotoRepository;
import app.gallery.ItemViewHolder;

import com.dradevel.binoculars.R;
import com.dradevel.binoculars.photo_view.PhotoViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.GalleryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The gallery over files made in the repository's output folder. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private Context context;
    /**
     * The output folder; the files written here before each test are all the gallery has to show.
     */
    private File dir;
    private ActivityController<GalleryActivity> controller;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dir = new File(PhotoRepository.getOutputDirectory(context));
        dir.mkdirs();
        // Oldest first on disk: 1.jpg, 2.mp4, 3.jpg.
        file("1700000000001.jpg", 1);
        file("1700000000002.mp4", 2);
        file("1700000000003.jpg", 3);
        // GalleryTask's background step runs at once; its results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The content is the name's own bytes, so copies can be checked by reading them back. The age
     * adds whole seconds to a fixed base: age 3 gives base plus 3000 ms, the newest of the three.
     */
    private File file(String name, int age) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(1700000000000L + age * 1000L);
        return file;
    }

    /** Starts the gallery as the camera screen does: a plain intent to GalleryActivity. */
    private GalleryActivity start() {
        controller = Robolectric.buildActivity(GalleryActivity.class, new Intent(context, GalleryActivity.class)).setup();
        // The 500 ms lets the loaded items pass through the main looper into the adapter.
        idle(500);
        return controller.get();
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> names(GalleryActivity activity) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's current list in display order.
        for (GalleryItem item : activity.galleryAdapter.getCurrentList()) {
            names.add(new File(item.path).getName());
        }
        return names;
    }

    private static ItemViewHolder cell(GalleryActivity activity, int position) {
        // Returns null for a position with no bound view; the tests only use positions 0 to 2 of
        // three laid-out items.
        return (ItemViewHolder) activity.binding.pageList.findViewHolderForAdapterPosition(position);
    }

    private static void click(View view) {
        view.performClick();
        // Past the 200 ms the clicked button stays disabled, and past the panel animations.
        idle(1000);
    }

    private static void longPress(GalleryActivity activity, int position) {
        cell(activity, position).itemView.performLongClick();
        idle(500);
    }

    private static int icon(ImageView view) {
        // The drawable's source resource id tells which select-all icon is showing.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String header(GalleryActivity activity) {
        return activity.binding.titleText.getText().toString();
    }

    @Test
    public void listShowsSavedFilesNewestFirst() {
        GalleryActivity activity = start();
        // Newest first by modification time: 3, 2, then 1.
        assertEquals(Arrays.asList("1700000000003.jpg", "1700000000002.mp4", "1700000000001.jpg"), names(activity));
        RecyclerView list = activity.binding.pageList;
        // All three items are laid out as child views.
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, cell(activity, 0).binding.selectionMark.getVisibility());
        assertEquals(View.GONE, activity.binding.infoLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomLayout.getVisibility());
    }

    @Test
    public void tapOpensPhotoViewAtPositionAndListReloadsOnReturn() throws Exception {
        GalleryActivity activity = start();
        longPress(activity, 0);
        // Even after a long press has selected an item, a plain tap on position 1 starts the photo
        // view at that position.
        cell(activity, 1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));

        // The photo view deleted one file and a new one was saved meanwhile.
        new File(dir, "1700000000002.mp4").delete();
        file("1700000000004.jpg", 4);
        // Going through stop and restart is what brings the reload; the list then matches the
        // disk, with 2.mp4 gone and 4.jpg first.
        controller.pause().stop().restart().start().resume();
        idle(500);
        assertEquals(Arrays.asList("1700000000004.jpg", "1700000000003.jpg", "1700000000001.jpg"), names(activity));
        assertEquals(3, activity.binding.pageList.getChildCount());
        // The reloaded items are unselected, and the header counts them, not the old selection.
        assertTrue(activity.selectedItems.isEmpty());
        assertEquals("0 Files are selected", header(activity));
        // Once reloaded, a later resume does not reload again.
        assertFalse(activity.needsRefresh);
    }

    @Test
    public void longPressSelectsAndSelectAllAndCancel() {
        GalleryActivity activity = start();
        // Options opens the selection panels before anything is selected.
        click(activity.binding.galleryOptionsImg);
        longPress(activity, 0);
        assertTrue(activity.galleryAdapter.getCurrentList().get(0).selected);
        assertEquals("1 Files are selected", header(activity));
        // With one of three selected the button shows the check-all icon; once all are selected it
        // switches to check-selected.
        assertEquals(R.drawable.icon_check_all, icon(activity.binding.gallerySelectAllBtn));
        assertEquals(View.VISIBLE, cell(activity, 0).binding.selectionMark.getVisibility());

        click(activity.binding.gallerySelectAllBtn);
        assertEquals("3 Files are selected", header(activity));
        assertEquals(3, activity.selectedItems.size());
        assertEquals(R.drawable.icon_check_selected, icon(activity.binding.gallerySelectAllBtn));
        assertEquals(View.VISIBLE, cell(activity, 2).binding.selectionMark.getVisibility());

        // With all selected, select-all clears them all.
        click(activity.binding.gallerySelectAllBtn);
        assertEquals("0 Files are selected", header(activity));
        for (GalleryItem item : activity.galleryAdapter.getCurrentList()) {
            assertFalse(item.selected);
        }

        // Cancel leaves the selection mode: the selection panels go, the header panel comes back.
        click(activity.binding.galleryCancelBtn);
        assertEquals(View.GONE, activity.binding.infoLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.primaryPanel.getVisibility());
    }

    @Test
    public void secondLongPressDeselects() {
        GalleryActivity activity = start();
        longPress(activity, 1);
        // A second long press on the same item toggles it off again.
        longPress(activity, 1);
        assertFalse(activity.galleryAdapter.getCurrentList().get(1).selected);
        assertTrue(activity.selectedItems.isEmpty());
        assertEquals("0 Files are selected", header(activity));
        assertEquals(View.GONE, cell(activity, 1).binding.selectionMark.getVisibility());
    }

    @Test
    public void saveCopiesSelectionToPublicStorage() throws Exception {
        GalleryActivity activity = start();
        longPress(activity, 0);
        longPress(activity, 1);
        // Save copies the photo into Pictures and the video into Movies under their own names, and
        // passes each copied path to the media scanner.
        click(activity.binding.gallerySaveBtn);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1700000000003.jpg");
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "1700000000002.mp4");
        assertEquals("1700000000003.jpg", new String(Files.readAllBytes(photo.toPath())));
        assertEquals("1700000000002.mp4", new String(Files.readAllBytes(video.toPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));
        // The originals stay, and so does the list.
        assertEquals(3, activity.galleryAdapter.getItemCount());
        // The unselected 1.jpg is not copied.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1700000000001.jpg").exists());
    }

    @Test
    public void deleteRemovesSelectionUnderProgressDialog() {
        GalleryActivity activity = start();
        click(activity.binding.galleryOptionsImg);
        longPress(activity, 0);
        longPress(activity, 2);
        // No idle after the click, so the progress dialog can be caught while the deletion runs.
        activity.binding.galleryDeleteBtn.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle(1000);
        // After both files the message reads deleted count over selected count, here 2 of 2.
        assertEquals(" 2 / 2", shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        assertFalse(new File(dir, "1700000000003.jpg").exists());
        assertFalse(new File(dir, "1700000000001.jpg").exists());
        assertEquals(Arrays.asList("1700000000002.mp4"), names(activity));
        assertEquals("0 Files are selected", header(activity));
        // Selection mode is left.
        assertEquals(View.GONE, activity.binding.infoLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomLayout.getVisibility());
    }

    @Test
    public void closeLeavesAndOptionsShowSelectionPanels() {
        GalleryActivity activity = start();
        click(activity.binding.galleryOptionsImg);
        assertEquals(View.VISIBLE, activity.binding.infoLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.primaryPanel.getVisibility());

        click(activity.binding.galleryCloseBtn);
        // Close finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedActivityKeepsListAndSelection() {
        start();
        longPress(controller.get(), 1);
        // The recreated instance keeps the list and the long-pressed item; the idle lets it bind
        // again.
        controller.recreate();
        idle(500);
        GalleryActivity activity = controller.get();
        assertEquals(Arrays.asList("1700000000003.jpg", "1700000000002.mp4", "1700000000001.jpg"), names(activity));
        assertTrue(activity.galleryAdapter.getCurrentList().get(1).selected);
        assertEquals("1 Files are selected", header(activity));
        assertEquals(1, activity.selectedItems.size());
        assertEquals(View.VISIBLE, cell(activity, 1).binding.selectionMark.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLayoutBindsThroughLandBinding() {
        GalleryActivity activity = start();
        // The land qualifier picks the landscape layout, so the binding is the land binding.
        assertTrue(activity.binding instanceof ActivityGalleryLandBinding);
        assertEquals(3, activity.binding.pageList.getChildCount());
    }
}
