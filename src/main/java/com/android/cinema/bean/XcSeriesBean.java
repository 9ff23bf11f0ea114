package com.android.cinema.bean;

import e7.c_2;

public class XcSeriesBean {

  @c_2("series_id")
  public int vodId;
  @c_2("name")
  public String name;
  @c_2("cover")
  public String poster;
  @c_2("rating")
  public String rating;
  @c_2("category_id")
  public String categoryId;
  /**
   * A long, while XcSeriesInfoBean.InfoBean keeps lastModified as a String.
   */
  @c_2("last_modified")
  public long addedTime;

}
