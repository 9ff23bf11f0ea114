/*
 * Each vod_ key is read into its camelCase field. vodCid is an int, so a missing vod_cid reads 0
 * and a non-numeric one makes parsing fail.
 */
package com.android.cinema.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A home banner entry, read from the banner lists cached as JSON.
 */
public class IndexBannerBean {
    @SerializedName("vod_imdb_id")
    public String vodImdbId;
    @SerializedName("vod_cid")
    public int vodCid;
    @SerializedName("vod_name")
    public String vodName;
    @SerializedName("vod_pic_slide")
    public String vodPicSlide;
    @SerializedName("vod_keywords")
    public String vodKeywords;
    @SerializedName("vod_type")
    public String vodType;
    @SerializedName("vod_length")
    public String vodLength;
    @SerializedName("vod_year")
    public String vodYear;
    @SerializedName("vod_content")
    public String vodContent;
}
