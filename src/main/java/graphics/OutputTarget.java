/*
 * Holds the video encoder resource and its input surface for the renderer to draw into; after each
 * swapped frame, onFrameSwapped drains the encoder once, passing false.
 */
package graphics;

import android.view.Surface;

/** Where EglRenderer draws while recording: the video encoder's input surface. */
public final class OutputTarget {
    public final GlResource video;
    public final Surface surface;

    public OutputTarget(GlResource video) {
        this.video = video;
        this.surface = video.inputSurface;
    }

    /** A frame went to the encoder: hand on what it has encoded. */
    public final void onFrameSwapped() {
        video.drain(false);
    }
}
