// Stand-in for androidx.core's font request holder: the FontCallback a loaded typeface is handed to (TaskDispatcher kind 20).
package app.typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontCallbackHolder {
    public final ResourcesCompat.FontCallback callback;

    public FontCallbackHolder(ResourcesCompat.FontCallback callback) {
        this.callback = callback;
    }
}
