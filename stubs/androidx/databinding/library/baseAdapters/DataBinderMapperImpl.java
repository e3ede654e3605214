// Stand-in for the data binding base adapters library's mapper: it has no layouts of its own.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import W.h_2;
import bindingbase.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {

    @Override
    public h_2 b(View root, int layoutId) {
        return null;
    }

    @Override
    public h_2 c(View[] views, int layoutId) {
        return null;
    }
}
