package com.android.cinema.bean;

import e7.c_2;

public class XcMovieBean {

  @c_2("stream_id")
  public int vodId;
  @c_2("stream_icon")
  public String poster;
  @c_2("name")
  public String name;
  @c_2("rating")
  public String rating;
  @c_2("category_id")
  public String categoryId;
  /**
   * A long, unlike the String added field in XcMovieInfoBean.MovieDataBean.
   */
  @c_2("added")
  public long addedTime;


}
