// Stand-in for Play services' analytics client task with one string: 0 sets the user id (null clears it), 1 clears the
// conditional user property of that name.
package com.google.android.gms.internal.measurement;

public final class X_2 implements Runnable {
    private final i0_2 service;
    private final String value;
    private final int kind;

    public X_2(i0_2 service, String value, int kind) {
        this.service = service;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) service.conditionalProperties.remove(value);
        else if (value == null) service.userProperties.remove("_id");
        else service.userProperties.put("_id", value);
    }
}
