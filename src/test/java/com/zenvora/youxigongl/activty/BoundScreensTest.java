/*
 * Checks screens whose views are wired through their bindings. The cases are the version label of
 * AboutActivity, the feedback submit click that shows a thank-you toast and finishes, and the two
 * script calls PrivacyActivity makes once its page has loaded.
 */
package com.zenvora.youxigongl.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.ys.zhushouys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoundScreensTest {

    @Test
    public void aboutShowsItsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void feedbackThanksAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPageGetsTheCompanyAndAppNames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", 0);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // Keeps the WebView from the layout, since its client is the one the test drives after the
        // field is replaced.
        WebView shown = privacy.webView;
        List<String> scripts = new ArrayList<>();
        // The replacement records each script instead of running it, so the scripts show up only
        // if the screen reads its webView field when the page finishes.
        privacy.webView = new WebView(privacy) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };
        // onPageFinished is called by hand with the policy asset URL, as a finished load would
        // call it.
        shadowOf(shown).getWebViewClient().onPageFinished(shown, "file:///android_asset/privacy_policy.html");
        // Expects exactly these two calls, in this order, each passing the string resource inside
        // single quotes.
        assertEquals(Arrays.asList("setCompany('" + privacy.getString(R.string.companyname) + "')",
                "textModify('" + privacy.getString(R.string.app_name) + "')"), scripts);
    }
}
