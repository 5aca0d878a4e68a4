/*
 * Starts single screens with chosen intent extras under Robolectric and checks what they show or
 * load. The screens covered are the privacy pages by type, the loading dialog of AboutActivity,
 * the URL handling of WebActivity and the video player. start sets the component on the given
 * intent and runs the activity through setup. loaded reads the URL last given to the screen's
 * WebView through its shadow. hasText searches a view tree for views whose text contains a string.
 */
package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.zenvora.youxigongl.activty.AboutActivity;
import com.zenvora.youxigongl.activty.PrivacyActivity;
import com.zenvora.youxigongl.activty.SimplePlayer;
import com.zenvora.youxigongl.activty.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * findViewsWithText matches text that contains the string, ignoring case, so a longer label
     * holding the title also counts.
     */
    private static boolean hasText(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static Activity start(Class<? extends Activity> screen, Intent extras) {
        // Setting the class on the caller's intent lets one Intent carry both the screen and the
        // extras the test put on it.
        extras.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, extras).setup().get();
    }

    private static String loaded(Activity a) {
        // getLastLoadedUrl reports the URL of the most recent loadUrl call on that WebView.
        return shadowOf((WebView) a.findViewById(ViewIds.webView)).getLastLoadedUrl();
    }

    @Test
    public void privacyTypesOpenTheirPages() {
        String[][] pages = {{"privacy_policy.html", "隐私政策"}, {"user_agreement.html", "用户协议"}, {"vip.html", "购买须知"}};
        // type 0, 1 and 2 pick row 0, 1 and 2 of pages: the asset file expected in the URL and a
        // title expected somewhere on screen.
        for (int type = 0; type < 3; type++) {
            Activity a = start(PrivacyActivity.class, new Intent().putExtra("type", type));
            assertEquals("file:///android_asset/" + pages[type][0], loaded(a));
            assertTrue(hasText(a.getWindow().getDecorView(), pages[type][1]));
        }
    }

    @Test
    public void aSecondLoadingReplacesTheFirstAndOneDismissClosesIt() {
        AboutActivity a = (AboutActivity) start(AboutActivity.class, new Intent());
        // Two showLoading calls followed by one dismissLoading must leave no tip dialog showing,
        // so the second call has to replace the first rather than stack on it.
        a.showLoading("");
        a.showLoading("");
        a.dismissLoading();
        TestSupport.assertNoLoadingShown();
    }

    @Test
    public void webActivityLoadsUrlAndClosesOnEmpty() {
        Activity a = start(WebActivity.class, new Intent().putExtra("url", "http://example.test/a.html"));
        assertEquals("http://example.test/a.html", loaded(a));
        // An empty url must make the screen finish already during setup.
        assertTrue(start(WebActivity.class, new Intent().putExtra("url", "")).isFinishing());
    }

    @Test
    public void playerPlaysUrlLeavesFullScreenOnBackAndReleases() {
        String url = "http://example.test/video.mp4";
        // Registers a 1000 ms duration and no preparation delay for this URL, so the shadow player
        // knows the source and can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        // The create listener is the test's only handle on the player the screen makes, and the
        // array lets the lambda keep it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media[0] = shadow);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class,
                intent.putExtra("title", "视频标题").putExtra("url", url)).setup();
        // Running the main looper lets posted work complete before the title, source and playing
        // state are checked.
        TestSupport.idle();
        SimplePlayer a = controller.get();
        assertTrue(hasText(a.findViewById(ViewIds.playerTopBar), "视频标题"));
        assertEquals(Uri.parse(url), media[0].getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());

        NiceVideoPlayer video = a.findViewById(ViewIds.videoPlayer);
        video.enterFullScreen();
        // The first back press only leaves full screen; the second is the one that finishes.
        a.onBackPressed();
        assertFalse(video.isFullScreen() || a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Finishing the lifecycle must release the player, which the shadow reports as state END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, media[0].getState());
    }
}
