/*
 * Shows full-screen video, interstitial and banner ads through a lazily created singleton that
 * wraps the SDK ad loader from AdSdkHelper, so AdSdkHelper.init must run first. Callers set the
 * host activity and then request an ad. The outcome does not come back as a return value; it
 * arrives as an AdCloseEvent or AdDialogCloseEvent on EventBus, which AdFragment subscribers wait
 * for. One full-screen video is kept preloaded, used on show and reloaded after it closes, while
 * AdConfig flags and counters decide whether a request shows anything.
 */
package com.zenvora.youxigongl.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenvora.youxigongl.App;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {

    // 穿山甲广告
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Cleared by reset() and rebuilt by the next getInstance call; loadFullScreenVideo and
     * showBannerBottom use it directly.
     */
    private TTAdNative adLoader;
    /**
     * Used to show every full-screen ad and to build the banner's dislike dialog, so setActivity
     * must come before the request.
     */
    private Activity activity;
    private static AdManager instance;
    private AdManager(){
        // Throws a RuntimeException from AdSdkHelper.getAdManager if the SDK is not initialized
        // yet.
        adLoader = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    }

    /**
     * Releases the fragment waiting on a full-screen request; AdFragment runs onAdClosed only in
     * the fragment class that last called showAd.
     */
    private void postAdClose(){
        EventBus.getDefault().post(new AdCloseEvent());
    }
    /**
     * Posted at the end of each showInterstitial request, whether an ad was shown or not.
     */
    private void postDialogDismiss(){
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }
    /**
     * Also rebuilds the loader if reset() cleared it, so each caller gets an instance with a
     * loader.
     */
    public static AdManager getInstance(){
        if(instance == null) {
            instance = new AdManager();
        }
        if(instance.adLoader == null){
            instance.adLoader = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * If the cache is empty, this loads with show=true and displays the ad when it arrives. On
     * close, it clears the cache, posts AdCloseEvent and preloads the next ad, so a later
     * showFullScreenAd finds one if that load succeeds.
     */
    private void showCachedFullScreenVideo() {
        if(fullScreenVideoAd == null){
            loadFullScreenVideo(true);
        }else {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("Adactivity","Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("Adactivity","Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("Adactivity","Callback --> FullVideoAd close");
                    fullScreenVideoAd = null;
                    postAdClose();
                    loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("Adactivity","Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("Adactivity","Callback --> FullVideoAd skipped");
                }
            });
        }
    }

    /**
     * Until getInstance runs again, showFullScreenAd and showInterstitial on this instance post
     * their events without showing an ad.
     */
    public void reset() {
        fullScreenVideoAd = null;
        adLoader = null;
    }

    /**
     * A request at count 0 loads and shows a fresh ad; other requests only advance
     * AdConfig.interstitialCount. With cycle 15, request 1 shows an ad and requests 2 to 16 raise
     * the count to 16, which resets it to 0, so request 17 shows the next ad.
     */
    public void showInterstitial(){
        if (adLoader == null || !AdConfig.adEnabled || AdConfig.adBlocked) {
            postDialogDismiss();
            return;
        }
        if(AdConfig.interstitialCount == 0) {
            // The count is raised before the asynchronous load, so a request whose load fails
            // still uses up the cycle's ad.
            AdConfig.interstitialCount++;
            // 加载插屏广告
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.interstitialCodeId())
                    .setExpressViewAcceptedSize(500, 500) //期望个性化模板广告view的size,单位dp
                    .setSupportDeepLink(true)
                    .setOrientation(1)     //设置期望视频播放的方向为竖屏
                    .build();
            // An error or the ad's close posts the dismiss event, releasing the listeners waiting
            // on it.
            adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("Adactivity", "插屏广告，" + code + " : " + message);
                    postDialogDismiss();
                }
                @Override
                public void onFullScreenVideoCached() { }
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    ad.showFullScreenVideoAd(activity);
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override public void onAdShow() {}
                        @Override public void onAdVideoBarClick() {}
                        @Override public void onAdClose() {
                            postDialogDismiss();
                        }
                        @Override public void onVideoComplete() {}
                        @Override public void onSkippedVideo() {}
                    });
                }
            });
        }else {
            AdConfig.interstitialCount++;
            if(AdConfig.interstitialCount == AdConfig.interstitialCycle + 1) {
                AdConfig.interstitialCount = 0;
            }
            postDialogDismiss();
        }
    }
    /**
     * showFullScreenAd never loads on an empty cache, so this must run before the first
     * full-screen request for that request to show anything.
     */
    public void preloadFullScreenVideo() {
        loadFullScreenVideo(false);
    }
    // ==========✅ 全屏视频广告（穿山甲 SDK）==========
    public void loadFullScreenVideo(boolean show) {
        // With show=false, the loaded ad goes into the cache and errors are only logged. With
        // show=true, the ad is displayed at once, and an error or the ad's close posts
        // AdCloseEvent to release the waiting fragment; after a close, a silent reload refills the
        // cache.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.fullScreenCodeId())
                .build();
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override public void onError(int code, String message) {
                Log.i("Adactivity", "全屏视频广告，" + code + " : " + message);
                if(show){
                    postAdClose();
                }
            }
            @Override public void onFullScreenVideoCached() {}
            @Override public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if(!show){
                    fullScreenVideoAd = ad;
                }else {
                    ad.showFullScreenVideoAd(activity);
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("Adactivity","Callback --> FullVideoAd show");
                        }
                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("Adactivity","Callback --> FullVideoAd bar click");
                        }
                        @Override
                        public void onAdClose() {
                            Log.d("Adactivity","Callback --> FullVideoAd close");
                            postAdClose();
                            loadFullScreenVideo(false);
                        }
                        @Override
                        public void onVideoComplete() {
                            Log.d("Adactivity","Callback --> FullVideoAd complete");
                        }
                        @Override
                        public void onSkippedVideo() {
                            Log.d("Adactivity","Callback --> FullVideoAd skipped");
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns this so the call chains, as in getInstance().setActivity(a).showFullScreenAd().
     */
    public AdManager setActivity(Activity act) {
        this.activity = act;
        return this;
    }
    /**
     * Requests up to three banner ads but uses only the first. The view reaches the container only
     * when rendering succeeds, and it then replaces any earlier banner.
     */
    public void showBannerBottom(ViewGroup container) {
        if (!AdConfig.adEnabled || AdConfig.adBlocked) return;
        // 创建 AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.bannerCodeId()) // 广告代码位 ID（换成你的实际 ID）
                .setSupportDeepLink(true)                  // 支持深度链接
                .setAdCount(3)
                .setExpressViewAcceptedSize(1080, 60)  // 广告尺寸，单位是 dp，不是像素！
                .build();
        // 请求 Banner 广告
        adLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("DML", "showBannerBottom code==" + code + ", message = " + message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // 轮播时间，单位 ms（可选）
                ad.setSlideIntervalTime(15000);
                // 注册广告交互监听
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 渲染成功后显示 Banner
                        if (container != null) {
                            // 清空旧的广告视图（避免重复添加）
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                // Attached only when the ad offers filter words; whichever word is chosen, the
                // banner container is emptied.
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setFilterListener(new DislikeDialog.FilterListener() {
                        @Override
                        public void onFilterSelected(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setPersonalizationCallback(new DislikeDialog.PersonalizationListener() {
                    });
                    ad.setDislikeDialog(dislikeDialog);
                }
                // 渲染广告
                ad.render();
            }
        });
    }

    /**
     * Posts AdCloseEvent at once when ads are off, the loader is gone or nothing is cached,
     * leaving the counter untouched and the cache empty. Otherwise it counts like
     * showInterstitial: with fullScreenCycle 15, the first of every 16 counted requests shows the
     * cached ad and the rest post AdCloseEvent immediately.
     */
    public void showFullScreenAd() {
        if (adLoader == null || fullScreenVideoAd == null || !AdConfig.adEnabled || AdConfig.adBlocked) {
            postAdClose(); // ✅ 没有广告也通知关闭
            return;
        }
        if(AdConfig.fullScreenCount == 0) {
            AdConfig.fullScreenCount++;
            // 展示全屏视频广告
            showCachedFullScreenVideo();
        }else {
            AdConfig.fullScreenCount++;
            if(AdConfig.fullScreenCount == AdConfig.fullScreenCycle + 1) {
                AdConfig.fullScreenCount = 0;
            }
            postAdClose();
        }
    }

}
