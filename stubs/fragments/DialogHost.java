// Stand-in for DialogFragment's dismiss step: its dialog and the listener told of the dismissal (DispatchRunnable default kind).
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogHost {
    public final Dialog dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public DialogHost(Dialog dialog, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }
}
