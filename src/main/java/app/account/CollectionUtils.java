/*
 * Copies a varargs array into a read-only List and rejects null elements with a
 * NullPointerException; an empty call yields an empty list.
 */
package app.account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 集合工具类
 */
public final class CollectionUtils {

    /**
     * 将数组转换成 List 集合并且不可修改
     */
    public static <T> List<T> toUnmodifiableList(T... array) {
        List<T> newValue = new ArrayList<>(array.length);
        for (T t : array) {
            Objects.requireNonNull(t);
            newValue.add(t);
        }
        return Collections.unmodifiableList(newValue);
    }
}
