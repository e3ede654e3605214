// Stand-in for the ads SDK's JavaScript bridge web view (TaskDispatcher kind 9 runs scripts in it).
package app.webbridge;

import android.content.Context;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }
}
