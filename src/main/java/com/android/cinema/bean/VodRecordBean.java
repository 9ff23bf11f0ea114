/*
 * Holds a user's record for one video. The identity fields are user, type id, video id, category,
 * name and poster, and playback progress is kept as last season, last episode and last play time.
 * It also carries two free-form record strings, a season count, a cover address and a description.
 * There are two constructors: a short form without progress and a full form with it. Neither sets
 * keyId, description or subtype, and atvProgramId starts at -1. toString writes out all eighteen
 * fields.
 */
package com.android.cinema.bean;

public class VodRecordBean {
    private int keyId;
    private String user;//用户账号；
    private int typeId;// 	VOD TYPE
    private int vodId;// vodId
    private String category;//分类名称；
    private String name;//片名；
    private String posterUrl;//海报路径；
    /**
     * A plain int whose values are not defined in this class; both constructors require it, so
     * every record gets one explicitly.
     */
    private int flag;
    private int lastSeason;//用户播放记录的最后 第 N 季；
    private int lastEpisode;//用户播放记录的最后 第 N 集；
    /**
     * 用户播放记录最后的播放时长
     */
    private int lastPlayTime;
    private String playRecord;//playRecord
    private String playRecordExt;//playRecordExt
    private int seasonNum;//包含多少季
    private String coverUrl;//cover url


    /**
     * Starts at -1 rather than 0 and no constructor changes it, so it reads -1 until
     * setAtvProgramId is called.
     */
    private long atvProgramId = -1;
    private String description;
    private String subtype;//电影 子类型
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and null fields print as null. The order
        // differs from declaration order: coverUrl and description come before atvProgramId and
        // playRecordExt, and seasonNum comes last.
        return "VodRecordBean{" +
                "keyId=" + keyId +
                ", user='" + user + '\'' +
                ", typeId=" + typeId +
                ", vodId=" + vodId +
                ", category='" + category + '\'' +
                ", name='" + name + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", flag=" + flag +
                ", lastSeason=" + lastSeason +
                ", lastEpisode=" + lastEpisode +
                ", lastPlayTime=" + lastPlayTime +
                ", playRecord='" + playRecord + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", description='" + description + '\'' +
                ", atvProgramId=" + atvProgramId +
                ", playRecordExt='" + playRecordExt + '\'' +
                ", subtype='" + subtype + '\'' +
                ", seasonNum=" + seasonNum +
                '}';
    }

    /**
     * Short form: lastSeason, lastEpisode, lastPlayTime and seasonNum read 0, and playRecord,
     * playRecordExt and coverUrl read null. A record built this way is therefore indistinguishable
     * from one whose progress really is at zero.
     */
    public VodRecordBean(String user, int typeId, int vodId, String category, String name, String posterUrl,int flag) {
        this.user = user;
        this.typeId = typeId;
        this.category = category;
        this.vodId = vodId;
        this.name = name;
        this.posterUrl = posterUrl;
        this.flag = flag;
    }

    /**
     * Full form: takes the seven parameters shared with the short form, then the progress values
     * and extras in order. description, subtype and keyId still need their setters, and
     * atvProgramId keeps -1.
     */
    public VodRecordBean(String user, int typeId, int vodId, String category, String name, String posterUrl, int flag, int lastSeason, int lastEpisode, int lastPlayTime, String playRecord, String playRecordExt, int seasonNum, String coverUrl) {
        this.user = user;
        this.typeId = typeId;
        this.category = category;
        this.vodId = vodId;
        this.name = name;
        this.posterUrl = posterUrl;
        this.flag = flag;
        this.lastSeason = lastSeason;
        this.lastEpisode = lastEpisode;
        this.lastPlayTime = lastPlayTime;
        this.playRecord = playRecord;
        this.playRecordExt = playRecordExt;
        this.seasonNum = seasonNum;
        this.coverUrl = coverUrl;
    }

    public long getAtvProgramId() {
        return atvProgramId;
    }

    public String getCategory() {
        return category;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getFlag() {
        return flag;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getLastEpisode() {
        return lastEpisode;
    }

    public int getLastPlayTime() {
        return lastPlayTime;
    }

    public int getLastSeason() {
        return lastSeason;
    }

    public String getName() {
        return name;
    }

    public String getPlayRecord() {
        return playRecord;
    }

    public String getPlayRecordExt() {
        return playRecordExt;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getSeasonNum() {
        return seasonNum;
    }

    public String getSubtype() {
        return subtype;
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

    public void setAtvProgramId(long atvProgramId) {
        this.atvProgramId = atvProgramId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setLastEpisode(int lastEpisode) {
        this.lastEpisode = lastEpisode;
    }

    public void setLastPlayTime(int lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public void setLastSeason(int lastSeason) {
        this.lastSeason = lastSeason;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayRecord(String playRecord) {
        this.playRecord = playRecord;
    }

    public void setPlayRecordExt(String playRecordExt) {
        this.playRecordExt = playRecordExt;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setSeasonNum(int seasonNum) {
        this.seasonNum = seasonNum;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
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
