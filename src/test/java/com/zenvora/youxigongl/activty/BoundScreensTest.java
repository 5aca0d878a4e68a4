package com.zenvora.youxigongl.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ys.zhushouys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoundScreensTest {

    @Test
    public void aboutShowsItsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void feedbackDoubleTapThanksOnceAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = feedback.findViewById(R.id.submit);
        submit.performClick();
        submit.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void start3OpensTheListWithTitleAndHref() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GonglueListActivity.Companion.start3(activity, "t", "h");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GonglueListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t", intent.getStringExtra("title"));
        assertEquals("h", intent.getStringExtra("href"));
    }
}
