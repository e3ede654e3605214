// Stand-in for the ads SDK's JavaScript bridge: whether WebView.evaluateJavascript works (null until probed, kind 9).
package app.webbridge;

public final class JsSupport {
    public static Boolean evaluateSupported;
}
