// Stand-in for the consent SDK's (dependency injection) instance binding: a value bound into the graph.
package modules;

public final class Binding {
    public final int kind;
    public final Object value;

    public Binding(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
