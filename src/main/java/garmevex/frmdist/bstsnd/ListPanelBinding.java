/*
 * Wraps the panel's root view in a data binding that has no binding component and no observed
 * fields.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the included panel (layout hc_list_panel): the equaliser's band names. */
public class ListPanelBinding extends ViewDataBinding {
    public ListPanelBinding(View root) {
        super(null, root, 0);
    }
}
