package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.ys.zhushouys.R;
import com.zenvora.youxigongl.activty.GonglueDetailActivity;
import com.zenvora.youxigongl.activty.GonglueListActivity;
import com.zenvora.youxigongl.activty.JueseDetailActivity;
import com.zenvora.youxigongl.activty.JueseTianfuDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The guide screens against the site stand-in (stubs/site): list sizes within the code's limits,
 * trimmed detail HTML, and a missing page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideSiteTest {

    @Before
    public void setUp() {
        TestSupport.startSite();
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static void waitCounts(View root, int[] ids, int[] expected) throws Exception {
        TestSupport.waitUntil(() -> {
            for (int i = 0; i < ids.length; i++) {
                if (count(root, ids[i]) != expected[i]) {
                    return false;
                }
            }
            return true;
        });
    }

    private static <T extends Activity> T start(Class<T> cls, String href) {
        Intent intent = new Intent().putExtra("title", "t").putExtra("href", href);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void tabsListThePagesWithinTheLimits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUIViewPager pager = main.findViewById(R.id.viewPager);
        int[] lists = {R.id.list1, R.id.list2, R.id.list3};

        // 5, 4 and 4 guides on the pages, 3 shown per section
        waitCounts(pager.getAdapter().getItem(0).getView(), lists, new int[] {3, 3, 3});

        // 5 characters, 14 talents (12 kept), 13 guides (11 kept)
        pager.setCurrentItem(1);
        waitCounts(pager.getAdapter().getItem(1).getView(), lists, new int[] {5, 12, 11});

        // weapon sub-tabs: 3, 2 and 4 items on their pages
        pager.setCurrentItem(2);
        QMUIViewPager weapons = pager.getAdapter().getItem(2).getView().findViewById(R.id.viewPager);
        int[] sizes = {3, 2, 4};
        for (int i = 0; i < sizes.length; i++) {
            weapons.setCurrentItem(i);
            waitCounts(weapons.getAdapter().getItem(i).getView(), new int[] {R.id.list}, new int[] {sizes[i]});
        }
    }

    @Test
    public void listScreenShowsEveryItemOfItsPage() throws Exception {
        GonglueListActivity activity = start(GonglueListActivity.class, "https://m.ali213.net/yuanshen/jsgl/");
        waitCounts(activity.getWindow().getDecorView(), new int[] {R.id.list}, new int[] {13});
    }

    @Test
    public void detailScreensLoadTheTrimmedArticle() throws Exception {
        Object[][] cases = {
            {GonglueDetailActivity.class, "https://m.ali213.net/news/gl/1.html", "攻略样章1"},
            {JueseDetailActivity.class, "https://m.ali213.net/wiki/yuanshen/js/1.html", "青岚"},
            {JueseTianfuDetailActivity.class, "http://m.ali213.net/news/tf/2.html", "天赋样章2"},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<Activity>) c[0], (String) c[1]);
            ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
            TestSupport.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
            String html = web.getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains(c[2] + "的正文第一段"));
            assertTrue(html, html.contains("相关目录") && html.contains("重点提示"));
            assertFalse(html, html.contains("以上就是") || html.contains("尾注"));
            assertFalse(html, html.contains("<a") || html.contains("<u>"));
            assertTrue(html, html.contains("width=\"100%\""));
        }
    }

    @Test
    public void missingPageLeavesTheScreensOpen() throws Exception {
        GonglueListActivity list = start(GonglueListActivity.class, "http://m.ali213.net/yuanshen/none/");
        GonglueDetailActivity detail = start(GonglueDetailActivity.class, "https://m.ali213.net/news/none.html");
        Thread.sleep(1500);
        TestSupport.idle();
        assertEquals(0, count(list.getWindow().getDecorView(), R.id.list));
        assertNull(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
        assertFalse(list.isFinishing() || detail.isFinishing());
    }
}
