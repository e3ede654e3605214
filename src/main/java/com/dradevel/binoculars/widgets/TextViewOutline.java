/*
 * Draws its text twice: first stroked in black at 2 dp, then filled in its own colours over the
 * stroke. The outline shows around the letters.
 */
package com.dradevel.binoculars.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text drawn with a dark outline under its fill, so it reads over any preview.
 */
public final class TextViewOutline extends TextView {
    private final float outlineWidth;
    private boolean drawingOutline;

    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineWidth = 2 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colours are saved so the fill pass can restore them after the black stroke pass.
        ColorStateList fill = getTextColors();
        Paint paint = getPaint();
        drawingOutline = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);
        // setTextColor asks for a redraw. drawingOutline makes invalidate drop that request for
        // both colour swaps; otherwise onDraw would schedule itself again on every frame.
        setTextColor(Color.BLACK);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(fill);
        drawingOutline = false;
        super.onDraw(canvas);
    }

    /** The colour swaps in onDraw ask for no new draw. */
    @Override
    public void invalidate() {
        if (!drawingOutline) {
            super.invalidate();
        }
    }
}
