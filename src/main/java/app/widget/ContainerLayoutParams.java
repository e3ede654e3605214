/*
 * ConstraintLayout layout params built from a width and a height alone.
 */
package app.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout params of a view added to the camera screen's controlsLayout.
 */
public final class ContainerLayoutParams extends ConstraintLayout.LayoutParams {
    public ContainerLayoutParams(int width, int height) {
        super(width, height);
    }
}
