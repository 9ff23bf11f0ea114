package app.cinema.atv;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

import bitmap.DownsampleStrategy;
import engine.DiskCacheStrategy;
import load.Key;
import load.Option;
import load.Transformation;
import request.BaseRequestOptions;
import request.RequestOptions;

/**
 * AppRequestOptions：
 * 返回本类型的 Glide 请求选项
 * */
public final class AppRequestOptions extends RequestOptions {

    /**
     * Each override only narrows the return type, so chained calls stay typed as
     * AppRequestOptions. Each cast throws ClassCastException if the parent returns an object of
     * another class.
     */
    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestOptions) super.apply(requestOptions);
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions b0(boolean isCacheable) {
        return (AppRequestOptions) super.b0(isCacheable);
    }

    @Override
    public AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public AppRequestOptions d0(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.d0(transformation);
    }

    @Override
    public AppRequestOptions h0(boolean isEnabled) {
        return (AppRequestOptions) super.h0(isEnabled);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions decode(Class<?> decodeClass) {
        return (AppRequestOptions) super.decode(decodeClass);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions S(int resourceId) {
        return (AppRequestOptions) super.S(resourceId);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

}
