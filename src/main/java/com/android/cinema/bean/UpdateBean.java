/*
 * Holds an update response: error and header strings plus a nested DataBean whose eight fields are
 * all strings, among them version, type, address, checksum, content and a force-update value.
 * Every accessor stores or returns its field unchanged, so no value is parsed, validated or
 * defaulted; getData and any unset field return null.
 */
package com.android.cinema.bean;

public final class UpdateBean {

    private DataBean data;
    private String error;
    private String header;

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Values that look like flags or numbers, such as ver, force_update and save_position, stay
     * raw strings here, so any comparison, ordering or parsing is up to the caller, and "10" sorts
     * before "9" when compared as text.
     */
    public static class DataBean {

        private String ver;
        private String type;
        private String url;
        /**
         * The checksum is only stored; nothing in this class computes it or compares it with
         * downloaded data.
         */
        private String md5;
        private String classes;
        private String content;
        private String force_update;
        private String save_position;

        public String getVer() {
            return ver;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        public String getClasses() {
            return classes;
        }

        public String getContent() {
            return content;
        }

        public String getForce_update() {
            return force_update;
        }

        public String getSave_position() {
            return save_position;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setClasses(String classes) {
            this.classes = classes;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setForce_update(String force_update) {
            this.force_update = force_update;
        }

        public void setSave_position(String save_position) {
            this.save_position = save_position;
        }
    }
}
