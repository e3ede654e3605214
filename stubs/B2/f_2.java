// Stand-in for Play services' dynamic module loader. The stand-in's modules ship inside the app, so c() hands back a
// module bound to the application context, whatever module name is asked for.
package B2;

import android.content.Context;

public final class f_2 {
    /** The version policy the ads code asks with: the newest module version. */
    public static final int b = 1;

    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    public static f_2 c(Context context, int policy, String name) {
        return new f_2(context.getApplicationContext());
    }
}
