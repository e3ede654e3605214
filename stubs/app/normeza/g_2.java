// Stand-in for Play services' service request sent to the broker (written by s2.l_2).
package app.normeza;

public final class g_2 {
    public final int serviceId;
    public final String callingPackage;

    public g_2(int serviceId, String callingPackage) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
    }
}
