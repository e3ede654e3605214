/*
 * Supplies a view outline taken from a drawable that ShapeableImageView keeps in G. That drawable
 * is created on first use from H and then reused, and it is resized each time to shapeView.A
 * rounded to whole pixels.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import shapes.ShapeModelDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView shapeView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        super();
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // With H null, the method returns and leaves the outline untouched.
        if (shapeView.H == null) {
            return;
        }
        if (shapeView.G == null) {
            shapeView.G = new ShapeModelDrawable(shapeView.H);
        }

        RectF destination = shapeView.A;
        // The bounds Rect is reused on every call, so no object is allocated per outline request.
        destination.round(bounds);
        shapeView.G.setBounds(bounds);
        shapeView.G.getOutline(outline);
    }
}
