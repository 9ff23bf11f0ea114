/*
 * Holds the playing item's state and per-account library helpers. Static fields keep the current
 * details object with its id and its season, episode and source indexes. getVodType maps the
 * object's class to a type, and the current-item methods key a VodRecordBean by that type, vodId
 * and the account's anyName. The record carries the favorite flag, the resume point and two
 * Gson-encoded maps (season, then episode, to play position and to total length), merged on each
 * save. Favorites appear as launcher programs through TvChannelHelper, with the program id kept on
 * the record. The rest wraps category, count and paged DAO queries.
 */
package app.cinema.atv;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.AtvProgramBean;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.VodRecordBean;
import com.android.cinema.bean.XcMovieInfoBean;
import com.android.cinema.bean.XcSeriesInfoBean;
import com.android.cinema.bean.data.CategoryBean;
import com.android.cinema.dao.MyDB;

import com.google.gson.Gson;

import prefs.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.account.HomeFragment;

import app.net.http.BackgroundExecutor;
import app.net.http.GenreTranslator;

import com.google.gson.reflect.TypeToken;

import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.bean.EventBean;

/**
 * All members are static. The fields below must be set before any current-item method is called,
 * because those methods read them directly on whatever thread calls them.
 */
public final class VodTools {

    /**
     * Id of the item now playing; with getVodType() and the account's anyName it forms the record
     * key.
     */
    public static int vodId = 0;
    /**
     * Zero-based index of the playing episode within its season's list in episodesMap;
     * getNextPlayUrl moves it forward.
     */
    public static int episodeIndex = 0;

    /**
     * Copied into each saved play record as its source index.
     */
    public static int sourceIndex = 0;
    /**
     * Zero-based season index; episodesMap is keyed by the one-based number as a string, so 0
     * looks up "1".
     */
    public static int seasonIndex = 0;

    /**
     * Episode total, used only to build the "Title - n/count" fallback in getEpisodeTitle; a value
     * of 0 or 1 drops the suffix.
     */
    public static int episodeCount = 0;

    /**
     * Details object of the item now playing. Only XcMovieInfoBean and XcSeriesInfoBean are
     * recognised; anything else, including null, gives type -1, an empty title and an empty play
     * URL.
     */
    public static Object currentVod = null;

    /**
     * When the integer preference read below is 0, returns the first list entry whose text
     * contains the device language's name in US English. Otherwise, or when nothing matches,
     * returns 0. On a device set to Portuguese the name is "Portuguese", so ["English",
     * "Portuguese"] yields 1.
     */
    public static int findDefaultLanguageIndex(List<String> list) {
        boolean cn = Prefs.get("Vms5RVgwRlZSRWxQWDFSU1FVTkxYMDFCVkVOSVNVNUg", Integer.valueOf(0)).intValue() == 0;
        if (cn) {
            Locale pt = Locale.forLanguageTag("en-US");
            // getDisplayLanguage with an en-US locale gives the English name of the default
            // locale's language, e.g. "Spanish" for es; contains is case-sensitive, so the entry
            // must use that exact spelling.
            String ptCode = Locale.getDefault().getDisplayLanguage(pt);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String track = list.get(i);
                if (track.contains(ptCode)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * True only when a record exists for this account, type and id and its flag is 1. Flag-0
     * records also exist: removeFavorite writes them, and so do play-progress saves for items
     * never favorited.
     */
    public static boolean isFavorite(int typeId, int vodId) {
        VodRecordBean vodRecordBean = MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, typeId, vodId);
        if (vodRecordBean == null) {
            return false;
        }
        return vodRecordBean.getFlag() == 1;
    }

    /**
     * Same check as isFavorite, with the key taken from currentVod and vodId.
     */
    public static boolean isCurrentFavorite() {
        VodRecordBean vodRecordBean =
            MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        if (vodRecordBean == null) {
            return false;
        }
        return vodRecordBean.getFlag() == 1;
    }

    /**
     * Marks an item as a favorite. Rebuilds its record with flag 1, carrying over season, episode,
     * position and both progress maps from any existing record, then adds a launcher program for
     * it and saves. The description is blanked.
     */
    public static void saveVodHistory(VodDataBean vodDataBean, String coverUrl) {
        VodRecordBean vodRecordBean = MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(
            MyApp.account2.anyName, vodDataBean.getTypeId(), vodDataBean.getVodId()
        );
        // Defaults for a first-time favorite: no progress and empty map strings, which
        // savePlayRecordAt later treats as absent.
        int lastSeason = 0;
        int lastEpisode = 0;
        int lastPlayTime = 0;
        String playRecord = "";
        String playRecordExt = "";
        if (vodRecordBean != null) {
            lastSeason = vodRecordBean.getLastSeason();
            lastEpisode = vodRecordBean.getLastEpisode();
            lastPlayTime = vodRecordBean.getLastPlayTime();
            playRecord = vodRecordBean.getPlayRecord();
            playRecordExt = vodRecordBean.getPlayRecordExt();
        }
        // Flag 1 marks a favorite; the last two arguments reset the source index to 0 and the
        // source info to empty, even when the old record held others.
        VodRecordBean vodRecordBean1 = new VodRecordBean(
            MyApp.account2.anyName, vodDataBean.getTypeId(), vodDataBean.getVodId(), vodDataBean.getCategory(),
            vodDataBean.getName(), vodDataBean.getPosterUrl(), 1, lastSeason, lastEpisode,
            lastPlayTime, playRecord, playRecordExt, 0, ""
        );
        vodRecordBean1.setDescription("");
        vodRecordBean1.setCoverUrl(coverUrl);
        // A new program is inserted on each call. If the channel cannot be created the id is -1,
        // which the remove paths treat as no program.
        long atvProgramId = saveAtvProgram(vodRecordBean1);
        vodRecordBean1.setAtvProgramId(atvProgramId);
        MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().save(vodRecordBean1);
    }

    /**
     * Same as saveVodHistory but for the item in the static fields, with the caller's description.
     * Title, category and poster come from getCurrentTitle, getCurrentCategory and
     * getCurrentPosterUrl; the latter two each do their own VodData lookup.
     */
    public static void saveCurrentVodHistory(String description, String coverUrl) {
        VodRecordBean vodRecordBean =
            MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        int lastSeason = 0;
        int lastEpisode = 0;
        int lastPlayTime = 0;
        String playRecord = "";
        String playRecordExt = "";
        if (vodRecordBean != null) {
            lastSeason = vodRecordBean.getLastSeason();
            lastEpisode = vodRecordBean.getLastEpisode();
            lastPlayTime = vodRecordBean.getLastPlayTime();
            playRecord = vodRecordBean.getPlayRecord();
            playRecordExt = vodRecordBean.getPlayRecordExt();
        }
        // Built the same way as in saveVodHistory, so an earlier source choice is reset here too.
        VodRecordBean vodRecordBean1 =
            new VodRecordBean(
                MyApp.account2.anyName, getVodType(), vodId,
                getCurrentCategory(), getCurrentTitle(), getCurrentPosterUrl(), 1,
                lastSeason, lastEpisode, lastPlayTime, playRecord, playRecordExt, 0, ""
            );
        vodRecordBean1.setDescription(description);
        vodRecordBean1.setCoverUrl(coverUrl);
        long atvProgramId = saveAtvProgram(vodRecordBean1);
        vodRecordBean1.setAtvProgramId(atvProgramId);
        MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().save(vodRecordBean1);
    }

    /**
     * Clears the favorite flag but keeps progress. An existing record gets flag 0 and loses its
     * launcher program; when there is no record, a new flag-0 record is saved.
     */
    public static void removeFavorite(VodDataBean vodDataBean) {
        VodRecordBean vodRecordBean = MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(
            MyApp.account2.anyName, vodDataBean.getTypeId(), vodDataBean.getVodId()
        );
        if (vodRecordBean == null) {
            vodRecordBean = new VodRecordBean(
                MyApp.account2.anyName, getVodType(), vodId,
                vodDataBean.getCategory(), vodDataBean.getName(), vodDataBean.getPosterUrl(), 0
            );
        } else {
            // -1 means no program. Removing the program and then resetting the id means the saved
            // record does not keep the id of a deleted program.
            if (vodRecordBean.getAtvProgramId() != -1) {
                TvChannelHelper tvChannelHelper = new TvChannelHelper();
                tvChannelHelper.removeProgram(MyApp.getInstance(), vodRecordBean.getAtvProgramId());
                vodRecordBean.setAtvProgramId(-1);
            }
            vodRecordBean.setFlag(0);
        }
        // Both branches reach this save, so after the call a record with flag 0 exists.
        MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().save(vodRecordBean);
    }

    /**
     * Current-item form of removeFavorite, keyed and labelled from the static fields.
     */
    public static void removeCurrentFavorite() {
        VodRecordBean vodRecordBean = MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        if (vodRecordBean == null) {
            vodRecordBean = new VodRecordBean(
                MyApp.account2.anyName, getVodType(), vodId,
                getCurrentCategory(), getCurrentTitle(), getCurrentPosterUrl(), 0
            );
        } else {
            if (vodRecordBean.getAtvProgramId() != -1) {
                TvChannelHelper tvChannelHelper = new TvChannelHelper();
                tvChannelHelper.removeProgram(MyApp.getInstance(), vodRecordBean.getAtvProgramId());
                vodRecordBean.setAtvProgramId(-1);
            }
            vodRecordBean.setFlag(0);
        }
        MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().save(vodRecordBean);
    }

    /**
     * Runs savePlayRecord on the background executor so database and launcher calls stay off the
     * caller's thread. Note the argument order: description comes last in savePlayRecord.
     * The item key, title, seasonIndex, episodeIndex and sourceIndex are read when the task is
     * queued, not when it runs.
     */
    public static void savePlayRecordAsync(int playTime, int totalTime, String description, String sourceInfo, String subType) {
        int typeId = getVodType(), id = VodTools.vodId, season = seasonIndex, episode = episodeIndex, source = sourceIndex;
        String title = getCurrentTitle();
        BackgroundExecutor.getInstance().execute(() -> savePlayRecordAt(playTime, totalTime, sourceInfo, subType, description,
            typeId, id, title, season, episode, source));
    }

    /**
     * Synchronous form: reads the key, title and indexes from the static fields at call time and
     * does the database and launcher work on the caller's thread.
     */
    public static void savePlayRecord(int playTime, int totalTime, String sourceInfo, String subType, String description) {
        savePlayRecordAt(playTime, totalTime, sourceInfo, subType, description,
            getVodType(), VodTools.vodId, getCurrentTitle(), seasonIndex, episodeIndex, sourceIndex);
    }

    /**
     * Does the work of savePlayRecord for the given key and indexes, which shadow the static fields.
     */
    private static void savePlayRecordAt(int playTime, int totalTime, String sourceInfo, String subType, String description,
        int typeId, int vodId, String currentTitle, int seasonIndex, int episodeIndex, int sourceIndex) {
        // Type -1 means currentVod was neither a movie nor a series, so the VodData lookup is
        // skipped.
        VodDataBean vodDataBean = typeId == -1 ? null
            : MyDB.getInstance(MyApp.getInstance()).getVodDataDao().findVod(MyApp.account2.anyName, typeId, vodId);
        // Category and poster stay empty strings, not null, when the item is not in the local
        // VodData table.
        String currentCategory = vodDataBean != null ? vodDataBean.getCategory() : "";
        String currentPosterUrl = vodDataBean != null ? vodDataBean.getPosterUrl() : "";
        // An existing record supplies the favorite flag, the program id and the two progress maps;
        // without one, the item is saved as a non-favorite with no program.
        VodRecordBean vodRecord = MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, typeId, vodId);
        TreeMap<Integer, Integer> timeMap;
        // Starts empty and is replaced by the decoded map only when a non-empty string is stored.
        TreeMap<Integer, TreeMap<Integer, Integer>> outerMap = new TreeMap<>();
        int flag = 0;
        long atvProgramId = -1;
        if (vodRecord != null) {
            flag = vodRecord.getFlag();
            atvProgramId = vodRecord.getAtvProgramId();
            if (!TextUtils.isEmpty(vodRecord.getPlayRecord())) {
                // Stored as Gson JSON with string keys, e.g. {"0":{"2":1200}} for season 0,
                // episode 2 at 1200; PlayRecordMapType lets Gson turn the keys back into Integer.
                outerMap = new Gson().fromJson(vodRecord.getPlayRecord(), new PlayRecordMapType().getType());
                timeMap = outerMap.get(seasonIndex);
            } else {
                timeMap = null;
            }
        } else {
            timeMap = null;
        }
        // Covers three cases: no record, an empty stored string, and a season not yet in the map.
        if (timeMap == null) {
            timeMap = new TreeMap<>();
        }
        // Overwrites only this episode's entry. Example: stored {"0":{"1":500}}, season 0, episode
        // 2, playTime 90 gives {"0":{"1":500,"2":90}}.
        timeMap.put(episodeIndex, playTime);
        outerMap.put(seasonIndex, timeMap);
        // Same merge for total times, kept in a separate map that getPlayRecordExtTime reads apart
        // from the positions.
        TreeMap<Integer, TreeMap<Integer, Integer>> outerMapExt = new TreeMap<>();
        TreeMap<Integer, Integer> timeMapExt = null;
        if (vodRecord != null) {
            if (!TextUtils.isEmpty(vodRecord.getPlayRecordExt())) {
                outerMapExt = new Gson().fromJson(vodRecord.getPlayRecordExt(), new PlayRecordExtMapType().getType());
                // Decoded independently of the position map, so either string may be empty while
                // the other is not.
                timeMapExt = outerMapExt.get(seasonIndex);
            }
        }
        if (timeMapExt == null) {
            timeMapExt = new TreeMap<>();
        }
        timeMapExt.put(episodeIndex, totalTime);
        outerMapExt.put(seasonIndex, timeMapExt);
        // The record is rebuilt on each save, so lastSeason, lastEpisode and lastPlayTime take the
        // values of the latest call.
        VodRecordBean vodRecord1 = new VodRecordBean(
            MyApp.account2.anyName, typeId, vodId,
            currentCategory, currentTitle, currentPosterUrl,
            flag,
            seasonIndex, episodeIndex, playTime,
            new Gson().toJson(outerMap), new Gson().toJson(outerMapExt),
            sourceIndex, sourceInfo
        );
        // subType must be non-null. An empty value leaves whatever subtype the constructor set.
        if (!subType.isEmpty()) {
            vodRecord1.setSubtype(subType);
        }
        // Unlike subType, the description is set on every save, even to an empty string.
        vodRecord1.setDescription(description);
        // An existing launcher program is replaced by a fresh one
        if (atvProgramId != -1) {
            TvChannelHelper tvChannelHelper = new TvChannelHelper();
            tvChannelHelper.removeProgram(MyApp.getInstance(), atvProgramId);
            atvProgramId = saveAtvProgram(vodRecord1);
        }
        // Still -1 when the item had no program, so a progress save by itself adds no program to
        // the launcher.
        vodRecord1.setAtvProgramId(atvProgramId);
        Log.d("VodTools",
            "mVodCurrentEpisode: " + episodeIndex
                + " mVodCurrentSeason:" + seasonIndex
                + " lastPlayTime:" + playTime
                + " totalTime:" + totalTime
                + " mVodCurrentSeason:" + sourceIndex
                + " subType:" + subType
        );
        // Saved last, once the program id is final, so the stored record does not hold the id of
        // the program just removed.
        MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().save(vodRecord1);
    }

    /**
     * Adds a program for the record to the favorites channel and returns its id. Returns -1 when
     * the channel does not exist and cannot be created.
     */
    public static long saveAtvProgram(VodRecordBean vodRecordBean) {
        // Long preference holding the favorites channel id; -1 means no channel has been created
        // yet.
        long firstId = Prefs.get("UVZSV1gxWlBSRjlHUVZaUFVrbFVSVjlEU0VGT1RrVk1YMGxF", -1L).longValue();
        TvChannelHelper tvChannelHelper = new TvChannelHelper();
        Context instance = MyApp.getInstance();
        // Create the favorites channel on first use
        if (firstId == -1) {
            firstId = tvChannelHelper.insertChannel(instance, instance.getString(R.string.vod_favorite), "vod favorite");
            // A failed creation leaves the preference unset, so the next call tries again.
            if (firstId == -1) {
                return -1;
            }
            Prefs.put("UVZSV1gxWlBSRjlHUVZaUFVrbFVSVjlEU0VGT1RrVk1YMGxF", firstId);
            // Subscribers receive the new channel id under the "createAtvChannel" tag; this
            // happens only when the preference is first filled.
            EventBus.getDefault().post(new EventBean("createAtvChannel", Long.valueOf(firstId)));
        }
        // An empty cover URL passes a null image Uri to the program.
        Uri uri = null;
        if (!TextUtils.isEmpty(vodRecordBean.getCoverUrl())) {
            uri = Uri.parse(vodRecordBean.getCoverUrl());
        }
        // The account's record count plus one goes into the program bean; with 4 records it is 5.
        long rowCount = MyDB.getInstance(instance).getVodRecordDao().countRecords(MyApp.account2.anyName);
        long programId = tvChannelHelper.insertProgram(firstId, instance,
            new AtvProgramBean(
                vodRecordBean.getName(), vodRecordBean.getDescription(), uri,
                vodRecordBean.getTypeId(), vodRecordBean.getVodId(),
                rowCount + 1, false
            )
        );
        return programId;
    }

    /**
     * The last season, episode and position for the current item come straight from its record.
     * Each returns 0 when no record exists, so playback starts at the beginning.
     */
    public static int getLastEpisode() {
        VodRecordBean vodRecord = MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        if (vodRecord == null) {
            return 0;
        }
        return vodRecord.getLastEpisode();
    }

    public static int getLastSeason() {
        VodRecordBean vodRecord = MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        if (vodRecord == null) {
            return 0;
        }
        return vodRecord.getLastSeason();
    }

    /**
     * Logs the lookup key before reading, then returns 0 when nothing is stored.
     */
    public static int getLastPlayTime() {
        VodRecordBean vodRecordBean =
            MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        Log.d("TAG", "getTypeId():" + getVodType() + " mCurrentVodId:" + vodId);
        if (vodRecordBean == null) {
            return 0;
        }
        return vodRecordBean.getLastPlayTime();
    }

    /**
     * Decodes the position map of the current item; a missing record or an empty string gives a
     * new empty map.
     */
    public static TreeMap<Integer, TreeMap<Integer, Integer>> getPlayRecordMap() {
        VodRecordBean vodRecordBean =
            MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        if (vodRecordBean == null || TextUtils.isEmpty(vodRecordBean.getPlayRecord())) {
            return new TreeMap<>();
        }
        // The anonymous TypeToken subclass describes the same nested type as PlayRecordMapType.
        return new Gson().fromJson(
            vodRecordBean.getPlayRecord(), new TypeToken<TreeMap<Integer, TreeMap<Integer, Integer>>>() {}.getType()
        );
    }

    /**
     * Reads one time from the position map. The outer key is matched against sourceIndex and the
     * inner key against episodeIndex; the result is 0 when either is missing. Example:
     * {"0":{"2":1200}} with episodeIndex 2 and sourceIndex 0 returns 1200.
     */
    public static int getPlayRecordTime(int episodeIndex, int sourceIndex) {
        TreeMap<Integer, TreeMap<Integer, Integer>> playRecordMap = getPlayRecordMap();
        for (Map.Entry<Integer, TreeMap<Integer, Integer>> entry : playRecordMap.entrySet()) {
            // Keys are Integer; comparing with the int argument unboxes them, so keys outside the
            // small Integer cache still match.
            if (entry.getKey() == sourceIndex) {
                TreeMap<Integer, Integer> treeMap = entry.getValue();
                for (Map.Entry<Integer, Integer> entry1 : treeMap.entrySet()) {
                    if (entry1.getKey() == episodeIndex) {
                        return entry1.getValue();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Total-time counterpart of getPlayRecordMap, read from playRecordExt.
     */
    public static TreeMap<Integer, TreeMap<Integer, Integer>> getPlayRecordExtMap() {
        VodRecordBean vodRecordBean =
            MyDB.getInstance(MyApp.getInstance()).getVodRecordDao().getRecord(MyApp.account2.anyName, getVodType(), vodId);
        if (vodRecordBean == null || TextUtils.isEmpty(vodRecordBean.getPlayRecordExt())) {
            return new TreeMap<>();
        }
        return new Gson().fromJson(
            vodRecordBean.getPlayRecordExt(), new TypeToken<TreeMap<Integer, TreeMap<Integer, Integer>>>() {}.getType()
        );
    }

    /**
     * Same two-level lookup as getPlayRecordTime, but on the total-time map; a missing entry gives
     * 0.
     */
    public static int getPlayRecordExtTime(int episodeIndex, int sourceIndex) {
        TreeMap<Integer, TreeMap<Integer, Integer>> playRecordExtMap = getPlayRecordExtMap();
        for (Map.Entry<Integer, TreeMap<Integer, Integer>> entry : playRecordExtMap.entrySet()) {
            if (entry.getKey() == sourceIndex) {
                TreeMap<Integer, Integer> treeMap = entry.getValue();
                for (Map.Entry<Integer, Integer> entry1 : treeMap.entrySet()) {
                    if (entry1.getKey() == episodeIndex) {
                        return entry1.getValue();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same lookup on a map the caller already holds, which avoids a database read and JSON decode
     * for each episode checked; a null map gives 0.
     */
    public static int getPlayTimeFromMap(
        int episodeIndex,
        int sourceIndex,
        TreeMap<Integer, TreeMap<Integer, Integer>> treeMap1
    ) {
        if (treeMap1 == null) {
            return 0;
        }
        for (Map.Entry<Integer, TreeMap<Integer, Integer>> entry : treeMap1.entrySet()) {
            if (entry.getKey() == sourceIndex) {
                TreeMap<Integer, Integer> treeMap2 = entry.getValue();
                for (Map.Entry<Integer, Integer> entry1 : treeMap2.entrySet()) {
                    if (entry1.getKey() == episodeIndex) {
                        return entry1.getValue();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 1 for a movie, 2 for a series, -1 otherwise; this value is the type part of every
     * current-item record key.
     */
    public static int getVodType() {
        int type;
        if (currentVod instanceof XcMovieInfoBean) {
            type = 1;
        } else if (currentVod instanceof XcSeriesInfoBean) {
            type = 2;
        } else {
            type = -1;
        }
        return type;
    }

    /**
     * Same device-language match as findDefaultLanguageIndex, but controlled by a different
     * integer preference and falling back to index 1 instead of 0.
     */
    public static int findLanguageIndex(List<String> list) {
        boolean cn = Prefs.get("Vms5RVgxTlZRbFJKVkV4RlgwMUJWRU5JU1U1SA", Integer.valueOf(0)).intValue() == 0;
        if (cn) {
            Locale pt = Locale.forLanguageTag("en-US");
            String ptCode = Locale.getDefault().getDisplayLanguage(pt);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String track = list.get(i);
                if (track.contains(ptCode)) {
                    return i;
                }
            }
        }
        return 1;
    }

    /**
     * Name from the details object's info block; empty for any other or null currentVod.
     */
    public static String getCurrentTitle() {
        if (currentVod instanceof XcMovieInfoBean) {
            return ((XcMovieInfoBean) currentVod).info.name;
        }
        if (currentVod instanceof XcSeriesInfoBean) {
            return ((XcSeriesInfoBean) currentVod).info.name;
        }
        return "";
    }

    /**
     * Prefers the series' own episode title and otherwise builds one from the item title. A
     * missing season, an index past the list or an empty title all lead to the fallback;
     * exceptions are caught and printed.
     */
    public static String getEpisodeTitle() {
        try {
            if (currentVod instanceof XcSeriesInfoBean) {
                List<XcSeriesInfoBean.EpisodesBean> episodesBeans =
                    ((XcSeriesInfoBean) currentVod).episodesMap.get(String.valueOf(seasonIndex + 1));
                if (episodesBeans != null) {
                    // get throws for an index past the list; the catch below turns that into the
                    // fallback.
                    String episodeTitle = episodesBeans.get(episodeIndex).title;
                    if (!TextUtils.isEmpty(episodeTitle)) {
                        return episodeTitle;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Example: title "Show", episodeIndex 2, episodeCount 10 gives "Show - 3/10"; with
        // episodeCount 1 it is just "Show".
        return episodeCount > 1 ? getCurrentTitle() + " - " + (episodeIndex + 1) + "/" +
            episodeCount : getCurrentTitle();
    }

    /**
     * Builds the stream URL from the account's server URL, user name and password. A movie uses
     * /movie/ with the stream id and container extension; a series uses /series/ with the episode
     * id and extension. An empty result marks other types or a missing season or episode, and
     * getNextPlayUrl relies on it to detect the end.
     */
    public static String getPlayUrl() {
        String url = "";
        // A missing season key gives a null list and an index past the list throws; either way the
        // exception is caught and url stays empty.
        try {
            if (currentVod instanceof XcMovieInfoBean) {
                XcMovieInfoBean movieInfoBean = (XcMovieInfoBean) currentVod;
                // Example: stream id 42 with extension mkv ends the path in /42.mkv.
                url = MyApp.account2.Url + "/movie/" + MyApp.account2.username + "/" +
                    MyApp.account2.password + "/" + movieInfoBean.movieData.streamId + "." +
                    movieInfoBean.movieData.containerExtension;
            } else if (currentVod instanceof XcSeriesInfoBean) {
                XcSeriesInfoBean xcSeriesInfoBean = (XcSeriesInfoBean) currentVod;
                // The season key is seasonIndex + 1 as a string; the same list is fetched twice,
                // once for the id and once for the extension.
                url = MyApp.account2.Url + "/series/" + MyApp.account2.username + "/" +
                    MyApp.account2.password + "/" +
                    xcSeriesInfoBean.episodesMap.get(String.valueOf(seasonIndex + 1)).get(
                        episodeIndex).id + "." +
                    xcSeriesInfoBean.episodesMap.get(String.valueOf(seasonIndex + 1)).get(
                        episodeIndex).containerExtension;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return url;
    }

    /**
     * false returns "" and changes nothing. true advances the static indexes to the next episode;
     * when there is none (the result is ""), they are restored to the episode that has ended.
     */
    public static String getNextPlayUrl(boolean hasNext) {
        String playUrl = "";
        if (hasNext) {
            // Kept so that a failed advance can be undone.
            int lastSeason = seasonIndex, lastEpisode = episodeIndex;
            episodeIndex++;
            // A movie's URL does not depend on the indexes, so for a movie this first attempt
            // already succeeds, with episodeIndex left one higher.
            playUrl = getPlayUrl();
            // Past the last episode: move on to the next season
            if (TextUtils.isEmpty(playUrl)) {
                episodeIndex = 0;
                // Example: season 0 has 10 episodes and episodeIndex is 9; index 10 gives an empty
                // URL, so season 1, episode 0 is tried next.
                seasonIndex++;
                playUrl = getPlayUrl();
            }
            if (TextUtils.isEmpty(playUrl)) {
                seasonIndex = lastSeason;
                episodeIndex = lastEpisode;
            }
        }
        return playUrl;
    }

    /**
     * Poster of the current item from its VodData row for this account, type and id; empty when
     * currentVod is not a movie or series or no row exists.
     */
    public static String getCurrentPosterUrl() {
        if ((currentVod instanceof XcMovieInfoBean) || (currentVod instanceof XcSeriesInfoBean)) {
            VodDataBean vodDataBean = MyDB.getInstance(MyApp.getInstance()).getVodDataDao().findVod(
                MyApp.account2.anyName, getVodType(), vodId
            );
            if (vodDataBean != null) {
                return vodDataBean.getPosterUrl();
            }
        }
        return "";
    }

    /**
     * Category found by the same lookup as getCurrentPosterUrl, with the same empty-string cases.
     */
    public static String getCurrentCategory() {
        if ((currentVod instanceof XcMovieInfoBean) || (currentVod instanceof XcSeriesInfoBean)) {
            VodDataBean vodDataBean = MyDB.getInstance(MyApp.getInstance()).getVodDataDao().findVod(
                MyApp.account2.anyName, getVodType(), vodId
            );
            if (vodDataBean != null) {
                return vodDataBean.getCategory();
            }
        }
        return "";
    }

    /**
     * Categories of one type for the current account, in the order the DAO returns them.
     */
    public static List<VodCategoryBean> listCategoriesByType(Context context, int typeId) {
        return MyDB.getInstance(context).getVodCategoryDao().getByType(MyApp.account2.anyName, typeId);
    }

    /**
     * Names only, in the same order as listCategoriesByType.
     */
    public static List<String> listCategoryNames(int typeId) {
        List<VodCategoryBean> vodCategoryBeans =
            MyDB.getInstance(MyApp.getInstance()).getVodCategoryDao().getByType(MyApp.account2.anyName, typeId);
        List<String> list = new ArrayList<>();
        for (VodCategoryBean vodCategoryBean : vodCategoryBeans) {
            list.add(vodCategoryBean.getCategoryName());
        }
        return list;
    }

    /**
     * Play history for the account, minus records whose category is one of the nine listed values,
     * unless AppConfig2.isSexy is true and AppConfig2.isHot is false. The DAO's list is filtered
     * in place and returned.
     */
    public static List<VodRecordBean> listPlayRecords(Context context) {
        List<VodRecordBean> vodRecordBeans = MyDB.getInstance(context).getVodRecordDao().findAllRecords(MyApp.account2.anyName);
        Iterator<VodRecordBean> iterator = vodRecordBeans.iterator();
        while (iterator.hasNext()) {
            VodRecordBean vodRecordBean = iterator.next();
            // Removal goes through the iterator, which allows deleting while looping without a
            // ConcurrentModificationException.
            if (!AppConfig2.isSexy || AppConfig2.isHot) {
                List<String> sexyCategoryNames = NineValueListA.listOf(
                    "90", "207", "208", "91", "209", "210", "211", "57", "85"
                );
                // contains compares with String.equals, so a category stored with extra spaces or
                // a different case is kept.
                if (sexyCategoryNames.contains(vodRecordBean.getCategory())) {
                    iterator.remove();
                }
            }
        }
        return vodRecordBeans;
    }

    /**
     * Same filtering as listPlayRecords, applied to the DAO's per-type query.
     */
    public static List<VodRecordBean> listPlayRecordsByType(Context context, int typeId) {
        List<VodRecordBean> vodRecordBeans =
            MyDB.getInstance(context).getVodRecordDao().findRecordsByCategory(MyApp.account2.anyName, typeId);
        Iterator<VodRecordBean> iterator = vodRecordBeans.iterator();
        while (iterator.hasNext()) {
            VodRecordBean vodRecordBean = iterator.next();
            if (!AppConfig2.isSexy || AppConfig2.isHot) {
                List<String> sexyCategoryNames = NineValueListC.listOf(
                    "90", "207", "208", "91", "209", "210", "211", "57", "85"
                );
                if (sexyCategoryNames.contains(vodRecordBean.getCategory())) {
                    iterator.remove();
                }
            }
        }
        return vodRecordBeans;
    }

    /**
     * Same filtering as listPlayRecords, applied to findRecordsByUser's result.
     */
    public static List<VodRecordBean> listFavorites(Context context) {
        List<VodRecordBean> vodRecordBeans = MyDB.getInstance(context).getVodRecordDao().findRecordsByUser(MyApp.account2.anyName);
        Iterator<VodRecordBean> iterator = vodRecordBeans.iterator();
        while (iterator.hasNext()) {
            VodRecordBean vodRecordBean = iterator.next();
            if (!AppConfig2.isSexy || AppConfig2.isHot) {
                List<String> sexyCategoryNames = NineValueListB.listOf(
                    "90", "207", "208", "91", "209", "210", "211", "57", "85"
                );
                if (sexyCategoryNames.contains(vodRecordBean.getCategory())) {
                    iterator.remove();
                }
            }
        }
        return vodRecordBeans;
    }

    /**
     * Same filtering, applied to findRecordsBySite with the type id.
     */
    public static List<VodRecordBean> listFavoritesByType(Context context, int typeId) {
        List<VodRecordBean> vodRecordBeans =
            MyDB.getInstance(context).getVodRecordDao().findRecordsBySite(MyApp.account2.anyName, typeId);
        Iterator<VodRecordBean> iterator = vodRecordBeans.iterator();
        while (iterator.hasNext()) {
            VodRecordBean vodRecordBean = iterator.next();
            if (!AppConfig2.isSexy || AppConfig2.isHot) {
                List<String> sexyCategoryNames = NineValueListD.listOf(
                    "90", "207", "208", "91", "209", "210", "211", "57", "85"
                );
                if (sexyCategoryNames.contains(vodRecordBean.getCategory())) {
                    iterator.remove();
                }
            }
        }
        return vodRecordBeans;
    }

    // Every genre ends up with the all-ages icon
    public static int getAgeRatingByGenre(String genre) {
        if (!genre.equals("A\u00e7\u00e3o") && !genre.equals("Crime") && !genre.equals("Suspense") && !genre.equals("Thriller")
                && !genre.equals("Terror") && !genre.equals("Document\u00e1rio") && !genre.equals("Drama") && !genre.equals("Cinema TV")
                && !genre.equals("Guerra") && !genre.equals("Faroeste") && !genre.equals("Anima\u00e7\u00e3o")
                && !genre.equals("Fam\u00edlia") && !genre.equals("Fantasia") && !genre.equals("Hist\u00f3ria")
                && !genre.equals("Romance") && !genre.equals("Mist\u00e9rio") && !genre.equals("Fic\u00e7\u00e3o cient\u00edfica")
                && !genre.equals("Kids") && !genre.equals("Com\u00e9dia")) {
            genre.equals("M\u00fasica");
        }
        return R.drawable.age_all;
    }

    // The first recognised genre decides the age rating icon
    public static int getAgeRatingByGenres(String[] genres) {
        // Each entry is trimmed first, so " Drama" from a split comma list still matches. Example:
        // ["Romance", "Crime"] returns age_a10 because Romance comes first; ["Soap"] matches
        // nothing and returns age_all.
        for (int i = 0; i < genres.length; i++) {
            String genre = genres[i].trim();
            if (genre.equals("A\u00e7\u00e3o") || genre.equals("Crime") || genre.equals("Suspense") || genre.equals("Thriller")
                    || genre.equals("Terror")) {
                return R.drawable.age_a16;
            }
            if (genre.equals("Document\u00e1rio") || genre.equals("Drama") || genre.equals("Cinema TV") || genre.equals("Guerra")
                    || genre.equals("Faroeste")) {
                return R.drawable.age_a12;
            }
            if (genre.equals("Anima\u00e7\u00e3o") || genre.equals("Fam\u00edlia") || genre.equals("Fantasia")
                    || genre.equals("Hist\u00f3ria") || genre.equals("Romance") || genre.equals("Mist\u00e9rio")
                    || genre.equals("Fic\u00e7\u00e3o cient\u00edfica")) {
                return R.drawable.age_a10;
            }
            if (genre.equals("Kids") || genre.equals("Com\u00e9dia") || genre.equals("M\u00fasica")) {
                return R.drawable.age_all;
            }
        }
        return R.drawable.age_all;
    }

    /**
     * Builds the genre filter list for the home screen's content type; types 3, 1 and 2, and any
     * other value, each get their own fixed list. Labels go through GenreTranslator, the icon is a
     * drawable, and the third argument is an English key that is empty for the leading All entry.
     */
    public static List<CategoryBean> buildCategoryList(Context context) {
        List<CategoryBean> categories = new ArrayList<>();
        if (HomeFragment.Companion.getInstance().getContentType() == 3) {
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "All"), R.drawable.category_music, ""));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "A\u00e7\u00e3o"), R.drawable.category_action, "Action"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Aventura"), R.drawable.category_adventure, "Adventure"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Animation"), R.drawable.category_animation, "Animation"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Com\u00e9dia"), R.drawable.category_comedy, "Comedy"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Document\u00e1rio"), R.drawable.category_documentary, "Documentary"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Drama"), R.drawable.category_drama, "Drama"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fam\u00edlia"), R.drawable.category_family, "Family"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Kids"), R.drawable.category_horror, "Kids"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fantasia"), R.drawable.category_fantasy, "Fantasy"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fic\u00e7\u00e3o cient\u00edfica"), R.drawable.category_suspense, "Science Fiction"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Hist\u00f3ria"), R.drawable.category_crime, "History"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "M\u00fasica"), R.drawable.category_music, "Music"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Romance"), R.drawable.category_romance, "Romance"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Faroeste"), R.drawable.category_novelas, "Western"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Mist\u00e9rio"), R.drawable.category_national, "Mystery"));
        } else if (HomeFragment.Companion.getInstance().getContentType() == 1) {
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "All"), R.drawable.category_music, ""));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Animation"), R.drawable.category_animation, "Animation"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Aventura"), R.drawable.category_adventure, "Adventure"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "A\u00e7\u00e3o"), R.drawable.category_action, "Action"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Cinema TV"), R.drawable.category_music, "Cinema TV"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Com\u00e9dia"), R.drawable.category_comedy, "Comedy"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Crime"), R.drawable.category_history, "Crime"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Document\u00e1rio"), R.drawable.category_documentary, "Documentary"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Drama"), R.drawable.category_drama, "Drama"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fam\u00edlia"), R.drawable.category_family, "Family"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fantasia"), R.drawable.category_fantasy, "Fantasy"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Faroeste"), R.drawable.category_novelas, "Western"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fic\u00e7\u00e3o cient\u00edfica"), R.drawable.category_fantasy, "Science Fiction"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Guerra"), R.drawable.category_reality, "War"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Hist\u00f3ria"), R.drawable.category_crime, "History"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Mist\u00e9rio"), R.drawable.category_national, "Mystery"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "M\u00fasica"), R.drawable.category_music, "Music"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Romance"), R.drawable.category_romance, "Romance"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Terror"), R.drawable.category_history, "Horror"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Thriller"), R.drawable.category_horror, "Thriller"));
        } else if (HomeFragment.Companion.getInstance().getContentType() == 2) {
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "All"), R.drawable.category_music, ""));
            // Joined entry: two translated names with " & " between them and a combined key
            // without spaces.
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "A\u00e7\u00e3o") + " & " + GenreTranslator.getGenreName(context, "Aventura"), R.drawable.category_action, "Action&Adventure"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Animation"), R.drawable.category_animation, "Animation"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Com\u00e9dia"), R.drawable.category_comedy, "Comedy"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Crime"), R.drawable.category_history, "Crime"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Document\u00e1rio"), R.drawable.category_documentary, "Documentary"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Drama"), R.drawable.category_drama, "Drama"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fam\u00edlia"), R.drawable.category_family, "Family"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Faroeste"), R.drawable.category_novelas, "Western"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Kids"), R.drawable.category_family, "Kids"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Mist\u00e9rio"), R.drawable.category_national, "Mystery"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "News"), R.drawable.category_crime, "News"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Reality"), R.drawable.category_reality, "Reality"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Sci-Fi") + " & " + GenreTranslator.getGenreName(context, "Fantasy"), R.drawable.category_fantasy, "Sci-Fi&Fantasy"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Soap"), R.drawable.category_documentary, "Soap"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Talk"), R.drawable.category_romance, "Talk"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "War") + " & " + GenreTranslator.getGenreName(context, "Politics"), R.drawable.category_horror, "War&Politics"));
        } else {
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "All"), R.drawable.category_music, ""));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "A\u00e7\u00e3o"), R.drawable.category_action, "Action"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Aventura"), R.drawable.category_adventure, "Adventure"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Animation"), R.drawable.category_animation, "Animation"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Com\u00e9dia"), R.drawable.category_comedy, "Comedy"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Crime"), R.drawable.category_history, "Crime"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Document\u00e1rio"), R.drawable.category_documentary, "Documentary"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Drama"), R.drawable.category_drama, "Drama"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fam\u00edlia") + " & " + GenreTranslator.getGenreName(context, "Kids"), R.drawable.category_family, "Family&Kids"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Fantasia") + " & " + GenreTranslator.getGenreName(context, "Fic\u00e7\u00e3o cient\u00edfica"), R.drawable.category_fantasy, "Fantasy&Science Fiction"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Hist\u00f3ria"), R.drawable.category_crime, "History"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "M\u00fasica"), R.drawable.category_music, "Music"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Romance"), R.drawable.category_romance, "Romance"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Guerra"), R.drawable.category_reality, "War"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Faroeste"), R.drawable.category_novelas, "Western"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Thirller"), R.drawable.category_suspense, "Thriller"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Mist\u00e9rio"), R.drawable.category_national, "Mystery"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Terror"), R.drawable.category_horror, "Horror"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "News"), R.drawable.category_history, "News"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Reality"), R.drawable.category_national, "Reality"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Soap"), R.drawable.category_comedy, "Soap"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "Talk"), R.drawable.category_family, "Talk"));
            categories.add(new CategoryBean(GenreTranslator.getGenreName(context, "War") + " & " + GenreTranslator.getGenreName(context, "Politics"), R.drawable.category_horror, "War&Politics"));
        }
        return categories;
    }

    /**
     * Combines type 1 categories and then type 2 categories for the account, skipping entries
     * named exactly "All". A name present in both types appears twice.
     */
    public static List<VodCategoryBean> listVodCategories(Context context) {
        List<VodCategoryBean> vodCategoryBeanList = new ArrayList<>();
        List<VodCategoryBean> vodCategoryBeans1 = MyDB.getInstance(context).getVodCategoryDao().getByType(MyApp.account2.anyName, 1);
        for (int i = 0; i < vodCategoryBeans1.size(); i++) {
            // Exact, case-sensitive match on "All"; other spellings pass through.
            if (!vodCategoryBeans1.get(i).getCategoryName().equals("All")) {
                vodCategoryBeanList.add(vodCategoryBeans1.get(i));
                Log.d("TAG", "vodCategoryBeanList:" + vodCategoryBeans1.get(i).getCategoryName());
            }
        }
        List<VodCategoryBean> vodCategoryBeans2 =
            MyDB.getInstance(context).getVodCategoryDao().getByType(MyApp.account2.anyName, 2);
        for (int i = 0; i < vodCategoryBeans2.size(); i++) {
            if (!vodCategoryBeans2.get(i).getCategoryName().equals("All")) {
                vodCategoryBeanList.add(vodCategoryBeans2.get(i));
                Log.d("TAG", "vodCategoryBeanList:" + vodCategoryBeans2.get(i).getCategoryName());
            }
        }
        // The prefix filter runs after both types are merged, so names starting with "OSD" or
        // "TEST" are dropped from movies and series alike.
        Iterator<VodCategoryBean> iterator = vodCategoryBeanList.iterator();
        while (iterator.hasNext()) {
            VodCategoryBean vodCategoryBean = iterator.next();
            if (vodCategoryBean.getCategoryName().startsWith("OSD") ||
                vodCategoryBean.getCategoryName().startsWith("TEST")) {
                iterator.remove();
            }
        }
        return vodCategoryBeanList;
    }

    /**
     * The counting helpers pass straight to the DAO for the current account; countVodsByKeyword
     * hands its argument to countDataByName.
     */
    public static int countVodsByCategories(Context context, List<String> categories) {
        return MyDB.getInstance(context).getVodDataDao().countDataByIds(MyApp.account2.anyName, categories);
    }

    public static int countVodsByTypeAndCategory(Context context, int typeId, String category) {
        return MyDB.getInstance(context).getVodDataDao().countDataByKey(MyApp.account2.anyName, typeId, category);
    }

    public static int countVodsByType(Context context, int typeId) {
        return MyDB.getInstance(context).getVodDataDao().countData(MyApp.account2.anyName, typeId);
    }

    public static int countVodsByKeyword(Context context, String category) {
        return MyDB.getInstance(context).getVodDataDao().countDataByName(MyApp.account2.anyName, category);
    }

    /**
     * offset is a page number, not a row count: the DAO receives limit * offset rows to skip, so
     * limit 20 with offset 3 skips 60.
     */
    public static List<VodDataBean> listVodsByKeyword(Context context, String keyword, int limit, int offset) {
        return MyDB.getInstance(context).getVodDataDao().findDataByCategory(
            MyApp.account2.anyName, keyword, limit, limit * offset
        );
    }

    public static List<VodDataBean> listVodsByFilter(Context context, String filter, int limit, int offset) {
        return MyDB.getInstance(context).getVodDataDao().findDataByTag(
            MyApp.account2.anyName, filter, limit, limit * offset
        );
    }

    /**
     * Same page arithmetic as listVodsByKeyword; findDataByIdsOrdered decides the filtering and
     * order.
     */
    public static List<VodDataBean> listTopVodsByCategories(
        Context context, List<String> categories, int limit, int offset
    ) {
        return MyDB.getInstance(context).getVodDataDao().findDataByIdsOrdered(
            MyApp.account2.anyName, categories, limit, limit * offset
        );
    }

    /**
     * Same page arithmetic; the selection and order of the rows are up to findDataByTags.
     */
    public static List<VodDataBean> listUnplayedVodsByCategories(
        Context context, List<String> categories, int limit, int offset
    ) {
        return MyDB.getInstance(context).getVodDataDao().findDataByTags(
            MyApp.account2.anyName, categories, limit, limit * offset
        );
    }

    public static List<VodDataBean> listVodsByCategories(
        Context context, List<String> categories, int limit, int offset
    ) {
        return MyDB.getInstance(context).getVodDataDao().findDataByNames(
            MyApp.account2.anyName, categories, limit, limit * offset
        );
    }

    public static List<VodDataBean> listVodsByCategoryName(
        Context context, String category, int limit, int offset
    ) {
        return MyDB.getInstance(context).getVodDataDao().findDataByName(
            MyApp.account2.anyName, category, limit, limit * offset
        );
    }

    /**
     * pageSize plays the role of limit here, and offset is again a page number.
     */
    public static List<VodDataBean> listVodsByTypeAndKeyword(
        Context context, int typeId, String keyword, int pageSize, int offset
    ) {
        return MyDB.getInstance(context).getVodDataDao().findDataFiltered(
            MyApp.account2.anyName, typeId, keyword, pageSize, pageSize * offset
        );
    }

    /**
     * Here the page index comes last; pageIndex 2 with pageSize 30 skips 60.
     */
    public static List<VodDataBean> listVodsByType(Context context, int typeId, int pageSize, int pageIndex) {
        return MyDB.getInstance(context).getVodDataDao().findDataByType(MyApp.account2.anyName, typeId, pageSize, pageIndex * pageSize);
    }

    /**
     * Sorts only the fetched page, newest addedTime first; the order across pages is left to
     * findDataByPage.
     */
    public static List<VodDataBean> listRecentVodsByType(Context context, int type, int limit, int offset) {
        List<VodDataBean> vodDataBeans =
            MyDB.getInstance(context).getVodDataDao().findDataByPage(MyApp.account2.anyName, type, limit, limit * offset);
        Collections.sort(vodDataBeans, new Comparator<VodDataBean>() {
            @Override
            public int compare(VodDataBean o1, VodDataBean o2) {
                // Reversed operands give descending order: when o2 is later than o1 the result is
                // positive, which puts o2 first.
                return (int) (o2.getAddedTime() - o1.getAddedTime());
            }
        });
        return vodDataBeans;
    }

    /**
     * Same newest-first sort, on a page fetched by category list.
     */
    public static List<VodDataBean> listRecentVodsByCategories(
        Context context, List<String> categories, int limit, int offset
    ) {
        List<VodDataBean> vodDataBeans =
            MyDB.getInstance(context).getVodDataDao().findDataByIds(MyApp.account2.anyName, categories, limit, limit * offset);
        Collections.sort(vodDataBeans, new Comparator<VodDataBean>() {
            @Override
            public int compare(VodDataBean o1, VodDataBean o2) {
                return (int) (o2.getAddedTime() - o1.getAddedTime());
            }
        });
        return vodDataBeans;
    }
}
