// Stand-in for the data binding runtime's merged mapper: asks the app's mapper and the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import W.h_2;
import bindingbase.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {

    private final List<BindingMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.dradevel.binoculars.DataBinderMapperImpl());
    }

    private void add(BindingMapper mapper) {
        mappers.add(mapper);
        for (Object dependency : mapper.a()) {
            add((BindingMapper) dependency);
        }
    }

    @Override
    public h_2 b(View root, int layoutId) {
        for (BindingMapper mapper : mappers) {
            h_2 binding = mapper.b(root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public h_2 c(View[] views, int layoutId) {
        for (BindingMapper mapper : mappers) {
            h_2 binding = mapper.c(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
