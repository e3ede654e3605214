// Stand-in for DataStore's MutablePreferences (not a dependency): an empty preferences set, read-only when built frozen.
package b0;

public final class b_2 {
    public final boolean frozen;

    public b_2(boolean frozen) {
        this.frozen = frozen;
    }
}
