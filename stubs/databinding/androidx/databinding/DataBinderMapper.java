/*
 * Stand-in for the androidx.databinding runtime, which no registry here serves: only the members
 * the app calls. A mapper makes the binding for a layout id from its inflated root.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** 0 when the tag names no layout this mapper knows. */
    public int getLayoutId(String tag) {
        // Fixed 0 here; in the library this method is abstract and each mapper looks up its own
        // tags.
        return 0;
    }

    /** null when the id names no bindable property this mapper knows. */
    public String convertBrIdToString(int id) {
        // Fixed null here; in the library this method is abstract.
        return null;
    }

    /** The mappers of the libraries this one's layouts depend on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
