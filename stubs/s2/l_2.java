// Stand-in for Play services' writer of the service request parcelable (app.normeza.g_2): field 1 the service id,
// field 2 the calling package, in e_2's safe-parcel layout.
package s2;

import android.os.Parcel;

import com.bumptech.glide.e_2;

import app.normeza.g_2;

public final class l_2 {
    public static void a(g_2 request, Parcel parcel, int flags) {
        int start = e_2.G(parcel, 20293);
        e_2.I(parcel, 1, 4);
        parcel.writeInt(request.serviceId);
        e_2.B(parcel, 2, request.callingPackage);
        e_2.H(parcel, start);
    }
}
