package com.zenvora.youxigongl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zenvora.youxigongl.ads.AdConfig;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.ConfigServer;
import stubserver.SiteServer;

/**
 * Runs the stand-in servers of stubs/ on this machine and waits on the main looper.
 */
public final class TestSupport {

    private static ConfigServer config;

    public static void startSite() {
        // The path is relative, so tests must run with the project root as working directory.
        SiteServer.start(new File("stubs/site"));
    }

    /**
     * Serves the config of AdConfig.appId() with obj {channel: value} and points the app at it.
     */
    public static void startConfig(String channelValue) throws Exception {
        // Any earlier server is stopped first, so at most one runs and the property names the new
        // one's port.
        stopConfig();
        File data = File.createTempFile("config", ".json");
        data.deleteOnExit();
        // With channelValue "1" the file reads {"<appId>":{"channel_demo":"1"}}.
        Files.write(data.toPath(), ("{\"" + AdConfig.appId() + "\":{\"channel_demo\":\"" + channelValue + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        config = ConfigServer.start(data, 0);
        // This is set only once the server is up, since the URL needs its port.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + config.port() + "/m/");
    }

    /**
     * Stops the config server; the property keeps pointing at its closed port.
     */
    public static void stopConfig() {
        if (config != null) {
            config.stop();
            config = null;
        }
    }

    /** No loading dialog that was shown is still showing. */
    public static void assertNoLoadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only QMUITipDialogs are checked; other dialogs may stay shown.
            assertFalse(dialog instanceof QMUITipDialog && dialog.isShowing());
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds; fails after 20 s.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock so that delayed messages run. The sleep gives other
            // threads time between rounds, and the 20 s limit is wall-clock time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 20 s");
    }
}
