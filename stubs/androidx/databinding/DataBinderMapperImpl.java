// Stand-in for the data binding runtime's merged mapper: asks the app's mapper and the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        add(new com.dradevel.binoculars.DataBinderMapperImpl());
    }

    /**
     * A mapper reached through two dependency paths is added and asked twice here, unlike the
     * library's merged mapper, which skips a mapper class it already holds.
     */
    private void add(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (Object dependency : mapper.collectDependencies()) {
            add((DataBinderMapper) dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
