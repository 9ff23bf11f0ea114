/*
 * Maps a movie detail response into two public nested objects. info carries descriptive text,
 * images, ratings, runtime and trailer, and movie_data carries the stream id, category, container
 * extension and source. Gson fills each field by its @SerializedName key, so renaming a Java field
 * keeps the mapping, but changing a key string breaks it.
 */
package com.android.cinema.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XcMovieInfoBean {

  @SerializedName("info")
  public InfoBean info;
  @SerializedName("movie_data")
  public MovieDataBean movieData;

  public static class InfoBean {

    @SerializedName("name")
    public String name;
    @SerializedName("o_name")
    public String oName;
    @SerializedName("cover_big")
    public String coverBig;
    /**
     * This primitive int, like durationSecs and bitrate, reads 0 when its key is missing, so a
     * zero cannot be told apart from an absent value.
     */
    @SerializedName("rating_count_kinopoisk")
    public int ratingCountKinopoisk;
    @SerializedName("country")
    public String country;
    @SerializedName("cast")
    public String cast;
    @SerializedName("director")
    public String director;
    @SerializedName("genre")
    public String genre;
    @SerializedName("releasedate")
    public String releasedate;
    @SerializedName("youtube_trailer")
    public String youtubeTrailer;
    @SerializedName("episode_run_time")
    public String episodeRunTime;
    @SerializedName("movie_image")
    public String movieImage;

    @SerializedName("description")
    public String description;
    @SerializedName("plot")
    public String plot;
    @SerializedName("age")
    public String age;
    @SerializedName("mpaa_rating")
    public String mpaaRating;
    @SerializedName("duration_secs")
    public int durationSecs;
    @SerializedName("duration")
    public String duration;

    @SerializedName("bitrate")
    public int bitrate;

    @SerializedName("rating")
    public String rating;
    @SerializedName("actors")
    public String actors;
    /**
     * Declared as a JSON list, so this key must hold an array; a single string under it would not
     * map onto this field.
     */
    @SerializedName("backdrop_path")
    public  List<String> backdropPath;
    @SerializedName("tmdb_id")
    public  String tmdbId;
    @SerializedName("kinopoisk_url")
    public  String kinopoiskUrl;
  }

  public static class MovieDataBean {

    @SerializedName("stream_id")
    public int streamId;
    @SerializedName("name")
    public String name;
    /**
     * Added time is a string here, unlike the long addedTime in XcMovieBean, so convert one side
     * before comparing the two.
     */
    @SerializedName("added")
    public String added;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("container_extension")
    public String containerExtension;
    @SerializedName("custom_sid")
    public String customSid;
    @SerializedName("direct_source")
    public String directSource;
  }
}
