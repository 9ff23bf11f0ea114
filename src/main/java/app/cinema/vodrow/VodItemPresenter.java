/*
 * Binds movie and series tiles for Leanback rows and drives a long-press My List toggle.
 * onBindViewHolder accepts VodDataBean or ImageAndText items, tags the tile view with the item,
 * loads its poster and shows a "new" badge for titles added within seven days. A click opens
 * VodInfoHboActivity from a background task with id, type and name extras. Holding the image
 * starts a circular progress; when it completes, VodViewHolder reads the tagged bean and either
 * removes it from favorites or requests its details from the account's server, whose callbacks
 * save it through VodTools.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.dao.MyDB;
import com.android.cinema.view.circleprogressbutton.CircleProgressButton;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.cinema.atv.VodTools;

import app.net.http.BackgroundExecutor;
import app.net.http.HttpClient;

public class VodItemPresenter extends Presenter {
    /**
     * Set in onCreateViewHolder from the first parent and then shared by poster loading, database
     * lookups and activity starts.
     */
    public Context context;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object obj) {
        if (obj instanceof VodDataBean) {
            VodDataBean bean = (VodDataBean)obj;
             VodViewHolder holder = (VodViewHolder)viewHolder;
            // The tag is how the long-press and progress callbacks, created once per holder, find
            // the item currently bound.
            holder.view.setTag(bean);
            Glide.with(context).load(bean.getPosterUrl())
                    .placeholder(R.drawable.whos1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(VodViewHolder.getImage(holder));
            String name = bean.getName();
            VodViewHolder.getTitle(holder).setText(name);
            VodViewHolder.getImage(holder).setOnClickListener((v) ->  onVodClick( bean, v));

            // An added time of zero or less is treated as unknown, so no badge is shown.
            if (bean.getAddedTime() > 0) {
                long cTime = System.currentTimeMillis() / 1000;
                // Times are in seconds: for an added time of 1,000,000 the cutoff is 1,000,000 +
                // 604,800 = 1,604,800, and the badge shows while the current time is below it.
                if (cTime - (bean.getAddedTime() + 7 * 24 * 3600) < 0) {
                    VodViewHolder.getNewTips(holder).setVisibility(View.VISIBLE);
                }
            }
        } else if (obj instanceof ImageAndText) {
            ImageAndText bean = (ImageAndText)obj;
            VodViewHolder holder = (VodViewHolder)viewHolder;
            holder.view.setTag(bean);
            Glide.with(context).load(bean.getImageUrl())
                    .placeholder(R.drawable.whos1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(VodViewHolder.getImage(holder));
            String name = bean.getName();
            VodViewHolder.getTitle(holder).setText(name);
            String aid = "1";
            // Type id 0 maps to "1" and any other value to "2"; that value becomes both the Aid
            // extra and the type id in the database lookup.
            if (bean.getTypeId() == 0) {
                aid = "1";
            } else {
                aid = "2";
            }
            String finalAid = aid;
            VodViewHolder.getImage(holder).setOnClickListener((v) ->  onImageClick(bean, finalAid, v));
            //确定是否是电影和剧集

            //判断该vod是否最近添加
            VodDataBean vod = MyDB.getInstance(context).getVodDataDao().findVod(MyApp.account2.anyName, Integer.parseInt(aid), bean.getMid());
            // The added time comes from the local database row for this account, type and id; with
            // no row the badge stays hidden.
            if (null != vod) {
                long cTime = System.currentTimeMillis() / 1000;
                if (cTime - (vod.getAddedTime() + 7 * 24 * 3600) < 0) {
                    VodViewHolder.getNewTips(holder).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void onImageClick(ImageAndText bean, String aid, View v) {
        // The activity start is handed to BackgroundExecutor, so the click handler returns at
        // once.
        BackgroundExecutor.getInstance().execute(()-> startImageInfo(bean, aid));
    }

    private void startImageInfo(ImageAndText bean, String aid) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(bean.getMid()));
        bundle.putString("Aid", aid);
        bundle.putString("name", bean.getName());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity accept a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void onVodClick(VodDataBean bean, View view) {
        BackgroundExecutor.getInstance().execute(()-> startVodInfo(bean));
    }

    private void startVodInfo(VodDataBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        // Unlike the ImageAndText path, the Aid extra here is the bean's own type id, passed
        // through unchanged.
        bundle.putString("id", String.valueOf(bean.getVodId()));
        bundle.putString("Aid", String.valueOf(bean.getTypeId()));
        bundle.putString("name", bean.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        if (null == context ) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_vod_vertical, viewGroup, false);
        return new VodViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Binding only ever makes the badge visible, so it is reset here; without this a recycled
        // holder would keep the badge of an earlier new title.
        VodViewHolder.getNewTips((VodViewHolder) viewHolder).setVisibility(View.GONE);
    }

    /**
     * Owns the tile's views and the long-press flow: the long-click listener shows the overlay and
     * starts the progress, releasing the centre key stops it, and completing the progress toggles
     * the tagged item in My List.
     */
    public static class VodViewHolder extends ViewHolder {
        static public TextView getNewTips(VodViewHolder holder) {
            return holder.newTips;
        }

        static public ImageView getImage(VodViewHolder holder) {
            return holder.image;
        }

        public final ImageView image;
        public final RelativeLayout longPressView;
        public final CircleProgressButton progressButton;
        public final TextView longPressTips;
        public final TextView newTips;
        public VodViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
            title = view.findViewById(R.id.itemText);
            longPressView = view.findViewById(R.id.longPressView);
            progressButton = view.findViewById(R.id.circleProgressButton);
            longPressTips = view.findViewById(R.id.longPressTips);
            newTips = view.findViewById(R.id.itemNewTips);
            // Registered once per holder; the bean is read from the tag when the progress
            // finishes, so it acts on whatever item is bound at that moment.
            progressButton.setCircleProcessListener(new CircleProgressButton.ProgressListener(){
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                    progressButton.setBackgroundResource(R.drawable.long_choose_ic);
                    VodDataBean bean = (VodDataBean) view.getTag();
                    // Removal is done directly, while adding goes through the server request in
                    // addToMyList and is completed later by a callback.
                    if (VodTools.isFavorite(bean.getTypeId(), bean.getVodId())) {
                        VodTools.removeFavorite(bean);
                        longPressTips.setText("Removed from My List");
                    } else {
                        addToMyList(VodViewHolder.this, bean);
                        longPressTips.setText("Added to My List");
                    }
                    // The confirmation text stays for 800 ms before the overlay hides; posting to
                    // the main looper keeps the view change on the UI thread.
                    new Handler(Looper.getMainLooper()).postDelayed(()->hideLongPress(), 800);
                }

                private void hideLongPress() {
                    longPressView.setVisibility(View.GONE);
                }
                public void onCancel() {

                }
                public void onReset() {

                }
            });

            // onLongPress always returns true, so the long click is consumed and no ordinary click
            // follows it.
            image.setOnLongClickListener((v)->{
                return onLongPress(view, v);
            });
            image.setOnKeyListener((v, keyCode, event) -> {
                return onKey(v, keyCode, event);
            });
        }

        private boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the centre key is handled; other keys pass through untouched.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Releasing the key stops the progress and hides the overlay.
                    if (event.getAction() == 1) {
                        progressButton.stopProgress();
                        longPressView.setVisibility(View.GONE);
                    }
                    break;
                default:
                break;
            }
            // Returning false leaves the event to the view's own handling, so the key still
            // produces clicks and long clicks.
            return false;
        }

        public static CircleProgressButton getProgressButton(VodViewHolder holder) {
            return holder.progressButton;
        }

        public static TextView getTitle(VodViewHolder holder) {
            return holder.title;
        }

        public static TextView getLongPressTips(VodViewHolder holder) {
            return holder.longPressTips;
        }

        public static RelativeLayout getLongPressView(VodViewHolder holder) {
            return holder.longPressView;
        }

        public final TextView title;

        //加入MyList, 从服务器获取数据
        static public void addToMyList(VodViewHolder holder, VodDataBean bean) {
            // Static entry point the info callbacks use to retry with the same holder after
            // switching servers.
            holder.loadVodInfo(bean);
        }

        private boolean onLongPress(View v, View view) {
            try {
                // For an ImageAndText tile this cast throws; the catch logs it and the overlay
                // stays hidden, but the long click is still consumed.
                VodDataBean bean = (VodDataBean) v.getTag();
                boolean isFavorite = VodTools.isFavorite(bean.getTypeId(), bean.getVodId());
                int resId = isFavorite?  R.drawable.long_remove_ic:R.drawable.long_add_ic;
                progressButton.setBackgroundResource(resId);
                String tips = isFavorite? "Removing from My List": "Adding to My List";
                longPressTips.setText(tips);
                longPressView.setVisibility(View.VISIBLE);
                progressButton.startProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        public final void loadVodInfo(VodDataBean bean) {
            // The request is built and sent from BackgroundExecutor; results arrive in
            // VodInfoCallback or SeriesInfoCallback.
            BackgroundExecutor.getInstance().execute(()-> requestVodInfo(bean));
        }

        private void requestVodInfo(VodDataBean bean) {
            int typeId = bean.getTypeId();
            int vodId = bean.getVodId();
            // Type 1 asks for movie info by vod_id; every other type is treated as a series and
            // asks by series_id. The username and password are passed through Uri.encode so
            // characters such as & or = cannot break the query string.
            if (typeId == 1) {
                // On failure the callbacks drop MyApp.account2.Url from MyApp.domains and call this
                // again while any domains remain.
                String url= MyApp.account2.Url +
                        "/player_api.php?username=" +
                        Uri.encode(MyApp.account2.username) +
                        "&password=" +
                        Uri.encode(MyApp.account2.password)+"&action=get_vod_info&vod_id=" +
                        vodId;
                HttpClient.getInstance().get(url, new VodInfoCallback(this, bean));
            } else {
                String url= MyApp.account2.Url + "/player_api.php?username=" +
                        Uri.encode(MyApp.account2.username) +
                        "&password=" + Uri.encode(MyApp.account2.password) + "&action=get_series_info&series_id=" +
                        vodId;
                HttpClient.getInstance().get(url, new SeriesInfoCallback(this, bean));
            }
        }
    }
}
