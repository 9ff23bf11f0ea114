/*
 * Binds poster cards for two model types in a genre row: VodDataBean items and ImageAndText items.
 * Clicking a poster opens VodInfoHboActivity from a BackgroundExecutor task. Holding the select
 * key shows a circular progress overlay that, on completion, toggles the title in My List through
 * VodTools. Each bind stores the item as the card view's tag, which the holder's long-press and
 * progress callbacks read back. A "new" badge shows for seven days after an item's added time and
 * is hidden on unbind; ImageAndText cards also wire an Explore more button.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.Presenter;

import app.account.HomeFragment;
import app.account.HomeFragment2;
import app.account.VodListFragment;
import app.net.http.BackgroundExecutor;
import app.net.http.GenreTranslator;
import app.cinema.atv.VodTools;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.data.CategoryBean;
import com.android.cinema.dao.MyDB;
import com.android.cinema.view.circleprogressbutton.CircleProgressButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GenrePresenter extends Presenter {

    /**
     * Set from the first parent in onCreateViewHolder. Glide, the database lookup and the detail
     * intents all depend on it, so creation must come before binding.
     */
    public Context context;

    public GenrePresenter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final FragmentManager fragmentManager;

    /**
     * All listeners are attached once per holder in the constructor, so they must work for
     * whatever item the card is later rebound to. They find that item through the item view's tag.
     */
    public static class GenreViewHolder extends Presenter.ViewHolder {
        public final ImageView poster;
        public final TextView titleView;
        public final RelativeLayout longPressLayout;
        public final CircleProgressButton progressButton;
        public final TextView tipsView;
        public final TextView newTipsView;
        public final Button exploreButton;

        public GenreViewHolder(View view) {
            super(view);

            poster = (ImageView) view.findViewById(R.id.itemImage);
            titleView = (TextView) view.findViewById(R.id.itemText);

            longPressLayout = view.findViewById(R.id.longPressView);
            progressButton = view.findViewById(R.id.circleProgressButton);
            tipsView = view.findViewById(R.id.longPressTips);
            newTipsView = view.findViewById(R.id.itemNewTips);
            exploreButton = view.findViewById(R.id.btnExploreMore);

            // Of the four callbacks only onFinish acts; onStart, onCancel and onStop are empty.
            this.progressButton.setCircleProcessListener(new CircleProgressButton.ProgressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                    progressButton.setBackgroundResource(R.drawable.long_choose_ic);
                    // The tag is the VodDataBean stored by onBindViewHolder. Membership is checked
                    // by type id and vod id, and the opposite action is taken.
                    VodDataBean tag = (VodDataBean) view.getTag();
                    if (VodTools.isFavorite(tag.getTypeId(), tag.getVodId())) {
                        // it exists, remove it
                        VodTools.removeFavorite(tag);
                        tipsView.setText("Removed from My List");
                    } else {
                        // it doesn't exist, add it
                        VodTools.saveVodHistory(tag, "");
                        tipsView.setText("Added to My List");
                    }
                    // Posted to the main looper so the result text stays on screen for 800 ms
                    // before the overlay disappears.
                    new Handler(Looper.getMainLooper()).postDelayed(this::hideLongPressLayout, 800);
                }
                public void onCancel() {

                }
                public void onStop() {

                }

                private void hideLongPressLayout() {
                    longPressLayout.setVisibility(View.GONE);
                }

            });

            // A long press starts the overlay, and the key listener ends it when the select key is
            // released.
            poster.setOnLongClickListener((v) -> onLongPress(view, v));
            poster.setOnKeyListener((v, e, keyEvent) -> onKey(v, e, keyEvent));
        }

        public static ImageView getPoster(GenreViewHolder viewHolder) {
            return viewHolder.poster;
        }

        public static TextView getTitleView(GenreViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView getNewTipsView(GenreViewHolder viewHolder) {
            return viewHolder.newTipsView;
        }

        public static CircleProgressButton getProgressButton(GenreViewHolder viewHolder) {
            return viewHolder.progressButton;
        }

        public static RelativeLayout getLongPressLayout(GenreViewHolder viewHolder) {
            return viewHolder.longPressLayout;
        }

        public static TextView getTipsView(GenreViewHolder viewHolder) {
            return viewHolder.tipsView;
        }

        public static Button getExploreButton(GenreViewHolder viewHolder) {
            return viewHolder.exploreButton;
        }

        /**
         * Picks the icon and message from the current membership, so the overlay announces the
         * action onFinish will take. Any exception, such as a tag that is not a VodDataBean, is
         * printed and skipped. Returning true consumes the long click, so the normal click handler
         * does not also open the detail screen.
         */
        private boolean onLongPress(View view, View v) {
            try {
                VodDataBean tag = (VodDataBean) view.getTag();
                boolean favorite = VodTools.isFavorite(tag.getTypeId(), tag.getVodId());
                progressButton.setBackgroundResource(favorite ? R.drawable.long_remove_ic : R.drawable.long_add_ic);
                String tips = favorite ? "Removing from My List" : "Adding to My List";
                tipsView.setText(tips);
                longPressLayout.setVisibility(View.VISIBLE);
                progressButton.startProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Handles only the centre key. Releasing it stops the progress and hides the overlay.
         * Returning false leaves the key event to the view's normal click and long-press handling.
         */
        private boolean onKey(View view, int e, KeyEvent keyEvent) {
            if (e != KeyEvent.KEYCODE_DPAD_CENTER) return false;
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                progressButton.stopProgress();
                longPressLayout.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * Numeric ids become strings by concatenation with an empty string. The id, Aid and name
     * extras match the keys BannerPresenter uses for the same activity.
     */
    private void startVodInfo(VodDataBean dataBean) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", dataBean.getVodId() + "");
        bundle.putString("Aid", dataBean.getTypeId() + "");
        bundle.putString("name", dataBean.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the activity from a BackgroundExecutor task rather than inline in the click callback.
     * The view argument is not read.
     */
    private void openVodDetail(VodDataBean item, View view) {
        BackgroundExecutor.getInstance().execute(() -> startVodInfo(item));
    }

    /**
     * aid is decided at bind time from the item's type id and passed in unchanged.
     */
    private void startImageAndTextDetail(ImageAndText item, String aid) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getMid() + "");
        bundle.putString("Aid", aid);
        bundle.putString("name", item.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void openImageAndTextDetail(ImageAndText item, String aid, View view) {
        BackgroundExecutor.getInstance().execute(() -> startImageAndTextDetail(item, aid));
    }

    /**
     * Always opens the Nacional category, whichever card's button was pressed. Its display name
     * comes from GenreTranslator and its image is the comedy drawable. The list fragment is
     * created with false here, where brand and collection clicks pass true.
     */
    private void showGenreBrowse(View view) {
        String nowCatefory = "Nacional";
        CategoryBean categoryBean = new CategoryBean(GenreTranslator.getGenreName(context, nowCatefory), R.drawable.category_comedy, nowCatefory);
        MyApp.recentUrls.add(categoryBean.getKeyword());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.browseFrameLayout, VodListFragment.newInstance(categoryBean, false));

        fragmentTransaction.addToBackStack("fragment").hide(HomeFragment.Companion.getInstance()).hide(HomeFragment2.getInstance()).commit();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Each branch tags the item view with its model first, because the holder's long-press and
        // progress callbacks read that tag.
        if (item instanceof VodDataBean) {
            VodDataBean dataBean = (VodDataBean) item;
            ((GenreViewHolder) viewHolder).view.setTag(dataBean);

            // 海报图
            RequestBuilder options = Glide.with(this.context)
                    .load(dataBean.getPosterUrl())
                    .placeholder(R.drawable.whos1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            options.into(GenreViewHolder.getPoster(((GenreViewHolder) viewHolder)));

            String title = dataBean.getName();
            GenreViewHolder.getTitleView(((GenreViewHolder) viewHolder)).setText(title);

            // 海报点击事件
            GenreViewHolder.getPoster(((GenreViewHolder) viewHolder)).setOnClickListener(v -> openVodDetail(dataBean, v));

            // Show the "new" tip for one week after being added
            if (dataBean.getAddedTime() > 0) {
                // Times are in seconds. With an added time of 1,000,000, the badge shows while now
                // is below 1,604,800, which is the added time plus 604,800 seconds (7 days). The
                // outer check skips items whose added time is zero or negative.
                long nowTime = System.currentTimeMillis() / 1000;
                if (nowTime - (dataBean.getAddedTime() + 7 * 24 * 60 * 60) < 0) {
                    GenreViewHolder.getNewTipsView(((GenreViewHolder) viewHolder)).setVisibility(View.VISIBLE);
                }
            }
        } else if (item instanceof ImageAndText) {
            ImageAndText dataBean = (ImageAndText) item;
            ((GenreViewHolder) viewHolder).view.setTag(dataBean);

            // 海报图
            RequestBuilder options = Glide.with(this.context)
                    .load(dataBean.getImageUrl())
                    .placeholder(R.drawable.whos1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            options.into(GenreViewHolder.getPoster(((GenreViewHolder) viewHolder)));

            String title = dataBean.getName();
            GenreViewHolder.getTitleView(((GenreViewHolder) viewHolder)).setText(title);

            // Type id 0 maps to "1" and every other value maps to "2". The same string becomes the
            // Aid extra and, parsed back to an int, the type key for the database lookup.
            String aid = dataBean.getTypeId() == 0 ? "1" : "2";
            // 海报点击事件
            GenreViewHolder.getPoster(((GenreViewHolder) viewHolder)).setOnClickListener(v -> openImageAndTextDetail(dataBean, aid, v));

            // 获取添加时间
            VodDataBean recentWatch = MyDB.getInstance(this.context).getVodDataDao().findVod(MyApp.account2.anyName, Integer.parseInt(aid), dataBean.getMid());
            // The badge here depends on the local record for this account, type and mid, not on
            // the item itself. With no record, nothing changes.
            if (recentWatch != null) {
                long nowTime = System.currentTimeMillis() / 1000;
                if (nowTime - (recentWatch.getAddedTime() + 7 * 24 * 60 * 60) < 0) {
                    GenreViewHolder.getNewTipsView(((GenreViewHolder) viewHolder)).setVisibility(View.VISIBLE);
                }
            }

            // 绑定 "Explore more" 按钮
            GenreViewHolder.getExploreButton(((GenreViewHolder) viewHolder)).setOnClickListener(this::showGenreBrowse);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Keeps the first parent's Context, which Glide, MyDB and the intents use later.
        if (context == null) {
            this.context = viewGroup.getContext();
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vod_genre, viewGroup, false);
        return new GenreViewHolder(itemView);
    }

    /**
     * Bind only ever makes the badge visible, so hiding it here keeps a recycled card from showing
     * a stale badge.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        GenreViewHolder.getNewTipsView(((GenreViewHolder) viewHolder)).setVisibility(View.GONE);
    }
}
