// Stand-in for the consent SDK's linked provider: provides through its target, or its source when it has none.
package linking;

import java.util.function.Supplier;

public final class ProviderLink implements Supplier<Object> {
    public final Supplier<?> source;
    public final int kind;
    public final Supplier<?> target;

    public ProviderLink(Supplier<?> source, int kind, Supplier<?> target) {
        this.source = source;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        return this.target != null ? this.target.get() : this.source.get();
    }
}
