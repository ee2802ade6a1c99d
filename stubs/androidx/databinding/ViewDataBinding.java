// Stand-in for androidx.databinding's ViewDataBinding: inflates a layout and hands it to the binding
// that the app's DataBinderMapperImpl makes for that layout.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewDataBinding {
    /** The root view of the layout. */
    public final View j;
    public Object lifecycleOwner;

    protected ViewDataBinding(Object component, View root, int variableCount) {
        this.j = root;
    }

    public static ViewDataBinding S(LayoutInflater inflater, int layoutId) {
        View root = inflater.inflate(layoutId, null, false);
        return new DataBinderMapperImpl().getDataBinder(root, layoutId);
    }

    /**
     * Only stores the owner. The library's setLifecycleOwner also uses the owner to observe
     * LiveData.
     */
    public void Z(Object owner) {
        lifecycleOwner = owner;
    }
}
