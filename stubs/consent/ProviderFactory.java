// Stand-in for the consent SDK's generated factories of a form's parts: given the form's binding it builds the form
// loader; the web-view client side builds nothing, as there is no web view here.
package consent;

import java.util.function.Supplier;

import modules.Binding;

public final class ProviderFactory implements Supplier<Object> {
    public final Object[] dependencies;

    public ProviderFactory(Object... dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        for (Object dependency : this.dependencies) {
            if (dependency instanceof Binding && ((Binding) dependency).value instanceof AvailableForm) {
                return new FormLoader((AvailableForm) ((Binding) dependency).value);
            }
        }
        return null;
    }
}
