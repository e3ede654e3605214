// Stand-in for the consent SDK's form manager: the form that can be built (none until a consent update asks for
// one) and the provider of its builder.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    public final AtomicReference<AvailableForm> activeForm = new AtomicReference<>();
    public final CachedProvider builderProvider;

    public FormManager(CachedProvider builderProvider) {
        this.builderProvider = builderProvider;
    }
}
