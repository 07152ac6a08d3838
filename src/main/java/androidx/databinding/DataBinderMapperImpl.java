/*
 * Gathers the app's binder mapper and every mapper reachable through collectDependencies into one
 * ordered list. Each binding request, for one view or several, is answered by the first mapper in
 * that list that knows the layout id.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper that DataBindingUtil asks, written as the data binding build generates it: it joins
 * the app's own mapper and the mappers that one depends on, and asks each in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled once in the constructor, depth first: each mapper goes in before its own
     * dependencies, so the app's mapper is always asked first. A mapper reached by two paths is
     * added twice.
     */
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.ralrovel.learncprogrammingpro.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that every mapper returns null for falls through to null.
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
