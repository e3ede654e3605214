// Stand-in for the consent SDK's (dependency injection) single-instance provider: builds its value once.
package consent;

import java.util.function.Supplier;

public class CachedProvider implements Supplier<Object> {
    private final Supplier<?> source;
    private boolean built;
    private Object value;

    public CachedProvider(Supplier<?> source) {
        this.source = source;
    }

    public static CachedProvider of(Supplier<?> source) {
        return source instanceof CachedProvider ? (CachedProvider) source : new CachedProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!this.built) {
            this.value = this.source.get();
            this.built = true;
        }
        return this.value;
    }
}
