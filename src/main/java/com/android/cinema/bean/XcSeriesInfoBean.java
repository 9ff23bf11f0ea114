package com.android.cinema.bean;

import e7.c_2;

import java.util.List;
import java.util.Map;

/**
 * Detail reply for one series: seasons, info and episodes, any of which may be null. Map keys are
 * strings, so look up a season by its number as text, for example "1", not the int 1.
 */
public class XcSeriesInfoBean {

  @c_2("seasons")
  public List<SeasonsBean> seasons;
  @c_2("info")
  public InfoBean info;
  /**
   * Episodes keyed by season number.
   */

  @c_2("episodes")
  public Map<String, List<EpisodesBean>> episodesMap;

  public static class SeasonsBean {

    @c_2("air_date")
    public String airDate;
    @c_2("episode_count")
    public int episodeCount;
    @c_2("id")
    public int id;
    @c_2("name")
    public String name;
    @c_2("overview")
    public String overview;
    @c_2("season_number")
    public int seasonNumber;
    /**
     * A primitive double, so it reads 0.0 when never set.
     */
    @c_2("vote_average")
    public double voteAverage;
    @c_2("cover")
    public String cover;
    @c_2("cover_big")
    public String coverBig;

  }

  public static class InfoBean {

    @c_2("name")
    public String name;
    @c_2("cover")
    public String cover;
    @c_2("plot")
    public String plot;
    @c_2("cast")
    public String cast;
    @c_2("director")
    public String director;
    @c_2("genre")
    public String genre;
    @c_2("releaseDate")
    public String releaseDate;
    @c_2("last_modified")
    public String lastModified;
    @c_2("rating_5based")
    public double rating5based;
    @c_2("backdrop_path")
    public List<String> backdropPath;
    @c_2("youtube_trailer")
    public String youtubeTrailer;
    @c_2("episode_run_time")
    public String episodeRunTime;
    @c_2("category_id")
    public String categoryId;
    @c_2("rating")
    public String rating;
  }

  public static class EpisodesBean {

    @c_2("id")
    public String id;
    /**
     * Boxed Integer, so a missing episode number stays null; auto-unboxing it into an int would
     * throw a NullPointerException.
     */
    @c_2("episode_num")
    public Integer episodeNum;
    @c_2("title")
    public String title;
    @c_2("container_extension")
    public String containerExtension;
    @c_2("info")
    public InfoBean info;
    @c_2("custom_sid")
    public String customSid;
    @c_2("added")
    public String added;
    @c_2("season")
    public Integer season;
    @c_2("direct_source")
    public String directSource;

    /**
     * A nested InfoBean, separate from the outer XcSeriesInfoBean.InfoBean. Its numbers are boxed
     * and may be null, and season here is text while EpisodesBean.season is an Integer.
     */
    public static class InfoBean {

      @c_2("duration_secs")
      public Integer durationSecs;
      @c_2("duration")
      public String duration;
      @c_2("movie_image")
      public String movieImage;
      @c_2("bitrate")
      public Integer bitrate;
      @c_2("rating")
      public String rating;
      @c_2("season")
      public String season;
      @c_2("plot")
      public String plot;
      @c_2("tmdb_id")
      public String tmdbId;
      @c_2("releasedate")
      public String releaseDate;




    }
  }
}
