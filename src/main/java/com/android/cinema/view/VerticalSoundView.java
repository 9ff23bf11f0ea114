/*
 * Focused volume bar: key handling changes the system music volume and calls invalidate, and
 * onDraw reads the level straight back from AudioManager. The bar therefore keeps no volume state
 * of its own and always shows the current system level.
 */
package com.android.cinema.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * Volume bar of the popup that BaseActivity shows for the remote's volume keys. A key press that
 * reaches it steps the music volume (mute toggles it) and the bar shows the new level from the
 * bottom up.
 */
public class VerticalSoundView extends View {
    public final AudioManager audioManager;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalSoundView(Context context) {
        this(context, null);
    }

    public VerticalSoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Focusable so that it can hold focus and receive the key events that dispatchKeyEvent
        // handles.
        setFocusable(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    // Flags of 0 mean the system shows no volume panel of its own, so this bar is
                    // the only display.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                    break;
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, 0);
                    break;
                // Other keys go to normal handling unchanged.
                default:
                    return super.dispatchKeyEvent(event);
            }
            // Redraw so the bar picks up the new level on its next draw.
            invalidate();
            return true;
        }
        // Key-up events, including those of the volume keys, are passed on and do not change the
        // volume.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Volume as a fraction of the maximum, 0 while muted.
     */
    public float getLevel() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (max <= 0 || audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
            return 0;
        }
        // For example, volume 5 of a maximum of 15 gives about 0.33.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(Color.WHITE);
        // The filled part runs from the bottom up, over the middle third of the width; at level
        // 0.33 on a 300-pixel-high view it starts about 100 pixels above the bottom.
        canvas.drawRect(w / 3f, h - h * getLevel(), w * 2 / 3f, h, paint);
    }
}
