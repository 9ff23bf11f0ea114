/*
 * Describes a category row: the owning user, a category id and name, a nullable parent id and a
 * type id, plus keyId and flag values. Gson maps the JSON keys category_id, category_name and
 * parent_id onto the camel-case fields.
 */
package com.android.cinema.bean;

import com.google.gson.annotations.SerializedName;

public class VodCategoryBean {
    private int keyId;
    private String user;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("parent_id")
    private Integer parentId;
    private int typeId;
    private int flag;

    /**
     * keyId and flag are not parameters, so they stay 0 until their setters are called.
     */
    public VodCategoryBean(String user, String categoryId, String categoryName, Integer parentId, int typeId) {
        this.user = user;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.typeId = typeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getFlag() {
        return flag;
    }

    public int getKeyId() {
        return keyId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUser() {
        return user;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
