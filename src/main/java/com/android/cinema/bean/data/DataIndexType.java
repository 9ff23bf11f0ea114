/*
 * Pairs a value with a label; only the label is public and can change after construction.
 */
package com.android.cinema.bean.data;

import com.android.cinema.bean.VodCategoryBean;

/**
 * A filter or category entry: name is the value sent to the server, categoryName the label shown.
 */
public class DataIndexType {
    private String name;
    public String categoryName;

    public DataIndexType(String name, String categoryName) {
        this.name = name;
        this.categoryName = categoryName;
    }

    /**
     * Uses the category name as both the value sent and the label shown.
     */
    public DataIndexType(VodCategoryBean category) {
        this(category.getCategoryName(), category.getCategoryName());
    }

    public String getName() {
        return name;
    }
}
