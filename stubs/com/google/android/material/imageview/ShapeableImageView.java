// Stand-in for the material library's ShapeableImageView: an image view clipped to a rounded shape whose corner
// size comes from the layout (app:shapeCornerSize); app.shape.ShapeOutlineProvider gives its outline.
package com.google.android.material.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.shape.ShapeOutlineProvider;

import com.dradevel.binoculars.R;

import shapes.ShapeModelDrawable;

public class ShapeableImageView extends ImageView {
    /** The shape model: the corner radius in px, or null for no shape. */
    public Float H;
    /** The shape's drawable, made from H when the outline is first asked for. */
    public ShapeModelDrawable G;
    /** The area the shape covers: the view inside its padding. */
    public final RectF A = new RectF();

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the corner size is read here; the material class builds its shape from its
        // shapeAppearance attributes and also reads stroke width and color.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.ShapeableImageView);
        if (values.hasValue(R.styleable.ShapeableImageView_shapeCornerSize)) {
            H = values.getDimension(R.styleable.ShapeableImageView_shapeCornerSize, 0);
        }
        values.recycle();
        setOutlineProvider(new ShapeOutlineProvider(this));
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        A.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        invalidateOutline();
    }
}
