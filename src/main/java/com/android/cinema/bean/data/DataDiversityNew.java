/*
 * Mirrors the detail reply with one class per level of nesting, each read through getters. A
 * link's address is reached by getData().getItems(), then an item's getGroupLinks().getItems(),
 * then a group's getItems(), then a link's get_links().getSelf().getHref(). Any level the reply
 * omits comes back null, so each step needs a null check before the next.
 */
package com.android.cinema.bean.data;

import java.util.List;

/**
 * Title detail reply of the detail url: {data:{items:[{vod_... , groupLinks:{items:[{items:[
 * {episode, _links:{self:{href}}}]}]}}]}}. vod_multiple "1" marks a title with several links.
 */
public class DataDiversityNew {
    /**
     * Field names match the JSON keys exactly because no SerializedName is used, so renaming a
     * field stops it being filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    public static class ItemsBean {
        private String vod_name;
        private String vod_pic;
        private String vod_pic_slide;
        private String vod_actor;
        private String vod_type;
        private String vod_area;
        private String vod_content;
        private String vod_year;
        /**
         * vod_id and vod_cid are ints, so a missing key reads 0 and a non-numeric value makes the
         * whole parse fail.
         */
        private int vod_id;
        private int vod_cid;
        private String vod_director;
        private String vod_length;
        /**
         * Kept as text, so it must be compared with "1" as a string, not as a number.
         */
        private String vod_multiple;
        /**
         * Null for a title whose reply has no groupLinks object.
         */
        private GroupLinksBean groupLinks;

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public String getVod_pic_slide() {
            return vod_pic_slide;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_type() {
            return vod_type;
        }

        public String getVod_area() {
            return vod_area;
        }

        public String getVod_content() {
            return vod_content;
        }

        public String getVod_year() {
            return vod_year;
        }

        public int getVod_id() {
            return vod_id;
        }

        public int getVod_cid() {
            return vod_cid;
        }

        public String getVod_director() {
            return vod_director;
        }

        public String getVod_length() {
            return vod_length;
        }

        public String getVod_multiple() {
            return vod_multiple;
        }

        public GroupLinksBean getGroupLinks() {
            return groupLinks;
        }
    }

    /** Link groups; each group holds the links of one source. */
    public static class GroupLinksBean {
        private List<GroupBean> items;

        public List<GroupBean> getItems() {
            return items;
        }
    }

    public static class GroupBean {
        /**
         * The links of one group in reply order; an empty group gives an empty list, a missing key
         * gives null.
         */
        private List<LinkBean> items;

        public List<LinkBean> getItems() {
            return items;
        }
    }

    public static class LinkBean {
        /**
         * Kept as text exactly as the reply gives it, even when it looks like a number.
         */
        private String episode;
        /**
         * The JSON key is _links, so the field name keeps its leading underscore.
         */
        private LinksBean _links;

        public String getEpisode() {
            return episode;
        }

        public LinksBean get_links() {
            return _links;
        }
    }

    public static class LinksBean {
        private SelfBean self;

        public SelfBean getSelf() {
            return self;
        }
    }

    public static class SelfBean {
        /**
         * The playable address at the end of the chain, stored as given with no check that it is a
         * valid URL.
         */
        private String href;

        public String getHref() {
            return href;
        }
    }
}
