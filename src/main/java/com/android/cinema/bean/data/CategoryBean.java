/*
 * The two constructors pick the picture source. The drawable one leaves imagePath null and the
 * path one leaves image_id 0, so a reader checks imagePath for null to tell which to load.
 */
package com.android.cinema.bean.data;

/**
 * A genre, brand or collection tile that opens a VOD list. The picture is a drawable id or, for
 * collections, an image URL; keyword is the vod_type sent to the server.
 */
public class CategoryBean {
    private String name;
    private int image_id;
    private String imagePath;
    private String keyword;

    public CategoryBean(String name, int image_id, String keyword) {
        this.name = name;
        this.image_id = image_id;
        this.keyword = keyword;
    }

    public CategoryBean(String name, String imagePath, String keyword) {
        this.name = name;
        this.imagePath = imagePath;
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    /**
     * 0 means no drawable, as for a collection tile built from an image URL.
     */
    public int getImage_id() {
        return image_id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getKeyword() {
        return keyword;
    }
}
