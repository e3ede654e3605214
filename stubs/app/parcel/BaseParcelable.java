// Stand-in for Play services' safe-parcelable base: a Parcelable with no special contents.
package app.parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
