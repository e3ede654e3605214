// Stand-in for Play services' writer of the service request parcelable (app.normeza.g_2): field 1 the service id,
// field 2 the calling package, in the safe-parcel layout.
package s2;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.normeza.g_2;

public final class l_2 {
    public static void a(g_2 request, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginVariableField(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(request.serviceId);
        SafeParcelWriter.writeString(parcel, 2, request.callingPackage);
        SafeParcelWriter.finishVariableField(parcel, start);
    }
}
