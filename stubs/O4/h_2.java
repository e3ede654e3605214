// Stand-in for Kotlin's null-check helpers under their short name: hands on to kotlin.jvm.internal.Intrinsics.
package O4;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
