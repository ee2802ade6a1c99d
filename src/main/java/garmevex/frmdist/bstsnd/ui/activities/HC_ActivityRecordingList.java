/*
 * Shows the user's recordings, an empty-state image and a toolbar that switches between normal and
 * selection mode. onCreate inflates the binding, shows the loading view and runs
 * LoadRecordingsTask once on a single-thread executor with a main-looper Handler. It then loads
 * the empty-state drawable through Glide and attaches toolbar listeners that each receive this
 * activity. The public lists, binding and player are the state that those listener and task
 * objects can reach through the activity. The player is released on stop and checked again on
 * destroy, and a back press leaves selection mode before navigating back.
 */
package garmevex.frmdist.bstsnd.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import garmevex.frmdist.bstsnd.AppVersionKey;
import garmevex.frmdist.bstsnd.BackNavigation;
import garmevex.frmdist.bstsnd.BitmapImageTarget;
import garmevex.frmdist.bstsnd.CancelClickListener;
import garmevex.frmdist.bstsnd.CenterCropTransform;
import garmevex.frmdist.bstsnd.CenterInsideTransform;
import garmevex.frmdist.bstsnd.DeleteClickListener;
import garmevex.frmdist.bstsnd.DownsampleStrategy;
import garmevex.frmdist.bstsnd.DrawableImageTarget;
import garmevex.frmdist.bstsnd.FitCenterTransform;
import garmevex.frmdist.bstsnd.GlidePreconditions;
import garmevex.frmdist.bstsnd.GlideRequestBuilder;
import garmevex.frmdist.bstsnd.GlideRequestManager;
import garmevex.frmdist.bstsnd.ImageTarget;
import garmevex.frmdist.bstsnd.LoadRecordingsTask;
import garmevex.frmdist.bstsnd.MainThreadUtil;
import garmevex.frmdist.bstsnd.MediaPlaybackState;
import garmevex.frmdist.bstsnd.MenuClickListener;
import garmevex.frmdist.bstsnd.MyRecordingsClickListener;
import garmevex.frmdist.bstsnd.NightModeOption;
import garmevex.frmdist.bstsnd.R;
import garmevex.frmdist.bstsnd.RecordingListBinding;
import garmevex.frmdist.bstsnd.RecordingPlayer;
import garmevex.frmdist.bstsnd.Recording;
import garmevex.frmdist.bstsnd.RequestOptions;
import garmevex.frmdist.bstsnd.SelectClickListener;
import garmevex.frmdist.bstsnd.SelectModeListener;
import garmevex.frmdist.bstsnd.SignatureCache;
import garmevex.frmdist.bstsnd.SignatureKey;
import garmevex.frmdist.bstsnd.ToggleClickListener;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HC_ActivityRecordingList extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public RecordingListBinding binding;
    /**
     * Not final, so it can be replaced. updateEmptyState decides empty or not from whatever list
     * it holds at call time.
     */
    public ArrayList<Recording> recordings = new ArrayList<>();
    /**
     * showDeleteDialog picks its message by whether this list is empty.
     */
    public final ArrayList<Recording> selectedRecordings = new ArrayList<>();
    /**
     * May stay null; onStop and onDestroy check it before touching its playback state.
     */
    public RecordingPlayer recordingPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // binding is assigned first because every later step in onCreate goes through it.
        this.binding = (RecordingListBinding) ViewDataBinding.S(layoutInflater, R.layout.hc_activity_recording_list);
        setContentView(this.binding.j);
        // The executor runs only LoadRecordingsTask. The task receives this activity and a Handler
        // bound to the main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The loading view shows while the task runs.
        this.binding.loadingView.setVisibility(View.VISIBLE);
        executor.execute(new LoadRecordingsTask(this, handler));
        // The one task still runs; the thread ends after it.
        executor.shutdown();
        // The toolbar starts outside selection: the selection bar is inactive and the select
        // button is visible.
        this.binding.toolbar.setSelectionActive(Boolean.FALSE);
        this.binding.toolbar.setSelectVisible(Boolean.TRUE);
        GlideRequestManager requestManager = com.bumptech.glide.a.a(this).g.c(this);
        GlideRequestBuilder requestBuilder = new GlideRequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestOptions loaded = requestBuilder.load(R.drawable.ic_no_recording);
        Context context = requestBuilder.context;
        RequestOptions themed = loaded.theme(context.getTheme());
        String packageName = context.getPackageName();
        // Signature keys are cached per package name in a static concurrent map, so the package
        // lookup runs only when no key is stored yet.
        ConcurrentHashMap<String, SignatureKey> signatures = SignatureCache.cache;
        SignatureKey signatureKey = signatures.get(packageName);
        if (signatureKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            // If the package info lookup fails, a random UUID is used instead of the version code,
            // so the key matches no earlier one. With versionCode 12 the key is built from "12".
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            signatureKey = new AppVersionKey(version);
            // If another thread stored a key between the get and this put, that stored key is
            // used, so all callers share one key per package.
            SignatureKey existingKey = signatures.putIfAbsent(packageName, signatureKey);
            if (existingKey != null) {
                signatureKey = existingKey;
            }
        }
        // Keeps only the night-mode bits, so light and dark themes get separate cache entries.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // The signature combines the night-mode bits and the version key, so a change of theme or
        // of version code changes the signature.
        GlideRequestBuilder request = (GlideRequestBuilder) themed.signature(new NightModeOption(nightMode, signatureKey));
        ImageView emptyImage = this.binding.emptyImage;
        // Must run on the main thread, and emptyImage must not be null.
        MainThreadUtil.assertMainThread();
        GlidePreconditions.checkNotNull(emptyImage);
        RequestOptions requestOptions = request;
        // The view's scale type only chooses a transform when no transform is set and
        // transformations are allowed. Otherwise the request's own options are used unchanged.
        if (!RequestOptions.isSet(request.fields, RequestOptions.TRANSFORMATION) && request.isTransformationAllowed && emptyImage.getScaleType() != null) {
            switch (emptyImage.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = request.clone().optionalTransform(DownsampleStrategy.CenterCropStrategy, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    requestOptions = request.clone().optionalTransform(DownsampleStrategy.CenterInsideStrategy, new CenterInsideTransform());
                    // Unlike CENTER_CROP, this case and the two below also set
                    // isScaleOnlyOrNoTransform on the cloned options.
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = request.clone().optionalTransform(DownsampleStrategy.FitCenterStrategy, new FitCenterTransform());
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;
                // FIT_XY reuses the center-inside strategy and transform of CENTER_INSIDE.
                case FIT_XY:
                    requestOptions = request.clone().optionalTransform(DownsampleStrategy.CenterInsideStrategy, new CenterInsideTransform());
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, leave requestOptions as the
                // original request.
                default:
                    break;
            }
        }
        // The target type follows the transcode class: exactly Bitmap gives a bitmap target, any
        // Drawable type gives a drawable target, and anything else throws. This request was built
        // for Drawable.class, so the drawable branch runs.
        Class transcodeClass = request.transcodeClass;
        ImageTarget target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageTarget(emptyImage);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageTarget(emptyImage);
        }
        request.into(target, requestOptions);
        // setToolbarTitle also sets the selection and select-button flags from isSelectionMode,
        // overriding the values set near the start of onCreate.
        setToolbarTitle(getString(R.string.my_recordings));
        // Each listener gets this activity, so each can reach the binding and lists through it.
        this.binding.toolbar.recordingsButton.setOnClickListener(new MyRecordingsClickListener(this));
        this.binding.toolbar.selectButton.setOnClickListener(new SelectClickListener(this));
        this.binding.toolbar.selectAllCheck.setOnCheckedChangeListener(new SelectModeListener(this));
        this.binding.toolbar.closeSelectionButton.setOnClickListener(new ToggleClickListener(this));
        this.binding.toolbar.menuButton.setOnClickListener(new MenuClickListener(this));
    }

    /**
     * With an empty list, the select button is hidden and the binding is marked empty. Otherwise
     * the select button is shown only outside selection mode, where setToolbarTitle would
     * otherwise hide it.
     */
    public final void updateEmptyState() {
        if (this.recordings.isEmpty()) {
            this.binding.toolbar.setSelectVisible(Boolean.FALSE);
            this.binding.setIsEmpty(Boolean.TRUE);
        } else {
            if (!this.binding.toolbar.isSelectionMode) {
                this.binding.toolbar.setSelectVisible(Boolean.TRUE);
            }
            this.binding.setIsEmpty(Boolean.FALSE);
        }
    }

    /**
     * Outside selection mode, the toolbar bindings are refreshed before the flags are reset. The
     * title text is set in both modes.
     */
    public final void setToolbarTitle(String title) {
        if (this.binding.toolbar.isSelectionMode) {
            this.binding.toolbar.setSelectionActive(Boolean.TRUE);
            this.binding.toolbar.setSelectVisible(Boolean.FALSE);
        } else {
            this.binding.toolbar.refreshBindings();
            this.binding.toolbar.setSelectionActive(Boolean.FALSE);
            this.binding.toolbar.setSelectVisible(Boolean.TRUE);
        }
        this.binding.toolbar.titleText.setText(title);
    }

    /**
     * Static, so the activity is passed in. With two selected recordings the message is
     * delete_selected_recording; with none it is delete_this_recording. The delete listener
     * receives the activity, recording and dialog, and the cancel listener receives only the
     * dialog.
     */
    public static void showDeleteDialog(HC_ActivityRecordingList activity, final Recording recording) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.hc_delete_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) dialog.findViewById(R.id.delete_text)).setText(activity.getString(activity.selectedRecordings.size() > 0 ? R.string.delete_selected_recording : R.string.delete_this_recording));
        TextView deleteButton = dialog.findViewById(R.id.save_save);
        TextView cancelButton = dialog.findViewById(R.id.cancle_save);
        deleteButton.setText(activity.getResources().getText(R.string.delete));
        cancelButton.setText(activity.getResources().getText(R.string.cancel));
        deleteButton.setOnClickListener(new DeleteClickListener(activity, recording, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(dialog));
        dialog.show();
    }

    @Override
    public final void onStop() {
        // Pause, release, then null the player, so onDestroy's identical check finds null and
        // skips a second release.
        if (this.recordingPlayer != null) {
            MediaPlaybackState mediaPlaybackState = this.recordingPlayer.playbackState;
            if (!(mediaPlaybackState == null || mediaPlaybackState.player == null)) {
                mediaPlaybackState.player.pause();
                mediaPlaybackState.player.release();
                mediaPlaybackState.player = null;
            }
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Releases a player still present at destroy. After onStop has released it, the field is
        // null and this block does nothing.
        if (this.recordingPlayer != null) {
            MediaPlaybackState mediaPlaybackState = this.recordingPlayer.playbackState;
            if (!(mediaPlaybackState == null || mediaPlaybackState.player == null)) {
                mediaPlaybackState.player.pause();
                mediaPlaybackState.player.release();
                mediaPlaybackState.player = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // In selection mode, back becomes a click on the close-selection button, so its
        // ToggleClickListener handles it and super.onBackPressed is not called. Otherwise
        // BackNavigation.onBack runs before the default back handling.
        if (this.binding.toolbar.isSelectionMode) {
            this.binding.toolbar.closeSelectionButton.performClick();
        } else {
            BackNavigation.onBack(this);
            super.onBackPressed();
        }
    }
}
