// Stand-in for the consent SDK's component under its short name: C provides the consent information, y is the
// executor consent updates run on.
package G2;

import android.content.Context;

import consent.ConsentComponent;

public final class b_2 extends ConsentComponent {
    private static b_2 instance;

    public final M_2 C;
    public final x_2 y = new x_2();

    private b_2(Context context) {
        super(context);
        this.C = new M_2(() -> new S_2(this));
        this.consentInfoProvider = this.C;
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }
}
