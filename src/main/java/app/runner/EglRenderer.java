/*
 * Extends a shader filter so that each frame is also drawn to a window surface, through an EGL14
 * core that shares the current context. initEgl stores the caller's EGL10 display, context and
 * draw surface. drawFrame draws as usual, and while ready is true it lazily builds the shared and
 * window cores, draws again into the window and swaps. It then restores the stored surface.
 * releaseEglResources unbinds and frees both cores; release and DispatchRunnable's stop task both
 * call it.
 */
package app.runner;

import android.opengl.EGL14;
import android.util.Log;
import android.view.Surface;

import core.CoreHandle;

import graphics.OutputTarget;
import graphics.RenderState;

import util.TaggedObject;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglRenderer extends ShaderFilter {
    public final TaggedObject lock = new TaggedObject(1);
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    public CoreHandle sharedCore;
    public CoreHandle eglCore;
    public RenderState renderState;
    public OutputTarget glConfig;

    /**
     * Turns window output on; while false, drawFrame draws only to the original surface.
     */
    public boolean ready = false;

    @Override
    public final void release() {
        releaseEglResources();
    }

    @Override
    public final void drawFrame(int textureId, FloatBuffer prevTex, FloatBuffer uvTex) {
        super.drawFrame(textureId, prevTex, uvTex);

        if (ready) {
            try {
                if (eglCore == null) {
                    android.opengl.EGLContext eglContext = EGL14.eglGetCurrentContext();
                    // Kept from a frame whose window core failed, so it is made only once.
                    if (sharedCore == null) {
                        sharedCore = new CoreHandle(eglContext);
                    }

                    // The window core draws to the output target's surface and shares sharedCore's
                    // context.
                    eglCore = new CoreHandle(sharedCore, glConfig.surface);
                }
                // Makes the window surface current, so the second draw goes there.
                eglCore.makeCurrent();
                super.drawFrame(textureId, prevTex, uvTex);
                CoreHandle windowCore = eglCore;
                android.opengl.EGLSurface windowSurface = (android.opengl.EGLSurface) windowCore.surface;
                if (!EGL14.eglSwapBuffers((android.opengl.EGLDisplay) ((CoreHandle) windowCore.base).base, windowSurface)) {
                    Log.d("EglSurfaceBase", "WARNING: swapBuffers() failed");
                }

                // Runs after every swap attempt, including a failed one.
                glConfig.onFrameSwapped();
            } catch (Exception e) {
                // Exceptions are printed and swallowed, so the stored surface below is still made
                // current again.
                e.printStackTrace();
            }
        }

        // Relies on initEgl having run, since it stores these handles.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    @Override
    public final void initEgl() {
        super.initEgl();

        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetCurrentDisplay();
        eglContext = egl.eglGetCurrentContext();
        eglSurface = egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
    }

    public final void releaseEglResources() {
        if (sharedCore != null) {
            android.opengl.EGLDisplay eglDisplay = (android.opengl.EGLDisplay) sharedCore.base;
            android.opengl.EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
            android.opengl.EGLContext eglContext = EGL14.EGL_NO_CONTEXT;

            // Unbinds any context before freeing; a failure throws and leaves both cores in place.
            boolean result = EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

            if (!result) {
                throw new RuntimeException("eglMakeCurrent failed");
            }

            sharedCore.release();
            sharedCore = null;
        }

        if (eglCore != null) {
            CoreHandle windowCore = eglCore;
            android.opengl.EGLSurface windowSurface = (android.opengl.EGLSurface) windowCore.surface;
            // The destroyed surface is replaced with EGL_NO_SURFACE, so the stale handle is not
            // used again.
            EGL14.eglDestroySurface((android.opengl.EGLDisplay) ((CoreHandle) windowCore.base).base, windowSurface);
            windowCore.surface = EGL14.EGL_NO_SURFACE;
            if ((Surface) windowCore.nativeSurface != null) {
                windowCore.nativeSurface = null;
            }
            eglCore = null;
        }
    }

}
