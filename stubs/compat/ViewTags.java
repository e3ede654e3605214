// Stand-in for androidx.core's ViewCompat per-view map (weak keys, so views are not kept alive).
package compat;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap map = new WeakHashMap();
}
