/*
 * Holds permissionState, which PermissionFragment connects to its settings callback.
 */
package app.permission;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

/**
 * permissionState turns TRUE when the permissions screen's button is pressed.
 */
public final class PermissionViewModel extends ViewModel {
    public final z_2 permissionState = new z_2();
}
