/*
 * Handles the series-info reply requested by VodViewHolder when a series is added to My List. A
 * failure drops the current server from MyApp.domains, moves MyApp.account2.Url to a random one
 * and retries through addToMyList while domains remain. A success parses the JSON with Gson and
 * passes the bean with a chosen image URL to VodTools.saveVodHistory.
 */
package app.cinema.vodrow;

import android.text.TextUtils;

import com.android.cinema.MyApp;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.XcSeriesInfoBean;
import com.google.gson.Gson;

import app.cinema.atv.VodTools;

import app.net.http.HttpClient;

import okhttp3.Request;

public class SeriesInfoCallback extends HttpClient.HttpCallback<String> {
    private final VodDataBean bean;
    private final VodItemPresenter.VodViewHolder viewHolder;

    public SeriesInfoCallback(VodItemPresenter.VodViewHolder holder, VodDataBean bean) {
        this.viewHolder = holder;
        this.bean = bean;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        MyApp.domains.remove(MyApp.account2.Url);
        MyApp.account2.Url = MyApp.getRandomUrl();
        // Retries reuse the same holder and bean, so each failure removes one domain, and once
        // none are left the bean is saved with an empty image URL.
        if (! MyApp.domains.isEmpty()) {
            VodItemPresenter.VodViewHolder.addToMyList(viewHolder, bean);
        } else {
            e.printStackTrace();
            VodTools.saveVodHistory(bean, "");
        }
    }

    @Override
    public void onSuccess(String res) {
        Gson gson = new Gson();
        XcSeriesInfoBean xcSeriesInfoBean = gson.fromJson(res, XcSeriesInfoBean.class);
        // A reply without an episodes map is still saved, just without an image.
        if (null == xcSeriesInfoBean.episodesMap) {
            VodTools.saveVodHistory(bean, "");
            return;
        }
        String url = "";
        if (!TextUtils.isEmpty(xcSeriesInfoBean.info.cover)) {
            url = xcSeriesInfoBean.info.cover;
        }
        // The backdrop check runs after the cover check, so a non-empty backdrop list wins: cover
        // "a.jpg" with backdrops ["b.jpg"] saves "b.jpg".
        if (null != xcSeriesInfoBean.info.backdropPath && !xcSeriesInfoBean.info.backdropPath.isEmpty()) {
            url = xcSeriesInfoBean.info.backdropPath.get(0);
        }
        VodTools.saveVodHistory(bean, url);
    }
}
