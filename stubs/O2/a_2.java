// Stand-in for material's generated text-appearance styleable: letter spacing, then the platform's and the
// app's line-height attributes (ascending ids, as obtainStyledAttributes needs).
package O2;

import com.dradevel.binoculars.R;

public final class a_2 {
    public static final int[] q = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
