/*
 * Stand-in for the androidx.databinding runtime, which no registry here serves: only the members
 * the app calls. Base of the app's binding classes: it holds the root of the bound layout.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        // Drops the component, which the library keeps.
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
