/*
 * Maps one series list item through Gson keys onto public fields, taking series_id as vodId, cover
 * as poster, and last_modified as a long addedTime.
 */
package com.android.cinema.bean;

import com.google.gson.annotations.SerializedName;

public class XcSeriesBean {

  @SerializedName("series_id")
  public int vodId;
  @SerializedName("name")
  public String name;
  @SerializedName("cover")
  public String poster;
  @SerializedName("rating")
  public String rating;
  @SerializedName("category_id")
  public String categoryId;
  @SerializedName("last_modified")
  public long addedTime;

}
