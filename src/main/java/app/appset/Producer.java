/*
 * A one-method contract for anything that yields a Result each time produce is called.
 */
package app.appset;

import app.normeza.Result;

public interface Producer {
    Result produce();
}
