// Stand-in for the Play services app set ID library: the ID handed to the caller and its scope.
package app.appset;

public final class AppSetResult {
    public final String id;
    public final int scope;

    public AppSetResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
