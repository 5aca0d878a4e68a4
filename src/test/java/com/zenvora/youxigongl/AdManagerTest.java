package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.ys.zhushouys.R;
import com.zenvora.youxigongl.ads.AdCloseEvent;
import com.zenvora.youxigongl.ads.AdConfig;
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

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private int closes;
    private Activity activity;
    private FrameLayout container;

    @Subscribe
    public void onAdClose(AdCloseEvent event) {
        closes++;
    }

    @Before
    public void setUp() {
        AdConfig.fullScreenCount = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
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
    public void pickingADislikeWordRemovesTheBanner() {
        AdManager.getInstance().setActivity(activity).showBannerBottom(container);
        TestSupport.idle();
        assertEquals(1, container.getChildCount());
        ArrayList<View> close = new ArrayList<>();
        container.findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        ListView words = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        words.performItemClick(null, words.getCount() - 1, 0);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void noBannerWhenAdsBlocked() {
        AdConfig.adBlocked = true;
        AdManager.getInstance().setActivity(activity).showBannerBottom(container);
        TestSupport.idle();
        assertEquals(0, container.getChildCount());
    }
}
