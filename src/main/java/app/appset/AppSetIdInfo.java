package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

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
        // Field 1 holds id and field 2 holds scope. Scope gets an explicit 4-byte header because
        // writeInt writes only the int. The closing call takes the opening call's position.
        int start = e_2.G(parcel, 20293);
        e_2.B(parcel, 1, this.id);
        e_2.I(parcel, 2, 4);
        parcel.writeInt(this.scope);
        e_2.H(parcel, start);
    }
}
