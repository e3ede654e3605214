/*
 * Has no fields and no behavior; constructing it with any activity and kind has no effect.
 */
package prepare;

import com.dradevel.binoculars.PrepareActivity;

/**
 * Kept by PrepareActivity; Back itself is handled by PrepareActivity.onBackPressed.
 */
public final class BackPressHandler {
    public BackPressHandler(PrepareActivity activity, int kind) {
    }
}
