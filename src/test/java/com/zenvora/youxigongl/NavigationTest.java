/*
 * Drives MainActivity under Robolectric against the local fixture site and checks that clicks on
 * tab items start the expected screen with matching title and href extras. setUp starts the site
 * server, resets the static AdConfig fields and builds the activity. page selects a tab and
 * returns the view of that page's fragment. item waits until a list has bound enough items, then
 * picks the cell out of the list's row layout. assertOpens polls for the next started intent. The
 * AdConfig fields are static and outlive a single test, which is why they are reset before each
 * one.
 */
package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.ys.zhushouys.R;
import com.zenvora.youxigongl.activty.GonglueDetailActivity;
import com.zenvora.youxigongl.activty.GonglueListActivity;
import com.zenvora.youxigongl.activty.JueseDetailActivity;
import com.zenvora.youxigongl.activty.JueseTianfuDetailActivity;
import com.zenvora.youxigongl.ads.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Taps on the three guide tabs open the screens the code names, with the tapped item's fixture
 * title and href (stubs/site).
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private MainActivity main;
    private QMUIViewPager pager;

    @Before
    public void setUp() {
        TestSupport.startSite();
        // Both fields are static, so values left by an earlier test would change the ad flow and
        // the counts asserted below.
        AdConfig.adBlocked = false;
        AdConfig.fullScreenCount = 0;
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // pager and its first pages exist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.viewPager);
    }

    private View page(int index) {
        pager.setCurrentItem(index);
        return pager.getAdapter().getItem(index).getView();
    }

    /** Waits for the list to fill, then gives the item view at the position. */
    private static View item(View page, int listId, int position, int span) throws Exception {
        RecyclerView list = page.findViewById(listId);
        // The list fills only after its data arrives, so indexing before the count passes position
        // would find no cell.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > position);
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        // The list's first child holds one row per span items. Position 4 with span 4 is row 1,
        // cell 0. Position 3 with span 2 is row 1, cell 1.
        return ((ViewGroup) rows.getChildAt(position / span)).getChildAt(position % span);
    }

    private void assertOpens(Class<?> screen, String title, String href) throws Exception {
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each assertOpens checks one new
        // start and never sees an earlier one again.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        assertEquals(title, next[0].getStringExtra("title"));
        assertEquals(href, next[0].getStringExtra("href"));
    }

    @Test
    public void guideItemOpensItsDetailAfterTheAdShownOrSkipped() throws Exception {
        View home = page(0);
        home.findViewById(R.id.dungeonLayout).performClick();
        assertOpens(GonglueListActivity.class, "副本攻略", "http://m.ali213.net/yuanshen/fbgl");

        item(home, R.id.list1, 1, 1).performClick();
        assertOpens(GonglueDetailActivity.class, "热门攻略2", "http://m.ali213.net/news/gl/2.html");
        // The counter starts at 0 from setUp; the expected 1 here and 2 after the next detail open
        // follow the two guide-detail clicks.
        assertEquals(1, AdConfig.fullScreenCount);

        item(home, R.id.list3, 2, 1).performClick();
        assertOpens(GonglueDetailActivity.class, "攻略心得3", "https://m.ali213.net/news/gl/3.html");
        assertEquals(2, AdConfig.fullScreenCount);
    }

    @Test
    public void characterTabOpensMoreCharacterTalentAndGuide() throws Exception {
        View tab = page(1);
        tab.findViewById(R.id.gonglueMore).performClick();
        assertOpens(GonglueListActivity.class, "角色攻略", "https://m.ali213.net/yuanshen/jsgl/");

        // In the four-wide grid, position 4 is the first cell of the second row.
        item(tab, R.id.list1, 4, 4).performClick();
        assertOpens(JueseDetailActivity.class, "金铃", "https://m.ali213.net/wiki/yuanshen/js/5.html");

        item(tab, R.id.list2, 3, 2).performClick();
        assertOpens(JueseTianfuDetailActivity.class, "天赋4", "https://m.ali213.net/news/tf/1.html");

        item(tab, R.id.list3, 0, 1).performClick();
        assertOpens(GonglueDetailActivity.class, "角色攻略1", "https://m.ali213.net/news/gl/1.html");
    }

    @Test
    public void weaponItemOpensItsDetail() throws Exception {
        // The weapon tab holds its own nested pager, and the list sits on that pager's first page.
        QMUIViewPager weapons = page(2).findViewById(R.id.viewPager);
        View first = weapons.getAdapter().getItem(0).getView();
        item(first, R.id.list, 1, 4).performClick();
        assertOpens(JueseDetailActivity.class, "霜月弓", "http://m.ali213.net/wiki/yuanshen/yswq/2.html");
    }
}
