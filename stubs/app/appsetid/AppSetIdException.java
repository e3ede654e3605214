// Stand-in for the Play services app set ID library: the error a failed store of the ID gives.
package app.appsetid;

public final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
