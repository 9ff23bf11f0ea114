/*
 * SerializedName maps the snake_case reply keys onto camelCase fields. Renaming a Java field
 * leaves parsing as it is, while editing an annotation value changes which key is read.
 */
package com.android.cinema.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Collection (album / brand) list reply: data.items, each item linking to its own program list.
 */
public class CollectionsBean {
    public DataBean data;

    public static class DataBean {
        /**
         * RecommendRepository and SeriesFetcher copy this list into AppConfig2 without filtering
         * it.
         */
        public List<ItemsBean> items;

        public static class ItemsBean {
            @SerializedName("series_title")
            public String seriesTitle;
            @SerializedName("series_thumb")
            public String seriesThumb;
            @SerializedName("series_slide")
            public String seriesSlide;
            @SerializedName("series_type")
            public String seriesType;
            @SerializedName("_links")
            public LinksBean links;

            public static class LinksBean {
                /** URL of the collection's program list (a DataProgramsNew reply). */
                @SerializedName("series")
                public String series;
            }
        }
    }
}
