/*
 * Work for the GL thread is queued with runOnDraw from any thread and runs at the start of
 * onDrawFrame. The current filter then draws the frame with cubeBuffer and textureBuffer, and
 * runOnDrawEnd tasks run after it. onImageLoaded recomputes those buffers from the surface size,
 * image size, rotation and mirroring, at construction and whenever the surface size changes.
 * Camera frames enter through onPreviewFrame, which converts NV21 to a bitmap on the caller's
 * thread and queues its upload.
 */
package app.runner;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GLSurfaceView renderer. The camera previews into a SurfaceTexture (TaskDispatcher kind 0);
 * each preview frame is turned into a bitmap and uploaded as the texture (kind 2), which the
 * filter (swapped by kind 1) draws.
 */
public final class BaseRenderer extends TextureHolder implements GLSurfaceView.Renderer, Camera.PreviewCallback {
    public ShaderFilter filter;
    public SurfaceTexture surfaceTexture;
    public int imageWidth;
    public int imageHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    /** Clockwise rotation of the camera image, in degrees, and its mirroring. */
    public int rotation;
    public boolean flipHorizontal;
    /**
     * Four vertices of two floats each, overwritten in place by onImageLoaded.
     */
    public final FloatBuffer cubeBuffer = FilterGroup.floatBuffer(new float[8]);
    public final FloatBuffer textureBuffer = FilterGroup.floatBuffer(new float[8]);
    /**
     * Both queues are locked on themselves, because producers and the GL thread reach them from
     * different threads.
     */
    public final LinkedList<Runnable> drawQueue = new LinkedList<>();
    public final LinkedList<Runnable> drawEndQueue = new LinkedList<>();

    public BaseRenderer(ShaderFilter filter) {
        this.filter = filter;
        // The sizes are still zero here, so the crop stays 0 and the texture covers the whole
        // quad.
        onImageLoaded();
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.program);
        filter.onOutputSizeChanged(width, height);
        // The crop depends on the surface size, so the buffers are rebuilt for the new size.
        onImageLoaded();
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Queued tasks run first, so a new texture or filter is in place for this frame.
        runAll(drawQueue);
        filter.drawFrame(textureId, cubeBuffer, textureBuffer);
        runAll(drawEndQueue);
        if (surfaceTexture != null) {
            // Latches the newest camera frame into the SurfaceTexture after drawing.
            surfaceTexture.updateTexImage();
        }
    }

    /** A preview frame (NV21) becomes the next texture, unless the GL thread is still behind. */
    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        synchronized (drawQueue) {
            // Any pending task, such as an earlier frame not yet uploaded, makes this frame be
            // dropped, so bitmaps cannot pile up.
            if (!drawQueue.isEmpty()) {
                return;
            }
        }
        runOnDraw(new TaskDispatcher(this, 2, nv21ToBitmap(data, size.width, size.height)));
    }

    public final void setUpSurfaceTexture(Camera camera) {
        runOnDraw(new TaskDispatcher(this, 0, camera));
    }

    public final void setFilter(ShaderFilter newFilter) {
        runOnDraw(new TaskDispatcher(this, 1, newFilter));
    }

    /** Drops the uploaded image, so the next frame is uploaded at its own size. */
    public final void deleteImage() {
        runOnDraw(new DispatchRunnable(1, this));
    }

    public final void runOnDraw(Runnable task) {
        synchronized (drawQueue) {
            drawQueue.addLast(task);
        }
    }

    public final void runOnDrawEnd(Runnable task) {
        synchronized (drawEndQueue) {
            drawEndQueue.addLast(task);
        }
    }

    /**
     * Fits the quad to the image: the image, turned by rotation, fills the surface and its overflow
     * is cropped on the longer side.
     */
    public final void onImageLoaded() {
        float width = surfaceWidth;
        float height = surfaceHeight;
        float imageW = imageWidth;
        float imageH = imageHeight;
        if (rotation == 90 || rotation == 270) {
            imageW = imageHeight;
            imageH = imageWidth;
        }
        float cropX = 0.0F;
        float cropY = 0.0F;
        if (width > 0 && height > 0 && imageW > 0 && imageH > 0) {
            // Example: a 1080x2340 surface and a 1280x720 image turned 90 (imageW 720, imageH
            // 1280) give ratio max(1.5, 1.828125) = 1.828125. That gives cropX = (1 - 1080 /
            // 1316.25) / 2, about 0.09, and cropY = 0, so about 9% is cut from each side.
            float ratio = Math.max(width / imageW, height / imageH);
            cropX = (1.0F - width / (imageW * ratio)) / 2.0F;
            cropY = (1.0F - height / (imageH * ratio)) / 2.0F;
        }
        // Corners in cube order: bottom left, bottom right, top left, top right. Texture t = 0 is
        // the bitmap's top row.
        float[][] corners = {{0.0F, 1.0F}, {1.0F, 1.0F}, {0.0F, 0.0F}, {1.0F, 0.0F}};
        float[] coords = new float[8];
        for (int i = 0; i < 4; i++) {
            // Mirror and crop on the screen, then turn back into the unrotated image.
            float x = corners[i][0];
            float y = corners[i][1];
            if (flipHorizontal) {
                x = 1.0F - x;
            }
            x = x == 0.0F ? cropX : 1.0F - cropX;
            y = y == 0.0F ? cropY : 1.0F - cropY;
            float s = x;
            float t = y;
            if (rotation == 90) {
                // At 90 degrees, the screen's bottom left (0, 1) reads the image at s = 1, t = 1.
                s = y;
                t = 1.0F - x;
            } else if (rotation == 180) {
                s = 1.0F - x;
                t = 1.0F - y;
            } else if (rotation == 270) {
                s = 1.0F - y;
                t = x;
            }
            coords[i * 2] = s;
            coords[i * 2 + 1] = t;
        }
        cubeBuffer.clear();
        cubeBuffer.put(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F}).position(0);
        textureBuffer.clear();
        textureBuffer.put(coords).position(0);
    }

    public static void runAll(LinkedList<Runnable> queue) {
        while (true) {
            Runnable task;
            synchronized (queue) {
                // Only the poll is locked and the task runs outside the lock, so it may queue more
                // work, which runs in this same pass.
                task = queue.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    /** Converts an NV21 frame (a Y plane, then interleaved V and U at half size) to ARGB. */
    public static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        // data must hold width * height luma bytes plus half as many chroma bytes.
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            // One chroma row serves two luma rows, hence row >> 1.
            int uvIndex = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = (data[row * width + col] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                // Two neighbouring columns share one V, U pair, hence the even column.
                int vu = uvIndex + (col & ~1);
                int v = (data[vu] & 0xff) - 128;
                int u = (data[vu + 1] & 0xff) - 128;
                // Coefficients are fixed point scaled by 1024. clamp keeps each channel within 18
                // bits (262143), and the shifts below take bits 10 to 17.
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                // Example: luma 235 with neutral chroma (128) gives y = 219, 219 * 1192 = 261048,
                // and 261048 >> 10 = 254 for each channel.
                argb[row * width + col] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 262143);
    }
}
