// Stand-in for the material library's MaterialShapeDrawable: a rounded rectangle of the shape's corner size, drawn
// filled and giving its outline.
package shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShapeModelDrawable extends Drawable {
    /** The shape model: the corner radius in px. */
    public final Float cornerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeModelDrawable(Float cornerSize) {
        this.cornerSize = cornerSize;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws one filled rounded rectangle; MaterialShapeDrawable also draws stroke and shadow
        // and supports cut corners.
        canvas.drawRoundRect(new RectF(getBounds()), cornerSize, cornerSize, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), cornerSize);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
