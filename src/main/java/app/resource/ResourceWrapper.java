/*
 * Adapts one of four payload kinds to a Glide Resource, and type decides how the value is cast,
 * sized and released: 0 is Bitmap, 1 is byte array, 2 is AnimatedImageDrawable, and 3 or any other
 * value is File. The byte-array and File constructors set types 1 and 3 and reject null. The
 * general constructor takes any type and value without checks, so its caller must pass them in
 * matching pairs.
 */
package app.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class ResourceWrapper implements Resource {
    public final Object value;
    public final int type;

    public ResourceWrapper(byte[] value) {
        type = 1;
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    /**
     * Type 2 reports Drawable rather than the concrete class, while types 3 and above report the
     * runtime class of the File value.
     */
    @Override
    public final Class getResourceClass() {
        switch (type) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            case 2:
                return Drawable.class;
            default:
                return ((File) value).getClass();
        }
    }

    @Override
    public final int getSize() {
        Object obj = value;
        switch (type) {
            case 0:
                return Util.getBitmapByteSize((Bitmap) obj);
            case 1:
                return ((byte[]) obj).length;
            case 2:
                return Util.getBitmapByteSize(((AnimatedImageDrawable) obj).getIntrinsicWidth(), ((AnimatedImageDrawable) obj).getIntrinsicHeight(), Bitmap.Config.ARGB_8888) * 2;
            default:
                return 1;
        }
    }

    private final void noOp() {
    }

    @Override
    public final Object get() {
        Object obj = value;
        switch (type) {
            case 0:
                return (Bitmap) obj;
            case 1:
                return (byte[]) obj;
            case 2:
                return (AnimatedImageDrawable) obj;
            default:
                return (File) obj;
        }
    }

    private final void doNothing() {
    }

    private final void idle() {
    }

    @Override
    public final void recycle() {
        // Only the animated drawable is released: it is stopped and its animation callbacks are
        // cleared. Bitmaps, byte arrays and files are left as they are.
        switch (type) {
            case 2:
                ((AnimatedImageDrawable) value).stop();
                ((AnimatedImageDrawable) value).clearAnimationCallbacks();
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    /**
     * Unlike the other two constructors, this one checks neither the value for null nor that the
     * type fits it.
     */
    public ResourceWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public ResourceWrapper(File value) {
        type = 3;
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }
}
