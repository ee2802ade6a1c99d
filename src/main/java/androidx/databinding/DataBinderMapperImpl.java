/*
 * Chooses the binding class for an inflated layout by comparing its id with the two bound layouts
 * and building that binding on the root view; any other id throws.
 */
package androidx.databinding;

import android.view.View;

import garmevex.frmdist.bstsnd.HcActivityMainBindingImpl;
import garmevex.frmdist.bstsnd.R;
import garmevex.frmdist.bstsnd.RecordingListBinding;

/**
 * The app's data-binding mapper: the binding for each bound layout.
 */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.hc_activity_main) return new HcActivityMainBindingImpl(root);
        if (layoutId == R.layout.hc_activity_recording_list) return new RecordingListBinding(root);
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
