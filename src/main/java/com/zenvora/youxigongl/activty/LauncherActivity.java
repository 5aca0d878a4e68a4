/*
 * Runs the launch screen: it fetches ad settings from the server, waits one second, then either
 * shows a splash ad or opens MainActivity. The config request makes up to three attempts and
 * reaches the same delayed check whether it succeeds or fails. Its result goes into the static
 * AdConfig flags, which decide whether a splash ad loads and whether its clicks are disabled. Ad
 * errors, timeouts, skips and countdown ends all lead to startMainActivity, which finishes this
 * page without an animation.
 */
package com.zenvora.youxigongl.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.zenvora.youxigongl.MainActivity;
import com.zenvora.youxigongl.ads.AdConfig;
import com.zenvora.youxigongl.ads.AdSdkHelper;
import com.zenvora.youxigongl.base.BaseActivity;
import com.zenvora.youxigongl.entity.AdConfigModel;
import com.zenvora.youxigongl.entity.ApiConfig;
import com.ys.zhushouys.R;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative adNative;
    /**
     * Counts config request attempts; it starts at 1 for the first request and is compared in
     * onError to cap retries.
     */
    private int retryCount = 1;
    /**
     * Built while the activity is constructed on the main thread, so the delayed checks it posts
     * run on the UI thread.
     */
    private final Handler splashHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置无标题（必须在 super.onCreate 之前调用）
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏模式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    // 跳转主页面并关闭当前页面
    private void startMainActivity() {
        // context is inherited from BaseActivity; finishing afterwards means Back from the main
        // page does not return here.
        Intent mainIntent = new Intent(context, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }
    private void loadAdConfig() {
        // Both ad counters are zeroed on every config attempt, retries included, so the counts
        // restart from zero on each launch.
        AdConfig.fullScreenCount=0;
        AdConfig.interstitialCount =0;
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", AdConfig.appId());

        // RxLife.toMain delivers results on the main thread and disposes the request when this
        // activity is destroyed.
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onError(Throwable throwable) {
                // Example: attempts 1 and 2 fail and raise retryCount to 2 and 3; attempt 3 fails
                // with retryCount 3 > 2, so retrying stops and the app moves on without config.
                if (retryCount>2){
                    scheduleSplashCheck();
                }else{
                    retryCount++;
                    loadAdConfig();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel bean) {
                // Only a success code with a non-null obj changes adBlocked; otherwise the
                // previous static value stays. The flag becomes true only when the entry under
                // this build's channel string equals "1.2" ignoring case, and a missing entry
                // gives null and so false.
                if (bean.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = bean.getObj();
                    if (obj != null) {
                        AdConfig.adBlocked = "1.2".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                    }
                }
                scheduleSplashCheck();
            }
        });
    }
    private void checkAndShowSplash() {
        if (AdConfig.adEnabled) {
            loadSplashAd();
        } else {
            startMainActivity();
        }
    }
    private void loadSplashAd() {
        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        // Requests a 1080x1920 image with the feed code id; the 3000 ms passed to loadSplashAd is
        // the load timeout that fires onTimeout.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.feedCodeId())
                .setImageAcceptedSize(1080,1920)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String message) {
                Log.d("LauncherActivity", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("LauncherActivity", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The view is attached only if the ad produced one, the layout is bound and the
                // page is not already closing; otherwise the app moves on to the main page.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // When the config flagged this channel, the container and ad view are both
                    // made unclickable and disabled before being shown.
                    if (AdConfig.adBlocked){
                        // 同时禁用容器和视图的点击
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);

                    }
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                } else {
                    startMainActivity();
                }

                // Skip and countdown end both leave for the main page; clicks and impressions are
                // only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d("LauncherActivity", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("LauncherActivity", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("LauncherActivity", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("LauncherActivity", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!started){
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {
                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {

                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                        }
                    });
                }
            }
        }, 3000);
    }

    private void scheduleSplashCheck() {
        // Posted on the main looper and removed in onDestroy, so a closed page opens nothing.
        splashHandler.postDelayed(() -> {
            checkAndShowSplash();
        }, 1000);
    }
    @Override
    protected void initViews() {
        // 以被带到前台的方式重复启动时，直接关闭页面
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0){
            this.finish();
            return;
        }
        loadAdConfig();
    }

    // 重写finish方法以移除退出动画
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish(), as the framework requires, so every close of this
        // page, including from startMainActivity, plays no exit animation.
        overridePendingTransition(0, 0);
    }
    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message on this handler, not only the
        // splash check.
        splashHandler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
