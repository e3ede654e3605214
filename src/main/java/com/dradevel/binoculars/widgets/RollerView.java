/*
 * Draws evenly spaced vertical ticks across the middle half of the view's height. Each setStep
 * call moves them sideways, wrapping within one tick spacing, so the row looks like it turns
 * endlessly.
 */
package com.dradevel.binoculars.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The zoom wheel: a row of vertical ticks that turns sideways by the steps it is given.
 */
public final class RollerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float spacing;
    private float offset;

    public RollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ticks are 12 dp apart and 1 dp wide.
        spacing = 12 * density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(density);
    }

    /** Turns the ticks by delta pixels; drawn on the next invalidate. */
    public final void setStep(float delta) {
        // offset stays in [0, spacing): with spacing 24, offset 20 and delta 10 give 30 % 24 = 6,
        // and then a delta of -10 gives -4, raised to 20.
        offset = (offset + delta) % spacing;
        if (offset < 0) {
            offset += spacing;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // Drawing starts at offset and steps by spacing, so a tick scrolling off the left side is
        // followed by one entering on the right.
        for (float x = offset; x < getWidth(); x += spacing) {
            canvas.drawLine(x, height / 4, x, height * 3 / 4, paint);
        }
    }
}
