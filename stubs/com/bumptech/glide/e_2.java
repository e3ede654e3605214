// Stand-in for a shrunk helper class that the code reaches under this short name: the crash reporter accessor, the
// safe-parcelable writers (a field is an int header, id in the low 16 bits and size in the high 16 bits, or 0xFFFF
// there and the size in a second int) and a boolean theme attribute reader.
package com.bumptech.glide;

import android.content.Context;
import android.os.Parcel;
import android.util.TypedValue;

import com.dradevel.binoculars.Application;

import crash.CrashlyticsHandle;

public final class e_2 {

    /** The app's crash reporter. */
    public static CrashlyticsHandle i() {
        return Application.crashlytics;
    }

    /** Opens a field of variable size; returns the position its data starts at. */
    public static int G(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes a string field; a null string writes nothing. */
    public static void B(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = G(parcel, id);
        parcel.writeString(value);
        H(parcel, start);
    }

    /** Writes the header of a field of the given size. */
    public static void I(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Closes a field opened at start: its size goes into the int before start. */
    public static void H(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A boolean attribute of the context's theme, or the default when the theme does not set it. */
    public static boolean p(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
