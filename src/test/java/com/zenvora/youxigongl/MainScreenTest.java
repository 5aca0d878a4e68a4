/*
 * Covers what MainActivity does around the first-run agreement dialog and the storage permission
 * request, plus the four buttons on the personal-center tab and in SettingActivity. A permission
 * request is detected as a for-result start with the platform's request action and the
 * DEFAULT_GROUP names. Agreeing is saved in shared preferences, so later starts within the same
 * test see it as accepted. AdConfig.adBlocked is cleared after each test.
 */
package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zenvora.youxigongl.activty.AboutActivity;
import com.zenvora.youxigongl.activty.FeedbackActivity;
import com.zenvora.youxigongl.activty.PrivacyActivity;
import com.zenvora.youxigongl.activty.SettingActivity;
import com.zenvora.youxigongl.ads.AdConfig;

import lib.permission.core.PermissionGroups;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The platform's permission-request action and its names extra, as carried by the intent that
     * a permission request starts.
     */
    private static final String REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @Before
    public void site() {
        TestSupport.startSite();
    }

    @After
    public void reset() {
        AdConfig.adBlocked = false;
    }

    private static AlertDialog agreement() {
        // Returns the first AlertDialog that is still showing, or null once none is.
        return (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().orElse(null);
    }

    /** Whether the activity asked the system for the storage permissions. */
    private static boolean requested(Activity a) {
        // Consumes the next for-result start, so each activity's request can be checked only once.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        return request != null && REQUEST.equals(request.intent.getAction())
                && Arrays.equals(PermissionGroups.DEFAULT_GROUP, request.intent.getStringArrayExtra(NAMES));
    }

    private static Activity start() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending work after setup, so the dialog or the request has happened before any
        // check.
        TestSupport.idle();
        return main;
    }

    @Test
    public void agreeingRequestsStorageAndLaterStartsRequestOnlyWhenAdsAreNotBlocked() {
        Activity first = start();
        // No request is made before the user answers the agreement.
        assertFalse(requested(first));
        agreement().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(agreement());
        assertTrue(requested(first));

        // The agreement was saved, so no dialog appears, and the request is made right away while
        // ads are allowed.
        Activity second = start();
        assertNull(agreement());
        assertTrue(requested(second));
        AdConfig.adBlocked = true;
        // With adBlocked set, an agreed user gets no request on start.
        assertFalse(requested(start()));
    }

    @Test
    public void decliningRequestsStorageOnlyWhenAdsAreNotBlocked() {
        // Declining saves nothing, so the dialog shows again on each start. The request follows
        // only while blocked is false.
        for (boolean blocked : new boolean[]{false, true}) {
            AdConfig.adBlocked = blocked;
            Activity main = start();
            agreement().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            TestSupport.idle();
            assertEquals(!blocked, requested(main));
        }
    }

    /**
     * Clicks the button and checks the started activity's class and its int type extra; -1 means
     * the extra is absent.
     */
    private static void assertOpens(Activity a, int button, Class<?> screen, int type) {
        a.findViewById(button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getIntExtra("type", -1));
    }

    @Test
    public void meTabAndSettingsOpenTheirPages() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUIViewPager) main.findViewById(ViewIds.viewPager)).setCurrentItem(3);
        TestSupport.idle();
        // The same four checks run on the tab and on SettingActivity, because both must wire the
        // buttons the same way.
        for (Activity a : new Activity[]{main, Robolectric.buildActivity(SettingActivity.class).setup().get()}) {
            assertOpens(a, ViewIds.feedbackButton, FeedbackActivity.class, -1);
            assertOpens(a, ViewIds.privacyButton, PrivacyActivity.class, 0);
            assertOpens(a, ViewIds.agreementButton, PrivacyActivity.class, 1);
            assertOpens(a, ViewIds.aboutButton, AboutActivity.class, -1);
        }
    }
}
