/*
 * Handles the movie-info reply requested by VodViewHolder when a movie is added to My List,
 * receiving an already parsed XcMovieInfoBean. Failures follow the same path as
 * SeriesInfoCallback: remove the failing domain, pick another URL and retry while domains remain,
 * otherwise save with no image.
 */
package app.cinema.vodrow;

import android.text.TextUtils;

import com.android.cinema.MyApp;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.XcMovieInfoBean;

import app.cinema.atv.VodTools;

import app.net.http.HttpClient;

import okhttp3.Request;

public class VodInfoCallback extends HttpClient.HttpCallback<XcMovieInfoBean> {
    private final VodDataBean bean;
    private final VodItemPresenter.VodViewHolder viewHolder;

    public VodInfoCallback(VodItemPresenter.VodViewHolder holder, VodDataBean bean) {
        this.viewHolder = holder;
        this.bean = bean;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        MyApp.domains.remove(MyApp.account2.Url);
        MyApp.account2.Url = MyApp.getRandomUrl();
        if (! MyApp.domains.isEmpty()) {
            VodItemPresenter.VodViewHolder.addToMyList(viewHolder, bean);
        } else {
            VodTools.saveVodHistory(bean, "");
        }
    }

    @Override
    public void onSuccess(XcMovieInfoBean movieInfoBean) {
        // A null reply or missing info block still saves the bean, with an empty image URL.
        if (null != movieInfoBean && null != movieInfoBean.info) {
            String url = "";
            // The first backdrop is preferred and coverBig is only a fallback; with backdrops
            // ["b.jpg"] and coverBig "c.jpg" the saved URL is "b.jpg".
            if (null != movieInfoBean.info.backdropPath && !movieInfoBean.info.backdropPath.isEmpty()) {
                url = movieInfoBean.info.backdropPath.get(0);
            } else if (!TextUtils.isEmpty(movieInfoBean.info.coverBig) ) {
                url = movieInfoBean.info.coverBig;
            }
            VodTools.saveVodHistory(bean, url);
        } else {
            VodTools.saveVodHistory(bean, "");
        }
    }
}
