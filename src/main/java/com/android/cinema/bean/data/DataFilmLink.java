/*
 * The first constructor suits links with a second address and leaves episodeNum and season null.
 * The second sets the episode numbers and leaves url2 null.
 */
package com.android.cinema.bean.data;

/**
 * One playable link of a title: its label and address, with episode and season numbers for
 * series episodes.
 */
public class DataFilmLink {
    private String name;
    private String url;
    private String url2;
    /**
     * Integer rather than int, so null can mean no episode, which is different from episode 0.
     */
    private Integer episodeNum;
    private Integer season;

    public DataFilmLink(String name, String url, String url2) {
        this.name = name;
        this.url = url;
        this.url2 = url2;
    }

    public DataFilmLink(String name, String url, Integer episodeNum, Integer season) {
        this.name = name;
        this.url = url;
        this.episodeNum = episodeNum;
        this.season = season;
    }
}
