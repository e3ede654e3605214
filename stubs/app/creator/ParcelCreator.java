// Stand-in for Play services' safe-parcelable creators, picked by kind (25: app.appset.AppSetIdInfo). Reads back what
// SafeParcelWriter wrote: an object header (id 20293, size) and fields, each an int header with the
// field id in the low 16 bits and the size in the high 16 bits (0xFFFF there: the size in the next int).
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.appset.AppSetIdInfo;

public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16);
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int size = size(parcel, header);
        int end = parcel.dataPosition() + size;
        String id = null;
        int scope = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int fieldSize = size(parcel, field);
            int next = parcel.dataPosition() + fieldSize;
            switch (field & 0xFFFF) {
                case 1:
                    id = parcel.readString();
                    break;
                case 2:
                    scope = parcel.readInt();
                    break;
            }
            parcel.setDataPosition(next);
        }
        // If the fields ran past end, this stub just moves back to it, while
        // SafeParcelReader.ensureAtEnd in Play services throws a ParseException.
        parcel.setDataPosition(end);
        return (T) new AppSetIdInfo(id, scope);
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) new AppSetIdInfo[size];
    }
}
