// Stand-in for Play services' analytics result holder: a callback keeping the bundle it gets; P waits for it up to the
// given milliseconds (null when none came); R takes the "r" value when it has the given type.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class F_2 implements L {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    @Override
    public void a(Bundle result) {
        this.result = result;
        done.countDown();
    }

    public Bundle P(long timeoutMs) {
        try {
            done.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public static Object R(Bundle bundle, Class<?> type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
