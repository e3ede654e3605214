// Stand-in for the analytics service's context.
package app.measurement.service;

import android.content.Context;

public final class ServiceContext {
    public final Context context;

    public ServiceContext(Context context) {
        this.context = context;
    }
}
