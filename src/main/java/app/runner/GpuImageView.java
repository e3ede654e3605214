/*
 * Hosts a GLSurfaceView whose renderer draws camera frames through a ShaderFilter, and lets the
 * surface fill this layout. Filter swaps and camera setup go straight into the shared renderer and
 * then ask for a redraw. capture queues a pixel read and a wake-up to run at the end of the next
 * draw, and blocks until they have run. It then turns the GL pixels into an upright ARGB bitmap.
 */
package app.runner;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

import java.nio.IntBuffer;
import java.util.concurrent.Semaphore;

/**
 * The preview: a GLSurfaceView drawing the camera's frames through the renderer's filter.
 */
public final class GpuImageView extends FrameLayout {
    public final GLSurfaceView surfaceView;
    public final BaseRenderer renderer;

    public GpuImageView(Context context) {
        super(context);
        // The renderer starts with the pass-through filter, so frames show unfiltered until
        // setFilter is called.
        renderer = new BaseRenderer(new ShaderFilter());
        surfaceView = new GLSurfaceView(context);
        // The version must be set before setRenderer, and the filters' shaders are written for
        // GLES 2.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(renderer);
        // -1 is MATCH_PARENT on both sides, so the surface fills this layout.
        addView(surfaceView, new LayoutParams(-1, -1));
    }

    public final void setFilter(ShaderFilter filter) {
        renderer.setFilter(filter);
        surfaceView.requestRender();
    }

    /**
     * Takes the opened camera: its image is turned clockwise by degrees and mirrored as asked, and
     * previews into the renderer.
     */
    public final void setUpCamera(Camera camera, int degrees, boolean flipHorizontal) {
        renderer.rotation = degrees;
        renderer.flipHorizontal = flipHorizontal;
        renderer.deleteImage();
        renderer.setUpSurfaceTexture(camera);
        surfaceView.requestRender();
    }

    /**
     * The filtered frame as drawn on the surface. Waits for the GL thread, so it must not be called
     * on it (nor on the main thread while the view is paused).
     */
    public final Bitmap capture() throws InterruptedException {
        int width = surfaceView.getWidth();
        int height = surfaceView.getHeight();
        // One int per pixel. The size is read here on the calling thread and captured by the read
        // task, so a later resize does not change what is read.
        IntBuffer pixels = IntBuffer.allocate(width * height);
        Semaphore waiter = new Semaphore(0);
        // Tasks queued with runOnDrawEnd run in order, so the read fills the buffer before the
        // DispatchRunnable queued next runs.
        renderer.runOnDrawEnd(() -> GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels));
        renderer.runOnDrawEnd(new DispatchRunnable(2, waiter));
        surfaceView.requestRender();
        // Blocks until the waiter gets its permit. The semaphore starts with none, and only the
        // task queued above is handed it.
        waiter.acquire();
        // GL rows run bottom up, as R, G, B, A bytes; the bitmap's run top down, as ARGB ints.
        int[] rgba = pixels.array();
        int[] argb = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int pixel = rgba[row * width + col];
                // Each int keeps its A and G bytes in place and swaps the low byte with the third
                // byte; 0xFF332211 (R 0x11, G 0x22, B 0x33) becomes 0xFF112233, while with height
                // 480 row 0 lands in bitmap row 479.
                argb[(height - 1 - row) * width + col] = (pixel & 0xff00ff00) | ((pixel & 0xff) << 16) | ((pixel >> 16) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
