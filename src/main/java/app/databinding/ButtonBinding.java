/*
 * Abstract binding holding one action button and a PermissionViewModel slot, tracking no
 * observable fields; ButtonBindingImpl supplies the button and reads the slot on click.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import app.permission.PermissionViewModel;

public abstract class ButtonBinding extends ViewDataBinding {

  public static final int sDefault;

  public final Button actionButton;

  public PermissionViewModel mViewModel;

  static {
    sDefault = 0;
  }

  public ButtonBinding(View _root, Button actionButton) {
    super(null, _root, sDefault);
    this.actionButton = actionButton;
  }
}
