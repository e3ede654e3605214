/*
 * Drives the capture chain of the camera screen. setUp registers one back camera with sensor
 * orientation 90 and grants camera, audio and media-reading permissions; openCamera builds
 * PrepareActivity, idles 3 s, shows the fragment tagged mainFrg and returns it. Tests find
 * TaskDispatcher entries in the renderer's drawQueue by kind and run them by hand, save a bitmap
 * through SaveImageTask, drive recording through the mode and capture buttons, and check the file
 * manager's list, the views and the movie writer's pending tasks.
 */
package app.runner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;

import app.camera.CameraFragment;
import app.files.PhotoRepository;
import app.util.SaveCallback;

import com.dradevel.binoculars.PrepareActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import model.GalleryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * The GL chain of the camera screen, up to the GL boundary: OpenGL, the codecs
 * and the camera stream do not run here, so GL calls are no-ops and the GL thread's part is run
 * by hand where a test needs it.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private PrepareActivity activity;

    @Before
    public void setUp() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private CameraFragment openCamera() {
        activity = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Shown by tag after the splash time; the following idle runs the main-thread work this
        // posts before the fragment is used.
        activity.showFragment("mainFrg");
        shadowOf(getMainLooper()).idle();
        return activity.mainFragment;
    }

    private String firstSavedPath() {
        // Saved photos and finished videos are both expected as this first entry.
        return ((GalleryItem) activity.getFileManager().files.get(0)).path;
    }

    @Test
    public void previewShowsTheOpenedCameraThroughTheFilterGroup() {
        CameraFragment fragment = openCamera();
        GpuImageView view = fragment.mGPUImageView;
        Camera camera = fragment.getCamera();
        assertNotNull(camera);
        assertSame(view, fragment.binding.controlsLayout.getChildAt(0));
        BaseRenderer renderer = view.renderer;
        // The kind-1 task carries the filter group: scale filter first, the exposure filter
        // second, the movie writer last.
        FilterGroup group = (FilterGroup) queued(renderer, 1).secondary;
        assertEquals(Arrays.asList(fragment.scaleFilter, group.filters.get(1), fragment.mMovieWriter), group.filters);
        assertTrue(group.filters.get(1) instanceof ExposureFilter);

        // The GL thread's turn (its EGL side stops under Robolectric, so the filter swap is only
        // checked queued): the camera gets a SurfaceTexture and the renderer as preview callback.
        TaskDispatcher handOver = queued(renderer, 0);
        assertSame(camera, handOver.secondary);
        // Cleared so the runAll below only runs what the preview frame queues, not the earlier
        // kinds.
        renderer.drawQueue.clear();
        handOver.run();
        assertNotNull(renderer.surfaceTexture);
        assertTrue(shadowOf(camera).isPreviewing());

        // A preview frame becomes the uploaded image.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A default NV21 preview buffer holds 12 bits per pixel: width times height luma bytes
        // plus half as many chroma bytes.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertEquals(2, queued(renderer, 2).kind);
        // Running the queue uploads the frame, after which the renderer's image size equals the
        // preview size.
        BaseRenderer.runAll(renderer.drawQueue);
        assertEquals(size.width, renderer.imageWidth);
        assertEquals(size.height, renderer.imageHeight);
    }

    private static TaskDispatcher queued(BaseRenderer renderer, int kind) {
        // Returns the first match in queue order, so with two tasks of one kind the earlier wins;
        // no match throws an AssertionError naming the kind.
        for (Runnable task : renderer.drawQueue) {
            if (task instanceof TaskDispatcher && ((TaskDispatcher) task).kind == kind) {
                return (TaskDispatcher) task;
            }
        }
        throw new AssertionError("no kind " + kind + " queued");
    }

    @Test
    public void capturedFrameIsSavedTurnedFirstInRepositoryWithThumbnail() throws Exception {
        CameraFragment fragment = openCamera();
        assertEquals(View.INVISIBLE, fragment.binding.thumbnailLayout.getVisibility());
        File folder = new File(PhotoRepository.getOutputDirectory(activity));
        folder.mkdirs();

        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // With 90 passed, the 40 by 30 frame is checked below as 30 wide and 40 high, a quarter
        // turn; the idle lets posted main-thread work from the save run before the checks.
        new SaveImageTask(fragment.mGPUImageView, folder.getPath(), "1000.jpg", 90, new SaveCallback(17, fragment)).save(frame);
        shadowOf(getMainLooper()).idle();

        File photo = new File(folder, "1000.jpg");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the image size is decoded, not its pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        assertEquals(30, bounds.outWidth);
        assertEquals(40, bounds.outHeight);
        assertEquals(photo.getPath(), firstSavedPath());
        assertEquals(View.VISIBLE, fragment.binding.thumbnailLayout.getVisibility());
    }

    @Test
    public void recordingRunsTheTimerThenAddsTheVideoFirst() {
        CameraFragment fragment = openCamera();
        // The mode button to video, then the capture button.
        fragment.binding.modeSwitch.performClick();
        shadowOf(getMainLooper()).idle();
        fragment.binding.icon1.performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(fragment.recording);
        assertFalse(fragment.binding.thumbnailLayout.isEnabled());
        assertFalse(fragment.binding.modeSwitch.isEnabled());
        // Recording is queued on the movie writer: its last pending task starts writing to the
        // fragment's .mp4 output file at screen size.
        StartRecordingTask start = (StartRecordingTask) fragment.mMovieWriter.pendingTasks.peekLast();
        assertSame(fragment.mMovieWriter, start.renderer);
        assertEquals(fragment.outputFile.getAbsolutePath(), start.path);
        assertTrue(start.path.endsWith(".mp4"));
        assertEquals(fragment.screenWidth, start.width);
        assertEquals(fragment.screenHeight, start.height);

        // One tick of the timer, run here instead of on the Timer's thread.
        fragment.elapsedTask.cancel();
        fragment.elapsedTask.run();
        shadowOf(getMainLooper()).idle();
        assertEquals("00:00:01", fragment.binding.timerText.getText().toString());

        File video = fragment.outputFile;
        fragment.binding.icon1.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(fragment.recording);
        // Stopping queues a kind-0 DispatchRunnable last, puts the video first in the list,
        // enables the controls again and resets the timer text.
        DispatchRunnable stop = (DispatchRunnable) fragment.mMovieWriter.pendingTasks.peekLast();
        assertEquals(0, stop.kind);
        assertEquals(video.getPath(), firstSavedPath());
        assertTrue(fragment.binding.thumbnailLayout.isEnabled());
        assertTrue(fragment.binding.modeSwitch.isEnabled());
        assertEquals("00:00:00", fragment.binding.timerText.getText().toString());
    }

    @Test
    public void recordingWithoutFolderShowsMessage() throws Exception {
        CameraFragment fragment = openCamera();
        // A file where the external files folder should be: the video folder can't be made.
        File external = activity.getExternalFilesDir(null);
        delete(external);
        assertTrue(external.createNewFile());

        fragment.toggleRecording();

        assertFalse(fragment.recording);
        // The failed folder leaves recording off and queues nothing for the movie writer; only the
        // toast reports it.
        assertTrue(fragment.mMovieWriter.pendingTasks.isEmpty());
        assertEquals(activity.getString(2131755233), ShadowToast.getTextOfLatestToast());
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain or missing file, which becomes an empty array, so the
        // recursion stops at files.
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}
