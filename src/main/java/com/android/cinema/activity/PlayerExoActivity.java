/*
 * Plays one media URL taken from the launching intent in an ExoPlayer drawn on a TextureView, with
 * a remote-control overlay for seeking, play/pause and audio or subtitle choice. onResume reads
 * the extras and builds the player once, onStop pauses it, onPause saves progress and onDestroy
 * releases it. Player callbacks and key handlers mostly post numbered messages to handler, and
 * handleMessage makes the UI change, so codes such as 1 (hide overlay), 5 (show overlay), 4 and 19
 * (seek) act as a shared protocol. Fields such as seeking, seekSeconds, durationMs and the two
 * track lists are state shared by these paths.
 */
package com.android.cinema.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.SubtitleView;

import com.android.cinema.R;
import com.android.cinema.base.BaseActivity;
import com.android.cinema.bean.DataAudio;
import com.android.cinema.bean.DataSubtitle;
import com.android.cinema.view.ITextView;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.text.CueGroup;

import app.ui.dialog.TrackSelectDialog;

import app.cinema.atv.VodTools;

import app.net.http.AppUtils;
import app.net.http.GenreTranslator;
import app.net.http.ToastUtils;
import app.net.http.BackgroundExecutor;
import app.net.http.NetSpeedMonitor;

public class PlayerExoActivity extends BaseActivity {
    public Context context2;
    /**
     * While true, updateProgress leaves the time labels and seek bar alone, and onProgressChanged
     * copies the bar position into seekSeconds; D-pad seeks and pausing set it, while resuming and
     * each STATE_READY clear it.
     */
    public boolean seeking = false;
    /**
     * Seconds; handleMessage cases 4 and 19 multiply it by 1000 for seekTo.
     */
    public int seekSeconds = 0; // 用于快进快退
    public NetSpeedMonitor netSpeedMonitor;
    public String speedText = "";
    /**
     * Seek bar key increment in seconds; 15 until STATE_READY recomputes it, e.g. a 7,200,000 ms
     * item gives 72.
     */
    public int seekStep = 15;
    /**
     * Assigned the raw getCurrentPosition value in updateProgress; savePlayProgress saves only
     * while it is above zero.
     */
    public int currentTimeSec = 0;
    /**
     * Resume position from the "lastPlayTime" extra; STATE_READY divides it by 1000 into
     * seekSeconds and then zeroes it, so the resume seek happens once.
     */
    public int lastPlayTimeSec = 0;
    public String tag = "BackPlayExoActivity";
    public ConstraintLayout menuLayout;
    public ExoPlayer player;
    public TextView speedView;
    public TextureView textureView;
    public ProgressBar progressBar;
    public SubtitleView subtitleView;
    public ITextView titleView;
    public String playbackName = "def name ";
    /**
     * Stays 0 until STATE_READY reports a non-negative duration; while it is 0 the menu key and
     * savePlayProgress do nothing.
     */
    public long durationMs = 0;
    /**
     * Time of the last back press that showed the exit toast, in wall-clock milliseconds.
     */
    public long lastBackPressTime = 0;
    /**
     * Rebuilt on each onTracksChanged; they stay null until that first call.
     */
    public List<Tracks.Group> audioTracks;
    public List<Tracks.Group> subtitleTracks;
    /**
     * Last indexes chosen in the track dialog, handed back to it as the initial selection next
     * time.
     */
    public int audioIndex;
    public int subtitleIndex;
    public String playUrl;
    public String coverUrl;
    public String subType;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public ImageButton playPauseButton;
    public SeekBar timeBar;
    public final int retryLimit = 3;

    /**
     * Views and the speed monitor are set up here, but the player is built later in onResume once
     * the intent extras are read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_exo);

        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Needed before startSpeedMonitor and updateVideoSize, which both use it.
        context2 = this;
        bindViews();
        startSpeedMonitor();

        // The result is set at creation, so whichever path later calls finish returns RESULT_OK
        // with returned_data "finish".
        Intent mIntent = new Intent();
        mIntent.putExtra("returned_data", "finish");
        setResult(Activity.RESULT_OK, mIntent);
    }

    /**
     * Updates the view only when the text differs from what is shown.
     */
    private void refreshTitle() {
        if (!playbackName.equals(titleView.getText())) {
            playbackName.length();
            titleView.setText(playbackName);
        }
    }

    /**
     * The speed monitor is released first, then the player is stopped and released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");
        if (netSpeedMonitor != null) netSpeedMonitor.release();
        if (player != null) player.stop();
        if (player != null) player.release();
    }

    /**
     * Runs on the background executor via savePlayProgress; the position and the duration cast to
     * int are passed with an empty string as the third argument.
     */
    private void saveLastPlayTime() {
        Log.d(tag, "mLastPlayTime mCurrentTime:" + currentTimeSec);
        VodTools.savePlayRecordAsync(currentTimeSec, (int) durationMs, "", coverUrl, subType);
    }

    /**
     * Two presses within 2000 ms quit: a press at t=0 shows the toast, one at t=1500 finishes, but
     * one at t=2500 only shows the toast again. onKeyDown ignores the returned value.
     */
    public final boolean handleBackPress() {
        long current = System.currentTimeMillis();
        if (current - lastBackPressTime > 2000) {
            ToastUtils.show(R.string.press_again_quit_live);
            lastBackPressTime = System.currentTimeMillis();
            return true;
        } else {
            finish();
            return false;
        }
    }

    /**
     * Defers the title update to the handler instead of running it inside onResume.
     */
    public final void postRefreshTitle() {
        handler.post(this::refreshTitle);
    }

    /**
     * Skips saving until the player exists and both a position and a duration are known.
     */
    public final void savePlayProgress() {
        if (player != null && currentTimeSec > 0 && durationMs > 0) {
            BackgroundExecutor.getInstance().execute(this::saveLastPlayTime);
        }
    }

    /**
     * Each speed sample is stored in speedText and message 10 is posted, and case 10 also calls
     * updateProgress, so the time labels refresh on every speed sample as well as at STATE_READY.
     */
    public final void startSpeedMonitor() {
        netSpeedMonitor = new NetSpeedMonitor(context2);
        netSpeedMonitor.setSpeedListener(
                new NetSpeedMonitor.SpeedListener() {
                    @Override
                    public void onSpeed(long kbPerSecond) {
                        speedText = kbPerSecond + " kb/s";
                        handler.sendEmptyMessageDelayed(10, 0);
                    }
                });
    }

    /**
     * Remaining time is durationMs minus the position: durationMs 600000 at position 150000 shows
     * "-" plus formatSeconds(450). The bar is set in seconds to match the maximum set at
     * STATE_READY.
     */
    public void updateProgress() {
        if (player != null) {
            if (!seeking) {
                totalTimeView.setText(AppUtils.formatSeconds((int) player.getDuration()/1000));
                String text = "-"+AppUtils.formatSeconds((int) (durationMs - player.getCurrentPosition())/1000);
                currentTimeView.setText(text);
                timeBar.setProgress((int) player.getCurrentPosition()/1000);
            }
            // Updated even while seeking, so the saved position follows the player and not the
            // bar.
            currentTimeSec = (int) player.getCurrentPosition();
        }
    }

    /**
     * Fills the screen width and scales the height to keep the video's aspect ratio, centred: a
     * 1920x1080 video on a 1280-pixel-wide screen gives 1080*1280/1920 = 720.
     */
    public final void updateVideoSize(int videowidth, int videoheight) {
        Display display = ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int video_height = videoheight * width / videowidth;
        Log.d(tag, "video width:" + width + " height:" + height + " video_height:" + video_height);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, video_height);
        lp.gravity = Gravity.CENTER;
        textureView.setLayoutParams(lp);
    }

    /**
     * Removing pending 16 first leaves a single finish, 3 s after the latest call.
     */
    public final void scheduleFinish() {
        handler.removeMessages(16);
        handler.sendEmptyMessageDelayed(16, 3000);
    }

    /**
     * Back first closes a visible overlay and otherwise goes to the double-press exit. Left and
     * right move the bar; center toggles playback; menu opens the track dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("", "keyCode:" + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    menuLayout.setVisibility(View.GONE);
                } else {
                    handleBackPress();
                }
                return true;

            // The key is forwarded to the seek bar so it moves by seekStep; the actual seek waits
            // for message 4 from onKeyUp.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                seeking = true;
                timeBar.requestFocus();
                timeBar.onKeyDown(keyCode, event);
                // Cancels a pending seek so repeated presses keep pushing it back, and cancels
                // auto-hide so the overlay stays up while seeking.
                handler.removeMessages(4);
                handler.removeMessages(1);
                handler.sendEmptyMessage(5);
                break;

            // Pausing shows the overlay with no hide scheduled; playing hides it after 5 s.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (player.isPlaying()) {
                    player.pause();
                    playPauseButton.setImageResource(R.drawable.ic_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(5);
                } else {
                    player.play();
                    playPauseButton.setImageResource(R.drawable.ic_play);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 5000);
                }
                return true;
            // Allowed only after the duration is known; the overlay is shown and its auto-hide
            // cancelled while the dialog is open.
            case KeyEvent.KEYCODE_MENU:
                if (player != null && durationMs > 0) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(5);
                    final TrackSelectDialog audioDialog = new TrackSelectDialog(this,
                            buildAudioList(),buildSubtitleList(), subtitleIndex, audioIndex,
                            new TrackSelectDialog.TrackSelectListener() {
                                @Override public void onSubtitlePreview(int position) { }
                                @Override public void onAudioPreview(int position) { }
                                @Override
                                public void onSubtitleSelected(int index) {
                                    // Stored for the next dialog and applied via
                                    // selectSubtitleTrack; the "Default" entry's -1 is ignored
                                    // there.
                                    subtitleIndex = index;
                                    selectSubtitleTrack(index);
                                }

                                @Override
                                public void onAudioSelected(int index) {
                                    audioIndex = index;
                                    selectAudioTrack(index);
                                }
                            });
                    audioDialog.show(false);
                }
                break;
        }
        // Back and center return early and skip the superclass; the other keys fall through to it.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each release of left or right reschedules message 4 for 1500 ms later, so three taps 0.5 s
     * apart produce one seek to the final bar position.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.d("", "onKeyUp keyCode:" + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                handler.removeMessages(4);
                handler.sendEmptyMessageDelayed(4, 1500);
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
        // Saving on pause stores progress whenever the activity leaves the foreground, not only on
        // exit.
        savePlayProgress();
    }

    @Override
    public void onResume() {
        // The extras are re-read on every resume, except the start position, which is read only
        // before the player is built. initPlayer builds the player only once, so later
        // resumes just resume playback after onStop paused it.
        super.onResume();
        Intent mIntent = getIntent();
        if (null != mIntent && null != getIntent().getExtras()) {
            playbackName = mIntent.getStringExtra("playbackName");
            playUrl = mIntent.getStringExtra("playbackUrl");
            coverUrl = mIntent.getStringExtra("coverUrl");
            subType = mIntent.getStringExtra("subType");
            if (player == null) lastPlayTimeSec = mIntent.getIntExtra("lastPlayTime", 0);
            postRefreshTitle();
            Log.d(tag, "playbackUrl:" + playUrl + " mLastPlayTime:" + lastPlayTimeSec);
            initPlayer();
        } else {
            ToastUtils.show(R.string.CanNotPlayWillExit);
            scheduleFinish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("TAG", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(tag, "onStop");
        // Only paused; the next onResume calls initPlayer, which calls play again.
        if (player != null) player.pause();
    }

    /**
     * One entry per audio group whose first format has a language, labelled through
     * GenreTranslator and carrying the group's position in audioTracks. If none qualify, a single
     * "Default" entry with -1 is returned, which selectAudioTrack ignores.
     */
    public ArrayList<DataAudio> buildAudioList() {
        ArrayList<DataAudio> list = new ArrayList<DataAudio>();
        for (int i = 0; i < audioTracks.size(); i++) {
            Format format = audioTracks.get(i).getTrackFormat(0);
            logging.Logger.debug("mMediaPlayer.getSpuTracksCount():" + format.label + " " + format.language  );
            String title = format.language;
            if (title != null) list.add(new DataAudio(GenreTranslator.translate(title), i));
        }
        if (list.isEmpty()) {
            list.add(new DataAudio("Default", -1));
        }
        return list;
    }

    /**
     * Same rules as buildAudioList, applied to subtitleTracks.
     */
    public ArrayList<DataSubtitle> buildSubtitleList() {
        ArrayList<DataSubtitle> list = new ArrayList<DataSubtitle>();
        for (int i = 0; i < subtitleTracks.size(); i++) {
            Format format = subtitleTracks.get(i).getTrackFormat(0);
            logging.Logger.debug("mMediaPlayer.getSpuTracksCount():" + format.label + " " + format.language  );
            String title = format.language;
            if (title != null) list.add(new DataSubtitle(GenreTranslator.translate(title), i));
        }
        if (list.isEmpty()) {
            list.add(new DataSubtitle("Default", -1));
        }
        return list;
    }

    /**
     * The title shows the default name until onResume sets the real one.
     */
    public final void bindViews() {
        menuLayout = findViewById(R.id.player_menu);
        textureView = findViewById(R.id.playerView);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.title);
        titleView.setText(playbackName);
        subtitleView = findViewById(R.id.subtitleView);
        speedView = findViewById(R.id.speed_net);
        currentTimeView = findViewById(R.id.currentTime);
        totalTimeView = findViewById(R.id.totalTime);

        playPauseButton = findViewById(R.id.exo_play_pause);
        playPauseButton.setImageResource(R.drawable.ic_play);
        // Pausing sets seeking so the labels freeze at the paused position; resuming clears it and
        // schedules the overlay to hide after 5 s.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player.isPlaying()) {
                    player.pause();
                    playPauseButton.requestFocus();
                    playPauseButton.setImageResource(R.drawable.ic_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(5);
                    seeking = true;
                } else {
                    player.play();
                    playPauseButton.setImageResource(R.drawable.ic_play);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 5000);
                    seeking = false;
                }
            }
        });
        timeBar = findViewById(R.id.timeBar);
        // Disabled until STATE_READY sets its maximum and step.
        timeBar.setEnabled(false);

        // While seeking, each bar change becomes the seek target and the label shows time left
        // from there: durationMs 600000 with progress 200 shows "-" plus formatSeconds(400).
        timeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(seeking) {
                    seekSeconds = progress;
                    String text = "-"+ AppUtils.formatSeconds((int) (durationMs / 1000- seekSeconds));
                    currentTimeView.setText(text);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d(tag, "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d(tag, "onStopTrackingTouch");
            }
        });
    }

    /**
     * Cases 6 and 7 toggle the spinner and speed label for buffering and ready, 17 reports an
     * error and finishes after 3 s, 18 finishes at once after playback ends, and 19 performs the
     * resume seek and schedules the overlay to hide.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                seeking = true;
                handler.sendEmptyMessage(5);
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 5000);
                break;
            case 10:		// 	update progress and speed
                updateProgress();
                speedView.setText(speedText);
                break;
            case 16:    // finish()
                finish();
                break;
            case 17:
                ToastUtils.show(R.string.CanNotPlayWillExit);
                scheduleFinish();
                break;
            case 18:
                ToastUtils.show(R.string.PlayCompleteWillExit);
                finish();
                break;
            case 1: 		//  Hide MenuLayout
                menuLayout.setVisibility(View.GONE);
                break;
            case 4: //  seekTo
                player.seekTo(seekSeconds * 1000);
                break;
            case 5: 		//  Show MenuLayout
                menuLayout.setVisibility(View.VISIBLE);
                break;
            case 6:    // buffering
                progressBar.setVisibility(View.VISIBLE);
                speedView.setVisibility(View.VISIBLE);
                handler.removeMessages(1);
                handler.sendEmptyMessage(5);
                break;
            case 7:    // onReady
                progressBar.setVisibility(View.GONE);
                speedView.setVisibility(View.INVISIBLE);
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 5000);
                break;
            case 19:
                player.seekTo(seekSeconds * 1000);
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 5000);
                break;
        }
    }

    /**
     * Builds and prepares the player only on the first call; every call, including later resumes,
     * ends with play.
     */
    public final void initPlayer() {
        if (player == null) {
            player = new ExoPlayer.Builder(this)
                    .setRenderersFactory(new app.net.http.ExoRenderersFactory(this))
                    // Subtitles reach the text renderer unparsed, so its decoders (PGS included) run.
                    .setMediaSourceFactory(new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(this).experimentalParseSubtitlesDuringExtraction(false))
                    .build();
            // The listener is added before prepare, so the first state changes are seen.
            player.addListener(new Player.Listener() {
                @Override
                public void onTracksChanged(Tracks trackInfo) {
                    subtitleTracks = new ArrayList<Tracks.Group>();
                    audioTracks = new ArrayList<Tracks.Group>();
                    // Both lists are rebuilt on every call, so the indexes the dialog hands back
                    // refer to the latest track set. Groups whose c() is 1 become audio, 3 become
                    // subtitles, and 2 is treated as video and resizes the texture view; other
                    // values are skipped.
                    for (int i = 0; i < trackInfo.getGroups().size(); i++) {
                        Tracks.Group group = trackInfo.getGroups().get(i);
                        if (group.getType() == 1) {
                            Log.d(tag, "audio tracks:" + group.getTrackFormat(0).toString());
                            audioTracks.add(group);
                        } else if (group.getType() == 3) {
                            Log.d(tag, "text tracks:" + group.getTrackFormat(0).toString());
                            subtitleTracks.add(group);
                        } else if (group.getType() == 2) {
                            Log.d(tag, "video tracks:" + group.getTrackFormat(0).toString());
                            Log.d(tag, "video:" + group.getTrackFormat(0).pixelWidthHeightRatio
                                    + " " + group.getTrackFormat(0).width
                                    + " " + group.getTrackFormat(0).height);
                            updateVideoSize(group.getTrackFormat(0).width, group.getTrackFormat(0).height);
                        }
                    }
                    Log.d(tag, "select tracks:"+player.getTrackSelectionParameters().preferredTextLanguages+" "+player.getTrackSelectionParameters().preferredAudioLanguages);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState == Player.STATE_READY) {
                        player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                                .buildUpon()
                                .build()
                        );
                        Log.d(tag, "STATE_READY simpleExoPlayer.getDuration():" + player.getDuration() + " " + durationMs);
                        // A negative duration is ignored, keeping the earlier value.
                        if (player.getDuration() >= 0)
                            durationMs = player.getDuration();
                        // step of 1% of the duration, at least one second
                        seekStep = Math.max(1, (int) durationMs / 1000 / 100);
                        // The bar works in whole seconds, matching updateProgress and seekSeconds.
                        int duration = (int) durationMs / 1000;
                        timeBar.setMax(duration);
                        timeBar.setKeyProgressIncrement(seekStep);
                        timeBar.setEnabled(true);
                        updateProgress();
                        // skip to last play position
                        if (lastPlayTimeSec > 0) {
                            seekSeconds = lastPlayTimeSec / 1000;
                            lastPlayTimeSec = 0;
                            handler.removeMessages(19);
                            handler.sendEmptyMessage(19);
                        } else {
                            handler.sendEmptyMessage(7);
                        }
                        // Cleared on every ready state, so the labels resume tracking the player
                        // after a seek completes.
                        seeking = false;
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        handler.sendEmptyMessage(6);
                    } else if (playbackState == Player.STATE_ENDED) {
                        handler.sendEmptyMessage(18);
                    }
                }

                @Override
                public void onCues(CueGroup cueGroup) {
                    // The builder is still empty when logged; the cues go straight to the subtitle
                    // view.
                    StringBuilder subtitleText = new StringBuilder();
                    Log.d(tag, "subtitleText:" + subtitleText);
                    subtitleView.setCues(cueGroup.cues);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Any playback error leads, through message 17, to a toast and a finish 3 s
                    // later.
                    handler.sendEmptyMessage(17);
                }
            });
            // White text on transparent background and window, edge type 1 (outline) in black, at
            // a fixed 40 in unit 2 (sp); embedded styles and sizes are turned off so this style
            // applies to every subtitle.
            if (null != subtitleView) {
                androidx.media3.ui.CaptionStyleCompat style = new androidx.media3.ui.CaptionStyleCompat(
                        Color.WHITE,
                        Color.TRANSPARENT,
                        Color.TRANSPARENT,
                        1,
                        Color.BLACK,
                        Typeface.DEFAULT);
                subtitleView.setApplyEmbeddedStyles(false);
                subtitleView.setApplyEmbeddedFontSizes(false);
                subtitleView.setFixedTextSize(2,40);
                subtitleView.setStyle(style);
            }
            // Mode 2 scales the video to fit with cropping.
            player.setVideoScalingMode(2);
            String playUrl = this.playUrl;
            Log.d(tag, "playurl: " + playUrl);
            MediaItem mediaItem = MediaItem.fromUri(playUrl);

            player.setMediaItem(mediaItem);
            player.prepare();
            // The texture view is attached after prepare; its size is adjusted later from
            // onTracksChanged.
            player.setVideoTextureView(textureView);
        }

        player.play();
    }

    /**
     * Sets only a preferred language from the group's first format, so the player picks among
     * groups sharing that language; a negative index does nothing.
     */
    public final void selectAudioTrack(int index) {
        if (null != player && index >= 0) {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                    .buildUpon()
                    .setPreferredAudioLanguage(audioTracks.get(index).getTrackFormat(0).language)
                    .build()
            );
        }
    }

    /**
     * Same as selectAudioTrack, setting the preferred text language from subtitleTracks.
     */
    public final void selectSubtitleTrack(int index) {
        if (null != player && index >= 0) {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                    .buildUpon()
                    .setPreferredTextLanguage(subtitleTracks.get(index).getTrackFormat(0).language)
                    .build()
            );
        }
    }
}
