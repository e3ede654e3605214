// Stand-in for the data binding runtime's mapper base: layout id to binding class.
package androidx.databinding;

import android.view.View;

import java.util.List;

import androidx.databinding.ViewDataBinding;

public abstract class DataBinderMapper {

    /** The mappers of the libraries this one depends on. */
    public List collectDependencies() {
        return java.util.Collections.emptyList();
    }

    /** The binding of a root view inflated from layoutId, or null. */
    public abstract ViewDataBinding getDataBinder(View root, int layoutId);

    /** The binding of a merge layout's views, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);
}
