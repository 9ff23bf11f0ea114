/*
 * Getter-only holder of the types reply with its conditions expanded: data holds DataBean entries,
 * each entry has its filter conditions, each condition its selectable items, and each item its
 * names per language. Reading a label means walking data, then condition, then items, then
 * multi_language.
 */
package com.android.cinema.bean.data;

import java.util.List;

/**
 * types?expand=condition reply: the filter conditions (year, area) with their items and the
 * items' names per language.
 */
public class DataTypeListNew {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Conditions of this entry, one per field that can be filtered on.
         */
        private List<ConditionBean> condition;

        public List<ConditionBean> getCondition() {
            return condition;
        }

        public static class ConditionBean {
            /**
             * Which field the condition filters, such as year or area.
             */
            private String field;
            private List<ItemsBean> items;

            public String getField() {
                return field;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String name;
                /**
                 * Translations of name; each entry pairs a language with the text for it.
                 */
                private List<MultiLanguageBean> multi_language;

                public String getName() {
                    return name;
                }

                public List<MultiLanguageBean> getMulti_language() {
                    return multi_language;
                }

                public static class MultiLanguageBean {
                    private String language;
                    private String value;

                    public String getLanguage() {
                        return language;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
