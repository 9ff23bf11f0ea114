/*
 * Returns Glide.with(context) cast to AppRequestManager; throws ClassCastException if Glide
 * returns another RequestManager.
 */
package app.cinema.atv;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * GlideRequestHelper：获取本应用的 Glide 请求管理器
 * */
public final class GlideRequestHelper {

    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

}
