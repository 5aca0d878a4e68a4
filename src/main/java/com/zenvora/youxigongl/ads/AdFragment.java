package com.zenvora.youxigongl.ads;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zenvora.youxigongl.base.BaseFragment;

public abstract class AdFragment extends BaseFragment{
    private boolean postDialogDismiss = false;
    /**
     * Static, so only the most recent fragment class that called showAd receives onAdClosed; other
     * fragments ignore the shared close event.
     */
    private static String clazz;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        if (this.getClass().getName().equals(clazz)) {
            clazz = null;
            onAdClosed();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent e) {
        // The private flag is never set, as no fragment shows an interstitial (the only source of
        // this event), so onDialogClosed does not run.
        if(postDialogDismiss){
            postDialogDismiss = false;
            onDialogClosed();
        }
    }
    protected  abstract void onAdClosed();
    protected void onDialogClosed() {}
    protected void onAdLoaded() {}
    protected void showAd() {
        // Recorded before showing, because showFullScreenAd may post the close event
        // synchronously.
        clazz = this.getClass().getName();
        AdManager.getInstance().setActivity(getActivity()).showFullScreenAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with onDestroy; both subscriber methods run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
