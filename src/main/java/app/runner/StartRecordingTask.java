/*
 * Runs on the GL thread and builds the renderer's recording state: a RenderState for the path and
 * orientation, a width x height video track and a microphone track. It then points the renderer at
 * the video track through an OutputTarget and marks it ready. Any exception is recorded.
 */
package app.runner;

import graphics.GlResource;
import graphics.OutputTarget;
import graphics.RenderState;
import com.dradevel.binoculars.Application;

/**
 * Runs on the GL thread: starts the video and audio encoders writing to path, and has the
 * renderer draw each frame to the video encoder's input surface too.
 */
public final class StartRecordingTask implements Runnable {
    public final EglRenderer renderer;
    public final String path;
    public final int orientation;
    public final int width;
    public final int height;

    public StartRecordingTask(EglRenderer renderer, String path, int orientation, int width, int height) {
        this.renderer = renderer;
        this.path = path;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        try {
            RenderState state = new RenderState(path, orientation);
            state.primary = new GlResource(state, width, height);
            // Building the audio track starts the microphone and its encoder thread at once.
            state.secondary = new GlResource(state);
            renderer.renderState = state;
            renderer.glConfig = new OutputTarget(state.primary);
            // ready is set last, so it stays unset if any earlier step throws.
            renderer.ready = true;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
