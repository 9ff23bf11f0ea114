/*
 * Stores one video entry for a user: type id, video id, category, title, poster address, an added
 * time held as a long, and a rating string. The constructor fills every field except keyId, which
 * stays 0 until setKeyId is called, and all accessors store and return values unchanged.
 */
package com.android.cinema.bean;

public class VodDataBean {
    /**
     * Not set by the constructor, so it reads 0 for any bean that was built but not yet given a
     * key.
     */
    private  int keyId;
    private String user;//用户账号；
    private int typeId;// 	VOD TYPE
    private int vodId;// vodId
    private String category;//分类名称；
    private String name;//片名；
    private String posterUrl;//海报路径；
    /**
     * A long, so the value is not cut to 32 bits; the unit is not fixed by this class.
     */
    private long addedTime;//添加时间；
    /**
     * The rating is text, so numeric ordering needs parsing by the caller: compared as strings,
     * "10" sorts before "7.5" because '1' is less than '7'.
     */
    private String rating;//评分；

    public VodDataBean( String user, int typeId, int vodId, String category, String name, String posterUrl, long addedTime, String rating) {
        this.user = user;
        this.typeId = typeId;
        this.vodId = vodId;
        this.category = category;
        this.name = name;
        this.posterUrl = posterUrl;
        this.addedTime = addedTime;
        this.rating = rating;
    }

    public long getAddedTime() {
        return addedTime;
    }

    public String getCategory() {
        return category;
    }

    public int getKeyId() {
        return keyId;
    }

    public String getName() {
        return name;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRating() {
        return rating;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUser() {
        return user;
    }

    public int getVodId() {
        return vodId;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }
}
