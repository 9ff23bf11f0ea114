// Stand-in for org.videolan.libvlc.MediaPlayer (libVLC for Android), whose native code cannot load
// on a desktop JVM. It keeps the media, the state, the time and the length, and posts on the main
// looper the events the player code listens for. Nothing is decoded: opening reads the length (and
// whether there is sound) with android.media.MediaMetadataRetriever; the time runs with the uptime
// clock while playing, and EndReached comes when it reaches the length.
package org.videolan.libvlc;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaPlayer {

    /**
     * libVLC also posts TimeChanged, PositionChanged and other events; this stub only ever posts
     * the types listed here.
     */
    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int LengthChanged = 0x111;

        public final int type;
        private final long arg1;
        private final float argf1;

        Event(int type, long arg1, float argf1) {
            this.type = type;
            this.arg1 = arg1;
            this.argf1 = argf1;
        }

        public float getBuffering() {
            return argf1;
        }

        public long getLengthChanged() {
            return arg1;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public enum ScaleType {
        SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final LibVLC libVLC;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable end = this::reachEnd;
    private volatile EventListener listener;
    private Media media;
    private VLCVideoLayout layout;
    private ScaleType scale = ScaleType.SURFACE_BEST_FIT;
    private int state;              // type of the last state event, 0 before any
    private boolean opened;         // length and tracks known
    private boolean hasAudio;
    private long length;
    private long time;              // position when the clock was last set or stopped
    private long clockStart = -1;   // uptime at which time was taken, -1 while not running
    private int audioTrack = -1;
    private int spuTrack = -1;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * libVLC draws the video into the layout; this stub only keeps the reference, so nothing is
     * shown, and enableSubtitles and useTextureView are ignored.
     */
    public void attachViews(VLCVideoLayout surfaceFrame, Object displayManager, boolean enableSubtitles, boolean useTextureView) {
        layout = surfaceFrame;
    }

    public void detachViews() {
        layout = null;
    }

    /**
     * The scale is stored but changes nothing, since no video is drawn.
     */
    public void setVideoScale(ScaleType type) {
        scale = type;
    }

    public synchronized void setMedia(Media media) {
        main.removeCallbacks(end);
        this.media = media;
        opened = false;
        length = time = 0;
        clockStart = -1;
        state = 0;
        audioTrack = spuTrack = -1;
    }

    public synchronized void play() {
        if (media == null || state == Event.Playing || state == Event.Opening) return;
        if (!opened) {
            open(media);
            return;
        }
        if (state == Event.EndReached) time = 0;
        run();
    }

    /**
     * libVLC posts a Paused event when it pauses; this stub posts none and sets the state back to
     * 0.
     */
    public synchronized void pause() {
        if (state != Event.Playing) return;
        time = getTime();
        clockStart = -1;
        state = 0;
        main.removeCallbacks(end);
    }

    public synchronized void stop() {
        if (media == null || state == 0 && !opened) return;
        main.removeCallbacks(end);
        opened = false;
        time = 0;
        clockStart = -1;
        state = Event.Stopped;
        fire(Event.Stopped, 0, 0);
    }

    public synchronized void release() {
        main.removeCallbacksAndMessages(null);
        listener = null;
        media = null;
        layout = null;
        opened = false;
        state = 0;
    }

    public synchronized boolean isPlaying() {
        return state == Event.Playing;
    }

    public synchronized long getTime() {
        if (clockStart < 0) return time;
        long t = time + SystemClock.uptimeMillis() - clockStart;
        return length > 0 ? Math.min(t, length) : t;
    }

    public synchronized void setTime(long t) {
        time = Math.max(0, length > 0 ? Math.min(t, length) : t);
        if (clockStart >= 0) {
            clockStart = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    public synchronized void setPosition(float pos) {
        if (length > 0) setTime((long) (pos * length));
    }

    public synchronized int getAudioTracksCount() {
        return opened ? (hasAudio ? 2 : 1) : 0;
    }

    /** "Disable" (-1) and, when the media has sound, its one audio track. */
    public synchronized TrackDescription[] getAudioTracks() {
        if (!opened) return null;
        List<TrackDescription> tracks = new ArrayList<>();
        tracks.add(new TrackDescription(-1, "Disable"));
        if (hasAudio) tracks.add(new TrackDescription(1, "Track 1"));
        return tracks.toArray(new TrackDescription[0]);
    }

    /**
     * Only the index is kept and the output does not change, while libVLC switches to that track.
     */
    public synchronized boolean setAudioTrack(int index) {
        audioTrack = index;
        return opened;
    }

    public synchronized int getSpuTracksCount() {
        TrackDescription[] tracks = getSpuTracks();
        return tracks == null ? 0 : tracks.length;
    }

    /** "Disable" (-1) and one track per subtitle slave, named after the slave's address. */
    public synchronized TrackDescription[] getSpuTracks() {
        if (!opened) return null;
        List<TrackDescription> tracks = new ArrayList<>();
        for (IMedia.Slave slave : media.slaves) {
            if (slave.type == IMedia.Slave.Type.Subtitle) {
                tracks.add(new TrackDescription(tracks.size() + 1, "Track " + (tracks.size() + 1) + " - [" + slave.uri + "]"));
            }
        }
        if (tracks.isEmpty()) return null;
        tracks.add(0, new TrackDescription(-1, "Disable"));
        return tracks.toArray(new TrackDescription[0]);
    }

    public synchronized boolean setSpuTrack(int index) {
        spuTrack = index;
        return opened;
    }

    /**
     * libVLC opens and decodes natively; here MediaMetadataRetriever only reads the length and
     * whether there is sound, and a read failure ends in EncounteredError.
     */
    private void open(Media m) {
        state = Event.Opening;
        fire(Event.Opening, 0, 0);
        fire(Event.Buffering, 0, 0f);
        new Thread(() -> {
            long len = -1;
            boolean audio = false;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                String address = m.uri.toString();
                if (address.startsWith("http")) {
                    Map<String, String> headers = new HashMap<>();
                    String agent = m.option("http-user-agent");
                    if (agent != null) headers.put("User-Agent", agent);
                    retriever.setDataSource(address, headers);
                } else {
                    retriever.setDataSource(m.libVLC.context, m.uri);
                }
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                len = d == null ? 0 : Long.parseLong(d);
                audio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            } catch (RuntimeException e) {
                len = -1;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            opened(m, len, audio);
        }, "libvlc-open").start();
    }

    private synchronized void opened(Media m, long len, boolean audio) {
        if (media != m || state != Event.Opening) return;
        if (len < 0) {
            state = Event.EncounteredError;
            fire(Event.EncounteredError, 0, 0);
            return;
        }
        opened = true;
        length = len;
        hasAudio = audio;
        fire(Event.Buffering, 0, 100f);
        run();
        if (len > 0) fire(Event.LengthChanged, len, 0);
    }

    private void run() {
        state = Event.Playing;
        clockStart = SystemClock.uptimeMillis();
        fire(Event.Playing, 0, 0);
        scheduleEnd();
    }

    private void scheduleEnd() {
        main.removeCallbacks(end);
        if (clockStart >= 0 && length > 0) main.postDelayed(end, length - getTime());
    }

    private synchronized void reachEnd() {
        if (state != Event.Playing) return;
        time = length;
        clockStart = -1;
        state = Event.EndReached;
        fire(Event.EndReached, 0, 0);
    }

    private void fire(int type, long arg1, float argf1) {
        Event event = new Event(type, arg1, argf1);
        main.post(() -> {
            EventListener l = listener;
            if (l != null) l.onEvent(event);
        });
    }
}
