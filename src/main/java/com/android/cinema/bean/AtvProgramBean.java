/*
 * Every field is final and set once by the constructor, so a changed program needs a new instance.
 * typeId and vodId carry the title's ids, while weight and browsable pass through unchanged.
 */
package com.android.cinema.bean;

import android.net.Uri;

/**
 * One program for the TV launcher favourites channel.
 */
public class AtvProgramBean {
    public final String title;
    public final String description;
    public final Uri posterUri;
    public final int typeId;
    public final int vodId;
    public final long weight;
    public final boolean browsable;

    public AtvProgramBean(String title, String description, Uri posterUri, int typeId, int vodId, long weight, boolean browsable) {
        this.title = title;
        this.description = description;
        this.posterUri = posterUri;
        this.typeId = typeId;
        this.vodId = vodId;
        this.weight = weight;
        this.browsable = browsable;
    }
}
