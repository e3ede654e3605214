/*
 * Builds a themed Context for a view from its materialThemeOverlay attribute, then applies any
 * android:theme or viewTheme from the same attributes on top. The incoming context is returned
 * unchanged when no overlay is set or when it already wraps that same overlay, so repeated calls
 * do not stack wrappers.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.themed.ThemeContextWrapper;
import com.dradevel.binoculars.R;

public abstract class ThemeUtils {

    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.viewTheme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    // Wraps the context in the theme overlay given by the attributes, unless that overlay is already applied.
    public static Context wrapThemeOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        int themeResId = a.getResourceId(0, 0);
        a.recycle();
        // Only a ThemeContextWrapper that carries the same resource id counts as already applied;
        // any other context gets a new wrapper.
        boolean themeOverlayEquals = (context instanceof ThemeContextWrapper) && ((ThemeContextWrapper) context).themeResId == themeResId;
        if (themeResId == 0 || themeOverlayEquals) {
            return context;
        }
        ThemeContextWrapper overlayContext = new ThemeContextWrapper(context, themeResId);
        TypedArray t = context.obtainStyledAttributes(set, themeAttrs);
        int resId1 = t.getResourceId(0, 0);
        int resId2 = t.getResourceId(1, 0);
        t.recycle();
        // android:theme takes precedence over viewTheme: theme 0 with viewTheme X applies X, and
        // both 0 applies nothing. applyStyle with force set to true lets these values override the
        // overlay's.
        int appliedThemeResId = resId1 != 0 ? resId1 : resId2;
        if (appliedThemeResId != 0) {
            overlayContext.getTheme().applyStyle(appliedThemeResId, true);
        }
        return overlayContext;
    }
}
