package com.zenvora.youxigongl;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zenvora.youxigongl.activty.AboutActivity;
import com.zenvora.youxigongl.activty.FeedbackActivity;
import com.zenvora.youxigongl.activty.PrivacyActivity;
import com.zenvora.youxigongl.activty.SettingActivity;

import lib.permission.core.PermissionGroups;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @Before
    public void site() {
        TestSupport.startSite();
    }

    private static AlertDialog agreement() {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void agreementThenStoragePermissionOnlyOnFirstStart() {
        Activity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        ShadowActivity shadow = shadowOf(first);
        assertNull(shadow.peekNextStartedActivityForResult());
        agreement().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(agreement());

        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertArrayEquals(PermissionGroups.DEFAULT_GROUP, request.intent.getStringArrayExtra(NAMES));
        shadowOf(first.getApplication()).grantPermissions(PermissionGroups.DEFAULT_GROUP);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(NAMES, PermissionGroups.DEFAULT_GROUP)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED}));
        TestSupport.idle();

        // Agreed and granted: a second start neither shows the dialog nor asks the system again.
        Activity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        assertNull(agreement());
        assertNull(shadowOf(second).peekNextStartedActivityForResult());
    }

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
        for (Activity a : new Activity[]{main, Robolectric.buildActivity(SettingActivity.class).setup().get()}) {
            assertOpens(a, ViewIds.feedbackButton, FeedbackActivity.class, -1);
            assertOpens(a, ViewIds.privacyButton, PrivacyActivity.class, 0);
            assertOpens(a, ViewIds.agreementButton, PrivacyActivity.class, 1);
            assertOpens(a, ViewIds.aboutButton, AboutActivity.class, -1);
        }
    }
}
