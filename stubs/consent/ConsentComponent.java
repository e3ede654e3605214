// Stand-in for the consent SDK's component graph (one per application): the consent information, the form manager
// and the providers a consent form is built from; also its "load and show the form if required" entry point.
package consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.runner.DispatchRunnable;
import linking.ProviderLink;
import modules.Binding;
import factories.BindingFactory;
import tasks.TwoArgs;

public class ConsentComponent {
    public final Binding core;
    public final CachedProvider mainProvider;
    public final CachedProvider clientProvider;
    public final CachedProvider loaderProvider;
    public final ProviderLink link;
    public CachedProvider consentInfoProvider;
    public final CachedProvider formManagerProvider;

    protected ConsentComponent(Context context) {
        this.core = new Binding(0, context);
        this.mainProvider = CachedProvider.of(() -> new Handler(Looper.getMainLooper()));
        this.clientProvider = CachedProvider.of(new BindingFactory(1, this.core));
        this.loaderProvider = CachedProvider.of(new BindingFactory(2, this.core));
        this.link = new ProviderLink(this.mainProvider, 0, null);
        this.formManagerProvider = CachedProvider.of(() -> new FormManager(CachedProvider.of(() -> new FormBuilder(this))));
    }

    public static ConsentComponent from(Context context) {
        return G2.b_2.c(context);
    }

    /** Shows the consent form when one is required (on the main thread); the listener hears when the flow ends. */
    public static void loadAndShowFormIfRequired(Activity activity, ConsentInfo listener) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(5, new TwoArgs(activity, listener)));
    }
}
