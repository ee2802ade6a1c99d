/*
 * Hand-written data binding for the recordings screen: the constructor looks up each view once by
 * id, and the setters turn Boolean values into visibility. The empty state and the toolbar's
 * selection controls change only through these setters. isSelectionMode, by contrast, is a plain
 * flag that the adapter reads and that changes no view by itself.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout hc_activity_recording_list: the list, its loading view and empty state,
 * and the toolbar.
 */
public class RecordingListBinding extends ViewDataBinding {
    public final View loadingView;
    public final ImageView emptyImage;
    public final ListView recordingList;
    public final Toolbar toolbar;
    public Boolean isEmpty;

    public RecordingListBinding(View root) {
        // One observed field is declared to the base class.
        super(null, root, 1);
        loadingView = root.findViewById(R.id.loading_view);
        emptyImage = root.findViewById(R.id.empty_image);
        recordingList = root.findViewById(R.id.recording_list);
        // The toolbar looks up its views from the same root, so they belong to this layout.
        toolbar = new Toolbar(root);
    }

    /** With no recordings, the empty picture shows instead of the list. */
    public void setIsEmpty(Boolean value) {
        isEmpty = value;
        // Boolean.TRUE.equals treats null as false, so an unset value shows the list.
        boolean empty = Boolean.TRUE.equals(value);
        emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The list and the empty picture are always opposite, so exactly one of them is visible.
        recordingList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** The toolbar: the normal controls, or the selection controls in selection mode. */
    public static final class Toolbar {
        public final TextView titleText;
        public final View recordingsButton;
        public final View selectButton;
        public final CompoundButton selectAllCheck;
        public final View closeSelectionButton;
        public final View menuButton;
        /**
         * Read by the adapter to show the tick boxes and to choose between ticking and playing;
         * changing it does not redraw anything, so callers refresh the list afterwards.
         */
        public boolean isSelectionMode;
        /**
         * May be null, like the binding values; refreshBindings treats null as false.
         */
        public Boolean selectionActive;
        public Boolean selectVisible;

        Toolbar(View root) {
            titleText = root.findViewById(R.id.title_text);
            recordingsButton = root.findViewById(R.id.recordings_button);
            selectButton = root.findViewById(R.id.select_button);
            selectAllCheck = root.findViewById(R.id.select_all_check);
            closeSelectionButton = root.findViewById(R.id.close_selection_button);
            menuButton = root.findViewById(R.id.menu_button);
        }

        public void setSelectionActive(Boolean value) {
            selectionActive = value;
            refreshBindings();
        }

        public void setSelectVisible(Boolean value) {
            selectVisible = value;
            refreshBindings();
        }

        /** Shows the controls that the two values call for. */
        public void refreshBindings() {
            // Both setters redraw every control from both values, so the order of the two calls
            // does not matter.
            int selection = Boolean.TRUE.equals(selectionActive) ? View.VISIBLE : View.GONE;
            selectAllCheck.setVisibility(selection);
            closeSelectionButton.setVisibility(selection);
            menuButton.setVisibility(selection);
            // The recordings button shows exactly when the selection controls are hidden.
            recordingsButton.setVisibility(selection == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The select button depends only on selectVisible, whatever selectionActive is.
            selectButton.setVisibility(Boolean.TRUE.equals(selectVisible) ? View.VISIBLE : View.GONE);
        }
    }
}
