// Stand-in for material's generated text-appearance styleable: letter spacing, then the platform's and the
// app's line-height attributes (ascending ids, as obtainStyledAttributes needs).
package com.google.android.material;

public final class R {

    public static final class styleable {
        public static final int[] MaterialTextAppearance = {android.R.attr.letterSpacing, android.R.attr.lineHeight,
                com.dradevel.binoculars.R.attr.lineHeight};
    }
}
