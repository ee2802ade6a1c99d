// Stand-in for the expandable layout: a FrameLayout that shows or hides its content; it starts folded.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** True while the content shows. */
    public boolean a() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // Visibility changes at once here, while the library animates the change by default.
        this.expanded = expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
