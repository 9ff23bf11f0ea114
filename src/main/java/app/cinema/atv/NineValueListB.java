/*
 * Static helper that packs nine arguments, in parameter order, into a new array and returns
 * CollectionUtils' raw List over it.
 */
package app.cinema.atv;

import java.util.List;

import app.account.CollectionUtils;

/**
 * NineValueListB：由九个元素构成列表
 * */
public final class NineValueListB {

    public static List listOf(Object a1,
                              Object a2,
                              Object a3,
                              Object a4,
                              Object a5,
                              Object a6,
                              Object a7,
                              Object a8,
                              Object a9) {
        // The array is created anew on each call, so callers never hold a reference to it.
        return CollectionUtils.toUnmodifiableList(new Object[]{a1, a2, a3, a4, a5, a6, a7, a8, a9});
    }

}
