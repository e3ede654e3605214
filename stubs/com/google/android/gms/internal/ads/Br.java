// Stand-in for the ads SDK's adapter initialization report builder: A() the failure description, h() the outcome,
// m() the report.
package com.google.android.gms.internal.ads;

public final class Br {
    public final String adapterName;
    public String description = "";
    public boolean success;

    public Br(String adapterName) {
        this.adapterName = adapterName;
    }

    public final void A(String description) {
        this.description = description;
    }

    public final void h(boolean success) {
        this.success = success;
    }

    public final String m() {
        return adapterName + (success ? ": ready" : ": failed: " + description);
    }
}
