/*
 * Mirrors a program-list reply. getData().getItems() gives the titles returned, and
 * get_meta().getTotalCount() the full count, so comparing the two shows whether titles remain
 * beyond those received.
 */
package com.android.cinema.bean.data;

import java.util.List;

/**
 * vods-season reply: {data:{items:[...], _meta:{totalCount}}}.
 */
public class DataProgramsNew {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;
        private MetaBean _meta;

        public List<ItemsBean> getItems() {
            return items;
        }

        public MetaBean get_meta() {
            return _meta;
        }
    }

    public static class MetaBean {
        /**
         * 0 when _meta has no totalCount; a missing _meta makes get_meta() return null instead.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * vod_multiple is "0" for a movie; vod_imdb_id is the vod id, or "" when unknown.
     */
    public static class ItemsBean {
        private String vod_pic;
        private String vod_name;
        private LinksBean _links;
        private String vod_multiple;
        private String vod_imdb_id;
        private int vod_cid;
        private String vod_type;
        /**
         * Gson reads vod_addtime as an int, so a value outside the int range makes the parse fail.
         */
        private int vod_addtime;

        public String getVod_pic() {
            return vod_pic;
        }

        public String getVod_name() {
            return vod_name;
        }

        public LinksBean get_links() {
            return _links;
        }

        public String getVod_multiple() {
            return vod_multiple;
        }

        public String getVod_imdb_id() {
            return vod_imdb_id;
        }

        public int getVod_cid() {
            return vod_cid;
        }

        public String getVod_type() {
            return vod_type;
        }

        public int getVod_addtime() {
            return vod_addtime;
        }
    }

    public static class LinksBean {
        /**
         * Season addresses as plain strings; null when the reply has no season_url key.
         */
        private List<String> season_url;

        public List<String> getSeason_url() {
            return season_url;
        }
    }
}
