/*
 * Maps one JSON item onto public fields through Gson keys: stream_id as vodId, stream_icon as
 * poster, plus name, rating, category id, and added as a long addedTime.
 */
package com.android.cinema.bean;

import com.google.gson.annotations.SerializedName;

public class XcMovieBean {

  @SerializedName("stream_id")
  public int vodId;
  @SerializedName("stream_icon")
  public String poster;
  @SerializedName("name")
  public String name;
  @SerializedName("rating")
  public String rating;
  @SerializedName("category_id")
  public String categoryId;
  @SerializedName("added")
  public long addedTime;


}
