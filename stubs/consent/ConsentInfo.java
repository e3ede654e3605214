// Stand-in for the consent SDK's consent information (its status, which an answered form makes obtained); the code also uses
// this type for the listener a shown form reports its dismissal to.
package consent;

public abstract class ConsentInfo {

    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public volatile int status = UNKNOWN;

    /** True when no consent form has to be shown. */
    public boolean isSatisfied() {
        return this.status != REQUIRED;
    }

    /** A form flow ended: with no error the user has answered it. */
    public void onFormDismissed(FormError error) {
        if (error == null && this.status == REQUIRED) {
            this.status = OBTAINED;
        }
    }
}
