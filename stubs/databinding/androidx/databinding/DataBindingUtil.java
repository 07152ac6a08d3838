/*
 * Stand-in for the androidx.databinding runtime, which no registry here serves: only the members
 * the app calls. It sets an activity's layout and binds its root through the app's mapper,
 * androidx.databinding.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** Gives null for a layout that no mapper knows. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binds only the first child; the library sends every added child to the View[] overload
        // when there are several.
        return (T) sMapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
