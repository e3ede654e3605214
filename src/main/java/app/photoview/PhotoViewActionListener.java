/*
 * Handles the five photo-viewer buttons as one Function1 whose mode picks the action: 0 shares the
 * current photo, 1 slides up bottomBigPanel, 2 goes back, 3 rotates left and any other value
 * rotates right. Each branch first disables its own button through
 * PhotoViewModel.disableTemporarily and passes Boolean.FALSE to f on the matching state holder,
 * then does its work. The binding lookup before each branch's first try block is unguarded, so an
 * uninitialized binding there escapes invoke. Later failures are mostly recorded to crash
 * reporting.
 */
package app.photoview;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.databinding.ReaderBarBinding;
import app.files.PhotoRepository;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.R;
import com.dradevel.binoculars.photo_view.PhotoViewActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoViewActionListener implements Function1 {
    public final int mode;
    public final PhotoViewActivity activity;

    /**
     * mode is fixed at construction, so one instance always performs the same action.
     */
    public PhotoViewActionListener(PhotoViewActivity photoViewActivity, int i) {
        this.mode = i;
        this.activity = photoViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch acts only when the argument is true, and the method always returns Unit.
        PhotoViewActivity photoViewActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The argument must be a Boolean: anything else fails the cast with
                // ClassCastException, and null fails with NullPointerException.
                if (((Boolean) obj).booleanValue()) {
                    PhotoViewModel shareViewModel = photoViewActivity.getViewModel();
                    ReaderBarBinding readerBarBinding = photoViewActivity.binding;
                    if (readerBarBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    shareViewModel.disableTemporarily(readerBarBinding.photoViewShareBtn);
                    PhotoViewModel shareStateViewModel = photoViewActivity.getViewModel();
                    try {
                        // A failure updating the state holder is only recorded, and sharing still
                        // goes ahead.
                        shareStateViewModel.shareEnabled.f(Boolean.FALSE);
                    } catch (Exception e) {
                        Application.crashlytics.recordException(e);
                    }
                    try {
                        PhotoRepository fileManager = photoViewActivity.getViewModel().getFileManager();
                        ReaderBarBinding readerBarBinding2 = photoViewActivity.binding;
                        if (readerBarBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The path is looked up by the pager's current index; a null path ends the
                        // branch with neither a chooser nor a toast.
                        String path = fileManager.getFilePath(readerBarBinding2.pager.getCurrentItem());
                        if (path != null) {
                            File file = new File(path);
                            // The authority is the package name plus ".provider", so for a package
                            // com.example.app it is "com.example.app.provider".
                            // FileProvider.getUriForFile throws IllegalArgumentException when no
                            // provider with that authority covers the file, and that lands in the
                            // catch below.
                            StringBuilder stringBuilder = new StringBuilder(photoViewActivity.getPackageName());
                            stringBuilder.append(".provider");
                            Uri uri = FileProvider.getUriForFile(photoViewActivity, stringBuilder.toString(), file);
                            Intent intent = new Intent("android.intent.action.SEND");
                            String uri2 = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                            intent.setType(uri2.endsWith("mp4") ? "video/*" : "image/*");
                            // The content URI goes in EXTRA_STREAM, the extra that ACTION_SEND
                            // receivers read for the attached data.
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            // The chooser lets the user pick the receiving app, under the title
                            // "Share Image".
                            photoViewActivity.startActivity(Intent.createChooser(intent, "Share Image"));
                        }
                    } catch (Exception e) {
                        // Any failure while building or sending the intent is recorded, and the
                        // user sees a long toast, since 1 is Toast.LENGTH_LONG.
                        Application.crashlytics.recordException(e);
                        Toast.makeText(photoViewActivity, "Sorry something went wrong", 1).show();
                    }
                }
                break;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    PhotoViewModel deleteViewModel = photoViewActivity.getViewModel();
                    ReaderBarBinding readerBarBinding3 = photoViewActivity.binding;
                    if (readerBarBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    deleteViewModel.disableTemporarily(readerBarBinding3.photoViewDeleteBtn);
                    PhotoViewModel deleteStateViewModel = photoViewActivity.getViewModel();
                    try {
                        deleteStateViewModel.deleteEnabled.f(Boolean.FALSE);
                    } catch (Exception e) {
                        Application.crashlytics.recordException(e);
                    }
                    try {
                        // Ignores repeated taps within 700 ms.
                        if (SystemClock.elapsedRealtime() - photoViewActivity.lastToggleTime >= 700L) {
                            photoViewActivity.lastToggleTime = SystemClock.elapsedRealtime();
                            RelativeLayout relativeLayout = photoViewActivity.bottomBigPanel;
                            String str3 = "bottomBigPanel";
                            if (relativeLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(str3);
                                throw null;
                            } else if (!relativeLayout.isShown()) {
                                RelativeLayout relativeLayout2 = photoViewActivity.bottomBigPanel;
                                if (relativeLayout2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(str3);
                                    throw null;
                                }
                                // The slide-up animation is started before the panel is attached.
                                relativeLayout2.startAnimation(AnimationUtils.loadAnimation(photoViewActivity.getApplicationContext(), R.anim.slide_up_animation));
                                RelativeLayout relativeLayout3 = photoViewActivity.bottomBigPanel;
                                if (relativeLayout3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(str3);
                                    throw null;
                                }
                                RelativeLayout.LayoutParams layoutParams = photoViewActivity.params;
                                if (layoutParams != null) {
                                    // The activity's stored params are applied before addView, so
                                    // the panel is laid out with them.
                                    relativeLayout3.setLayoutParams(layoutParams);
                                    // A failing addView, for example ViewGroup's
                                    // IllegalStateException when the panel still has a parent, is
                                    // only printed, and the panel is still brought to the front.
                                    try {
                                        ReaderBarBinding readerBarBinding4 = photoViewActivity.binding;
                                        if (readerBarBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ViewGroup viewGroup = readerBarBinding4.controlLayout;
                                        RelativeLayout relativeLayout4 = photoViewActivity.bottomBigPanel;
                                        if (relativeLayout4 != null) {
                                            viewGroup.addView(relativeLayout4);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                                            throw null;
                                        }
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    RelativeLayout relativeLayout5 = photoViewActivity.bottomBigPanel;
                                    if (relativeLayout5 != null) {
                                        // bringToFront moves the panel to the top of its parent's
                                        // drawing order, above the other controls.
                                        relativeLayout5.bringToFront();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(str3);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("params");
                                    throw null;
                                }
                            }
                        }
                    } catch (Exception e3) {
                        // An uninitialized bottomBigPanel or params throws inside the outer try
                        // and is recorded here instead of leaving invoke.
                        Application.crashlytics.recordException(e3);
                    }
                }
                break;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    PhotoViewModel backViewModel = photoViewActivity.getViewModel();
                    ReaderBarBinding readerBarBinding5 = photoViewActivity.binding;
                    if (readerBarBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    backViewModel.disableTemporarily(readerBarBinding5.photoViewBackLyt);
                    PhotoViewModel backStateViewModel = photoViewActivity.getViewModel();
                    try {
                        backStateViewModel.backEnabled.f(Boolean.FALSE);
                    } catch (Exception e) {
                        Application.crashlytics.recordException(e);
                    }
                    // Back navigation runs even if the state update above failed.
                    photoViewActivity.onBackPressed();
                }
                break;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    PhotoViewModel rotateLeftViewModel = photoViewActivity.getViewModel();
                    ReaderBarBinding readerBarBinding6 = photoViewActivity.binding;
                    if (readerBarBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    rotateLeftViewModel.disableTemporarily(readerBarBinding6.photoViewRotateLeftBtn);
                    PhotoViewModel rotateLeftStateViewModel = photoViewActivity.getViewModel();
                    try {
                        rotateLeftStateViewModel.rotateLeftEnabled.f(Boolean.FALSE);
                    } catch (Exception e) {
                        Application.crashlytics.recordException(e);
                    }
                    // rotatePhoto receives "rotate_left" here and "rotate_right" in the default
                    // branch. Apart from the button and the state holder, these strings are the
                    // only difference between the two rotate branches.
                    photoViewActivity.rotatePhoto("rotate_left");
                }
                break;
            // The default branch covers mode 4 and every other value not matched above.
            default:
                if (((Boolean) obj).booleanValue()) {
                    PhotoViewModel rotateRightViewModel = photoViewActivity.getViewModel();
                    ReaderBarBinding readerBarBinding7 = photoViewActivity.binding;
                    if (readerBarBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    rotateRightViewModel.disableTemporarily(readerBarBinding7.photoViewRotateRightBtn);
                    PhotoViewModel rotateRightStateViewModel = photoViewActivity.getViewModel();
                    try {
                        rotateRightStateViewModel.rotateRightEnabled.f(Boolean.FALSE);
                    } catch (Exception e) {
                        Application.crashlytics.recordException(e);
                    }
                    photoViewActivity.rotatePhoto("rotate_right");
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
