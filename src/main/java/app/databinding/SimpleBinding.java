package app.databinding;

import android.view.View;

import W.h_2;

/**
 * Adds nothing to h_2 and passes its constructor arguments through unchanged.
 */
public abstract class SimpleBinding extends h_2 {
  public SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
