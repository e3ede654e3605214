// Stand-in for Play services' feature descriptor: a named feature of an API.
package app.feature;

/**
 * Only the name is kept here, while Play services' Feature also carries a version.
 */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
