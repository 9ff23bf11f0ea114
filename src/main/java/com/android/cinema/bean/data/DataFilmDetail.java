/*
 * The constructors fill every text field at once. vod_multiple, movieFlag and the link list are
 * set later through setters, so a detail can exist before its links are known. AID and TID are
 * strings, so checks against "1" or "2" must be string comparisons.
 */
package com.android.cinema.bean.data;

import java.util.List;

/**
 * Detail of one title as the detail screen and the home banners show it. AID is the vod id and
 * TID the type ("1" movie, "2" series). A title with links (vod_multiple 1) plays them as episodes.
 */
public class DataFilmDetail {
    private String name;
    private String image;
    /**
     * The spelling backgroudImg is the field's name and is kept in its getter, so renaming one
     * breaks the other's callers.
     */
    private String backgroudImg;
    private String actor;
    private String type;
    private String area;
    /**
     * The description text; RecommendDialog shows it when the series plot is missing and saves it
     * with a My List entry.
     */
    private String info;
    private String remark;
    private String source;
    private String year;
    private String AID;
    private String TID;
    private int state;
    private String director;
    private String duration;
    private String rating;
    private String categoryId;
    private int vod_multiple;
    private int movieFlag;
    /**
     * Null until setDataFilmLinkList is called.
     */
    private List<DataFilmLink> dataFilmLinkList;

    /**
     * Leaves rating and categoryId null and vod_multiple and movieFlag 0 until they are set.
     */
    public DataFilmDetail(String name, String image, String backgroudImg, String actor, String type, String area,
                          String info, String remark, String source, String year, String AID, String TID, int state,
                          String director, String duration) {
        this.name = name;
        this.image = image;
        this.backgroudImg = backgroudImg;
        this.actor = actor;
        this.type = type;
        this.area = area;
        this.info = info;
        this.remark = remark;
        this.source = source;
        this.year = year;
        this.AID = AID;
        this.TID = TID;
        this.state = state;
        this.director = director;
        this.duration = duration;
    }

    /**
     * Delegates to the shorter constructor, then adds rating and categoryId; getCategoryId returns
     * null for details built the shorter way.
     */
    public DataFilmDetail(String name, String image, String backgroudImg, String actor, String type, String area,
                          String info, String remark, String source, String year, String AID, String TID, int state,
                          String director, String duration, String rating, String categoryId) {
        this(name, image, backgroudImg, actor, type, area, info, remark, source, year, AID, TID, state, director, duration);
        this.rating = rating;
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public String getBackgroudImg() {
        return backgroudImg;
    }

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public String getYear() {
        return year;
    }

    public String getAID() {
        return AID;
    }

    public String getTID() {
        return TID;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setVod_multiple(int vod_multiple) {
        this.vod_multiple = vod_multiple;
    }

    public void setMovieFlag(int movieFlag) {
        this.movieFlag = movieFlag;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show here too.
     */
    public void setDataFilmLinkList(List<DataFilmLink> dataFilmLinkList) {
        this.dataFilmLinkList = dataFilmLinkList;
    }
}
