/*
 * A poster card cannot be changed once built, since there are no setters. The ids stay ints, so
 * text ids from other replies must be parsed before a card is made.
 */
package com.android.cinema.bean;

/**
 * A poster card of a home or list row: image, title, play-list url and the ids that open its
 * detail. typeId is the vod_multiple value (0 = movie), mid the vod id.
 */
public class ImageAndText {
    private String imageUrl;
    private String name;
    private String playurl;
    private int typeId;
    private int mid;
    private int cid;
    private String category;
    private long addedTime;

    /**
     * Cards built this way keep addedTime at 0.
     */
    public ImageAndText(String imageUrl, String name, String playurl, int typeId, int mid, int cid, String category) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.playurl = playurl;
        this.typeId = typeId;
        this.mid = mid;
        this.cid = cid;
        this.category = category;
    }

    /**
     * Runs the shorter constructor first, so both paths fill the same seven fields, then sets
     * addedTime.
     */
    public ImageAndText(String imageUrl, String name, String playurl, int typeId, int mid, int cid, String category, long addedTime) {
        this(imageUrl, name, playurl, typeId, mid, cid, category);
        this.addedTime = addedTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPlayurl() {
        return playurl;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * mid and typeId together open the detail; cid is carried beside them as a separate value.
     */
    public int getMid() {
        return mid;
    }

    /**
     * 0 when the source had no cid to pass in, since int has no null.
     */
    public int getCid() {
        return cid;
    }
}
