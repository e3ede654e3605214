// Stand-in for customview's ViewDragHelper as the bottom sheet uses it: a drag state and a settling scroll of
// the captured view.
package drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public final class DragHelper {
    /** 0 idle, 1 dragging, 2 settling. */
    public int dragState;
    private final OverScroller scroller;
    private View capturedView;

    public DragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    public void setDragState(int state) {
        dragState = state;
    }

    /** Starts moving the view to finalTop; keepSettling then moves it frame by frame. */
    public void settleViewAt(View view, int finalTop) {
        capturedView = view;
        // Uses OverScroller's default duration and only the vertical axis; ViewDragHelper derives
        // the duration from distance and velocity.
        scroller.startScroll(0, view.getTop(), 0, finalTop - view.getTop());
        setDragState(2);
    }

    /** One settling step; true while the view is still settling. */
    public boolean keepSettling() {
        if (dragState == 2) {
            boolean more = scroller.computeScrollOffset();
            capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
            if (!more) {
                setDragState(0);
            }
        }
        return dragState == 2;
    }
}
