// Stand-in for the consent SDK's factory that provides a bound instance.
package factories;

import java.util.function.Supplier;

import modules.Binding;

public final class BindingFactory implements Supplier<Object> {
    public final int kind;
    public final Binding binding;

    public BindingFactory(int kind, Binding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public Object get() {
        return this.binding.value;
    }
}
