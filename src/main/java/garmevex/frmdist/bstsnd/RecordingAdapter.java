/*
 * List adapter and row listener over the activity's recordings and selectedRecordings. Both are
 * read fresh on every call, so after changing them the list must be redrawn through
 * notifyDataSetChanged or refresh. Playback goes through one RecordingPlayer kept on the activity,
 * made on the first tap.
 */
package garmevex.frmdist.bstsnd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

/**
 * The rows of the recordings list: name and length, and a tick in selection mode. A tap plays or
 * pauses the recording, or in selection mode ticks it; a long press asks to delete it.
 */
public final class RecordingAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public final HC_ActivityRecordingList activity;

    public RecordingAdapter(HC_ActivityRecordingList activity) {
        this.activity = activity;
    }

    /** Redraws the rows of the activity's list, once it has them. */
    public static void refresh(HC_ActivityRecordingList activity) {
        ListAdapter adapter = activity.binding.recordingList.getAdapter();
        // Any other adapter, or none at all while loading is still running, is left alone.
        if (adapter instanceof RecordingAdapter) ((RecordingAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // activity.recordings must be set before the adapter is attached; LoadRecordingsTask does
        // this.
        return activity.recordings.size();
    }

    @Override
    public Recording getItem(int position) {
        return activity.recordings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; every field is set below, so nothing from its
        // old recording remains.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.hc_recording_row, parent, false);
        Recording recording = getItem(position);
        ((TextView) row.findViewById(R.id.row_name)).setText(recording.name);
        ((TextView) row.findViewById(R.id.row_length)).setText(recording.lengthText());
        CheckBox check = row.findViewById(R.id.row_check);
        // The tick box is shown only in selection mode; outside it the row shows just name and
        // length.
        check.setVisibility(activity.binding.toolbar.isSelectionMode ? View.VISIBLE : View.GONE);
        // contains uses Recording's equals, which Recording does not override, so only the very
        // object stored in selectedRecordings shows as ticked.
        check.setChecked(activity.selectedRecordings.contains(recording));
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Recording recording = getItem(position);
        if (activity.binding.toolbar.isSelectionMode) {
            // remove returns false when the recording was not selected, so this one call toggles
            // it either way.
            if (!activity.selectedRecordings.remove(recording)) activity.selectedRecordings.add(recording);
            notifyDataSetChanged();
        } else {
            // The player is made on the first play and then kept, so later taps reach the same
            // one.
            if (activity.recordingPlayer == null) activity.recordingPlayer = new RecordingPlayer();
            activity.recordingPlayer.toggle(recording);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        HC_ActivityRecordingList.showDeleteDialog(activity, getItem(position));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
