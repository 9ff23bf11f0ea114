/*
 * Fields are private, with getters only and no constructor besides the default, so values arrive
 * only through reflection-based parsing; an unset image_id reads 0.
 */
package com.android.cinema.bean;

/**
 * A brand tile: display name, drawable id of its logo and the keyword of its VOD list.
 */
public class BrandBean {
    private String name;
    private int image_id;
    private String keyword;

    public String getName() {
        return name;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getKeyword() {
        return keyword;
    }
}
