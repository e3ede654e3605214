// Stand-in for androidx.core's ListViewAutoScrollHelper: scrolls a list on each animation frame (DispatchRunnable kind 12).
package scroll;

import android.view.View;
import android.widget.ListView;

public final class AutoScroller {
    public final View target;
    public final ListView listView;
    public final ScrollState scroller = new ScrollState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    /** True while there is a speed to scroll at and the list can still move that way. */
    public boolean shouldAnimate() {
        return scroller.deltaY != 0 && listView.canScrollList(scroller.deltaY > 0 ? 1 : -1);
    }
}
