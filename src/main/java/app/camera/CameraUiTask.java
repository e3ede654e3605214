/*
 * For kind 14, writes the fragment's elapsed recording seconds into its timer text; any other kind
 * does nothing.
 */
package app.camera;

import java.util.Locale;

/**
 * A task posted to the UI thread, picked by kind. Kind 14 shows the camera's recording time:
 * elapsedMillis counts seconds, shown as "HH:MM:SS" in timerText.
 */
public final class CameraUiTask implements Runnable {
    public final int kind;
    public final Object target;

    public CameraUiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                CameraFragment fragment = (CameraFragment) target;
                long seconds = fragment.elapsedMillis;
                // Hours, minutes within the hour and seconds within the minute, each padded to two
                // digits: 3725 gives 01:02:05.
                fragment.binding.timerText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                return;
            default:
                return;
        }
    }
}
