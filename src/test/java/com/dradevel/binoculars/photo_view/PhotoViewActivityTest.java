/*
 * Tests PhotoViewActivity over JPEG files written into PhotoRepository's output folder, each
 * tagged with a normal EXIF orientation so rotation changes can be read back. start() writes the
 * requested number of photos with rising names, opens the viewer at a position and waits past the
 * panel damping. Tests then check paging, sharing through the FileProvider, deletion from the
 * bottom panel, rotation and key handling. current() maps the pager's page to the repository path,
 * which is how tests follow the file on screen.
 */
package com.dradevel.binoculars.photo_view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import androidx.core.content.FileProvider;

import app.files.PhotoRepository;

import com.dradevel.binoculars.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The photo view over files made in the repository's output folder. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
    /** An 8x4 JPEG without EXIF data. */
    private static final String JPEG = "/9j/4AAQSkZJRgABAgAAAQABAAD/2wBDABsSFBcUERsXFhceHBsgKEMrKCUlKFI6PjBDYVVmZF9VXVxreJmCa3GRc1xdhbaHkZ6jrK2sZ4C8yrunyJmorKX/2wBDARweHigjKE4rK06lbl1upaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaX/wAARCAAEAAgDASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwDJuf4fxooor2MB/u8fn+bNcb/Hl8vyP//Z";

    private Context context;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it resolved in a static cache; each test has its own files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        context = RuntimeEnvironment.getApplication();
        dir = new File(PhotoRepository.getOutputDirectory(context));
        dir.mkdirs();
    }

    private File photo(String name) throws Exception {
        File file = new File(dir, name);
        // The image bytes are written as they are, then an orientation tag is saved, so later
        // reads return a known value rather than the -1 default.
        Files.write(file.toPath(), Base64.getDecoder().decode(JPEG));
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
        exif.saveAttributes();
        return file;
    }

    private PhotoViewActivity start(int photos, int position) throws Exception {
        for (int i = 0; i < photos; i++) {
            // Names are a fixed base plus the index, so later files get larger names: three photos
            // end in 000, 001 and 002.
            photo((1700000000000L + i) + ".jpg");
        }
        Intent intent = new Intent(context, PhotoViewActivity.class).putExtra("position", position);
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // Past the 700 ms the panel toggles are damped for.
        idle(1000);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static PhotoRepository files(PhotoViewActivity activity) {
        // The repository is reached through the view model the activity uses, so its files list
        // reflects deletions made on screen.
        return activity.getViewModel().getFileManager();
    }

    private static String current(PhotoViewActivity activity) {
        return files(activity).getFilePath(activity.binding.pager.getCurrentItem());
    }

    private static int orientation(String path) throws Exception {
        // -1 stands for a missing tag.
        return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
    }

    private static boolean key(PhotoViewActivity activity, int code) {
        // onKeyDown is called directly with a down event; the result says whether the activity
        // consumed the key.
        return activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static void openDeletePanel(PhotoViewActivity activity) {
        activity.binding.photoViewDeleteBtn.performClick();
        assertTrue(activity.bottomBigPanel.isShown());
    }

    @Test
    public void browseShowsTheGivenPositionAndCounter() throws Exception {
        PhotoViewActivity activity = start(3, 1);
        // Position 1 of 3 shows as 2/3, so the counter is one-based.
        assertEquals(3, activity.binding.pager.getAdapter().getCount());
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertEquals("2/3", activity.binding.titleText.getText().toString());

        // A negative position falls back to the first page.
        Intent intent = new Intent(context, PhotoViewActivity.class).putExtra("position", -1);
        PhotoViewActivity other = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // Built without start(), no files are added, so the three from above remain.
        assertEquals(0, other.binding.pager.getCurrentItem());
        assertEquals("1/3", other.binding.titleText.getText().toString());
    }

    @Test
    public void shareSendsTheCurrentFileThroughTheProvider() throws Exception {
        // The oldest file, last in the list.
        Files.write(new File(dir, "1600000000000.mp4").toPath(), new byte[16]);
        PhotoViewActivity activity = start(3, 1);
        String path = current(activity);
        activity.binding.photoViewShareBtn.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dradevel.binoculars.provider", uri.getAuthority());
        // The uri carries the app's provider authority, and its path ends with the file's own
        // name.
        assertTrue(uri.getPath().endsWith("/" + new File(path).getName()));

        activity.binding.pager.setCurrentItem(3, false);
        activity.binding.photoViewShareBtn.performClick();
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }

    @Test
    public void shareFailureToasts() throws Exception {
        PhotoViewActivity activity = start(2, 0);
        // A file outside the provider's paths has no content uri.
        files(activity).files.get(0).path = new File(context.getCacheDir(), "elsewhere.jpg").getPath();
        activity.binding.photoViewShareBtn.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sorry something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteConfirmMovesToTheNeighbourAndRemovesTheFile() throws Exception {
        PhotoViewActivity activity = start(3, 1);
        String doomed = current(activity);
        String next = files(activity).getFilePath(2);
        openDeletePanel(activity);

        // The panel's confirm button carries the id button_rotate_left; it closes the panel and
        // deletes the current file.
        activity.bottomBigPanel.findViewById(R.id.button_rotate_left).performClick();
        assertFalse(activity.bottomBigPanel.isShown());
        // The pager smooth-scrolls to the next photo, so it must come to rest before the current
        // page is read.
        settle(activity);

        assertFalse(new File(doomed).exists());
        assertEquals(2, files(activity).files.size());
        assertEquals(next, current(activity));
        // After index 1 of 3 is removed, the former index 2 shows as 2/2.
        assertEquals("2/2", activity.binding.titleText.getText().toString());
    }

    @Test
    public void deletingTheLastFileLeaves() throws Exception {
        PhotoViewActivity activity = start(1, 0);
        String only = current(activity);
        openDeletePanel(activity);

        // No settle is needed: removing the only file finishes the activity at once.
        activity.bottomBigPanel.findViewById(R.id.button_rotate_left).performClick();

        assertFalse(new File(only).exists());
        assertTrue(files(activity).files.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletePanelOtherButtonCloses() throws Exception {
        PhotoViewActivity activity = start(2, 0);
        String kept = current(activity);
        openDeletePanel(activity);

        activity.bottomBigPanel.findViewById(R.id.button_rotate_right).performClick();

        // The other button removes the panel view from its parent rather than just hiding it.
        assertNull(activity.bottomBigPanel.getParent());
        assertTrue(new File(kept).exists());
        assertEquals(2, files(activity).files.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rotateLeftThenRightRewritesTheOrientation() throws Exception {
        PhotoViewActivity activity = start(3, 1);
        String path = current(activity);
        assertEquals(ExifInterface.ORIENTATION_NORMAL, orientation(path));

        activity.binding.photoViewRotateLeftBtn.performClick();
        // Rotate left turns normal into 270 in the file itself; rotate right brings it back to
        // normal.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_270, orientation(path));
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        // The progress bar shown during the rotation is gone within 600 ms.
        idle(600);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

        activity.binding.photoViewRotateRightBtn.performClick();
        assertEquals(ExifInterface.ORIENTATION_NORMAL, orientation(path));
    }

    @Test
    public void menuDampsThePanelAndBackClosesItBeforeLeaving() throws Exception {
        PhotoViewActivity activity = start(2, 0);

        // MENU with no panel open stamps the damping time, so a delete tap right after is ignored.
        assertFalse(key(activity, KeyEvent.KEYCODE_MENU));
        // The looper clock does not move without idle, so the stamp equals the current elapsed
        // time exactly.
        assertEquals(SystemClock.elapsedRealtime(), activity.lastToggleTime);
        // Within 700 ms of the stamp, the delete tap is ignored and no panel opens.
        activity.binding.photoViewDeleteBtn.performClick();
        assertFalse(activity.bottomBigPanel.isShown());

        idle(1000);
        // After a second has passed, the delete tap works again.
        openDeletePanel(activity);
        long stamp = activity.lastToggleTime;
        idle(1000);
        // MENU with the panel open leaves it and the stamp alone.
        assertFalse(key(activity, KeyEvent.KEYCODE_MENU));
        assertEquals(stamp, activity.lastToggleTime);
        assertTrue(activity.bottomBigPanel.isShown());

        // BACK closes the open panel first and stays.
        assertFalse(key(activity, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.bottomBigPanel.isShown());
        assertFalse(activity.isFinishing());

        // BACK with no panel leaves.
        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
        // Leaving through BACK leaves the result as canceled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** Lets the pager's smooth scroll to the neighbour come to rest. */
    private static void settle(PhotoViewActivity activity) {
        // Twenty steps of 100 ms, each followed by a computeScroll call, move the pager's scroller
        // along until it stops.
        for (int i = 0; i < 20; i++) {
            idle(100);
            activity.binding.pager.computeScroll();
        }
        idle(100);
    }
}
