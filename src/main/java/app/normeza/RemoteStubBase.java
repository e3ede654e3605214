/*
 * Abstract x_2 base whose constructor always passes 0 to its superclass.
 */
package app.normeza;

import app.normeza.x_2;

public abstract class RemoteStubBase extends F2.a_2 implements x_2 {
    public static final int FLAGS_NONE = 0;

    protected RemoteStubBase() {
        super(0);
    }
}
