package com.android.cinema.misc;

import android.content.Context;

import com.android.cinema.R;
import com.bumptech.glide.GlideBuilder;

import imageloader.ImageLoaderModule;

import imagetarget.TagViewTarget;

/**
 * 图片加载框架Glide
 * Module 初始化
 */


public final class MyGilde extends ImageLoaderModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Level 6 is android.util.Log.ERROR, so Glide logs only errors.
        builder.setLogLevel(6);
        // Glide stores its request tag under this view id.
        TagViewTarget.setTagId(R.id.GlideTag);
    }

}
