/*
 * Drives the guide screens end to end against a local site started in setUp: MainActivity's tabs,
 * the list screen, the three detail screens and their failure paths. Screens are started with
 * title and href extras. Their lists and WebViews fill from background fetches, so checks poll
 * with TestSupport.waitUntil instead of asserting at once. Two system properties change the site's
 * behaviour: stub.site.down makes it fail, and stub.site.hold keeps pages pending. joinFetches
 * clears both properties and waits out the fetch threads, so no work leaks into the next test.
 */
package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The guide screens against the site stand-in (stubs/site): list sizes within the code's limits,
 * item binding and scrolling, trimmed detail HTML, and a missing page or a failing site.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideSiteTest {

    @Before
    public void setUp() {
        TestSupport.startSite();
    }

    /**
     * Returns the item count of the RecyclerView with this id, or -1 while it has no adapter. That
     * way a list that is not set up yet never matches an expected count of 0.
     */
    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Polls until each list's count equals the value at the same index. expected must be at least
     * as long as ids, because only ids.length drives the loop.
     */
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

    /**
     * Runs the activity through full setup with the two extras the guide screens read; no check
     * reads the title "t".
     */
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
        // The weapon tab nests its own pager under the same viewPager id, so the lookup starts
        // from that tab's view rather than from the activity.
        QMUIViewPager weapons = pager.getAdapter().getItem(2).getView().findViewById(R.id.viewPager);
        int[] sizes = {3, 2, 4};
        for (int i = 0; i < sizes.length; i++) {
            // Each sub-tab is made current before its list is polled.
            weapons.setCurrentItem(i);
            waitCounts(weapons.getAdapter().getItem(i).getView(), new int[] {R.id.list}, new int[] {sizes[i]});
        }
    }

    @Test
    public void listScreenShowsEveryItemOfItsPage() throws Exception {
        // The list screen has no cap: all 13 items on this page are expected, unlike the trimmed
        // lists on the main tabs.
        GonglueListActivity activity = start(GonglueListActivity.class, "https://m.ali213.net/yuanshen/jsgl/");
        waitCounts(activity.getWindow().getDecorView(), new int[] {R.id.list}, new int[] {13});
        RecyclerView list = activity.findViewById(R.id.list);
        // Item views sit two levels down. The list's first child holds one row per item, and each
        // row's first child is the bound item view, so index 12 is the 13th item.
        ViewGroup rows = (ViewGroup) list.getChildAt(0);

        // the first item binds its fixture's title, description and time, and its "//" picture
        View first = ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        assertEquals("角色攻略1", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("角色攻略1的简短说明。", ((TextView) first.findViewById(R.id.desc)).getText().toString());
        assertEquals("2024-03-01", ((TextView) first.findViewById(R.id.time)).getText().toString());
        ImageView picture = first.findViewById(R.id.iv);
        // Polls until the picture holds a decoded bitmap 8 pixels wide, which shows the image was
        // fetched and set.
        TestSupport.waitUntil(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 8);

        // a drag scrolls the list to its last item
        View last = ((ViewGroup) rows.getChildAt(12)).getChildAt(0);
        // Ten full-height drags, so the list moves past all 13 rows. The last row then has to be
        // fully visible, with a visible height equal to its full height.
        for (int i = 0; i < 10; i++) {
            drag(list);
        }
        TestSupport.idle();
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown));
        assertEquals(last.getHeight(), shown.height());
    }

    /** Drags a finger from the list's bottom to its top. */
    private static void drag(View list) {
        // All events share the down time t. Moves come 50 ms apart, and UP comes 500 ms after the
        // last move at the same y, so the gesture ends at rest.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        int steps = 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 1, 0));
        for (int i = 1; i <= steps; i++) {
            // y falls linearly from height-1 to 0. For example, with height 1001, step 10 gives
            // 1000*10/20 = 500.
            float y = (list.getHeight() - 1) * (steps - i) / (float) steps;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 50 + 500, MotionEvent.ACTION_UP, x, 0, 0));
    }

    @Test
    public void detailScreensLoadTheTrimmedArticle() throws Exception {
        // Each case gives the activity, the article href, and the title whose first-paragraph text
        // must appear in the loaded HTML.
        Object[][] cases = {
            {GonglueDetailActivity.class, "https://m.ali213.net/news/gl/1.html", "攻略样章1"},
            {JueseDetailActivity.class, "https://m.ali213.net/wiki/yuanshen/js/1.html", "青岚"},
            {JueseTianfuDetailActivity.class, "http://m.ali213.net/news/tf/2.html", "天赋样章2"},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<Activity>) c[0], (String) c[1]);
            ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
            // Waits until the WebView has been given data through loadDataWithBaseURL, then
            // inspects that HTML.
            TestSupport.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
            String html = web.getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains(c[2] + "的正文第一段"));
            // The trimmed article keeps its directory and tips blocks, drops the closing summary
            // and footnote, strips links and underlines, and gives images full width.
            assertTrue(html, html.contains("相关目录") && html.contains("重点提示"));
            assertFalse(html, html.contains("以上就是") || html.contains("尾注"));
            assertFalse(html, html.contains("<a") || html.contains("<u>"));
            assertTrue(html, html.contains("width=\"100%\""));
        }
    }

    /**
     * Runs the steps, then joins the fetch threads that they started and runs the main looper;
     * returns what any thread threw.
     */
    private static List<Throwable> joinFetches(Runnable steps) throws Exception {
        // A copy-on-write list, because fetch threads add to it through the handler while the test
        // thread returns it.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Swaps the process-wide default handler so an exception on a fetch thread is recorded
        // instead of lost. The finally block restores the earlier handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            // Snapshot taken before the steps, so the loop below joins only threads that the steps
            // started.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            steps.run();
            // Cleared after the steps, so held fetches can finish and the joins below return.
            System.clearProperty("stub.site.hold");
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Only new threads with the default Thread-N name count as fetch threads; other
                // threads started meanwhile are not joined.
                if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                    // Waits up to 20 s per thread; a thread still alive after that fails the test.
                    thread.join(20000);
                    assertFalse(thread.isAlive());
                }
            }
            TestSupport.idle();
            return thrown;
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
            // Cleared even when a step or join throws, so a failing site does not carry into later
            // tests.
            System.clearProperty("stub.site.down");
        }
    }

    @Test
    public void missingPageDismissesTheLoadingAndLeavesTheScreensOpen() throws Exception {
        List<Activity> screens = new ArrayList<>();
        assertEquals(Collections.emptyList(), joinFetches(() -> {
            // One unknown href per screen type. Each must end its loading without finishing the
            // screen and without throwing on a fetch thread.
            screens.add(start(GonglueListActivity.class, "http://m.ali213.net/yuanshen/none/"));
            screens.add(start(GonglueDetailActivity.class, "https://m.ali213.net/news/none.html"));
            screens.add(start(JueseDetailActivity.class, "https://m.ali213.net/wiki/none.html"));
            screens.add(start(JueseTianfuDetailActivity.class, "http://m.ali213.net/news/tf/none.html"));
        }));
        TestSupport.assertNoLoadingShown();
        // The count is 0, not -1: the list gets an adapter even when its page is missing.
        assertEquals(0, count(screens.get(0).getWindow().getDecorView(), R.id.list));
        for (Activity screen : screens) {
            assertFalse(screen.isFinishing());
        }
        // When the page is missing, the detail screen loads nothing into its WebView.
        assertNull(shadowOf((WebView) screens.get(1).findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void tabsDismissTheLoadingWhenTheSiteFailsAndOutliveAnEarlyClose() throws Exception {
        // Set before the tabs open, so every tab's fetch fails; joinFetches clears it afterwards.
        System.setProperty("stub.site.down", "true");
        assertEquals(Collections.emptyList(), joinFetches(() -> openAllTabs().get()));
        TestSupport.assertNoLoadingShown();

        // closed while the pages are still on their way
        System.setProperty("stub.site.hold", "true");
        // The activity is destroyed while the fetches are held. Their late results, released by
        // joinFetches, must not throw on the fetch threads.
        assertEquals(Collections.emptyList(), joinFetches(() -> openAllTabs().pause().stop().destroy()));
    }

    private static ActivityController<MainActivity> openAllTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        QMUIViewPager pager = controller.get().findViewById(R.id.viewPager);
        // Makes tabs 1 and 2 current, so their fragments load as well as tab 0's.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        return controller;
    }
}
