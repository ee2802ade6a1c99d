/*
 * Runs a live microphone amplifier screen. toggleMonitoring opens a 48 kHz mono 16-bit AudioRecord
 * and AudioTrack pair, hands them to a RecordingWorker on a single-thread executor and starts
 * AudioGainService, while a LoudnessEnhancer and a five-band Equalizer shape the track's output
 * through its audio session. The static flags isRecording and isMonitoring hold the state shared
 * by the listeners, toggleRecording and the service. toggleRecording opens a temp file that
 * finishRecording later treats as raw PCM and copies, behind a WAV header, to a path supplied by
 * the view model. If AudioGainService is already running when the screen is created,
 * syncWithService takes over the service's recorder, track, stream and flags instead of building
 * new ones. Volume, booster and equalizer values persist through PrefsHolder and are applied again
 * after each state change.
 */
package garmevex.frmdist.bstsnd.ui.activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.skyfishjy.library.RippleBackground;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.premiumhelper.ui.rate.h;

import garmevex.frmdist.bstsnd.AutoStopTimer;
import garmevex.frmdist.bstsnd.AppLogger;
import garmevex.frmdist.bstsnd.BackPressHandler;
import garmevex.frmdist.bstsnd.BaseActivity;
import garmevex.frmdist.bstsnd.BoosterSeekListener;
import garmevex.frmdist.bstsnd.ComponentHub;
import garmevex.frmdist.bstsnd.ConfigKeys;
import garmevex.frmdist.bstsnd.CoroutineLauncher;
import garmevex.frmdist.bstsnd.EffectResetListener;
import garmevex.frmdist.bstsnd.ExpandClickListener;
import garmevex.frmdist.bstsnd.InfoClickListener;
import garmevex.frmdist.bstsnd.Intrinsics;
import garmevex.frmdist.bstsnd.LifecycleScopes;
import garmevex.frmdist.bstsnd.MonitorToggleListener;
import garmevex.frmdist.bstsnd.ObserverAdapter;
import garmevex.frmdist.bstsnd.PermissionChecker;
import garmevex.frmdist.bstsnd.PrefsHolder;
import garmevex.frmdist.bstsnd.PresetClickListener;
import garmevex.frmdist.bstsnd.PreferenceAccess;
import garmevex.frmdist.bstsnd.RateDialogCallback;
import garmevex.frmdist.bstsnd.RecordToggleListener;
import garmevex.frmdist.bstsnd.RecorderState;
import garmevex.frmdist.bstsnd.RecordingWorker;
import garmevex.frmdist.bstsnd.R;
import garmevex.frmdist.bstsnd.SettingsClickListener;
import garmevex.frmdist.bstsnd.HcActivityMainBinding;
import garmevex.frmdist.bstsnd.ServiceStarter;
import garmevex.frmdist.bstsnd.ShareClickListener;
import garmevex.frmdist.bstsnd.StateHolder;
import garmevex.frmdist.bstsnd.UnknownRateStateException;
import garmevex.frmdist.bstsnd.VolumeSeekListener;
import garmevex.frmdist.bstsnd.HappyMomentTask;
import garmevex.frmdist.bstsnd.ui.service.AudioGainService;
import garmevex.frmdist.bstsnd.ui.viewmodel.ViewModelMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import runtime.hooks.ActivityHook;

/**
 * Besides being the screen, the activity is the SeekBar listener for the five equalizer sliders
 * only; the volume and booster bars get their own listeners in onCreate.
 */
public class HC_MainActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    // --- 变量定义 ---
    public static boolean isRecording = false;
    /**
     * Static, so the value outlives this activity instance and can be restored from the service's
     * RecorderState in syncWithService.
     */
    public static boolean isMonitoring = false;
    /**
     * Remaining auto-stop time in ms, with -1 meaning no countdown to resume. syncWithService
     * restarts a timer from this value only when it is not -1, and that timer keeps it updated on
     * each tick.
     */
    public static long autoRecordRemainingMs = -1;
    /**
     * Static so a countdown started by one instance can be cancelled by finishRecording or
     * syncWithService in another.
     */
    public static CountDownTimer autoRecordTimer = null;

    // 硬件设备
    public AudioRecord audioRecord;
    /**
     * The equalizer and loudness enhancer attach to this track's audio session id, so they must be
     * rebuilt whenever the track is replaced.
     */
    public AudioTrack audioTrack;
    public Equalizer equalizer;
    /**
     * Replaced on every applyBoosterGain call; it stays null while no track is available.
     */
    public LoudnessEnhancer loudnessEnhancer = null;

    // 录音文件
    public FileOutputStream recordStream = null;
    public String recordFilePath;

    // 数据与条件
    public int bufferSize;
    /**
     * Lower end of the device's equalizer range in millibels. Slider progress 0..(max-min) maps to
     * band level progress+min; for example, with a range of -1500..1500 the slider max is 3000 and
     * progress 300 gives -1200.
     */
    public short minBandLevel, maxBandLevel;
    /**
     * Index i holds the slider for equalizer band i; applyEqualizerBands reads indexes 0 to 4, so
     * it needs all five entries.
     */
    public final ArrayList<SeekBar> eqSeekBars = new ArrayList<>();
    public MultiplePermissionsRequester permissionsRequester;

    // 服务与线程池
    public ExecutorService executor;
    public Intent serviceIntent;
    /**
     * Created with no looper argument in init, which runs in onCreate, so it posts to the main
     * thread where elapsedTicker may touch the views.
     */
    public Handler handler;
    public Animation blinkAnimation;
    /**
     * Set in init; onCreate, onKeyDown, onResume and restoreSliderValues all read it, so init must
     * run first.
     */
    public AudioManager audioManager;

    // UI 绑定
    public HcActivityMainBinding binding;

    /**
     * Built on the first start without headphones and reused after that.
     */
    public Snackbar snackbar;
    /**
     * Always this activity; it is passed where a Context is needed for the service start and the
     * output path.
     */
    public HC_MainActivity activityRef;

    // MVVM 组件
    public ViewModelMainActivity viewModel;

    /**
     * uptimeMillis value at the start of recording. elapsedTicker subtracts it to show the elapsed
     * time, and syncWithService restores it from the service.
     */
    public long recordStartTime = 0;
    public final ElapsedTimeTicker elapsedTicker = new ElapsedTimeTicker();

    // --- 生命周期方法 ---

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityHook.install(this);
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (HcActivityMainBinding) ViewDataBinding.S(layoutInflater, R.layout.hc_activity_main);
        viewModel = new ViewModelProvider(this).get(ViewModelMainActivity.class);
        binding.Z(this);
        setContentView(binding.j);

        permissionsRequester = new MultiplePermissionsRequester(this, PermissionChecker.requiredPermissions());

        // Must come after the binding is set, because init writes the record label, and before the
        // volume restore below, which needs audioManager.
        init();

        // 恢复音量设置
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // With nothing stored, the default is half the stream's maximum volume index; for example,
        // a max of 15 gives 7.
        int currentVolume = (Integer) PrefsHolder.get("VOLUME_PROGRESS", maxVolume / 2, Integer.class);
        binding.volumeSeekBar.setProgress(currentVolume);

        // 恢复助听增益
        binding.boosterSeekBar.setProgress((Integer) PrefsHolder.get("BOOSTER_PROGRESS", 0, Integer.class));

        // 注册状态观察
        if (ComponentHub.instance == null) {
            // The shared hub is created on first use; toggleRecording and toggleMonitoring repeat
            // the same guard, so whichever runs first creates it.
            ComponentHub.instance = new ComponentHub(5);
        }
        ((StateHolder) ComponentHub.instance.value).observe(this, new ObserverAdapter(this, 11));

        // 检查服务状态
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Looks for AudioGainService among running services to detect a monitoring session that
        // outlived an earlier instance of this screen.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AudioGainService.class.getName().equals(service.service.getClassName())) {
                try {
                    // A failure here is only logged, and the screen stays in its idle state with
                    // no adopted audio objects.
                    syncWithService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // One match is enough, since only one service of this class can run.
                break;
            }
        }

        // --- 事件监听器注册 ---
        binding.iconRight.setOnClickListener(new SettingsClickListener(this, 7));
        binding.iconLeft.setOnClickListener(new InfoClickListener(this, 7));
        binding.listenButton.setOnClickListener(new MonitorToggleListener(this));
        binding.container.setOnClickListener(new RecordToggleListener(this));
        binding.expandArrow.setOnClickListener(new ExpandClickListener(this, 4));
        binding.resetButton.setOnClickListener(new EffectResetListener(this));
        binding.recordingsButton.setOnClickListener(new PresetClickListener(this));
        binding.iconCenter.setOnClickListener(new ShareClickListener(this));
        // The equalizer sliders are not wired here; they get this activity as their listener
        // inside setupEqualizer.
        binding.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        binding.boosterSeekBar.setOnSeekBarChangeListener(new BoosterSeekListener(this));
    }

    /**
     * Starts a monitoring session first when nothing is running, with fromRecord true. If that
     * start returns early because permissions are missing, isMonitoring stays false and the whole
     * toggle does nothing.
     */
    public static void toggleRecording(HC_MainActivity activity) {
        if (!isRecording && !isMonitoring) {
            activity.toggleMonitoring(true);
        }
        if (isMonitoring) {
            // The record button's selected state, not isRecording, decides whether this call stops
            // or starts a recording.
            if (activity.binding.container.isSelected()) {
                activity.binding.recordIndicator.clearAnimation();
                activity.binding.label.setText(R.string.record);
                // Removing the ticker keeps the label on the record text just set, instead of
                // being overwritten on the next second.
                activity.handler.removeCallbacks(activity.elapsedTicker);
                // Writes the WAV file and resets the indicator, timer and isRecording.
                activity.finishRecording();
                activity.binding.container.setSelected(false);
                isRecording = false;
            } else {
                activity.binding.recordIndicator.startAnimation(activity.blinkAnimation);
                // post only queues the ticker, and its first run comes after this method returns
                // on the main thread, so it already sees the recordStartTime set on the next line.
                activity.handler.post(activity.elapsedTicker);
                activity.recordStartTime = SystemClock.uptimeMillis();
                activity.binding.container.setSelected(true);
                String dirPath = activity.getFilesDir() + File.separator + "tempRec";
                File storageDir = new File(dirPath);
                if (!storageDir.exists()) storageDir.mkdirs();
                // The name is fixed, so each new recording truncates the previous temp file.
                activity.recordFilePath = new File(storageDir, "temp.acc").getAbsolutePath();
                try {
                    // If the file cannot be opened, the error is only logged and the steps below
                    // still mark recording as started.
                    activity.recordStream = new FileOutputStream(activity.recordFilePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The default is 60000 ms; a stored value of zero or less turns off the auto-stop
                // timer.
                if ((Long) PrefsHolder.get("PREF_AUTO_REC_DURATION", 60000L, Long.class) > 0) {
                    autoRecordTimer = new AutoStopTimer(activity, (Long) PrefsHolder.get("PREF_AUTO_REC_DURATION", 60000L, Long.class)).start();
                }
                activity.binding.container.setSelected(true);
                isRecording = true;
            }
            // Mirrors the flag into the shared RecorderState singleton so the service side sees
            // the same value as the static field.
            RecorderState.getInstance().recording = isRecording;
            if (ComponentHub.instance == null) {
                ComponentHub.instance = new ComponentHub(5);
            }
            ((StateHolder) ComponentHub.instance.value).update(isMonitoring);
        }
    }

    /**
     * Called once from onCreate, after the binding exists, to set up the intent, handler,
     * animation and audio manager the other methods use.
     */
    public final void init() {
        activityRef = this;
        serviceIntent = new Intent(this, AudioGainService.class);
        handler = new Handler();
        binding.label.setText(R.string.record);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanim);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The target gain is progress×80 millibels; for example, progress 10 gives 800 mB, about 8 dB.
     * The old enhancer is released first so that two do not stack on the same session. If
     * audioTrack is null, the exception is caught, the enhancer stays null and no gain is applied.
     */
    public final void applyBoosterGain(int progress) {
        int gain = progress * 80;
        try {
            if (loudnessEnhancer != null) loudnessEnhancer.release();
            loudnessEnhancer = new LoudnessEnhancer(audioTrack.getAudioSessionId());
        } catch (Exception e) {
            e.printStackTrace();
            loudnessEnhancer = null;
        }
        if (loudnessEnhancer != null) {
            try {
                loudnessEnhancer.setEnabled(true);
                loudnessEnhancer.setTargetGain(gain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Throws if audioTrack is null. Stored slider values are loaded before the listeners are
     * attached, so on first setup those setProgress calls do not write back to the preferences.
     * Every band is then set from its slider plus minBandLevel.
     */
    public final void setupEqualizer() throws Exception {
        if (equalizer != null) equalizer.release();
        equalizer = new Equalizer(0, audioTrack.getAudioSessionId());
        equalizer.setEnabled(true);
        minBandLevel = equalizer.getBandLevelRange()[0];
        maxBandLevel = equalizer.getBandLevelRange()[1];
        binding.sliderOne.setMax(maxBandLevel - minBandLevel);
        binding.sliderTwo.setMax(maxBandLevel - minBandLevel);
        binding.sliderThree.setMax(maxBandLevel - minBandLevel);
        binding.sliderFour.setMax(maxBandLevel - minBandLevel);
        binding.sliderFive.setMax(maxBandLevel - minBandLevel);
        // The two outer bands default to progress 300 and the three middle ones to 0, so with no
        // stored values the low and high ends start boosted relative to the middle.
        binding.sliderOne.setProgress((Integer) PrefsHolder.get("AUDIO_LINE_60", 300, Integer.class));
        binding.sliderTwo.setProgress((Integer) PrefsHolder.get("AUDIO_LINE_230", 0, Integer.class));
        binding.sliderThree.setProgress((Integer) PrefsHolder.get("AUDIO_LINE_910", 0, Integer.class));
        binding.sliderFour.setProgress((Integer) PrefsHolder.get("AUDIO_LINE_3_6K", 0, Integer.class));
        binding.sliderFive.setProgress((Integer) PrefsHolder.get("AUDIO_LINE_14K", 300, Integer.class));
        eqSeekBars.add(binding.sliderOne);
        eqSeekBars.add(binding.sliderTwo);
        eqSeekBars.add(binding.sliderThree);
        eqSeekBars.add(binding.sliderFour);
        eqSeekBars.add(binding.sliderFive);
        for (short i = 0; i < 5; i++) {
            equalizer.setBandLevel(i, (short) (eqSeekBars.get(i).getProgress() + minBandLevel));
            eqSeekBars.get(i).setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Adopts the running service's AudioRecord, AudioTrack and recording state instead of creating
     * new ones. It registers this activity in RecorderState so the service refers to the current
     * screen. It rebuilds the equalizer on the adopted track's session and, while a recording is
     * in progress, resumes the indicator, elapsed label and auto-stop countdown.
     */
    public final void syncWithService() throws Exception {
        // Mono 16-bit PCM, the same format the WAV header in finishRecording describes.
        bufferSize = AudioRecord.getMinBufferSize(48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = AudioGainService.recorderState.audioRecord;
        audioTrack = AudioGainService.recorderState.audioTrack;
        // Keeps playback at the same 48 kHz rate as capture, so the amplified sound is not
        // pitch-shifted.
        audioTrack.setPlaybackRate(48000);
        RecorderState state = AudioGainService.recorderState;
        state.activity = this;
        recordFilePath = state.filePath;
        isMonitoring = state.monitoring;
        isRecording = state.recording;
        recordStartTime = state.startTime;
        recordStream = state.outputStream;
        if (equalizer != null) {
            equalizer.release();
        }
        equalizer = new Equalizer(0, audioTrack.getAudioSessionId());
        equalizer.setEnabled(true);
        minBandLevel = equalizer.getBandLevelRange()[0];
        maxBandLevel = equalizer.getBandLevelRange()[1];
        binding.rippleView.a();
        // Shows the listen button as active, since a running service means monitoring is on.
        binding.listenButton.setSelected(true);
        binding.setEnabled(true);
        binding.container.setSelected(isRecording);
        if (isRecording) {
            // Any timer left from a previous instance is cancelled before a new one is built from
            // the saved remaining time.
            if (autoRecordTimer != null) autoRecordTimer.cancel();
            if ((Long) PrefsHolder.get("PREF_AUTO_REC_DURATION", 60000L, Long.class) > 0 && autoRecordRemainingMs != -1) {
                // Ticks each second and stores the time left, so a later sync can resume from
                // where this one stops.
                autoRecordTimer = new CountDownTimer(autoRecordRemainingMs, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        HC_MainActivity.autoRecordRemainingMs = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        HC_MainActivity.autoRecordRemainingMs = -1;
                        if (recordStream != null) {
                            // Simulates a tap on the record button, so the auto-stop goes through
                            // the same listener as a user's stop.
                            binding.container.performClick();
                        }
                    }
                }.start();
            }
            recordStream = AudioGainService.recorderState.outputStream;
            binding.recordIndicator.startAnimation(blinkAnimation);
            binding.recordIndicator.setSelected(true);
            // Because recordStartTime came from the service, the elapsed label continues from the
            // original start rather than from zero.
            handler.post(elapsedTicker);
        }
        restoreSliderValues();
    }

    /**
     * Applies the stored booster gain to the current track, then moves the volume and booster bars
     * to their stored values. These bars have the listeners attached in onCreate.
     */
    public final void restoreSliderValues() {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        applyBoosterGain((Integer) PrefsHolder.get("BOOSTER_PROGRESS", 0, Integer.class));
        binding.volumeSeekBar.setProgress((Integer) PrefsHolder.get("VOLUME_PROGRESS", maxVolume / 2, Integer.class));
        binding.boosterSeekBar.setProgress((Integer) PrefsHolder.get("BOOSTER_PROGRESS", 0, Integer.class));
    }

    /**
     * If the equalizer is null or fewer than five sliders are listed, the exception is only
     * logged, and any bands set before the failure keep their new levels.
     */
    public final void applyEqualizerBands() {
        try {
            for (short i = 0; i < 5; i++) {
                equalizer.setBandLevel(i, (short) (eqSeekBars.get(i).getProgress() + minBandLevel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops or starts a monitoring session depending on isMonitoring, then runs a shared tail.
     * That tail finishes any recording in progress, applies the stored sliders again and publishes
     * the new isMonitoring to the StateHolder observers. fromRecord is only forwarded to the
     * RecordingWorker.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public final void toggleMonitoring(boolean fromRecord) {
        if (isMonitoring) {
            RippleBackground rippleView = binding.rippleView;
            // stop the ripple animation if it is running
            if (rippleView.l) {
                rippleView.m.end();
                rippleView.l = false;
            }
            // Clearing the flag is what lets the RecordingWorker loop from the start branch end.
            isMonitoring = false;
            binding.listenButton.setSelected(false);
            stopService(serviceIntent);
            try {
                // Each object is checked for null, because a start can return early, before they
                // are created.
                if (audioRecord != null) {
                    audioRecord.stop();
                    audioRecord.release();
                }
                if (audioTrack != null) {
                    audioTrack.stop();
                    audioTrack.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.setEnabled(false);
            // When the check on expandableLayout passes, the reset button is hidden, the arrow is
            // turned back to 0 degrees and the layout is collapsed.
            if (binding.expandableLayout.a()) {
                binding.resetButton.setVisibility(View.GONE);
                binding.expandArrow.setRotation(0.0f);
                binding.expandableLayout.setExpanded(false);
            }
            com.zipoapps.premiumhelper.e premiumHelper = com.zipoapps.premiumhelper.e.a.a();
            // When this config flag is true, only a log line is written; otherwise a
            // HappyMomentTask is launched on this activity's lifecycle scope.
            if (premiumHelper.h.a_5.getBoolean("has_happy_moment_free_time", false)) {
                AppLogger.log("Happy moment skipped due to configuration");
            } else {
                premiumHelper.o.h_3 = true;
                CoroutineLauncher.launch(LifecycleScopes.getScope(this), null, null, new HappyMomentTask(500, premiumHelper, this, -1, null, null), 3);
            }
        } else {
            try {
                // Releases any recorder or track left from an earlier session before new ones
                // replace the references; errors here are only logged.
                if (audioRecord != null) audioRecord.release();
                if (audioTrack != null) audioTrack.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The minimum capture buffer is stored in the field, because both the new recorder and
            // track and the copy buffer in finishRecording use this size.
            bufferSize = AudioRecord.getMinBufferSize(48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Without the permissions, the else branch returns before the shared tail, so no state
            // update is published and isMonitoring stays false.
            if (PermissionChecker.hasPermissions(this, PermissionChecker.requiredPermissions())) {
                // Captures from the camcorder source at 48 kHz mono 16-bit, matching the track's
                // output format.
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, 48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                // In MODE_STREAM, audio is written to the track in chunks as it arrives.
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
                audioTrack.setPlaybackRate(48000);
                binding.rippleView.a();
                // Set before the worker is submitted, so the worker sees monitoring as on from its
                // first check.
                isMonitoring = true;
                executor = Executors.newSingleThreadExecutor();
                executor.execute(new RecordingWorker(2, this, fromRecord));
                // The worker runs on until monitoring stops; then its thread ends.
                executor.shutdown();
                binding.listenButton.setSelected(true);
                try {
                    // On newer Android versions, a foreground service start from the background
                    // throws this exception; the fallback then starts the service as a plain
                    // service.
                    ServiceStarter.startForegroundService(activityRef, serviceIntent);
                } catch (ForegroundServiceStartNotAllowedException e) {
                    startService(serviceIntent);
                }
                binding.setEnabled(true);
                // without headphones the amplified sound would come out of the speaker
                boolean isHeadphonesConnected = false;
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        AudioDeviceInfo[] outputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                        for (AudioDeviceInfo audioDeviceInfo : outputDevices) {
                            // Only wired headphones, wired headsets and Bluetooth A2DP or SCO
                            // devices count; any other output type, USB headsets included, leaves
                            // the flag false.
                            if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                                isHeadphonesConnected = true;
                                break;
                            }
                        }
                    } else {
                        // Before API 23, getDevices does not exist, so the older routing checks
                        // are used.
                        isHeadphonesConnected = audioManager.isWiredHeadsetOn() || audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
                    }
                }
                if (!isHeadphonesConnected) {
                    if (snackbar == null) {
                        View anchor = binding.scrollView;
                        String message = getResources().getString(R.string.plugin_info);
                        // The snackbar is built once and reused on later starts.
                        this.snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
                        this.snackbar.e_3 = Snackbar.LENGTH_SHORT;
                        Snackbar.e content = snackbar.c;
                        content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryAccent));
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
                        // The cast assumes the snackbar's view uses FrameLayout parameters; TOP
                        // gravity shows the message at the top of the screen.
                        params.gravity = Gravity.TOP;
                        content.setLayoutParams(params);
                    }
                    snackbar.show();
                }
            } else {
                return;
            }
        }
        // Runs after a stop, and also after a start that passed the permission check. A recording
        // still marked active is finished so its WAV file is written.
        if (isRecording) {
            finishRecording();
            // finishRecording has already deselected the container, so this reset runs whenever a
            // recording was finished just above.
            if (!binding.container.isSelected()) {
                binding.recordIndicator.clearAnimation();
                binding.label.setText(R.string.record);
                handler.removeCallbacks(elapsedTicker);
                binding.recordIndicator.setSelected(false);
            }
        }
        // Applies the booster gain again to the track that is now current.
        restoreSliderValues();
        if (ComponentHub.instance == null) {
            ComponentHub.instance = new ComponentHub(5);
        }
        ((StateHolder) ComponentHub.instance.value).update(isMonitoring);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 2525 comes back with RESULT_CANCELED, the screen is left through the same
        // path as a back press, including the rate dialog check.
        if (requestCode == 2525 && resultCode == RESULT_CANCELED) onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // A back press first checks whether a rate dialog should appear, based on the
        // RATE_ON_BACK_PRESS flag and the RATE_MODE setting.
        com.zipoapps.premiumhelper.e premiumHelper = com.zipoapps.premiumhelper.e.a.a();
        h rateHelper = premiumHelper.p;

        ConfigKeys configKeys = rateHelper.a_5;
        if (configKeys.getBoolean(ConfigKeys.RATE_ON_BACK_PRESS)) {
            h.b rateMode = configKeys.getEnum(ConfigKeys.RATE_MODE);
            boolean showRateDialog;
            switch (rateMode) {
                case VALIDATE_INTENT:
                    // only once the user has shown a positive rating intent
                    showRateDialog = Intrinsics.areEqual(PreferenceAccess.Defaults.getString(rateHelper.b_3, "rate_intent", ""), "positive");
                    break;
                case ALL:
                    showRateDialog = true;
                    break;
                case NONE:
                    showRateDialog = false;
                    break;
                default:
                    // Any other rate mode value ends the back press with an exception instead of
                    // falling through.
                    throw new UnknownRateStateException(4);
            }
            if (showRateDialog) {
                // Once the dialog is shown, this method returns, and leaving the screen is left to
                // RateDialogCallback.
                h.d(this, new RateDialogCallback(this, premiumHelper));
                return;
            }
        }
        // The default back behaviour runs only when the check on z returns true.
        if (premiumHelper.z.i(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the pending tick, so the ticker no longer runs and writes to this activity's
        // label after destruction.
        if (handler != null) handler.removeCallbacks(elapsedTicker);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Flags 0 change the volume without showing the system volume panel, and returning true
        // stops the system from handling the key as well.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                return super.onKeyDown(keyCode, event);
            }
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
        } else {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        }
        // Converts the stream's volume index to a 0 to 100 percentage using integer division; for
        // example, volume 8 of 15 gives 53.
        binding.volumeSeekBar.setProgress((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / maxVolume);
        return true;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PrefsHolder.put(binding.sliderOne.getProgress(), "AUDIO_LINE_60");
        PrefsHolder.put(binding.sliderTwo.getProgress(), "AUDIO_LINE_230");
        PrefsHolder.put(binding.sliderThree.getProgress(), "AUDIO_LINE_910");
        PrefsHolder.put(binding.sliderFour.getProgress(), "AUDIO_LINE_3_6K");
        PrefsHolder.put(binding.sliderFive.getProgress(), "AUDIO_LINE_14K");
        applyEqualizerBands();
    }

    @Override
    public final void onResume() {
        super.onResume();
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Syncs the volume bar with changes made outside the app while the screen was paused,
        // using the same percentage formula as onKeyDown.
        int progress = (current * 100) / max;
        binding.volumeSeekBar.setProgress(progress);
        // The settings and info icons are hidden whenever BackPressHandler reports being active.
        binding.iconRight.setVisibility(BackPressHandler.isActive() ? View.GONE : View.VISIBLE);
        binding.iconLeft.setVisibility(BackPressHandler.isActive() ? View.GONE : View.VISIBLE);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Updates the record label with the time elapsed since recordStartTime and then schedules
     * itself again. It keeps running until one of the removeCallbacks calls stops it.
     */
    private class ElapsedTimeTicker implements Runnable {
        private ElapsedTimeTicker() {
        }

        @Override
        public final void run() {
            long milliseconds = SystemClock.uptimeMillis();
            long difference = milliseconds - recordStartTime;
            // difference / 1000L is long division before the result is widened to double, so
            // seconds is always whole. For example, 125400 ms gives 125, which becomes 2 minutes
            // and 5 seconds and shows as "02:05".
            double seconds = difference / 1000L;
            int minutes = (int) (seconds / 60.0);
            int secondsOfMinute = (int) (seconds % 60.0);
            // Hours appear only from 3600 seconds on; below that, minutes are shown on their own.
            int hours = minutes / 60;
            int minutesOfHour = minutes % 60;

            if (hours > 0) {
                // hh:mm:ss
                binding.label.setText(String.format("%02d", hours) + ":" +
                        String.format("%02d", minutesOfHour) + ":" +
                        String.format("%02d", secondsOfMinute));
            } else {
                // mm:ss
                binding.label.setText(String.format("%02d", minutes) + ":" +
                        String.format("%02d", secondsOfMinute));
            }
            // Runs again one second later on the main handler, which keeps the label ticking.
            handler.postDelayed(this, 1000L);
        }
    }

    /**
     * Resets the flag, the button and the indicator first, so the screen shows recording as
     * stopped even if the file step fails. It then closes the temp stream, so every written byte
     * is on disk before its size is read, and copies the data behind a 44-byte WAV header.
     */
    public final void finishRecording() {
        isRecording = false;
        binding.container.setSelected(false);
        binding.recordIndicator.clearAnimation();
        binding.recordIndicator.setSelected(false);
        if (autoRecordTimer != null) autoRecordTimer.cancel();
        if (this.recordStream != null) {
            try {
                this.recordStream.close();
                String sourcePath = this.recordFilePath;
                // The destination path comes from the view model; the temp file stays in place and
                // is truncated by the next recording.
                String outputPath = this.viewModel.getOutputFilePath(this.activityRef);
                // The copy buffer uses the capture buffer size; the loop below works with any
                // positive size.
                byte[] buffer = new byte[bufferSize];
                FileInputStream source = new FileInputStream(sourcePath);
                FileOutputStream output = new FileOutputStream(outputPath);

                // prepend a 44-byte WAV header to the raw PCM data
                long sourceSize = source.getChannel().size();
                // In RIFF, the size field counts everything after the first 8 bytes: 36 header
                // bytes plus the data. For example, one second of 48 kHz mono 16-bit audio, 96000
                // bytes, gives 96036.
                long riffChunkSize = sourceSize + 36;
                long sampleRate = 48000;
                long channelCount = 1;
                // 48000 samples × 1 channel × 16 bits / 8 = 96000 bytes per second.
                long byteRate = (sampleRate * channelCount * 16) / 8;
                byte[] wavHeader = new byte[44];

                wavHeader[0] = 'R';
                wavHeader[1] = 'I';
                wavHeader[2] = 'F';
                wavHeader[3] = 'F';
                // WAV stores its multi-byte fields little-endian, so the lowest byte is written
                // first.
                wavHeader[4] = (byte) (riffChunkSize & 0xff);
                wavHeader[5] = (byte) ((riffChunkSize >> 8) & 0xff);
                wavHeader[6] = (byte) ((riffChunkSize >> 16) & 0xff);
                wavHeader[7] = (byte) ((riffChunkSize >> 24) & 0xff);
                wavHeader[8] = 'W';
                wavHeader[9] = 'A';
                wavHeader[10] = 'V';
                wavHeader[11] = 'E';
                wavHeader[12] = 'f';
                wavHeader[13] = 'm';
                wavHeader[14] = 't';
                wavHeader[15] = ' ';
                // Subchunk1Size
                wavHeader[16] = 16;
                wavHeader[17] = 0;
                wavHeader[18] = 0;
                wavHeader[19] = 0;
                // AudioFormat - PCM
                wavHeader[20] = 1;
                wavHeader[21] = 0;
                // channel
                wavHeader[22] = (byte) channelCount;
                wavHeader[23] = 0;
                // sample rate
                wavHeader[24] = (byte) (sampleRate & 0xff);
                wavHeader[25] = (byte) ((sampleRate >> 8) & 0xff);
                wavHeader[26] = 0;
                wavHeader[27] = 0;
                // byte rate
                wavHeader[28] = (byte) (byteRate & 0xff);
                wavHeader[29] = (byte) ((byteRate >> 8) & 0xff);
                wavHeader[30] = (byte) ((byteRate >> 16) & 0xff);
                wavHeader[31] = (byte) ((byteRate >> 24) & 0xff);
                // block size
                wavHeader[32] = (byte) ((channelCount * 16) / 8);
                wavHeader[33] = 0;
                // bits per sample
                int bitsPerSample = 16;
                wavHeader[34] = (byte) bitsPerSample;
                wavHeader[35] = 0;
                // data chunk
                wavHeader[36] = 'd';
                wavHeader[37] = 'a';
                wavHeader[38] = 't';
                wavHeader[39] = 'a';
                // The data chunk size is the raw temp file length, written in the same
                // little-endian order.
                wavHeader[40] = (byte) (sourceSize & 0xff);
                wavHeader[41] = (byte) ((sourceSize >> 8) & 0xff);
                wavHeader[42] = (byte) ((sourceSize >> 16) & 0xff);
                wavHeader[43] = (byte) ((sourceSize >> 24) & 0xff);

                // The header must be written before the samples, because players read the format
                // fields before the data.
                output.write(wavHeader, 0, 44);

                int read;
                // Copies the raw samples unchanged until end of file; read returns -1 only at the
                // end.
                while ((read = source.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                source.close();
                output.close();
            } catch (Exception e) {
                // Any I/O error is only logged; the UI has already been reset above.
                e.printStackTrace();
            }
        }
    }
}
