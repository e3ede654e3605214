// Stand-in for the data binding runtime's mapper base (DataBinderMapper): layout id to binding class.
package bindingbase;

import android.view.View;

import java.util.List;

import W.h_2;

public abstract class BindingMapper {

    /** The mappers of the libraries this one depends on. */
    public List a() {
        return java.util.Collections.emptyList();
    }

    /** The binding of a root view inflated from layoutId, or null. */
    public abstract h_2 b(View root, int layoutId);

    /** The binding of a merge layout's views, or null. */
    public abstract h_2 c(View[] views, int layoutId);
}
