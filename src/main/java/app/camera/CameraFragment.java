/*
 * Runs a camera screen: a live preview drawn through a GPU filter chain, with zoom from a dragged
 * wheel, exposure from a seek bar, a torch toggle, photo capture, video recording and a thumbnail
 * of the newest saved file. onCreateView builds the binding, view model and listeners once, and
 * onResume then creates the camera loader, adds a fresh preview view, opens the camera, builds the
 * filter chain and applies exposure, in that order. onPause stops any recording, releases the
 * camera and removes the preview view, so each resume starts from a new view. zoomRatio holds the
 * requested zoom, and applyZoom splits it into a hardware zoom step plus a digital scale kept in
 * zoomScale and fed to scaleFilter. Recording state lives in recording, outputFile, timer and
 * elapsedTask, shared by toggleRecording, stopRecording and resetTimer, and most methods record
 * exceptions through the crash reporter instead of passing them on.
 */
package app.camera;

import app.runner.BaseRenderer;
import app.runner.DispatchRunnable;
import app.runner.EglRenderer;
import app.runner.ExposureFilter;
import app.runner.FilterGroup;
import app.runner.GpuImageView;
import app.runner.SaveImageTask;
import app.runner.StartRecordingTask;
import app.runner.TransformFilter;
import app.runner.UpdateMatrixTask;

import app.databinding.VolumeControlBinding;
import app.databinding.VolumeControlBindingImpl;

import app.prepare.ForwardingObserver;
import app.prepare.PrepareViewModelFactory;

import app.gallery.GalleryAnimationListener;

import crash.CrashlyticsHandle;
import app.util.SaveCallback;

import app.files.PhotoRepository;

import model.GalleryItem;

import prepare.ConfigSettings;

import app.loader.CameraLoader;

import app.widget.ContainerLayoutParams;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.opengl.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dradevel.binoculars.R;
import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment is its own touch listener for the zoom wheel and seek bar, and the seek bar's
 * change listener, so events from those views arrive in onTouch and onProgressChanged.
 */
public final class CameraFragment extends Fragment implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Set once in onCreateView from whether the package manager reports the camera flash feature.
     */
    public boolean hasFlash;
    /**
     * Guards fadeOutPanel so the switch-camera fade starts only once; this class only ever sets it
     * to true.
     */
    public boolean animationStarted;
    /**
     * True while a finger is down on the seek bar: onTouch sets it on ACTION_DOWN and clears it on
     * ACTION_UP.
     */
    public boolean zoomButtonPressed;
    /**
     * When true at resume, onResume clears it and reloads the file manager before the thumbnail is
     * refreshed; this class only clears it.
     */
    public boolean pendingReset;
    public float pinchStartDistance;
    /**
     * X of the previous zoom-wheel event; each move is measured as the difference from this value.
     */
    public float lastTouchX;
    /**
     * Display size in pixels, read on the first resume and passed as the frame size when a
     * recording starts.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Passed unchanged to the photo save task and the recording start task; this class never
     * writes it.
     */
    public int orientation;
    /**
     * Target file of the current recording, set in toggleRecording before recording becomes true;
     * stopRecording adds its path to the gallery list.
     */
    public File outputFile;
    /**
     * Shared timer for the elapsed-time task: created in onResume when null, cancelled and cleared
     * in onDestroy.
     */
    public Timer timer;
    /**
     * The elapsed-time task now scheduled, or null when none runs; startElapsedTimer replaces it
     * and resetTimer cancels and clears it.
     */
    public ElapsedTimerTask elapsedTask;
    /**
     * Elapsed recording time; resetTimer sets it back to zero.
     */
    public long elapsedMillis;
    public PrepareActivity contextPrepare;
    public VolumeControlBinding binding;
    public CameraViewModel viewModel;
    /**
     * Makes loadScreenMetrics run only on the first resume.
     */
    public boolean metricsLoaded;
    /**
     * Preview view; initPreview makes a new one on each resume and onPause removes it from the
     * layout.
     */
    public GpuImageView mGPUImageView;
    public CameraLoader cameraLoader;
    /**
     * First stage of the filter chain; applyZoom writes its transform matrix to scale the image.
     */
    public TransformFilter scaleFilter;
    /**
     * Last stage of the filter chain; recording start and stop tasks are queued on it through
     * runOnDraw.
     */
    public EglRenderer mMovieWriter;
    /**
     * Created once in onCreateView, enabled in onResume when it can detect orientation, and
     * disabled in onPause.
     */
    public OrientationListener orientationEventListener;
    /**
     * True from a successful recording start until stopRecording; toggleRecording uses it to
     * choose between starting and stopping.
     */
    public boolean recording;
    /**
     * Changes only when a camera was present to receive the new flash mode, so it reflects what
     * was last set on the camera.
     */
    public boolean flashOn;
    public boolean enabled = true;
    /**
     * Upper bound for zoomRatio in onTouch; a drag never takes the requested zoom past 30.
     */
    public final float maxZoomLimit = 30.0F;
    /**
     * Requested total zoom, kept between 1 and maxZoomLimit by onTouch and put back to 1 by
     * resetZoom.
     */
    public float zoomRatio = 1.0F;
    /**
     * Digital scale given to scaleFilter: 1 while the request fits inside the hardware zoom steps,
     * otherwise the part beyond the last step.
     */
    public float zoomScale = 1.0F;
    public final HideCountdownTimer startupTask = new HideCountdownTimer(this, 0);

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public CameraFragment() {
    }

    /**
     * Keeps the host activity for later calls. If the host is of another type the cast fails and
     * is only recorded, leaving contextPrepare unset, so the first method that needs it throws.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            super.onAttach(context);
            contextPrepare = (PrepareActivity) context;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * The returned root comes from a check placed after the catch, so if the binding could not be
     * made the method throws rather than returning null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        try {
            // The binding, view model and listeners are set up only on the first call. Later
            // calls reuse the same binding and root view.
            if (binding == null) {
                // Inflated with a null parent and not attached, since the framework adds the
                // returned view to the container itself.
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false);
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                android.app.Application application = contextPrepare.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                // The provider is keyed to this fragment, so a recreated view gets the same view
                // model instance back from it.
                viewModel = new ViewModelProvider(this, new PrepareViewModelFactory(application, contextPrepare, 1)).get(CameraViewModel.class);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.setLifecycleOwner(this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Hands the view model to the binding and asks for a rebind so layout expressions
                // pick up the new value.
                VolumeControlBindingImpl bindingImpl = (VolumeControlBindingImpl) binding;
                bindingImpl.mViewModel = viewModel;
                synchronized (bindingImpl) {
                    bindingImpl.mDirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(2);
                bindingImpl.requestRebind();
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The zoom wheel and seek bar both send touches to onTouch; only the seek bar also
                // reports progress changes, which drive exposure.
                binding.zoomWheel.setOnTouchListener(this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.volumeSeek.setOnTouchListener(this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.volumeSeek.setOnSeekBarChangeListener(this);
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                hasFlash = contextPrepare.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                // Created once here; onResume and onPause turn it on and off.
                orientationEventListener = new OrientationListener(this, contextPrepare);
            }
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Both observers are registered on every call, against the current view lifecycle
            // owner.
            viewModel.readyState.d(getViewLifecycleOwner(), new ForwardingObserver(new ControlClickHandler(this, 0), 2));
            viewModel.viewState.d(getViewLifecycleOwner(), new ForwardingObserver(new ControlClickHandler(this, 1), 2));
        } catch (Exception e) {
            // Any setup failure is only recorded; the root is still returned below if the binding
            // exists.
            Application.crashlytics.recordException(e);
        }
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Recording is stopped first, so its stop task is queued on the writer and its file added to
     * the gallery list while the preview and camera still exist. Then the flash is turned off and
     * the camera released before the preview view is paused and removed.
     */
    @Override
    public final void onPause() {
        try {
            super.onPause();
            stopRecording();
            resetTimer();
            turnOffFlash();
            if (cameraLoader != null) {
                cameraLoader.release();
            }
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            if (mGPUImageView != null) {
                mGPUImageView.surfaceView.onPause();
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Removing the view lets the next resume add a new one at index 0 without leaving
                // the old one in the layout.
                binding.controlsLayout.removeView(mGPUImageView);
            }
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Visibility 8 is View.GONE, so both views are hidden and take no space.
            binding.icon4.setVisibility(8);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.volumeSeek.setVisibility(8);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Steps depend on order: the preview view must exist before the loader opens the camera into
     * it, the filter chain is set on that view, and exposure and zoom need the open camera.
     */
    @Override
    public final void onResume() {
        try {
            super.onResume();
            if (!metricsLoaded) {
                metricsLoaded = true;
                loadScreenMetrics();
            }
            if (cameraLoader == null) {
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                // The loader is kept across pauses; only the first resume creates it.
                cameraLoader = new CameraLoader(contextPrepare);
                // Hide the switch button when there is only one camera
                if (cameraLoader.cameraCount < 2) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.switchCameraButton.setVisibility(8);
                }
            }
            if (orientationEventListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orientationEventListener");
                throw null;
            }
            if (orientationEventListener.canDetectOrientation()) {
                if (orientationEventListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orientationEventListener");
                    throw null;
                }
                orientationEventListener.enable();
            }
            // A timer cancelled in onDestroy cannot take new tasks, so a new one is made whenever
            // the field is null.
            if (timer == null) {
                timer = new Timer();
            }
            // Each resume adds a new preview view and hands it to the loader before the camera
            // opens.
            initPreview();
            if (cameraLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                throw null;
            }
            cameraLoader.open();
            // A fresh filter chain, including a new recording stage, is built for the new preview
            // view each time.
            setupFilters();
            applyExposure();
            // The flag is cleared before the reload, so only one resume handles each request.
            if (pendingReset) {
                pendingReset = false;
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                contextPrepare.getFileManager().load();
            }
            // Shows the newest file without the divider fade.
            updateThumbnail(false);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            // The Timer's thread is no daemon, so it ends with the fragment; a later resume makes
            // a new one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Does nothing without permissions or an open camera. While recording, or when the camera
     * already runs continuous picture focus, the photo is taken at once; otherwise an autofocus
     * run starts and its result goes to the focus callback.
     */
    public final void triggerAutoFocus() {
        try {
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (viewModel.checkPermissions() && getCamera() != null) {
                if (recording) {
                    takePhoto();
                    return;
                }
                Camera camera = getCamera();
                Intrinsics.checkNotNull(camera);
                if (Intrinsics.areEqual(camera.getParameters().getFocusMode(), "continuous-picture")) {
                    takePhoto();
                    return;
                }
                Camera focusCamera = getCamera();
                Intrinsics.checkNotNull(focusCamera);
                focusCamera.autoFocus(new FocusCallback(this, 1));
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Entries added by this class go to index 0, so the first entry is treated as the newest. With
     * an empty list the thumbnail becomes INVISIBLE (4) and keeps its space; otherwise it becomes
     * VISIBLE (0) and Glide loads the file at that path into the avatar view.
     */
    public final void updateThumbnail(boolean animate) {
        try {
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            ArrayList files = contextPrepare.getFileManager().files;
            String path;
            if (files.isEmpty()) {
                path = null;
            } else {
                path = ((GalleryItem) files.get(0)).path;
            }
            if (path != null) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The visibility is changed only when it differs, avoiding needless layout passes.
                if (binding.thumbnailLayout.getVisibility() != 0) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.thumbnailLayout.setVisibility(0);
                }
                Context context = requireContext();
                // The request manager is taken for the fragment's context, so the load follows
                // that context's lifecycle.
                RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(context);
                RequestBuilder<Drawable> request = requestManager.as(Drawable.class).load(path);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into(binding.avatar);
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.thumbnailLayout.getVisibility() != 4) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.thumbnailLayout.setVisibility(4);
                }
            }
            // The divider fades to full opacity over 200 ms with an accelerating curve; the
            // listener receives the animation's end.
            if (animate) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.divider.animate().alpha(1.0F).setDuration(200L).setInterpolator(new AccelerateInterpolator())
                        .setListener(new FadeAnimatorListener(this)).start();
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Returns the loader's camera, which may be null, and callers check for that. Throws if called
     * before the first resume has created the loader.
     */
    public final Camera getCamera() {
        if (cameraLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
            throw null;
        }
        return cameraLoader.camera;
    }

    /**
     * Falls back to internal app storage when getExternalFilesDir returns null. Returns null if
     * the folder cannot be made or anything fails, and toggleRecording turns that null into a
     * message. With a clock of 12345 ms the file is the saved-files folder plus 12345.mp4.
     */
    public final File createVideoFile() {
        try {
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            File externalFilesDir = contextPrepare.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                externalFilesDir = contextPrepare.getFilesDir();
            }
            Intrinsics.checkNotNull(externalFilesDir);
            String path = externalFilesDir.getPath();
            String folderName = requireContext().getResources().getString(R.string.saved_files_folder);
            File folder = new File(path, folderName);
            // exists is checked first, so an existing folder skips mkdirs, which would return
            // false for it.
            if (!folder.exists() && !folder.mkdirs()) {
                return null;
            }
            String timestamp = String.valueOf(System.currentTimeMillis());
            String filePath = folder.getPath() + File.separator + timestamp + ".mp4";
            // Only the path is built here; the file itself is created later by the recording
            // stage.
            return new File(filePath);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
            return null;
        }
    }

    /**
     * Adds the new preview view at index 0 with MATCH_PARENT (-1) both ways, so it fills the
     * layout and draws behind the controls after it. The loader then gets the view it renders
     * into, and taps on the preview go to a touch listener of its own.
     */
    public final void initPreview() {
        try {
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            GpuImageView imageView = mGPUImageView = new GpuImageView(contextPrepare);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.controlsLayout.addView(imageView, 0, new ContainerLayoutParams(-1, -1));
            if (cameraLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                throw null;
            }
            View previewView = mGPUImageView;
            if (previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                throw null;
            }
            cameraLoader.view = previewView;
            previewView.setOnTouchListener(new CameraTouchListener(this));
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Reads the full display size once; the values are later passed as the recording frame size.
     */
    public final void loadScreenMetrics() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            contextPrepare.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Reopens the camera to clear its hardware zoom, sets requested and digital zoom back to 1,
     * and moves the seek bar to 50. If that changes the progress, onProgressChanged runs
     * applyExposure, which maps 50 to the middle of the compensation range. applyZoom then pushes
     * scale 1 to the filter and updates the label.
     */
    public final void resetZoom() {
        try {
            if (cameraLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                throw null;
            }
            cameraLoader.release();
            if (cameraLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                throw null;
            }
            cameraLoader.open();
            zoomRatio = 1.0F;
            zoomScale = 1.0F;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.volumeSeek.setProgress(50);
            applyZoom();
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Builds a three-stage chain: scaleFilter multiplies vertex positions by its transform, the
     * exposure stage multiplies RGB by 2 raised to its exposure uniform, so 1 doubles each
     * channel, and mMovieWriter comes last to receive the processed frame. applyZoom then puts the
     * current zoom into the new scale filter.
     */
    public final void setupFilters() {
        try {
            LinkedList filters = new LinkedList<>();
            TransformFilter transformFilter = new TransformFilter("attribute vec4 position;\n attribute vec4 inputTextureCoordinate;\n \n uniform mat4 transformMatrix;\n uniform mat4 orthographicMatrix;\n \n varying vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = transformMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;\n     textureCoordinate = inputTextureCoordinate.xy;\n }", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            transformFilter.projection = new float[16];
            // This orthographic box leaves x and y of the -1 to 1 square unchanged, so only the
            // transform matrix changes the geometry.
            Matrix.orthoM(transformFilter.projection, 0, -1.0F, 1.0F, -1.0F, 1.0F, -1.0F, 1.0F);
            transformFilter.transform = new float[16];
            // Identity until applyZoom sets a scaling matrix.
            Matrix.setIdentityM(transformFilter.transform, 0);
            scaleFilter = transformFilter;
            ExposureFilter exposureFilter = new ExposureFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", " varying highp vec2 textureCoordinate;\n \n uniform sampler2D inputImageTexture;\n uniform highp float exposure;\n \n void main()\n {\n     highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n     \n     gl_FragColor = vec4(textureColor.rgb * pow(2.0, exposure), textureColor.w);\n } ");
            if (scaleFilter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scaleFilter");
                throw null;
            }
            filters.add(scaleFilter);
            filters.add(exposureFilter);
            // The recording stage is replaced on each call, so the field always points at the
            // stage inside the current chain.
            filters.add(mMovieWriter = new EglRenderer());
            FilterGroup filterGroup = new FilterGroup(filters);
            if (mGPUImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                throw null;
            }
            mGPUImageView.setFilter(filterGroup);
            applyZoom();
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Reads the mode flag, false meaning photo by default, and mirrors it in the switch's selected
     * state, the capture icon and the seek layout, which is shown in video mode and made INVISIBLE
     * (4) in photo mode.
     */
    public final void updateModeUi() {
        try {
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            SharedPreferences preferences = contextPrepare.getConfigSettings().storage.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
            boolean videoMode = preferences.getBoolean("photo_video_mode_key", false);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.modeSwitch.setSelected(videoMode);
            if (videoMode) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView captureIcon = binding.icon1;
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                captureIcon.setImageDrawable(contextPrepare.getDrawable(R.drawable.cam_capture_video));
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.seekLayout.setVisibility(0);
                return;
            }
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView captureIcon = binding.icon1;
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            captureIcon.setImageDrawable(contextPrepare.getDrawable(R.drawable.cam_capture_photo));
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.seekLayout.setVisibility(4);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Cancels any earlier task so only one ticks, then schedules a new one after one second and
     * every second after that on the shared timer. A cancelled TimerTask cannot be scheduled
     * again, hence a new instance each time.
     */
    public final void startElapsedTimer() {
        try {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.seekLayout.setVisibility(0);
            TimerTask previousTask = elapsedTask;
            if (previousTask != null) {
                previousTask.cancel();
            }
            ElapsedTimerTask task = elapsedTask = new ElapsedTimerTask(this);
            if (timer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timer");
                throw null;
            }
            timer.schedule(task, 1000L, 1000L);
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Acts only while recording. Clearing the flag first makes a repeated call do nothing. It
     * queues a task on the writer, puts the output at the head of the gallery list so
     * updateThumbnail shows it, resets the time display, and enables the thumbnail and mode switch
     * that toggleRecording disabled.
     */
    public final void stopRecording() {
        try {
            if (recording) {
                recording = false;
                EglRenderer movieWriter = mMovieWriter;
                if (movieWriter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMovieWriter");
                    throw null;
                }
                movieWriter.runOnDraw(new DispatchRunnable(0, movieWriter));
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                PhotoRepository fileManager = contextPrepare.getFileManager();
                File file = outputFile;
                // outputFile is set before recording becomes true, so it is present on this path.
                Intrinsics.checkNotNull(file);
                // A failure adding the gallery entry is recorded on its own, so the thumbnail and
                // controls are still restored.
                try {
                    GalleryItem item = new GalleryItem();
                    item.path = file.getPath();
                    fileManager.files.add(0, item);
                } catch (Exception e) {
                    CrashlyticsHandle crashlytics = Application.crashlytics;
                    if (crashlytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
                        throw null;
                    }
                    crashlytics.recordException(e);
                }
                new HideCountdownTimer(this, 1).start();
                updateThumbnail(true);
                resetTimer();
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.thumbnailLayout.setEnabled(true);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.modeSwitch.setEnabled(true);
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Acts only when a task is active: it zeroes the elapsed time, shows 00:00:00 and cancels the
     * task. With no task, the text and counter stay as they are.
     */
    public final void resetTimer() {
        try {
            if (elapsedTask != null) {
                elapsedMillis = 0L;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.timerText.setText("00:00:00");
                TimerTask task = elapsedTask;
                Intrinsics.checkNotNull(task);
                task.cancel();
                elapsedTask = null;
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Starts the fade on the switch-camera button at most once; the listener receives the
     * animation's events.
     */
    public final void fadeOutPanel() {
        try {
            if (!animationStarted) {
                animationStarted = true;
                if (contextPrepare == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                Animation animation = AnimationUtils.loadAnimation(contextPrepare, R.anim.switch_fade);
                animation.setAnimationListener(new GalleryAnimationListener(6, this));
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.switchCameraButton.startAnimation(animation);
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Flips the stored mode flag and saves it with apply, which writes to disk in the background
     * but updates the in-memory preferences at once, so updateModeUi reads the new value.
     */
    public final void toggleCaptureMode() {
        try {
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            SharedPreferences preferences = contextPrepare.getConfigSettings().storage.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
            boolean videoMode = preferences.getBoolean("photo_video_mode_key", false);
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            ConfigSettings settings = contextPrepare.getConfigSettings();
            boolean newMode = !videoMode;
            SharedPreferences.Editor editor = settings.storage.preferencesEditor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsEditor");
                throw null;
            }
            editor.putBoolean("photo_video_mode_key", newMode).apply();
            updateModeUi();
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Passes the preview view, the target folder, a .jpg name from the current millisecond clock
     * and the current orientation to an asynchronous save task whose callback gets the result. If
     * the folder is missing and cannot be made, only a debug log is written and nothing is saved.
     */
    public final void takePhoto() {
        try {
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            contextPrepare.getFileManager();
            if (contextPrepare == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            File folder = new File(PhotoRepository.getOutputDirectory(contextPrepare));
            String folderPath;
            if (!folder.exists() && !folder.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                folderPath = null;
            } else {
                folderPath = folder.getPath();
            }
            if (folderPath != null) {
                String fileName = System.currentTimeMillis() + ".jpg";
                if (mGPUImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                    throw null;
                }
                int photoOrientation = orientation;
                SaveCallback callback = new SaveCallback(17, this);
                new SaveImageTask(mGPUImageView, folderPath, fileName, photoOrientation, callback).execute(new Void[0]);
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * A photo was saved and added first in the repository: the thumbnail is refreshed as after a
     * recording.
     */
    public final void onPhotoSaved(boolean animate) {
        new HideCountdownTimer(this, 1).start();
        updateThumbnail(animate);
    }

    /**
     * Pressing while recording stops. A start needs permissions and an open camera, otherwise
     * nothing happens, and if no file can be made a message is shown and recording stays off. On
     * success the start task gets the absolute path, orientation and screen size, and the
     * thumbnail and mode switch are disabled until stopRecording.
     */
    public final void toggleRecording() {
        if (recording) {
            stopRecording();
            return;
        }
        try {
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (viewModel.checkPermissions() && !recording && getCamera() != null) {
                File file = createVideoFile();
                outputFile = file;
                if (file == null) {
                    if (contextPrepare == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                    String message = contextPrepare.getResources().getString(R.string.video_folder_missing);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    if (contextPrepare == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                    ConfigSettings localSettings = contextPrepare.localSettings;
                    if (localSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("localSettings");
                        throw null;
                    }
                    localSettings.showMessage(message);
                    return;
                }
                // The flag is set only after a file exists, so stopRecording can rely on
                // outputFile.
                recording = true;
                EglRenderer movieWriter = mMovieWriter;
                if (movieWriter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMovieWriter");
                    throw null;
                }
                String absolutePath = file.getAbsolutePath();
                int width = screenWidth;
                int height = screenHeight;
                int videoOrientation = orientation;
                // The start is queued through runOnDraw on the writer.
                movieWriter.runOnDraw(new StartRecordingTask(movieWriter, absolutePath, videoOrientation, width, height));
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.thumbnailLayout.setEnabled(false);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.modeSwitch.setEnabled(false);
                startElapsedTimer();
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * The button is deselected even with no camera, but flashOn then stays true, so a later call
     * tries again.
     */
    public final void turnOffFlash() {
        try {
            if (flashOn) {
                Camera camera = getCamera();
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
                    parameters.setFlashMode("off");
                    camera.setParameters(parameters);
                    flashOn = false;
                }
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.flashButton.setSelected(false);
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Torch mode keeps the flash lit continuously rather than firing once. Without a camera the
     * button is still selected but flashOn stays false.
     */
    public final void turnOnFlash() {
        try {
            if (!flashOn) {
                Camera camera = getCamera();
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
                    parameters.setFlashMode("torch");
                    camera.setParameters(parameters);
                    flashOn = true;
                }
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.flashButton.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an open camera; the null check throws otherwise and the exception is recorded.
     * Parameters are written only when the computed value differs from the current one, and the
     * value is also stored in the loader's cache under the current camera id.
     */
    public final void applyExposure() {
        try {
            Camera camera = getCamera();
            Intrinsics.checkNotNull(camera);
            Camera.Parameters parameters = camera.getParameters();
            int minExposureCompensation = parameters.getMinExposureCompensation();
            int maxExposureCompensation = parameters.getMaxExposureCompensation();
            int exposureCompensation = parameters.getExposureCompensation();
            // The range is max minus min. With min -12 and max 12 the range is 24: progress 0
            // gives -12, progress 50 gives 0 and progress 100 gives 12.
            float range = Math.abs(maxExposureCompensation - minExposureCompensation);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Map the seek bar percentage onto the camera's compensation range
            int compensation = Math.round(binding.volumeSeek.getProgress() / 100.0F * range + minExposureCompensation);
            if (exposureCompensation != compensation) {
                parameters.setExposureCompensation(compensation);
                if (cameraLoader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                    throw null;
                }
                cameraLoader.exposureCache.put(cameraLoader.cameraId, compensation);
                // A failure to set parameters is recorded here on its own, and the cached value
                // stays in place.
                try {
                    Camera exposureCamera = getCamera();
                    Intrinsics.checkNotNull(exposureCamera);
                    exposureCamera.setParameters(parameters);
                } catch (Exception e) {
                    Application.crashlytics.recordException(e);
                }
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Does nothing without an open camera. With hardware zoom, it picks the step for zoomRatio,
     * writes it to the camera only if it changed, and derives zoomScale. It then builds a uniform
     * scaling matrix from zoomScale, gives it to the scale filter and updates the zoom label.
     */
    public final void applyZoom() {
        try {
            if (getCamera() != null) {
                Camera camera = getCamera();
                Intrinsics.checkNotNull(camera);
                Camera.Parameters parameters = camera.getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
                if (parameters.isZoomSupported()) {
                    List zoomRatios = parameters.getZoomRatios();
                    // A missing or empty ratio list is replaced by a single 100, that is 1.0x, so
                    // the search below has one step.
                    if (zoomRatios == null || zoomRatios.size() == 0) {
                        ArrayList defaultRatios = new ArrayList<>();
                        zoomRatios = defaultRatios;
                        defaultRatios.add(Integer.valueOf(100));
                    }
                    // Find the hardware zoom step whose range contains the requested ratio
                    int lastIndex = zoomRatios.size() - 1;
                    int zoomIndex = 0;
                    while (true) {
                        if (zoomIndex >= lastIndex) {
                            zoomIndex = zoomRatios.size() - 1;
                            break;
                        }
                        double lower = ((Number) zoomRatios.get(zoomIndex)).doubleValue() / 100.0;
                        int nextIndex = zoomIndex + 1;
                        double upper = ((Number) zoomRatios.get(nextIndex)).doubleValue() / 100.0;
                        double requested = zoomRatio;
                        if (lower <= requested && requested <= upper) {
                            break;
                        }
                        zoomIndex = nextIndex;
                    }
                    if (parameters.getZoom() != zoomIndex) {
                        parameters.setZoom(zoomIndex);
                        Camera zoomCamera = getCamera();
                        Intrinsics.checkNotNull(zoomCamera);
                        zoomCamera.setParameters(parameters);
                    }
                    // Beyond the last hardware step the rest is scaled digitally
                    float scale;
                    // Continuing the example, zoomRatio 5 passes every range, so index 3 is used
                    // and scale is 5 / 3.0, about 1.67.
                    if (zoomIndex < zoomRatios.size() - 1) {
                        scale = 1.0F;
                    } else {
                        float maxRatio = ((Number) zoomRatios.get(zoomIndex)).floatValue() / 100.0F;
                        scale = zoomRatio / maxRatio;
                    }
                    zoomScale = scale;
                }
                // Without hardware zoom support zoomScale is left as it was; onTouch sets it to
                // zoomRatio before calling, so the whole zoom is then digital.
                float[] matrix = new float[16];
                Matrix.setIdentityM(matrix, 0);
                float scale = zoomScale;
                Matrix.scaleM(matrix, 0, scale, scale, scale);
                TransformFilter filter = scaleFilter;
                if (filter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scaleFilter");
                    throw null;
                }
                filter.transform = matrix;
                // The matrix is both stored on the filter and queued through runOnDraw together
                // with the filter's program.
                filter.runOnDraw(new UpdateMatrixTask(filter.program, matrix));
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the requested zoom cut to a whole number, so 2.9 reads 2x; Locale.US keeps
                // the digits Western.
                binding.zoomText.setText(String.format(Locale.US, "%dx", Arrays.copyOf(new Object[]{Integer.valueOf((int) zoomRatio)}, 1)));
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    /**
     * Every progress change, whether from the user or from setProgress in resetZoom, reapplies
     * exposure.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            applyExposure();
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The return value tells the view whether the event is used up. Touches on other views are
     * used up. On the seek bar, ACTION_DOWN (0) sets zoomButtonPressed and returns false so the
     * seek bar still handles the touch, and ACTION_UP (1) clears it. On the zoom wheel,
     * ACTION_DOWN records X, events other than ACTION_MOVE (2) are used up, and moves change the
     * zoom.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        float maxZoom = maxZoomLimit;
        try {
            Integer viewId;
            if (v != null) {
                viewId = v.getId();
            } else {
                viewId = null;
            }
            if (viewId == null || viewId.intValue() != R.id.zoom_wheel) {
                if (viewId == null || viewId.intValue() != R.id.volume_seek) {
                    return true;
                }
                Intrinsics.checkNotNull(event);
                if (event.getAction() == 0) {
                    zoomButtonPressed = true;
                    return false;
                }
                if (event.getAction() == 1) {
                    zoomButtonPressed = false;
                }
            } else {
                Intrinsics.checkNotNull(event);
                if (event.getAction() == 0) {
                    lastTouchX = event.getX();
                    return true;
                }
                if (event.getAction() != 2) {
                    return true;
                }
                // lastTouchX is updated before the check, so small moves are dropped rather than
                // added up; a move under one pixel falls through to return false.
                float delta = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                if (!(Math.abs(delta) < 1.0F)) {
                    try {
                        // Each pixel dragged adds 0.01: dragging 50 px right from 29.8 gives 30.3,
                        // which is clamped to 30, and dragging left below 1 clamps to 1.
                        float newRatio = zoomRatio + delta / 100;
                        zoomRatio = newRatio;
                        if (newRatio > maxZoom) {
                            zoomRatio = maxZoom;
                        } else if (newRatio < 1.0F) {
                            zoomRatio = 1.0F;
                        }
                        // zoomScale starts as the whole request; applyZoom replaces it when the
                        // camera supports hardware zoom.
                        zoomScale = zoomRatio;
                        applyZoom();
                    } catch (Exception e) {
                        Application.crashlytics.recordException(e);
                    }
                    float ratio = zoomRatio;
                    // The wheel's drawn step moves only strictly inside the 1 to 30 range, so at
                    // either limit it stops turning.
                    if (ratio > 1.0F && ratio < maxZoom) {
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.zoomWheel.setStep(delta);
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.zoomWheel.invalidate();
                        return true;
                    }
                    return true;
                }
            }
            // Reached by seek bar events other than ACTION_DOWN and by wheel moves under one
            // pixel.
            return false;
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
        // After a recorded exception the event is treated as used up.
        return true;
    }
}
