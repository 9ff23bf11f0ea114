/*
 * Serves as the shared base for the app's full-screen activities: onCreate hides the system bars,
 * keeps the screen on, inflates the layout a subclass names through getLayoutResId and then calls
 * initViews and initData. A SafeHandler created in onCreate carries two delayed messages, one
 * closing the volume popup and one hiding the navigation bar again. It also runs the
 * loading-dialog and update-dialog work posted to it. Volume keys are consumed and routed to a
 * VerticalSoundView shown in a PopupWindow at the right edge. Screen density is kept in step
 * through AutoSizeCompat on each main-thread getResources call.
 */
package com.android.cinema.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.UpdateBean;
import com.android.cinema.view.VerticalSoundView;

import app.remote.AppUpdateChecker;
import app.ui.base.SafeHandler;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;

import logging.Logger;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

import util.WindowUtils;

public abstract class BaseActivity  extends FragmentActivity implements CustomAdapt {
    /**
     * Remote Keys
     */
    public PopupWindow popupWindow;
    public View contentView;
    public VerticalSoundView soundView;
    /**
     * handler
     */
    public SafeHandler handler;
    public Handler mHandler;
    public Context context;
    public Context mContext;
    public Context me;
    public Vibrator vibrator;
    public LoadingDialog loadingDialog;
    public boolean paused = false;
    public String keyBuffer = "";
    public AudioManager audioManager = null;
    /**
     * Reassigned in each onCreate, so it holds whichever BaseActivity was created last, not
     * necessarily the one in front.
     */
    public static BaseActivity instance = null;

    public static BaseActivity getInstance() {
        return instance;
    }

    /**
     * Returning 0 means onCreate sets no layout and skips initViews and initData; subclasses
     * return a layout id to get both.
     */
    public  int getLayoutResId(){
        return 0;
    }

    public  void initViews(){

    }

    public  void initData(){

    }

    /**
     * Hides the status bar at once and restarts the 6-second timer that also hides the navigation
     * bar; removing the pending message first keeps repeated touches from stacking timers.
     */
    public void scheduleUiHide(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        handler.removeMessages(59211927);
        handler.sendEmptyMessageDelayed(59211927, 6000);
    }

    public void showRemoteKeyPopup(KeyEvent k) {
        // Popup size is scaled from a 90 by 400 base by the app's screen scale factors, e.g. a
        // widthScale of 1.5 gives a width of 135.
        int keyWith = (int) (90 * MyApp.getInstance().widthScale);
        int keyHeight = (int) (400 * MyApp.getInstance().heightScale);
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT| Gravity.CENTER_VERTICAL, 15, 0);
        }
        // update moves the popup 15 px in from the right edge and applies the scaled size,
        // replacing the 1 by 1 size it was created with.
        popupWindow.update(15, 0, keyWith, keyHeight);
        // The popup itself stays unfocusable while the sound view takes focus and receives the
        // key, so the view reacts to the same volume press that opened it.
        popupWindow.setFocusable(false);

        soundView.setFocusable(true);
        soundView.requestFocus();
        soundView.dispatchKeyEvent(k);

        handler.sendEmptyMessageDelayed(59211926, 5000);

    }
    private void  initHandler(){
        // Both fields name the same handler, so code using either one shares its messages and
        // callbacks.
        handler = new SafeHandler(this);
        mHandler = handler;
    }

    /**
     * Messages of handler. 59211926 closes the volume popup, 59211927 hides the system bars again.
     */
    public void handleMessage(Message msg) {
        if (msg.what == 59211926 && popupWindow != null) {
            popupWindow.dismiss();
        } else if (msg.what == 59211927) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void postShowLoading() {
        // The dialog is created lazily on first use and reused afterwards; showing is skipped once
        // the activity is finishing so no dialog goes onto a window being torn down.
        handler.post(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!isFinishing()) {
                loadingDialog.show();
            }
        });
    }

    public void postDismissLoading() {
        handler.post(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Asks the update server about this app. A build whose version differs from the installed one
     * is offered in a dialog that opens its address; a forced one cannot be put off.
     */
    public void checkUpdate() {
        // The result is posted to handler, so offerUpdate builds its dialog through the handler
        // rather than on the checker's callback thread.
        new AppUpdateChecker().checkUpdateInBackground("v0", "YOUR_APP_ID", bean -> handler.post(() -> offerUpdate(bean)));
    }

    public void offerUpdate(UpdateBean bean) {
        UpdateBean.DataBean data = bean.getData();
        String installed;
        try {
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        // Versions are compared only for equality, so any server version string different from the
        // installed one, higher or lower, leads to the dialog.
        if (data == null || data.getUrl() == null || data.getVer() == null || data.getVer().equals(installed) || isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(this).setDialogTitle(getString(R.string.update)).setMessage(data.getContent() == null ? "" : data.getContent())
                .setPositiveButton(getString(R.string.confirm), d -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()))));
        // Only the exact string "1" forces the update: the dialog cannot be cancelled and has no
        // dismiss button, while null or any other value adds the not-yet button.
        if ("1".equals(data.getForce_update())) {
            dialog.setCancelable(false);
        } else {
            dialog.setNegativeButton(getString(R.string.not_yet), d -> d.dismiss());
        }
        dialog.show();
    }

    /**
     * Asks whether to leave the app; yes ends every activity of the task and the process.
     */
    public void showForceExitDialog() {
        new MessageDialog(this).setMessage(getString(R.string.quit_tips))
                .setPositiveButton(getString(R.string.quit_yes), dialog -> {
                    finishAffinity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                })
                .setNegativeButton(getString(R.string.quit_no), dialog -> dialog.dismiss())
                .show();
    }

    @Override
    public Resources getResources() {
        // Density conversion changes global display metrics, so it is applied only on the main
        // thread; calls from other threads get the resources without conversion.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        return super.getResources();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // API 29 and later also lay out under the status bar and set a cutout mode on the window
        // attributes; older releases only hide the navigation bar.
        if (Build.VERSION.SDK_INT > 28) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            WindowManager.LayoutParams params = getWindow().getAttributes();

            WindowUtils.setCutoutMode(params, 1);

            getWindow().setAttributes(params);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflation errors are caught and printed, so onCreate continues without a layout rather
        // than ending with an exception.
        if(getLayoutResId()!=0){
            try{
                setContentView(getLayoutResId());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // contentView is the android.R.id.content frame, the parent of whatever layout was set
        // above.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        instance = this;
        context = mContext = me = this;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The volume popup starts at 1 by 1 pixel; showRemoteKeyPopup resizes it when it is shown.
        soundView = new VerticalSoundView(this);
        popupWindow = new PopupWindow(soundView, 1, 1);
        // The handler is created before initViews and initData, so subclass setup may post to it;
        // touches on the layout, which call scheduleUiHide, arrive only after onCreate returns.
        initHandler();
        // Subclasses that set their own content view call their initViews themselves.
        if (getLayoutResId() != 0) {
            initViews();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every pending message and callback keeps the delayed popup close and bar hiding
        // from running after destroy.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_7:
                // Only KEYCODE_7 reaches this case, so num is always 7. From an empty buffer four
                // presses build "7777" and log true; a fifth makes "77777", which is not part of
                // "7777", so the sixth press clears it and starts again at "7".
                int num = keyCode - KeyEvent.KEYCODE_0;
                Log.d("7777", "" + num);
                if (!"7777".contains("" + keyBuffer)) {
                    keyBuffer = "";
                }
                keyBuffer += num;
                if ("7777".equals(keyBuffer)) {
                    Log.d("7777", "true");
                }
                break;
            // Volume keys are consumed here and in onKeyUp, so FragmentActivity's default volume
            // handling does not run; any key other than 7 clears keyBuffer.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                showRemoteKeyPopup(event);
                keyBuffer = "";
                return true;
            default:
                keyBuffer = "";
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                showRemoteKeyPopup(event);
                keyBuffer = "";
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public  void onPause(){
        // paused is set before super.onPause and cleared only after super.onResume, so it reads
        // true for the whole time in between.
        paused=true;
        handler.removeCallbacks(null);
        super.onPause();
    }
    @Override
    public void onResume() {
        // Calling getResources first converts the density again before the activity resumes.
        getResources();
        super.onResume();
        this.paused = false;
    }

    @Override
    public void setContentView(int layoutResID) {
        // After the layout is set, its root view takes focus before its children, and a touch
        // listener on it calls scheduleUiHide on each touch; returning false lets the touch
        // continue to the views underneath.
        super.setContentView(layoutResID);
        ((ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        View content = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.log("onSingleTapUp 3");
                scheduleUiHide();
                return false;
            }
        });
    }

    @Override
    public void setContentView(View view) {
        // Same setup as the layout-id overload, for layouts passed as a view.
        super.setContentView(view);
        ((ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        View content = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.log("onSingleTapUp 3");
                scheduleUiHide();
                return false;
            }
        });
    }
}
