// Stand-in for the consent SDK's form manager: the form that can be built (nothing in the app sets one, so none)
// and the provider of its builder.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    public final AtomicReference<AvailableForm> activeForm = new AtomicReference<>();
    public final CachedProvider builderProvider;

    public FormManager(CachedProvider builderProvider) {
        this.builderProvider = builderProvider;
    }
}
