/*
 * One listener class works as a small state machine keyed by stage. Stages 1, 3, 4 and 5 act when
 * the animation starts, by showing views or chaining a follow-up fade. Stages 0, 1 and 2 act when
 * it ends, by hiding views, and the camera stages also act on end. Visibility 0 is View.VISIBLE
 * and 8 is View.GONE. Stages 1 and 4 chain to 3 and 0: stage 1 fades primaryPanel in under a
 * stage-3 listener, and stage 4 fades it out under a stage-0 listener that hides it when the fade
 * ends.
 */
package app.gallery;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.camera.CameraFragment;

import app.loader.CameraLoader;

import com.dradevel.binoculars.R;
import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.gallery.GalleryActivity;

import crash.CrashlyticsHandle;

/**
 * Shared animation listener: stages 0-5 drive the gallery panels of a {@link GalleryActivity},
 * any other stage finishes the camera switch of a {@link CameraFragment}.
 */
public final class GalleryAnimationListener implements Animation.AnimationListener {

    /**
     * Selects the branch taken in both callbacks; 0-5 are gallery stages and any other value is a
     * camera switch.
     */
    public final int stage;
    /**
     * Cast without a check to GalleryActivity or CameraFragment according to stage, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object target;

    public GalleryAnimationListener(int stage, Object target) {
        this.stage = stage;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Object target = this.target;
        switch (stage) {
            case 0:
                break;
            // Chains a fade on primaryPanel with a stage-3 listener, so the panel becomes visible
            // as that fade starts. Stage 1's own end hides infoLayout.
            case 1:
                {
                    int flags = GalleryActivity.BATCH_SIZE;
                    GalleryActivity activity = (GalleryActivity) target;
                    try {
                        Animation fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.gallery_header_in);
                        // The stage-3 listener sets primaryPanel visible as this fade starts, so
                        // the panel is drawn during its own fade-in.
                        fadeAnimation.setAnimationListener(new GalleryAnimationListener(3, activity));
                        activity.binding.primaryPanel.startAnimation(fadeAnimation);
                        break;
                    } catch (Exception e) {
                        CrashlyticsHandle crashlytics = Application.crashlytics;
                        Application.crashlytics.recordException(e);
                        break;
                    }
                }
            case 2:
                return;
            case 3:
                {
                    ((GalleryActivity) target).binding.primaryPanel.setVisibility(0);
                    return;
                }
            case 4:
                {
                    int flags = GalleryActivity.BATCH_SIZE;
                    GalleryActivity activity = (GalleryActivity) target;
                    try {
                        Animation fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.gallery_header_out);
                        // The stage-0 listener sets primaryPanel to GONE once this fade-out ends.
                        fadeAnimation.setAnimationListener(new GalleryAnimationListener(0, activity));
                        activity.binding.primaryPanel.startAnimation(fadeAnimation);
                    } catch (Exception e) {
                        CrashlyticsHandle crashlytics = Application.crashlytics;
                        Application.crashlytics.recordException(e);
                    }
                    // This sits outside the try, so infoLayout is shown even when the fade
                    // fails.
                    activity.binding.infoLayout.setVisibility(0);
                    return;
                }
            // Shows bottomLayout at the start of the animation; stage 2 hides it again at the end
            // of its own animation.
            case 5:
                {
                    ((GalleryActivity) target).binding.bottomLayout.setVisibility(0);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (stage) {
            // Hides primaryPanel only after the fade-out has finished, so the fade stays visible.
            case 0:
                {
                    ((GalleryActivity) this.target).binding.primaryPanel.setVisibility(8);
                    return;
                }
            case 1:
                {
                    ((GalleryActivity) this.target).binding.infoLayout.setVisibility(8);
                    return;
                }
            // Counterpart of stage 5: bottomLayout is removed from layout once its animation ends.
            case 2:
                {
                    ((GalleryActivity) this.target).binding.bottomLayout.setVisibility(8);
                    return;
                }
            // Stages 3 to 5 do all their work in onAnimationStart.
            case 3:
            case 4:
            case 5:
                break;
            // Any other stage ends a camera switch. Zoom is reset to 1.0 whether or not getCamera()
            // returns null.
            default:
                {
                    CameraFragment fragment = (CameraFragment) this.target;
                    fragment.zoomRatio = 1.0F;
                    fragment.zoomScale = 1.0F;
                    if (fragment.getCamera() != null) {
                        CameraLoader cameraLoader = fragment.cameraLoader;
                        int cameraCount = cameraLoader.cameraCount;
                        // Switch to the next camera, wrapping around
                        if (cameraCount > 1) {
                            // The current camera is released before cameraId changes and open is
                            // called, so it is freed before the next one opens.
                            cameraLoader.release();
                            // With cameraCount 2 and cameraId 1, (1 + 1) % 2 gives 0, so the
                            // switch returns to the first camera.
                            cameraLoader.cameraId = (cameraLoader.cameraId + 1) % cameraCount;
                            cameraLoader.open();
                        }
                        // Filters, exposure and thumbnail are reapplied even when there is only
                        // one camera and no switch happened.
                        fragment.setupFilters();
                        fragment.applyExposure();
                        fragment.updateThumbnail(false);
                    }
                    // Cleared last and unconditionally, so the switching state ends even when
                    // getCamera() is null.
                    fragment.animationStarted = false;
                    break;
                }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No stage reacts to a repeat.
        switch (stage) {
            default:
                break;
        }
    }
}
