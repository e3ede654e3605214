/*
 * A text view that, after applying a text appearance, also applies that appearance's line height
 * when the theme allows it. setTextAppearance reads the MaterialTextAppearance attributes and asks
 * resolveDimension for a pixel size, following theme attribute references where needed. It calls
 * setLineHeight only for a non-negative result.
 */
package app.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import androidx.appcompat.widget.AppCompatTextView;
import com.dradevel.binoculars.R;

public final class LineHeightTextView extends AppCompatTextView {
    // Returns the first non-negative dimension among the given attributes, resolving theme references.
    public static int resolveDimension(Context context, TypedArray typedArray, int... attrIndices) {
        // -1 means not found. The loop stops at the first value of 0 or more, so with indices 1
        // and 2 where 1 gives 20 px, index 2 is never read; empty indices return -1.
        int dimensionPixelSize = -1;
        for (int index = 0; index < attrIndices.length && dimensionPixelSize < 0; ++index) {
            int attrIndex = attrIndices[index];
            TypedValue out = new TypedValue();
            // A theme attribute reference keeps its attribute id in out.data and is resolved
            // against the theme. Any other entry, absent ones included, is read directly with -1
            // as the default.
            if (typedArray.getValue(attrIndex, out) && out.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeAttrs = context.getTheme().obtainStyledAttributes(new int[]{out.data});
                dimensionPixelSize = themeAttrs.getDimensionPixelSize(0, -1);
                themeAttrs.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // A missing flag counts as true, so the line height is applied by default.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(resid, com.google.android.material.R.styleable.MaterialTextAppearance);
            // Position 1 of MaterialTextAppearance (the platform line height) is tried before position 2.
            int dimensionPixelSize = resolveDimension(getContext(), typedArray, 1, 2);
            typedArray.recycle();
            if (dimensionPixelSize >= 0) {
                this.setLineHeight(dimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
