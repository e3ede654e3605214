/*
 * Hides the fragment's divider once an animation ends by setting its alpha to 0; the start, repeat
 * and cancel callbacks only check that the animator is non-null.
 */
package app.camera;

import android.animation.Animator;

import app.databinding.VolumeControlBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final CameraFragment fragment;

    public FadeAnimatorListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        VolumeControlBinding volumeControlBinding = this.fragment.binding;
        if (volumeControlBinding != null) {
            // Animator.cancel() also leads to onAnimationEnd, so the divider ends fully
            // transparent even when the animation is cancelled.
            volumeControlBinding.divider.setAlpha(0.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
