/*
 * Immutable pair. TrackSelectDialog shows only name and reports list positions, so mapping back to
 * the audio id uses the same list.
 */
package com.android.cinema.bean;

/**
 * An audio track: its label and the player's track id (-1 for the default entry).
 */
public class DataAudio {
    private String name;
    private int audio;

    public DataAudio(String name, int audio) {
        this.name = name;
        this.audio = audio;
    }

    public String getName() {
        return name;
    }

    public int getAudio() {
        return audio;
    }
}
