// Stand-in for the consent SDK's linked provider: the code only builds links (a source, a kind, a target) and hands
// them to the form's factories, which do not read them.
package linking;

import java.util.function.Supplier;

public final class ProviderLink {
    public ProviderLink(Supplier<?> source, int kind, Supplier<?> target) {
    }
}
