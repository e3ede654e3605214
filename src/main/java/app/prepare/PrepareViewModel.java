/*
 * Holds the two observable states of the first page and the activity that fragment transactions
 * run through. The constructor passes TRUE to permissionState.f, which is the value
 * PrepareCallback 0 acts on, and showFragment swaps screens inside the activity's container.
 */
package app.prepare;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import com.dradevel.binoculars.PrepareActivity;
import com.dradevel.binoculars.R;

import crash.CrashlyticsHandle;

public final class PrepareViewModel extends ViewModel {
    public final PrepareActivity context;
    public final z_2 permissionState = new z_2();
    public final z_2 dialogState = new z_2();

    public PrepareViewModel(Application application, PrepareActivity prepareActivity) {
        super();
        // A null activity fails at once, before any state is set.
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
        this.context = prepareActivity;
        try {
            this.permissionState.f(Boolean.TRUE);
        } catch (Exception e) {
            // The report is itself wrapped in a try, so a failure while recording does not escape
            // the constructor on the first attempt.
            try {
                CrashlyticsHandle crashlytics = com.dradevel.binoculars.Application.crashlytics;
                com.dradevel.binoculars.Application.crashlytics.recordException(e);
            } catch (Exception e2) {
                CrashlyticsHandle crashlytics2 = com.dradevel.binoculars.Application.crashlytics;
                com.dradevel.binoculars.Application.crashlytics.recordException(e2);
            }
        }
    }

    /**
     * Puts the fragment into activity_prepare's container under the name as its tag, on the back stack when asked.
     */
    public final void showFragment(Fragment fragment, String name, boolean addToBackStack) {
        // Failures such as committing after the activity has saved its state are reported instead
        // of thrown, so the screen simply stays unchanged.
        try {
            FragmentTransaction transaction = this.context.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, name);
            if (addToBackStack) {
                // The back stack entry uses the same name as the fragment tag, so the two match
                // when the entry is looked up.
                transaction.addToBackStack(name);
            }
            transaction.commit();
        } catch (Exception e) {
            com.dradevel.binoculars.Application.crashlytics.recordException(e);
        }
    }
}
