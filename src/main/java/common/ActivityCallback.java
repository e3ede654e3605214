/*
 * Handles the result of a multiple-permissions request, a map from permission name to granted, by
 * showing one of two fragments by tag.
 */
package common;

import androidx.activity.result.ActivityResultCallback;

import com.dradevel.binoculars.Application;
import com.dradevel.binoculars.PrepareActivity;

import java.util.Map;

/**
 * Kind 15: the multiple-permissions result. All granted goes on to the camera; a denial shows the permissions screen.
 */
public final class ActivityCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final PrepareActivity activity;

    public ActivityCallback(int kind, PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        try {
            // A single denied permission chooses the permissions screen. An empty map has no false
            // value, so it goes to the main screen.
            if (result.containsValue(Boolean.FALSE)) {
                this.activity.showFragment("permissionsFrg");
            } else {
                this.activity.showFragment("mainFrg");
            }
        } catch (Exception e) {
            Application.crashlytics.recordException(e);
        }
    }
}
