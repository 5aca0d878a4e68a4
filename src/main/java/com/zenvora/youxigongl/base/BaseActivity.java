/*
 * Common base for screens. onCreate wires in the event bus, slide animations, the layout, view
 * binding and a fixed setup order. Ads are requested with showAd, and results come back as
 * EventBus events on the main thread. Subclasses react by overriding onAdClosed and
 * onAdDialogClosed. A single non-cancelable loading dialog is managed per screen, and both dialogs
 * are released in onDestroy.
 */
package com.zenvora.youxigongl.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zenvora.youxigongl.ads.AdCloseEvent;
import com.zenvora.youxigongl.ads.AdDialogCloseEvent;
import com.zenvora.youxigongl.ads.AdManager;
import com.ys.zhushouys.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends QMUIActivity {
    protected Context context;
    protected Activity activity;
    /**
     * Set by showAd and cleared by the first AdDialogCloseEvent, so onAdDialogClosed runs once per
     * showAd call.
     */
    protected boolean waitingForAd = false;

    /**
     * Static, so it is shared by every screen. It holds the class name of the one screen that may
     * answer an AdCloseEvent.
     */
    private static String adPendingClass;

    private QMUITipDialog pendingDialog;
    private QMUITipDialog loadingDialog;

    @Override
    public void finish() {
        super.finish();
        // Applied right after finishing, so the closing screen uses the back animations instead of
        // the default transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the layout is set, so events that arrive during setup are still
        // delivered. This class declares @Subscribe methods, which EventBus requires before it
        // will register.
        EventBus.getDefault().register(this);

        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        // Binding must follow setContentView so that the annotated views exist. initData then runs
        // before initViews, so views can use data that is already loaded.
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    protected abstract int getLayoutId();

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(String msg) {
        // Removes any earlier dialog first, so that at most one loading dialog is visible.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregister EventBus for this Activity.
        EventBus.getDefault().unregister(this);

        if (pendingDialog != null) {
            pendingDialog.cancel();
            pendingDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Every registered screen gets the event. Only the one whose class name matches reacts,
        // and it clears the value so that later events are ignored.
        if (getClass().getName().equals(adPendingClass)) {
            adPendingClass = null;

            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        // Screens that never called showAd ignore the event.
        if (waitingForAd) {
            waitingForAd = false;

            onAdDialogClosed();
        }
    }

    protected void onAdClosed() {

    }

    protected void onAdDialogClosed() {

    }

    /**
     * Marks this screen as waiting before handing it to the shared AdManager, so the close event
     * that follows is not ignored.
     */
    protected void showAd() {
        waitingForAd = true;

        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(activity);
        adManager.showInterstitial();
    }

    protected void initData() {
    }

    protected abstract void initViews();
}
