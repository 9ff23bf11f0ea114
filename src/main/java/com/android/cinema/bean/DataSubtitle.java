/*
 * Immutable pair. TrackSelectDialog shows only name and reports list positions, so mapping back to
 * the subtitle id uses the same list.
 */
package com.android.cinema.bean;

/**
 * A subtitle track: its label and the player's track id (-1 for the default entry).
 */
public class DataSubtitle {
    private String name;
    private int subtitle;

    public DataSubtitle(String name, int subtitle) {
        this.name = name;
        this.subtitle = subtitle;
    }

    public String getName() {
        return name;
    }

    public int getSubtitle() {
        return subtitle;
    }
}
