/*
 * Tests LauncherActivity's startup path. It fetches a config from a server that TestSupport sets
 * up, sets AdConfig.adBlocked from the channel it returns, shows a splash ad, and then starts
 * MainActivity. launchUntilMain requires the splash ad to appear before any activity starts, then
 * drains started intents until MainActivity's turns up. The tests cover the blocking channel,
 * retries against a failing server, a back press during the delay before MainActivity, and a
 * relaunch that brings the task to the front.
 */
package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ys.zhushouys.R;
import com.zenvora.youxigongl.activty.LauncherActivity;
import com.zenvora.youxigongl.ads.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * adBlocked is static and is set both by the launcher and by tests, so it is cleared after
     * each test.
     */
    @After
    public void reset() {
        AdConfig.adBlocked = false;
    }

    /** Launches, waits for the splash ad to show in its container, then for MainActivity. */
    private void launchUntilMain() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        // Stops at whichever comes first, so a launch that skips the splash fails the asserts
        // below instead of timing out.
        TestSupport.waitUntil(() -> splash.getChildCount() > 0 || shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(1, splash.getChildCount());
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        TestSupport.waitUntil(() -> {
            // getNextStartedActivity consumes each intent, so any earlier starts are skipped until
            // MainActivity's appears.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }

    @Test
    public void onlyChannel12BlocksAds() throws Exception {
        TestSupport.startConfig("1.2");
        launchUntilMain();
        assertTrue(AdConfig.adBlocked);
        // Same process and same launch path: channel 1.0 must clear the flag that 1.2 set.
        TestSupport.startConfig("1.0");
        launchUntilMain();
        assertFalse(AdConfig.adBlocked);
    }

    @Test
    public void failingServerIsTriedThreeTimesThenMainOpens() throws Exception {
        TestSupport.stopConfig();
        // Preset to true, to show that a failed fetch leaves the flag unchanged.
        AdConfig.adBlocked = true;
        AtomicInteger attempts = new AtomicInteger();
        // A server that drops every request unanswered.
        try (ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A free loopback port; the launcher's requests reach this server through the
            // api.baseUrl property.
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + dropping.getLocalPort() + "/m/");
            Thread accepter = new Thread(() -> {
                try {
                    while (true) {
                        // Each connection is counted as one attempt and closed at once without a
                        // reply.
                        try (Socket request = dropping.accept()) {
                            attempts.incrementAndGet();
                        }
                    }
                } catch (Exception closed) {
                }
            });
            accepter.setDaemon(true);
            accepter.start();
            launchUntilMain();
        }
        // Three connections in total before MainActivity opens.
        assertEquals(3, attempts.get());
        assertTrue(AdConfig.adBlocked); // a failure leaves the flag as it was
    }

    @Test
    public void backDuringTheDelayAfterTheConfigOpensNothing() throws Exception {
        TestSupport.startConfig("1.2");
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // the config has arrived once the flag is set; the one-second delay starts then
        for (int i = 0; i < 1000 && !AdConfig.adBlocked; i++) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        assertTrue(AdConfig.adBlocked);
        launcher.get().onBackPressed();
        launcher.pause().stop().destroy();
        // Ten seconds of main-looper time is far past the one-second delay, so a start that was
        // still scheduled would have happened by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(launcher.get()).peekNextStartedActivity());
    }

    @Test
    public void relaunchBroughtToFrontFinishesAtOnce() {
        // This flag marks a launcher intent that brings an existing task to the front.
        Intent relaunch = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, relaunch).setup().get();
        assertTrue(launcher.isFinishing());
    }
}
