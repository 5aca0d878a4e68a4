/*
 * Checks how AdManager paces full-screen ads and posts its close events. This test registers on
 * the default EventBus and counts the AdCloseEvent and AdDialogCloseEvent posts it receives. setUp
 * zeroes the AdConfig counters and registers the test before any ad call. tearDown unregisters it
 * and clears adBlocked so later tests start with ads allowed. AdManager is one shared instance, so
 * each test rebinds it to a fresh activity with setActivity.
 */
package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.ys.zhushouys.R;
import com.zenvora.youxigongl.ads.AdCloseEvent;
import com.zenvora.youxigongl.ads.AdConfig;
import com.zenvora.youxigongl.ads.AdDialogCloseEvent;
import com.zenvora.youxigongl.ads.AdManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private int closes;
    private int dismisses;
    private Activity activity;
    private FrameLayout container;

    @Subscribe
    public void onAdClose(AdCloseEvent event) {
        closes++;
    }

    @Subscribe
    public void onDialogDismiss(AdDialogCloseEvent event) {
        dismisses++;
    }

    @Before
    public void setUp() {
        // These static fields carry over between tests, so each test resets them before it touches
        // AdManager.
        AdConfig.fullScreenCount = 0;
        AdConfig.interstitialCount = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Registered last in setUp, so only posts made during the test body are counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AdConfig.adBlocked = false;
    }

    @Test
    public void fullScreenAdShowsOnceThenSkipsFifteenCalls() {
        AdManager ads = AdManager.getInstance().setActivity(activity);
        ads.preloadFullScreenVideo();
        TestSupport.idle();
        ads.showFullScreenAd();
        assertEquals(0, closes); // shown: the close comes from the ad
        TestSupport.idle();
        assertEquals(1, closes);
        // Trace: call 1 shows the ad, and its close arrives only on idle, giving closes=1. Calls 2
        // to 16 are skipped, and each posts its close at once, giving 16. Call 17 shows again, so
        // its close waits for the next idle and brings the count to 17.
        for (int i = 0; i < 15; i++) {
            ads.showFullScreenAd();
        }
        assertEquals(16, closes); // skipped calls post at once
        ads.showFullScreenAd();
        assertEquals(16, closes);
        TestSupport.idle();
        assertEquals(17, closes);
    }

    @Test
    public void shownInterstitialPostsTheDismissOnceClosed() {
        AdManager ads = AdManager.getInstance().setActivity(activity);
        // The dismiss event must not be posted synchronously; it arrives only after pending work
        // runs.
        ads.showInterstitial();
        assertEquals(0, dismisses);
        TestSupport.idle();
        assertEquals(1, dismisses);
    }

    @Test
    public void mainBannerDislikesItsLeafWordsAndAPickRemovesIt() {
        // MainActivity places one banner in bannerContainer once pending work runs. The dislike
        // dialog is then opened through the view whose text is ×.
        TestSupport.startSite();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout banner = main.findViewById(ViewIds.bannerContainer);
        TestSupport.idle();
        assertEquals(1, banner.getChildCount());

        ArrayList<View> close = new ArrayList<>();
        banner.findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        ListView words = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < words.getCount(); i++) {
            names.add(((FilterWord) words.getItemAtPosition(i)).getName());
        }
        assertEquals(Arrays.asList("不感兴趣", "内容重复", "屏蔽此广告", "屏蔽此类广告"), names);
        // Position 1 is 内容重复; picking it must remove the banner from its container.
        words.performItemClick(null, 1, 0);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void noBannerWhenAdsBlocked() {
        // With the flag set, showBannerBottom must add no view, even after pending work runs.
        AdConfig.adBlocked = true;
        AdManager.getInstance().setActivity(activity).showBannerBottom(container);
        TestSupport.idle();
        assertEquals(0, container.getChildCount());
    }
}
