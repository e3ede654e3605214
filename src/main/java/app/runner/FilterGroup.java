/*
 * Wraps a list of filters that must hold at least one. onOutputSizeChanged sizes every child and
 * builds one framebuffer, with an RGBA texture, for every filter but the last. drawFrame then
 * chains them, each texture feeding the next filter, and draws nothing until both initialization
 * and the first size change have happened. release frees the framebuffers and then every child.
 */
package app.runner;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

/**
 * Draws its filters in turn: each but the last into a framebuffer whose texture feeds the next,
 * the last to the current surface.
 */
public final class FilterGroup extends ShaderFilter {
    public final List<ShaderFilter> filters;
    public int[] frameBuffers;
    public int[] frameBufferTextures;
    /** Full quad and texture coordinates that read a framebuffer texture the right way up. */
    public final FloatBuffer fullCube = floatBuffer(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F});
    /**
     * Same corner order as fullCube: the bottom left reads (0, 0) and the top right (1, 1).
     */
    public final FloatBuffer frameBufferCoords = floatBuffer(new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});

    public FilterGroup(List<ShaderFilter> filters) {
        this.filters = filters;
    }

    @Override
    public void initEgl() {
        for (ShaderFilter filter : filters) {
            filter.init();
        }
    }

    @Override
    public void release() {
        destroyFrameBuffers();
        for (ShaderFilter filter : filters) {
            filter.destroy();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The old framebuffers are deleted first, so a resize does not leave the previous set
        // behind.
        destroyFrameBuffers();
        for (ShaderFilter filter : filters) {
            filter.onOutputSizeChanged(width, height);
        }
        // A single filter gives empty arrays, so nothing goes through a framebuffer and that
        // filter draws straight to the target.
        int count = filters.size() - 1;
        frameBuffers = new int[count];
        frameBufferTextures = new int[count];
        for (int i = 0; i < count; i++) {
            GLES20.glGenFramebuffers(1, frameBuffers, i);
            GLES20.glGenTextures(1, frameBufferTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
            // A null data pointer allocates storage at the output size without filling it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // Unbinding leaves later drawing aimed at the default framebuffer.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @Override
    public void drawFrame(int textureId, FloatBuffer cube, FloatBuffer textureCoords) {
        runPendingOnDrawTasks();
        // frameBuffers stays null until the first onOutputSizeChanged, so nothing is drawn before
        // a size is known.
        if (!initialized || frameBuffers == null) {
            return;
        }
        int previousTexture = textureId;
        int last = filters.size() - 1;
        for (int i = 0; i <= last; i++) {
            ShaderFilter filter = filters.get(i);
            if (i < last) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            if (i == 0) {
                // Only the first filter gets the caller's coordinates, which may crop or turn the
                // image; later filters read whole framebuffer textures. Example with three
                // filters: filter 0 draws the input into framebuffer 0, filter 1 reads that into
                // framebuffer 1, and filter 2 reads framebuffer 1 to the surface.
                filter.drawFrame(previousTexture, cube, textureCoords);
            } else {
                filter.drawFrame(previousTexture, fullCube, frameBufferCoords);
            }
            if (i < last) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // The texture just drawn becomes the next filter's input.
                previousTexture = frameBufferTextures[i];
            }
        }
    }

    public void destroyFrameBuffers() {
        if (frameBufferTextures != null) {
            // The arrays are nulled after deletion, so a second call deletes nothing.
            GLES20.glDeleteTextures(frameBufferTextures.length, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
        }
    }

    public static FloatBuffer floatBuffer(float[] values) {
        // Direct and in native byte order, 4 bytes per float, as GL reads it; the position is
        // reset to 0 so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
