/*
 * A SeekBar laid out with its width and height swapped and drawn turned a quarter
 * counter-clockwise, so its track runs upright. Touches are mapped from the view's height to
 * progress, with the bottom at 0 and the top at max.
 */
package com.dradevel.binoculars.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: drawn turned a quarter counter-clockwise, its bottom is 0 and its
 * top is max.
 */
public final class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base SeekBar lays out its track for the swapped size, so the view's height becomes
        // the track's length.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // super measures with the specs swapped, so the measured size is swapped back to stand
        // upright.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Together with the rotation, this maps a point at track position x to screen height minus
        // x, so position 0 sits at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight();
                if (height > 0) {
                    // With height 400, a touch at y 100 gives (400 - 100) / 400 = 0.75 and, with
                    // max 100, progress 75. Touches above or below the view clamp to max or 0.
                    float fraction = Math.max(0, Math.min(1, (height - event.getY()) / height));
                    setProgress(Math.round(getMax() * fraction));
                    // The drawn thumb follows the turned size.
                    onSizeChanged(getWidth(), height, 0, 0);
                }
                return true;
            default:
                // Other actions, such as cancel, are consumed without changing progress.
                return true;
        }
    }
}
