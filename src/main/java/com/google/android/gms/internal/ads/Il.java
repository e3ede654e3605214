/*
 * Binder callback for the IAdapterInitializationCallback interface. D3 sends transaction code 2 to
 * c, the success path, and code 3, with a status string, to E3, the failure path. Both paths hold
 * the shared lock w and compute the milliseconds since y. They then pass adapter name, elapsed
 * time, description and result to B.d, update B.l, B.o and record z, hand z.m() to B.p, and
 * finally call A.c with the result.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.SystemClock;

public final class Il extends E5 implements S9 {

    public final Object w;
    public final String x;
    public final long y;
    public final Br z;
    public final Kd A;
    public final Jl B;

    public Il(
            long startTime,
            Kd resultCallback,
            Jl receiver,
            Br record,
            Object lock,
            String adapterName) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.w = lock;
        this.x = adapterName;
        this.y = startTime;
        this.z = record;
        this.A = resultCallback;
        this.B = receiver;
    }


    @Override
    public final boolean D3(int code, Parcel data, Parcel reply) {
        // Codes other than 2 and 3 return false, so the transaction is left unhandled and no reply
        // is written.
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            String statusDescription = data.readString();
            F5.b(data);
            E3(statusDescription);
        } else {
            c();
        }
        // Both handled codes write a no-exception header before returning true.
        reply.writeNoException();
        return true;
    }

    public final void c() {

        boolean result = true;
        // All of the success bookkeeping happens under w, so it is serialized with any other code
        // holding the same lock object.
        synchronized (w) {

            Jl receiver = B;
            String adapterName = this.x;
            // Elapsed time since y in milliseconds from the uptime clock; for example, y of 10000
            // and a clock of 10250 give 250.
            int latency = (int) ((SystemClock.elapsedRealtime() - y));
            receiver.d(
                    adapterName,
                    latency,
                    "",
                    result);

            B.l.c(adapterName);
            B.o.I(adapterName);
            Fr sink = B.p;
            Br record = z;
            record.h(result);
            sink.b(record.m());
            A.c(result);
        }
    }

    public final void E3(String statusDescription) {

        boolean result = false;
        synchronized (w) {

            // Mirrors c, but passes the status description and false. It calls a and d with
            // "error" instead of c and I, and stores the description on z before sending it.
            Jl receiver = B;
            String adapterName = this.x;
            int latency = (int) ((SystemClock.elapsedRealtime() - y));
            receiver.d(
                    adapterName,
                    latency,
                    statusDescription,
                    result);

            B.l.a(adapterName, "error");
            B.o.d(adapterName, "error");
            Fr sink = B.p;
            Br record = z;
            record.A(statusDescription);
            record.h(result);
            sink.b(record.m());
            A.c(result);
        }
    }
}
