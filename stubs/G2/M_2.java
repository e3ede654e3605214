// Stand-in for the consent SDK's single-instance provider under its short name; a_4() hands out the value.
package G2;

import java.util.function.Supplier;

import consent.CachedProvider;

public final class M_2 extends CachedProvider {
    public M_2(Supplier<?> source) {
        super(source);
    }

    public Object a_4() {
        return get();
    }
}
