// Stand-in for Play services' analytics client task setting a conditional user property (kept by its "name").
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class T_2 implements Runnable {
    private final i0_2 service;
    private final Bundle property;

    public T_2(i0_2 service, Bundle property, int kind) {
        this.service = service;
        this.property = property;
    }

    @Override
    public void run() {
        service.conditionalProperties.put(property.getString("name"), new Bundle(property));
    }
}
