/*
 * All fields are private with no getters, so a card's values are fixed by the constructor. Its ids
 * are strings, while ImageAndText keeps them as ints, so moving between the two needs parsing.
 */
package com.android.cinema.bean.data;

/**
 * A history or My List card built from a play record.
 */
public class DataFilmHistory {
    private String typeId;
    private String vodId;
    private String name;
    private String posterUrl;
    private String url;
    private int playTime;
    private String category;

    public DataFilmHistory(String typeId, String vodId, String name, String posterUrl, String url, int playTime, String category) {
        this.typeId = typeId;
        this.vodId = vodId;
        this.name = name;
        this.posterUrl = posterUrl;
        this.url = url;
        this.playTime = playTime;
        this.category = category;
    }
}
