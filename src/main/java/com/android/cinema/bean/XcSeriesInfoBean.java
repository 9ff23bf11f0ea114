/*
 * Maps a series detail response into three parts: a list of seasons, an info object describing the
 * series, and episodes grouped in a map under string keys. Gson fills each public field from its
 * @SerializedName key. The two nested InfoBean classes share a simple name but are distinct types,
 * one describing the series and one inside EpisodesBean describing a single episode.
 */
package com.android.cinema.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class XcSeriesInfoBean {

  @SerializedName("seasons")
  public List<SeasonsBean> seasons;
  @SerializedName("info")
  public InfoBean info;
  /**
   * Episodes keyed by season number.
   */

  @SerializedName("episodes")
  public Map<String, List<EpisodesBean>> episodesMap;

  public static class SeasonsBean {

    @SerializedName("air_date")
    public String airDate;
    @SerializedName("episode_count")
    public int episodeCount;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("overview")
    public String overview;
    @SerializedName("season_number")
    public int seasonNumber;
    @SerializedName("vote_average")
    public double voteAverage;
    @SerializedName("cover")
    public String cover;
    @SerializedName("cover_big")
    public String coverBig;

  }

  public static class InfoBean {

    @SerializedName("name")
    public String name;
    @SerializedName("cover")
    public String cover;
    @SerializedName("plot")
    public String plot;
    @SerializedName("cast")
    public String cast;
    @SerializedName("director")
    public String director;
    @SerializedName("genre")
    public String genre;
    /**
     * The key here is camel-case releaseDate, but releasedate in the episode info, so a JSON key
     * written the other way fills only one of them.
     */
    @SerializedName("releaseDate")
    public String releaseDate;
    @SerializedName("last_modified")
    public String lastModified;
    /**
     * Primitive double, so it reads 0.0 when absent, while rating below stays a nullable string.
     */
    @SerializedName("rating_5based")
    public double rating5based;
    @SerializedName("backdrop_path")
    public List<String> backdropPath;
    @SerializedName("youtube_trailer")
    public String youtubeTrailer;
    @SerializedName("episode_run_time")
    public String episodeRunTime;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("rating")
    public String rating;
  }

  public static class EpisodesBean {

    @SerializedName("id")
    public String id;
    /**
     * Boxed Integer fields in episodes keep a missing number as null instead of 0, so unbox them
     * only after a null check.
     */
    @SerializedName("episode_num")
    public Integer episodeNum;
    @SerializedName("title")
    public String title;
    @SerializedName("container_extension")
    public String containerExtension;
    @SerializedName("info")
    public InfoBean info;
    @SerializedName("custom_sid")
    public String customSid;
    @SerializedName("added")
    public String added;
    @SerializedName("season")
    public Integer season;
    @SerializedName("direct_source")
    public String directSource;

    public static class InfoBean {

      @SerializedName("duration_secs")
      public Integer durationSecs;
      @SerializedName("duration")
      public String duration;
      @SerializedName("movie_image")
      public String movieImage;
      @SerializedName("bitrate")
      public Integer bitrate;
      @SerializedName("rating")
      public String rating;
      /**
       * The season in episode info is a string, while EpisodesBean.season is an Integer; convert
       * one side before comparing them.
       */
      @SerializedName("season")
      public String season;
      @SerializedName("plot")
      public String plot;
      @SerializedName("tmdb_id")
      public String tmdbId;
      @SerializedName("releasedate")
      public String releaseDate;




    }
  }
}
