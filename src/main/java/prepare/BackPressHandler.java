package prepare;

import com.dradevel.binoculars.PrepareActivity;

/**
 * Kept by PrepareActivity; Back itself is handled by PrepareActivity.onBackPressed.
 */
public final class BackPressHandler {
    public final PrepareActivity activity;
    public final int kind;

    public BackPressHandler(PrepareActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
