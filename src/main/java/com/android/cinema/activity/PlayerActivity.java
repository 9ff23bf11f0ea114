/*
 * Plays a pushed video or audio URL through LibVLC, or shows a pushed image, using a JSON
 * description read from the launching intent's "pushData" extra. handler2 runs on the main looper
 * and carries the message-driven work: showing and hiding controls, delayed seeks, retries and a
 * delayed finish. Background work such as intent parsing, event binding, volume changes and
 * episode switching is posted back to it. The NetSpeed callback acts as a recurring tick that
 * shows the speed, samples the play position, refreshes the progress UI and triggers a retry when
 * time stops advancing. The key listener, seek bar, touch gestures, VLC events and handler
 * messages all read and write the shared currentPosition, duration, seeking and seekTarget fields.
 */
package com.android.cinema.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.base.BaseActivity;
import com.android.cinema.bean.DataAudio;
import com.android.cinema.bean.DataSubtitle;
import com.android.cinema.util.NetSpeed;
import com.android.cinema.view.GestureConstraintLayout;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.dialog.TrackSelectDialog;

import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;

import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.Subscriber;
import top.jessi.eventbus.bean.EventBean;

import app.net.http.AppUtils;
import app.net.http.BackgroundExecutor;
import app.net.http.ToastUtils;

import app.binding.PlayerBinding;
import logging.Logger;
import prefs.Prefs;

/**
 * Public mutable fields are the shared state between callbacks; the msg* constants are the what
 * codes that handleMessage2 switches on.
 */
public final class PlayerActivity extends BaseActivity {

    /**
     * Last known play time in milliseconds, sampled from the player on each NetSpeed tick; seek
     * previews overwrite it so the UI shows the target before the real seek happens.
     */
    public long currentPosition;
    /**
     * Length in milliseconds from the LengthChanged event; it stays 0 until then and is reset to 0
     * by releasePlayer, and many paths treat 0 as "not ready".
     */
    public long duration;
    /**
     * True while VLC reports buffering below 100%; stall counting is suspended meanwhile so a slow
     * network is not taken for a frozen player.
     */
    public boolean buffering;
    /**
     * Number of consecutive ticks on which the player was playing but its time did not move.
     */
    public int stallCount;
    /**
     * Wall-clock time at which msgRetry was last handled; retries are spaced at least 15 seconds
     * from this.
     */
    public long lastRetryTime;

    /**
     * Filled from pushTime and from the position saved by msgRetry; the Playing event seeks to it
     * once and then zeroes it, so later Playing events do not jump back.
     */
    public int startTime;              // Resume position in milliseconds
    public String pushName;
    /**
     * pushImage takes the Glide branch in playMedia and hides the progress widgets; the other two
     * types go through VLC.
     */
    public String pushType;            // "pushVideo", "pushImage", "pushAudio"
    public String pushUrl;
    /**
     * Passed unchanged to the play-record call and to the next-episode launch.
     */
    public String pushBackground;
    public String pushIcon;

    public PlayerBinding binding;
    public LibVLC libVLC;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * Flipped by toggleControls; its meaning depends on MyApp.loggedIn, and the Opening event
     * presets it to true when not logged in so the first toggle hides the controls.
     */
    public boolean controlsToggled;
    public NetSpeed netSpeed;
    public Handler handler2;
    public long lastBackPressTime;
    /**
     * Index into the filtered list from getAudioTracks, not a VLC track id.
     */
    public int audioTrackIndex;
    /**
     * Index into the list from getSubtitleTracks, not a VLC track id.
     */
    public int subtitleTrackIndex;
    /**
     * Value 1 skips every VLC call in this class; updateVideoVisibility shows the video surface
     * only for 0.
     */
    public int playMode;
    public final int msgFinish = 2;
    public final int msgShowControls = 3;
    public final int msgHideControls = 4;

    /**
     * Runs on the main thread through postProgress. The seek bar uses a fixed 0..1000 scale.
     * Example: duration 120000 and position 30000 give progress 250, and the remaining 90000 ms
     * are shown as "-" followed by the formatted 90 seconds. Nothing is drawn while duration is
     * unknown or the position is past the end.
     */
    private void updateProgressUi(long currentPosition) {
        if (duration <= 0 || currentPosition > duration) return;
        binding.seekBar.setMax(1000);
        binding.seekBar.setProgress((int) (1000 * currentPosition / duration));
        binding.totalTime.setText(AppUtils.formatDuration((int) duration));
        String pos = "-" +AppUtils.formatSeconds((int) (duration - currentPosition) / 1000);
        binding.currentTime.setText(pos);
    }

    /**
     * NetSpeed callback, used as the periodic tick. The speed text always goes to the UI; unless a
     * seek preview is in progress, the player's time is sampled. After more than 10 stalled ticks
     * a retry is sent at once if the last one was over 15 seconds ago, and otherwise it is delayed
     * by the rest of that window. Example: a retry 6000 ms ago gives a 9000 ms delay.
     */
    private void onNetSpeedUpdate(String speed) {
        handler2.post(() -> showNetSpeed(speed));
        // While seeking, currentPosition holds the preview target; sampling the player here would
        // overwrite it and make the bar jump back.
        if (seeking) return;
        if (playMode != 1) {
            long position = mediaPlayer.getTime();
            if (position != currentPosition) {
                stallCount = 0; // 有进展,重置计数
            }
            // Counts only while VLC says it is playing and not buffering; paused or buffering
            // stretches never trigger a retry.
            if (mediaPlayer.isPlaying() && position == currentPosition && !buffering) {
                stallCount++;
                if (stallCount > 10) {
                    Logger.warn("播放时间相同已超过10秒!!!");
                    if (System.currentTimeMillis() - lastRetryTime > 15000) { //15秒内只执行一次
                        handler2.sendEmptyMessage(msgRetry);
                    } else {
                        handler2.sendEmptyMessageDelayed(msgRetry, 15000 - (System.currentTimeMillis() - lastRetryTime));
                    }
                    // Cleared once a retry is queued, so the next retry needs another full run of
                    // stalled ticks.
                    stallCount = 0;
                }
            }
            currentPosition = position;
        }

        // Posts the progress even when playMode is 1, in which case currentPosition is not
        // refreshed from the player.
        postProgress(currentPosition);
    }

    public boolean seeking;
    public Window window;
    public final int msgSeek = 5;
    public long seekTarget;
    public WindowManager.LayoutParams windowParams;
    public int gestureStart = 0;
    public float brightness = 1.0f;
    public int maxVolume = 0;
    public int startVolume = 0;
    public int currentVolume = 0;
    public final int msgReserved1 = 7;
    public final int msgPushSync = 8;
    /**
     * Applies the stream volume on the background executor; Vpercent is 0..100 and is only used
     * for the remote report.
     */
    public final void postVolume(int Vpercent) {
        BackgroundExecutor.getInstance().execute(() -> applyVolume(Vpercent));
    }

    /**
     * Reads the real music-stream volume after a hardware volume key and reports it as a
     * percentage. Example: level 9 of maxVolume 15 gives 9*100/15 = 60.
     */
    private void syncVolume() {
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        postVolume(currentVolume * 100 / maxVolume);
    }

    /**
     * Runs on the background executor from onCreate. It parses the intent, which may already queue
     * playback, then builds handler2 again and reads the audio and window state the gestures need.
     * Last, it starts NetSpeed, whose callback drives the position tick.
     */
    private void initDevices() {
        parseIntentData();
        createHandler();
        // Mode 1 would skip every VLC call, so it is turned back to 0 once the intent has been
        // parsed.
        if (playMode == 1) {
            playMode = 0;
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        window = getWindow();
        windowParams = window.getAttributes();
        // Can be -1, which means the window follows the system brightness; onDown resolves that
        // case before a brightness gesture.
        brightness = windowParams.screenBrightness;
        netSpeed = new NetSpeed(this::onNetSpeedUpdate);
        netSpeed.start();
    }

    public int seekStepSeconds = 0;
    /**
     * Hops to handler2's main looper because callers include the NetSpeed callback and other
     * non-UI paths, and views may only be touched on the main thread.
     */
    public final void postProgress(long currentPosition) {
        handler2.post(() -> updateProgressUi(currentPosition));
    }

    /**
     * Runs on the main thread via postPlayMedia, both for the first start and for each retry. For
     * video and audio it creates a player when none exists and builds a new Media from pushUrl.
     * Every file in filesDir/output/<VodTools.vodId> is attached as a slave. The media is then set
     * and played, which replaces whatever the player had. For images it loads the URL into
     * img_show with Glide. Last, the stored aspect mode is reapplied.
     */
    private void playMedia() {
        Logger.info("playUrl -- " + pushUrl);
        switch (pushType) {
            case "pushVideo":
            case "pushAudio":
                updateVideoVisibility(playMode);
                Uri uri = Uri.parse(pushUrl);
                if (playMode != 1)
                    try {
                        if (mediaPlayer == null) {
                            createPlayer();
                        }
                        if (mediaPlayer != null && libVLC != null) {
                            binding.playerVlc.setVisibility(View.VISIBLE);
                            Media media = new Media(libVLC, uri);
                            // Per-item directory of extra files; when it is missing, or listing it
                            // fails and returns null, the media plays without slaves.
                            File path = new File( getFilesDir() + "/output/" + VodTools.vodId);
                            if (path.exists() && path.isDirectory()) {
                                File[] files = path.listFiles();
                                if (files != null) {
                                    for (File file : files) {
                                        String fileName = file.getAbsolutePath();
                                        Logger.debug(" ~~~~~~~~~~ " + fileName);
                                        // Slave type 0 is LibVLC's subtitle slave type, so every
                                        // file found here is offered as an external subtitle
                                        // track.
                                        IMedia.Slave slave = new IMedia.Slave(0, 0, "file://" + fileName);
                                        media.addSlave(slave);
                                    }
                                }
                            }
                            // The leading colon makes this a per-media option, so the HTTP user
                            // agent applies to this input only.
                            media.addOption(":http-user-agent=MIO-USER-AGENT");      // 设置UA
                            // Hardware decoding is enabled without being forced, so LibVLC can
                            // still fall back to software decoding.
                            media.setHWDecoderEnabled(true, false);
                            mediaPlayer.setMedia(media);              // 将媒体设置进播放器
                            // setMedia is followed by play only if the player was not released in
                            // between.
                            if (mediaPlayer != null) {
                                mediaPlayer.play();  // 播放媒体
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;

            case "pushImage":
                ImageView showImg = findViewById(R.id.img_show);
                showImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(pushUrl).into(showImg);
                break;
        }
        // 2, best fit, is the default when nothing has been stored.
        applyAspectRatio(Prefs.getInt("Vms5RVgxcFBUMDA", 2));
    }

    /**
     * Sets the stream to currentVolume, not to Vpercent, so callers must update currentVolume
     * first. When logged in, the percentage is also sent as a setVolume control action.
     */
    private void applyVolume(int Vpercent) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        if (MyApp.loggedIn) {
            Map<String, String> map = new HashMap<>();
            map.put("setVolume", String.valueOf(Vpercent));// 设置音量大小，0~100
            AppUtils.sendDataAsync("controlPushAction", new JSONObject(map));
        }
    }

    /**
     * Saves the position and length only when the source recorded in MyApp.password is "movie" or
     * "series"; the millisecond longs are truncated to int.
     */
    private void reportPlayback() {
        if ("movie".equals(MyApp.password) || "series".equals(MyApp.password))
            VodTools.savePlayRecordAsync((int) currentPosition, (int) duration, "", pushBackground, "");
    }

    /**
     * Runs switchEpisode on the background executor; next=true moves forward.
     */
    public final void scheduleEpisodeSwitch(boolean next) {
        BackgroundExecutor.getInstance().execute(() -> switchEpisode(next));
    }

    /**
     * Binds to the player object that exists at call time; a player created later by playMedia
     * gets no listener from here.
     */
    private void bindPlayerEvents() {
        mediaPlayer.setEventListener(this::onMediaEvent);
    }

    private void playNextEpisode() {
        scheduleEpisodeSwitch(true);
    }

    /**
     * Creates a new LibVLC with these global options and a MediaPlayer on it, then attaches the
     * video layout. Subtitles are enabled, and a texture view is used only while
     * AppConfig2.initialized is false. releasePlayer frees both objects, so each call must be
     * paired with it.
     */
    public final void createPlayer() {
        ArrayList<String> options = new ArrayList<>();
        options.add("--avcodec-threads=1");  // 单线程解码
        options.add("--drop-late-frames");   // 丢弃迟到帧
        options.add("--skip-frames");        // 跳过帧优化
        options.add("--auto-preparse");
        options.add("--aout=opensles");
        options.add("--audio-time-stretch");
        options.add("--snapshot-sequential");
        options.add("--deinterlace=1");
        options.add("--deinterlace-mode=blend");
        options.add("--no-grayscale");
        options.add("--sout-keep");
        options.add("--sout-all");   // 保留所有输出流
        options.add("--vout=android_display");  // 显式指定安卓视频输出
        options.add("--no-xlib");    // 禁用X11依赖
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        mediaPlayer.attachViews(binding.playerVlc, null, true, !AppConfig2.initialized);
    }

    /**
     * Called from onCreate before the intent is parsed, so a player already exists when playMedia
     * first runs. The order matters because setupSeekBar's listener needs handler2, which onCreate
     * creates first.
     */
    public final void setupPlayer() {
        prepareDisplay();
        createPlayer();
        setupSeekBar();
    }

    /**
     * Runs on the background executor after a short vibration. Only the "series" source asks
     * VodTools for a neighbouring URL; any other source keeps the empty URL and ends with the
     * first/last-episode toast and a finish 3 seconds later. With a URL, a new player is opened
     * from position 0. When not logged in, this activity finishes first so only one player
     * remains; when logged in, it stays, takes the new title and queues msgPushSync.
     */
    private void switchEpisode(boolean next) {
        vibrator.vibrate(100L);
        String url = "";
        String name = "";
        switch (pushSource) {
            case "series":
                url = VodTools.getNextPlayUrl(next);
                name = VodTools.getEpisodeTitle();
                break;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(next ? getString(R.string.currently_the_last_one) : getString(R.string.currently_the_first_one));
            handler2.postDelayed(this::finish, 3000);
        } else {
            if (!MyApp.loggedIn) finish();
            AppUtils.openPlayerWithLoading(pushType, url, name, pushIcon, pushBackground, 0);
            pushName = name;
            if (MyApp.loggedIn)
                handler2.sendEmptyMessage(msgPushSync);
            ToastUtils.show(next ? getString(R.string.switching_to_the_next_episode) : getString(R.string.switching_to_the_previous_episode));
        }
    }

    /**
     * Main-thread part of intent parsing: sets the title and, for images, hides every
     * playback-only widget including the title.
     */
    private void updateTitleAndControls() {
        binding.titleText.setText(pushName);
        switch (pushType) {
            case "pushImage":
                binding.totalTime.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.seekBar.setVisibility(View.INVISIBLE);
                binding.speedNet.setVisibility(View.INVISIBLE);
                binding.titleText.setVisibility(View.INVISIBLE);
                break;
        }
    }
    private void showNetSpeed(String speed) {
        binding.speedNet.setText(speed);
    }

    /**
     * Wires dragging on the seek bar. A touch start sets seeking so the tick stops sampling. Each
     * user move turns per-mille progress into a target, for example 250 of a 120000 ms length
     * gives 30000 ms, and previews it. Release queues msgSeek after 200 ms to perform the seek.
     * The bar starts with max 0 until updateProgressUi sets 1000, and the D-pad key listener is
     * attached here as well.
     */
    public final void setupSeekBar() {
        SeekBar.OnSeekBarChangeListener onPlaySeekBar = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores programmatic setProgress from updateProgressUi, which would otherwise
                // feed the bar's own value back as a seek.
                if (!fromUser) return;
                if (seeking) {
                    if (duration <= 0) return;
                    seekTarget = (progress * duration / 1000);
                    currentPosition = seekTarget;
                    postProgress(currentPosition);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                handler2.sendEmptyMessageDelayed(msgSeek, 200);
            }
        };
        binding.seekBar.setMax(0);
        binding.seekBar.setOnSeekBarChangeListener(onPlaySeekBar);
        binding.seekBar.setOnKeyListener(keyListener);
    }

    /**
     * duration is cleared first, so updateProgressUi stops drawing and the Stopped event raised by
     * stop() sees no remaining time and queues no retry. The player is stopped, detached and
     * released before its LibVLC, and both are nulled so playMedia can create them again. Nothing
     * is released when playMode is 1.
     */
    public final void releasePlayer() {
        duration = 0L;
        if (playMode != 1) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.detachViews();
                mediaPlayer.release();
                mediaPlayer=null;
            }
            if (libVLC != null) {
                libVLC.release();
                libVLC=null;
            }
        }
    }

    /**
     * Maps 0 to 16:9, 1 to original size, 2 to best fit and 3 to 4:3; other values leave the scale
     * unchanged but are still stored. Nothing is stored when no player exists.
     */
    public final void applyAspectRatio(int videoSize) {
        if (mediaPlayer == null) return;
        if (playMode != 1) {
            switch (videoSize) {
                case 0:
                    mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_16_9);
                    break;
                case 1:
                    mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_ORIGINAL);
                    break;
                case 2:
                    mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
                    break;
                case 3:
                    mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_4_3);
                    break;
            }
        }
        Prefs.putInt("Vms5RVgxcFBUMDA", videoSize);
    }

    public final void updateVideoVisibility(int playMode){
        switch (playMode){
            case 0:
                binding.playerVlc.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.playerVlc.setVisibility(View.GONE);
                break;
            default:
                binding.playerVlc.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * index points into the filtered audio list and must be in range, because get throws
     * otherwise. The same index is a no-op, and the index is recorded even when no VLC call is
     * made.
     */
    public final void selectAudioTrack(int index) {
        if (audioTrackIndex == index) return;
        if (playMode != 1) {
            if (mediaPlayer != null) {
                DataAudio audioTrack = getAudioTracks().get(index);
                mediaPlayer.setAudioTrack(audioTrack.getAudio());
            }
        }
        audioTrackIndex = index;
    }
    /**
     * Returns names aligned by index with getAudioTracks, so a position found in this array can be
     * passed to selectAudioTrack. A bracketed part is kept alone, for example "Track 1 -
     * [English]" becomes "English". No tracks, or playMode 1, yields a single empty name.
     */
    public final String[] getAudioTrackNames() {
        List<DataAudio> apList = null;
        String[] apArray = {""};
        if (playMode != 1) {
            apList = getAudioTracks();
            int size = apList.size();
            apArray = new String[size];
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    String dataName = apList.get(i).getName();
                    if (dataName.contains("[")) {
                        dataName = dataName.substring(dataName.indexOf("[") + 1, dataName.indexOf("]")).trim();
                    }
                    apArray[i] = dataName;
                }
            } else {
                apArray = new String[]{""};
            }
        }
        return apArray;
    }

    /**
     * Same rules as selectAudioTrack, applied to the subtitle list, whose entries are not filtered
     * by id.
     */
    public final void selectSubtitleTrack(int index) {
        if (subtitleTrackIndex == index) return;
        if (playMode != 1) {
            if (mediaPlayer != null) {
                DataSubtitle subtitle = getSubtitleTracks().get(index);
                mediaPlayer.setSpuTrack(subtitle.getSubtitle());
            }
        }
        subtitleTrackIndex = index;
    }
    /**
     * Like getAudioTrackNames, but a "[" with no closing "]" keeps the rest of the name, so "Track
     * 2 - [French" becomes "French".
     */
    public final String[] getSubtitleTrackNames() {
        List<DataSubtitle> spList;
        String[] spArray = {""};
        if (playMode != 1) {
            spList = getSubtitleTracks();
            int size = spList.size();
            spArray = new String[size];
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    String dataName = spList.get(i).getName();
                    if (dataName.contains("[")) {
                        int close = dataName.indexOf("]", dataName.indexOf("["));
                        dataName = dataName.substring(dataName.indexOf("[") + 1, close < 0 ? dataName.length() : close).trim();
                    }
                    spArray[i] = dataName;
                }
            } else {
                spArray = new String[]{""};
            }
        }
        return spArray;
    }

    /**
     * Reacts to VLC player events. Stopped and EndReached with more than 10 s left are treated as
     * failures and retried, spaced by the 15-second window. EndReached near the end is a real
     * finish: "series" saves the record and moves to the next episode 2 s later, and anything else
     * finishes. Errors toast and finish. Buffering drives the spinner and speed text, and
     * LengthChanged stores the length and picks language tracks.
     */
    private void onMediaEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                Logger.info("vlc已填充播放链接");
                if (!MyApp.loggedIn) {
                    controlsToggled = true;
                }
                break;
            case MediaPlayer.Event.Playing:
                "pushAudio".equals(pushType);
                Logger.info("vlc正在播放");
                // The resume seek waits for Playing because the media has to be running before
                // setTime takes effect.
                if (startTime > 0) {
                    mediaPlayer.setTime(startTime);
                    startTime = 0;
                }
                break;
            case MediaPlayer.Event.Stopped:
                // Example: a 3600000 ms length stopped at 3000000 ms leaves 600000 ms, so it is
                // retried; stopping at 3595000 ms leaves 5000 ms and is ignored.
                if (duration - currentPosition > 10000) { // 剩余时间超过 10秒 重试
                    Logger.info("vlc重试重连");
                    if (System.currentTimeMillis() - lastRetryTime > 15000) { // 15秒内只执行一次
                        handler2.sendEmptyMessage(msgRetry);
                    } else {
                        handler2.sendEmptyMessageDelayed(msgRetry, 15000 - (System.currentTimeMillis() - lastRetryTime));
                    }
                }
                break;
            case MediaPlayer.Event.EndReached:
                if (duration - currentPosition > 10000) { // 剩余时间超过 10秒 重试
                    Logger.info("vlc重试重连");
                    if (System.currentTimeMillis() - lastRetryTime > 15000) { // 15秒内只执行一次
                        handler2.sendEmptyMessage(msgRetry);
                    } else {
                        handler2.sendEmptyMessageDelayed(msgRetry, 15000 - (System.currentTimeMillis() - lastRetryTime));
                    }
                } else { // 剩余不足 10秒 视为播放完毕
                    Logger.info("vlc视频播放完毕");
                    if ("series".equals(MyApp.password)) {
                        reportPlaybackAsync();
                        handler.postDelayed(this::playNextEpisode, 2000);
                    } else {
                        finish();
                    }
                }
                break;
            case MediaPlayer.Event.EncounteredError:
                ToastUtils.show("Play error");
                finish();
                break;
            case MediaPlayer.Event.Buffering:
                Logger.verbose("vlc buffering：" + event.getBuffering());
                if (event.getBuffering() >= 100f) {
                    //缓存完毕
                    buffering = false;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.speedNet.setVisibility(View.GONE);
                    // Each completed buffering schedules another toggle 10 seconds later, so
                    // controls shown during a stall are hidden once playback resumes.
                    handler2.postDelayed(this::toggleControls, 10000);
                } else {
                    buffering = true;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.speedNet.setVisibility(View.VISIBLE);
                }
                break;
            case MediaPlayer.Event.LengthChanged:
                duration = event.getLengthChanged();
                // Both indices are reset first so the equality check in the select methods does
                // not skip the first choice; a chosen index of 0 is therefore not sent to VLC and
                // VLC's current track stays.
                audioTrackIndex = subtitleTrackIndex = 0;
                // Automatic choice happens only when there is more than one entry to choose
                // between.
                if (getSubtitleTracks().size() > 1) {
                    selectSubtitleTrack(VodTools.findLanguageIndex(Arrays.asList(getSubtitleTrackNames())));
                }
                if (getAudioTracks().size() > 1) {
                    selectAudioTrack(VodTools.findDefaultLanguageIndex(Arrays.asList(getAudioTrackNames())));
                }
                hasTracks = true;
                reportPlaybackAsync();
                break;
        }
    }



    // ===================== Handler ===================== //
    public int gestureProgress = 0;
    public final int msgRetry = 9944;  //消息常量-重试
    public final int msgReserved2 = 9955;

    /**
     * Runs on the main looper. A retry stamps the time and drops queued retries so overlapping
     * triggers run once. It saves the position as startTime and replays pushUrl; the Playing event
     * then seeks back. A seek clamps the target and sets a fractional position, for example 30000
     * of 120000 gives 0.25, ends the seek state and, when logged in, adopts and reports the
     * target. Returning false lets the Handler's own handleMessage run too.
     */
    private boolean handleMessage2(Message message) {
        switch (message.what) {
            case msgFinish:
                // The finish is delayed 3 seconds so the toast shown before this message can be
                // read.
                handler2.postDelayed(PlayerActivity.this::finish, 3000);
                break;
            case msgShowControls:
                binding.playerMenu.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                handler2.removeMessages(msgHideControls);
                // Every show restarts the 10-second auto-hide, so repeated shows keep the controls
                // up.
                handler2.sendEmptyMessageDelayed(msgHideControls, 10000);
                break;
            case msgHideControls: {
                binding.playerMenu.setVisibility(View.INVISIBLE);
                binding.titleText.setVisibility(View.INVISIBLE);
                break;
            }
            case msgRetry: // 重试
                lastRetryTime = System.currentTimeMillis();
                handler2.removeMessages(msgRetry); // 移除所有的重试消息，确保只执行一次
                startTime = (int) currentPosition; // 记录播放位置
                postPlayMedia();
                break;
            case msgSeek:
                handler2.removeMessages(msgSeek);
                // Example: length 120000 and target 120000 give 119000, keeping the jump one
                // second short of the end.
                if (seekTarget >= duration) seekTarget = duration - 1000;
                if (playMode != 1 && mediaPlayer != null) {
                    mediaPlayer.setPosition((float) seekTarget / duration);
                }
                seeking = false;
                if (MyApp.loggedIn) {//同页同步
                    currentPosition = seekTarget;
                    Map<String, String> map = new HashMap<>();
                    map.put("seekTo", String.valueOf(seekTarget));// 快进到某一时间点
                    AppUtils.sendDataAsync("controlPushAction", new JSONObject(map));
                }
                break;
        }
        return false;
    }
    /**
     * Bound to the main looper so messages sent from background threads still touch views on the
     * UI thread.
     */
    public final void createHandler() {
        handler2 = new Handler(Looper.getMainLooper(), this::handleMessage2);
    }
    /**
     * Playback must start on the main thread, and callers include background paths such as intent
     * parsing.
     */
    public final void postPlayMedia() {
        handler2.post(this::playMedia);
    }

    public final void prepareDisplay() {
    }

    // ===================== Utils ===================== //
    private void releaseAll() {
        releasePlayer();
        netSpeed.stop();
    }

    /**
     * onKeyDown calls this before super.onKeyDown changes the volume, so the 50 ms delay lets the
     * system apply the key before the level is read back.
     */
    private void syncVolumeAsync() {
        handler2.postDelayed(this::syncVolume, 50);
    }

    public void handleSingleTap() {
        toggleControls();
    }

    public final void bindEventsAsync() {
        BackgroundExecutor.getInstance().execute(this::bindPlayerEvents);
    }

    public final void initDevicesAsync() {
        BackgroundExecutor.getInstance().execute(this::initDevices);
    }

    /**
     * Rebuilt from VLC on each call. Entries with id -1 are dropped, so list indices may differ
     * from VLC's own order, and there is an empty list when no player exists.
     */
    public final ArrayList<DataAudio> getAudioTracks() {
        ArrayList<DataAudio> mAudios;
        if (mediaPlayer == null) return new ArrayList<>();
        mAudios = new ArrayList<>();
        for (int i = 0; i < mediaPlayer.getAudioTracksCount(); i++) {
            DataAudio audioTrack = new DataAudio(mediaPlayer.getAudioTracks()[i].name,
                    mediaPlayer.getAudioTracks()[i].id);
            if (mediaPlayer.getAudioTracks()[i].id != -1) {
                mAudios.add(audioTrack);
            }
        }
        return mAudios;
    }

    /**
     * Rebuilt on each call with no id filter. Names holding a path keep only the part after the
     * last "/" and lose any "]", for example "Track 1 - [/sdcard/sub/en.srt]" becomes "en.srt".
     */
    public final ArrayList<DataSubtitle> getSubtitleTracks() {
        ArrayList<DataSubtitle> mSubtitles;
        if (mediaPlayer == null) return new ArrayList<>();
        mSubtitles = new ArrayList<>();
        for (int i = 0; i < mediaPlayer.getSpuTracksCount(); i++) {
            String name = mediaPlayer.getSpuTracks()[i].name;
            if (name.contains("/")) {
                name = name.substring(name.lastIndexOf("/") + 1).replaceAll("]", "");
            }
            DataSubtitle subtitle = new DataSubtitle(name, mediaPlayer.getSpuTracks()[i].id);
            mSubtitles.add(subtitle);
        }
        return mSubtitles;
    }

    // ===================== Lifecycle ===================== //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // handler2 is created before anything can post to it. The player is built before the
        // intent is parsed on the background executor, and event binding is also queued to the
        // executor.
        super.onCreate(savedInstanceState);
        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        createHandler();
        setupPlayer();
        initDevicesAsync();
        initUi();
        EventBus.getDefault().register(this);
    }

    /**
     * 时长已知后置为 true
     */
    public boolean hasTracks = false;

    /**
     * Attached to the seek bar for D-pad left and right. The first press starts a seek from the
     * current position, and repeated presses cancel the pending seek and widen the step. Each
     * press moves 10 s plus a step that grows by 1 s per press up to 60 s. Example: first right
     * press +11000 ms, second +12000 ms, 23 s in total. The target is clamped to 0..duration, and
     * release queues msgSeek one second later. Other keys are not consumed.
     */
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            int action = event.getAction();
            boolean isFastForward = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
            boolean isFastBackward = keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
            boolean isFastForwardOrBackward = isFastForward || isFastBackward;

            if (action == KeyEvent.ACTION_DOWN) {
                if (isFastForwardOrBackward) {
                    if (!seeking) {//没进入进度条调整状态
                        // 记录按下快进、回退键时的播放进度，后面按键都是在此进度基础上调整
                        seekTarget = currentPosition;
                        seekStepSeconds = 0;
                        seeking = true;
                    } else {//已进入进度条调整状态
                        handler2.removeMessages(msgSeek); // 连续快进回退，清掉未执行的跳转消息
                    }
                    handler2.removeMessages(msgHideControls);
                    if (seeking) {//连续快进回退，步长逐次增加，最多加60秒
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (seekTarget < 0) {
                                seekTarget = 0;
                            } else {
                                seekStepSeconds = seekStepSeconds < 60 ? seekStepSeconds + 1 : seekStepSeconds;
                                seekTarget -= (10 * 1000) + (seekStepSeconds * 1000L);
                                if(seekTarget < 0) seekTarget=0;
                                currentPosition = seekTarget;
                                postProgress(currentPosition);
                            }
                        } else { // KEYCODE_DPAD_RIGHT
                            if (seekTarget > duration) {
                                seekTarget = duration;
                            } else {
                                seekStepSeconds = seekStepSeconds < 60 ? seekStepSeconds + 1 : seekStepSeconds;
                                seekTarget += (10 * 1000) + (seekStepSeconds * 1000L);
                                if(seekTarget > duration) seekTarget= duration;
                                currentPosition = seekTarget;
                                postProgress(currentPosition);
                            }
                        }
                    }
                    // Consuming the press keeps it from reaching onKeyDown, so focus does not move
                    // off the seek bar while stepping.
                    return true;
                }

            } else if (isFastForwardOrBackward && seeking) {//快退快进，松开左右键1秒后执行跳转
                handler2.removeMessages(msgSeek);
                handler2.sendEmptyMessageDelayed(msgSeek, 1000);
                return true;
            }
            return false;
        }
    };
    /**
     * Back hides visible controls first; otherwise two presses within 2 seconds exit, and the
     * first only shows a toast. Centre toggles play and pause and shows the controls, unless the
     * language button has focus, in which case it opens the track dialog once the length is known.
     * Menu opens the same dialog but still passes the key on. Every key also reaches super unless
     * consumed here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (mediaPlayer != null && binding.playerMenu.getVisibility()==View.VISIBLE ) {
                        handler2.sendEmptyMessage(msgHideControls);
                        return true;
                    }
                    //两秒内连击两次
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        ToastUtils.show(R.string.press_again_to_exit);
                        lastBackPressTime = System.currentTimeMillis();
                        return true;
                    } else {
                        finish();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (!binding.languageButton.hasFocus()) {
                        handler2.removeMessages(msgHideControls);
                        handler2.sendEmptyMessage(msgShowControls);
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            binding.exoPlayPause.setImageResource(R.drawable.ic_pause);
                        } else if (playMode != 1) {
                            if (mediaPlayer != null) {
                                mediaPlayer.play();
                            }
                            binding.exoPlayPause.setImageResource(R.drawable.ic_play);
                        }
                        return true;
                    } else {
                        if (mediaPlayer != null && duration > 0) {
                            // The dialog receives the current indices for highlighting and reports
                            // choices as list indices, which go straight to the select methods.
                            new TrackSelectDialog(context, getAudioTracks(), getSubtitleTracks(),subtitleTrackIndex,audioTrackIndex,new TrackSelectDialog.TrackSelectListener() {
                                @Override
                                public void onSubtitlePreview(int sub) {

                                }
                                @Override
                                public void onAudioPreview(int audio) {

                                }
                                @Override
                                public void onSubtitleSelected(int sub) {
                                    selectSubtitleTrack(sub);
                                }

                                @Override
                                public void onAudioSelected(int audio) {
                                    selectAudioTrack(audio);
                                }
                            }).show(false);
                            return true;
                        }

                    }
                    break;
                case KeyEvent.KEYCODE_MENU:
                    if (mediaPlayer != null && duration > 0) {
                        Logger.debug(" ~~~~~~~~~~~~ " );
                            new TrackSelectDialog(context, getAudioTracks(), getSubtitleTracks(), subtitleTrackIndex, audioTrackIndex, new TrackSelectDialog.TrackSelectListener() {
                                @Override
                                public void onSubtitlePreview(int sub) {

                                }

                                @Override
                                public void onAudioPreview(int audio) {

                                }
                                @Override
                                public void onSubtitleSelected(int sub) {
                                    selectSubtitleTrack(sub);
                                }

                                @Override
                                public void onAudioSelected(int audio) {
                                    selectAudioTrack(audio);
                                }
                            }).show(false);

                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    Logger.debug(" ~~~~~~~~~~~~ " + getSubtitleTracks() );
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Left and right first only reveal hidden controls. Once the controls are visible, they move
     * focus between play/pause and the language button, falling back to the seek bar. Up and down
     * only reveal hidden controls. Volume keys fall through to super, which changes the volume,
     * after scheduling the delayed sync.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if(binding.playerMenu.getVisibility()!=View.VISIBLE ){
                    handler2.sendEmptyMessage(msgShowControls);
                    handler2.removeMessages(msgHideControls);  // 移除之前可能存在的消息
                    handler2.sendEmptyMessageDelayed(msgHideControls, 10000);// 延迟10秒后发送隐藏消息
                    return true;
                } else {//点中exoPlayPause了，right才移动到languageButton
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && binding.exoPlayPause.hasFocus()) {
                        binding.languageButton.requestFocus();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && binding.languageButton.hasFocus()) {
                        binding.exoPlayPause.requestFocus();
                    } else {
                        // 默认聚焦进度条
                        binding.seekBar.requestFocus();
                    }
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (binding.playerMenu.getVisibility() != View.VISIBLE) {
                    handler2.sendEmptyMessage(msgShowControls);
                    handler2.removeMessages(msgHideControls);  // 移除之前可能存在的消息
                    handler2.sendEmptyMessageDelayed(msgHideControls, 10000); // 延迟10秒后发送隐藏消息
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: //同步远程推送音量
                syncVolumeAsync();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        Intent newIntent = new Intent(this, PlayerActivity.class);
        if (extras != null) {
            newIntent.putExtras(extras);
        }
        finish();
        startActivity(newIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops every pending retry, seek, hide and delayed finish on handler2, so none of them
        // fires on a paused or finishing activity.
        handler2.removeCallbacksAndMessages(null);
        // Position and length are read now: onDestroy's releasePlayer may clear duration before a
        // queued report would read it.
        if ("movie".equals(MyApp.password) || "series".equals(MyApp.password))
            VodTools.savePlayRecordAsync((int) currentPosition, (int) duration, "", pushBackground, "");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

    }

    /**
     * Does nothing when logged in. Otherwise playback resumes only once a length is known, so a
     * resume before the first LengthChanged does not start it early. The video layout is
     * reattached without a texture view to restore output after the pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApp.loggedIn) return;
        if (duration > 0) {
            if (mediaPlayer != null) {
                mediaPlayer.play();
            }
        }
        // 重新绑定视频输出
        if (mediaPlayer != null) {
            mediaPlayer.detachViews();
            mediaPlayer.attachViews(binding.playerVlc, null, true, false);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new EventBean("finishPlay"));
        EventBus.getDefault().unregister(this);
        BackgroundExecutor.getInstance().execute(this::releaseAll);
    }

    @Subscriber
    public void onEventMainThread(EventBean<?> event) {
    }

    /**
     * Touch gestures on the gesture layout; every handler except single tap returns at once on
     * Android TV, so remote keys keep working. Vertical scrolls change volume or brightness, and
     * horizontal scrolls preview a seek that ends in msgSeek. The baselines come from onDown.
     */
    public final void setupGestures() {
        binding.gestureLayout.setVideoGestureListener(new GestureConstraintLayout.GestureListener() {
            @Override
            public void onVolumeScroll(MotionEvent e1, MotionEvent e2, float xd, float yd) {
                // 遥控器的时候,不需要手势控制,不然按键失效
                if (AppConfig2.isAndroidTv) return;
                // Pixels per volume step. Example: height 1080 and maxVolume 15 give 72, so a 144
                // px upward swipe from level 5 gives level 7, 46%, and round(15*46/100) = 7.
                int trackHeight = binding.gestureLayout.getHeight() / maxVolume;
                int selectVolume = (int) ((e1.getY() - e2.getY()) / trackHeight + startVolume);
                int Vpercent = (int) (selectVolume / (float) maxVolume * 100);//依据滑动的距离来计算
                if (Vpercent > 100) {
                    Vpercent = 100;
                } else if (Vpercent < 0) {
                    Vpercent = 0;
                }
                int volume = Math.round(maxVolume * Vpercent / 100F);
                if (volume != currentVolume) {
                    currentVolume = volume;
                    postVolume(Vpercent);
                }
            }

            @Override
            public void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float xd, float yd) {
                // 遥控器的时候,不需要手势控制,不然按键失效
                if (AppConfig2.isAndroidTv) return;
                // Adds the swipe as a fraction of the height to the brightness taken at onDown.
                // Example: 250 px up on a 1000 px view from 0.4 gives 0.65.
                float bright = (e1.getY() - e2.getY()) / binding.gestureLayout.getHeight() + brightness;//依据滑动的距离来计算
                if (bright < 0) {
                    bright = 0;
                } else if (bright > 1) {
                    bright = 1;
                }

                windowParams.screenBrightness = bright;
                window.setAttributes(windowParams);
            }

            @Override
            public void onSingleTap(MotionEvent motionEvent) {
                handleSingleTap();
            }

            @Override
            public void onScrollEnd(MotionEvent motionEvent) {
                // 遥控器的时候,不需要手势控制,不然按键失效
                if (AppConfig2.isAndroidTv) return;
                // Converts the gesture percentage to milliseconds. seeking stays true until
                // msgSeek runs 200 ms later.
                seekTarget = (long) (gestureProgress / 100.0f * duration);
                handler2.sendEmptyMessageDelayed(msgSeek, 200);
            }

            @Override
            public void onSeekScroll(MotionEvent e1, MotionEvent e2, float xd, float yd) {
                // 遥控器的时候,不需要手势控制,不然按键失效
                if (AppConfig2.isAndroidTv) return;
                float selectXDistance = e2.getX() - e1.getX();
                if (selectXDistance > 0) {
                    //右移加
                    gestureProgress = (int) (gestureStart + selectXDistance / binding.gestureLayout.getWidth() * 100);
                    if (gestureProgress > 100) {
                        gestureProgress = 100;
                    }
                } else {
                    //左移减
                    gestureProgress = (int) (gestureStart + selectXDistance / binding.gestureLayout.getWidth() * 100);
                    if (gestureProgress < 0) {
                        gestureProgress = 0;
                    }
                }
                handler2.sendEmptyMessage(msgShowControls);
                // Stops the tick from overwriting the previewed position until the seek is
                // applied.
                seeking = true;
                currentPosition = (long) (gestureProgress / 100.0f * duration);
                postProgress(currentPosition);
            }

            @Override
            public void onDoubleTap(MotionEvent motionEvent) {
                // 遥控器的时候,不需要手势控制,不然按键失效
                if (AppConfig2.isAndroidTv) return;
                if (!MyApp.loggedIn) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        handler2.removeMessages(msgHideControls);
                        handler2.sendEmptyMessage(msgShowControls);
                    } else if (playMode != 1) {
                        mediaPlayer.play();
                    }
                }
            }

            @Override
            public void onDown(MotionEvent motionEvent) {
                // 遥控器的时候,不需要手势控制,不然按键失效
                if (AppConfig2.isAndroidTv) return;
                // Baselines for the scroll handlers. Example: position 30000 of 120000 gives a
                // start of 25%.
                gestureStart = (int) ((float) currentPosition / (float) duration * 100);
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                brightness = windowParams.screenBrightness;
                // -1 means the window follows the system setting, so the 0..255 system value is
                // read instead. Example: 128 gives about 0.50.
                if (brightness == -1.0F) {
                    brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
                }
            }
        });
    }

    /**
     * setupLayout has no body; the only effect is queuing player event binding on the executor.
     */
    public final void initUi() {
        setupLayout();
        bindEventsAsync();
    }

    public final void setupLayout() {
    }

    public String pushSource;
    /**
     * Runs on the background executor from initDevices. With no extras it toasts and sends
     * msgFinish, which closes the activity 3 seconds later. Otherwise it parses pushData: missing
     * strings become "" and a missing pushTime becomes 0. otherPushData is optional; without it,
     * icon, background and source keep their previous values. Malformed JSON is only printed, so
     * nothing plays.
     */
    public final void parseIntentData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            ToastUtils.show(R.string.CanNotPlayWillExit);
            handler2.sendEmptyMessage(msgFinish);
        } else {
            Bundle bundle = getIntent().getExtras();
            try {
                String pushData = bundle.getString("pushData");
                JSONObject data = new JSONObject(pushData);
                pushType = data.optString("pushType");
                pushUrl = data.optString("pushUrl");
                pushName = data.optString("pushName");
                startTime = data.optInt("pushTime");
                JSONObject otherData = data.optJSONObject("otherPushData");
                if (otherData != null) {
                    pushIcon = otherData.optString("pushIcon");
                    pushBackground = otherData.optString("pushBackground");
                    pushSource = otherData.optString("pushSource");
                }

                // The source is written to MyApp.password, which reportPlayback and the EndReached
                // handler read to choose saving and next-episode behaviour.
                MyApp.password = pushSource;
                postUpdateTitle();
                if (!pushType.equals("pushImage")) {
                    setupGestures();
                }
                // When logged in, the local start is replaced by msgPushSync; otherwise playback
                // starts on the main thread.
                if(MyApp.loggedIn) {
                    handler2.sendEmptyMessage(msgPushSync);
                }else {
                    postPlayMedia();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public final void postUpdateTitle() {
        handler2.post(this::updateTitleAndControls);
    }

    public final void reportPlaybackAsync() {
        BackgroundExecutor.getInstance().execute(this::reportPlayback);
    }
    /**
     * When not logged in, a toggle while the player is paused cancels the pending hide and returns
     * without flipping the flag, so paused controls stay up. Otherwise the flag picks hide or show
     * and is then flipped. When logged in with a video, the flag maps the opposite way, and other
     * logged-in types only flip it.
     */
    public final void toggleControls() {
        if(!MyApp.loggedIn){
            if (controlsToggled) {
                if (mediaPlayer!=null && !mediaPlayer.isPlaying()){
                    handler2.removeMessages(msgHideControls);
                    return;
                }
                handler2.sendEmptyMessage(msgHideControls);
            } else {
                handler2.sendEmptyMessage(msgShowControls);
            }
        }else if ("pushVideo".equals(pushType)) {
            if (controlsToggled)  handler2.sendEmptyMessage(msgShowControls);
            else                  handler2.sendEmptyMessage(msgHideControls);
        }
        controlsToggled = !controlsToggled;
    }
}
