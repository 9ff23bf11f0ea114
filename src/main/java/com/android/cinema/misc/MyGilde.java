/*
 * Configures Glide app-wide: its log level and the view-tag key it uses.
 */
package com.android.cinema.misc;

import android.content.Context;

import com.android.cinema.R;
import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * 图片加载框架Glide
 * Module 初始化
 */


public final class MyGilde extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 6 is android.util.Log.ERROR, so Glide logs only errors.
        builder.setLogLevel(6);
        // Keeps Glide's request under R.id.GlideTag, leaving the view's plain tag free.
        ViewTarget.setTagId(R.id.GlideTag);
    }

}
