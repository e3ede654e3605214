/*
 * Creates an EGL core, a GLES 2 context on the default display that shares objects with a given
 * context, or a window surface that belongs to such a core. A window surface must be made from a
 * core, and makeCurrent is called on the surface, not the core. release destroys only the core's
 * context.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import app.appsetid.AppSetIdStore;

/**
 * An EGL core (a context sharing another's textures and programs, on the default display) or a
 * window surface of such a core.
 */
public final class CoreHandle {
    /** For a core its EGLDisplay; for a window surface the core it belongs to; for DispatchRunnable kind 3 the Context. */
    public Object base;
    /** The EGLSurface of a window surface. */
    public Object surface;
    /** The Surface a window surface draws to. */
    public Object nativeSurface;
    public EGLContext context;
    public EGLConfig config;

    public CoreHandle(EGLContext sharedContext) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major and minor versions into version[0] and version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);
        // 8-bit RGBA and GLES 2 rendering. The recordable flag lets surfaces made with this config
        // feed a video encoder's input surface.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only the first matching config is taken; count receives how many configs matched.
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        config = configs[0];
        // Passing sharedContext lets this context use that context's textures and programs.
        context = EGL14.eglCreateContext(display, config, sharedContext, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        base = display;
    }

    public CoreHandle(CoreHandle core, Surface surface) {
        base = core;
        nativeSurface = surface;
        // The surface uses its core's display and config. base keeps the core so that makeCurrent
        // can reach the core's context and display.
        this.surface = EGL14.eglCreateWindowSurface((EGLDisplay) core.base, core.config, surface, new int[]{EGL14.EGL_NONE}, 0);
    }

    /** The app set ID's preferences, which DispatchRunnable kind 3 clears when expired. */
    public static SharedPreferences preferences(Context context) {
        return AppSetIdStore.getPreferences(context);
    }

    /** Makes this window surface and its core's context current. */
    public final void makeCurrent() {
        CoreHandle core = (CoreHandle) base;
        EGLSurface eglSurface = (EGLSurface) surface;
        // The one surface serves for both drawing and reading.
        EGL14.eglMakeCurrent((EGLDisplay) core.base, eglSurface, eglSurface, core.context);
    }

    /** Destroys this core's context; the display stays, as the preview still uses it. */
    public final void release() {
        EGL14.eglDestroyContext((EGLDisplay) base, context);
        context = EGL14.EGL_NO_CONTEXT;
    }
}
