/*
 * Holds an app set id string and its integer scope as an immutable pair, and writes them to a
 * Parcel in the SafeParcel layout; CREATOR supplies the reading side.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.creator.ParcelCreator;

import app.parcel.BaseParcelable;

public final class AppSetIdInfo extends BaseParcelable {

    public final String id;
    public final int scope;

    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new ParcelCreator(25);

    public AppSetIdInfo(String str, int i) {
        this.id = str;
        this.scope = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginVariableField reserves the object header and finishVariableField fills in the total
        // length, so every field write has to sit between these two calls.
        int start = SafeParcelWriter.beginVariableField(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.id);
        // Field 2 gets a header that declares a 4-byte size, and the scope is then written as a
        // raw int to fill it.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.scope);
        SafeParcelWriter.finishVariableField(parcel, start);
    }
}
