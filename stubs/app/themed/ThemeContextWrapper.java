// Stand-in for material's theme overlay context: AppCompat's ContextThemeWrapper that keeps the overlay's style id
// in themeResId, so ThemeUtils can tell an overlay already applied.
package app.themed;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
