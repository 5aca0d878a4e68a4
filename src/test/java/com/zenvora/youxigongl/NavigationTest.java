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
import com.zenvora.youxigongl.adapter.GonglueAdapter;
import com.zenvora.youxigongl.adapter.JueseAdapter;
import com.zenvora.youxigongl.adapter.TianfuAdapter;
import com.zenvora.youxigongl.ads.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Taps on the three guide tabs open the screens the code names, with the tapped item's href.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private MainActivity main;
    private QMUIViewPager pager;

    @Before
    public void setUp() {
        TestSupport.startSite();
        AdConfig.adBlocked = false;
        AdConfig.fullScreenCount = 0;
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
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > position);
        return ((ViewGroup) list.getChildAt(position / span)).getChildAt(position % span);
    }

    private void assertOpens(Class<?> screen, String href) throws Exception {
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        assertEquals(href, next[0].getStringExtra("href"));
    }

    @Test
    public void guideItemOpensItsDetailAfterTheAdShownOrSkipped() throws Exception {
        View home = page(0);
        home.findViewById(R.id.dungeonLayout).performClick();
        assertOpens(GonglueListActivity.class, "http://m.ali213.net/yuanshen/fbgl");

        RecyclerView list1 = home.findViewById(R.id.list1);
        item(home, R.id.list1, 1, 1).performClick();
        assertOpens(GonglueDetailActivity.class, ((GonglueAdapter) list1.getAdapter()).T(1).getHref());
        assertEquals(1, AdConfig.fullScreenCount);

        RecyclerView list3 = home.findViewById(R.id.list3);
        item(home, R.id.list3, 2, 1).performClick();
        assertOpens(GonglueDetailActivity.class, ((GonglueAdapter) list3.getAdapter()).T(2).getHref());
        assertEquals(2, AdConfig.fullScreenCount);
    }

    @Test
    public void characterTabOpensMoreCharacterTalentAndGuide() throws Exception {
        View tab = page(1);
        tab.findViewById(R.id.gonglueMore).performClick();
        assertOpens(GonglueListActivity.class, "https://m.ali213.net/yuanshen/jsgl/");

        RecyclerView characters = tab.findViewById(R.id.list1);
        item(tab, R.id.list1, 4, 4).performClick();
        assertOpens(JueseDetailActivity.class, ((JueseAdapter) characters.getAdapter()).T(4).getHref());

        RecyclerView talents = tab.findViewById(R.id.list2);
        item(tab, R.id.list2, 3, 2).performClick();
        assertOpens(JueseTianfuDetailActivity.class, ((TianfuAdapter) talents.getAdapter()).T(3).getHref());

        RecyclerView guides = tab.findViewById(R.id.list3);
        item(tab, R.id.list3, 0, 1).performClick();
        assertOpens(GonglueDetailActivity.class, ((GonglueAdapter) guides.getAdapter()).T(0).getHref());
    }

    @Test
    public void weaponItemOpensItsDetail() throws Exception {
        QMUIViewPager weapons = page(2).findViewById(R.id.viewPager);
        View first = weapons.getAdapter().getItem(0).getView();
        RecyclerView list = first.findViewById(R.id.list);
        item(first, R.id.list, 1, 4).performClick();
        assertOpens(JueseDetailActivity.class, ((JueseAdapter) list.getAdapter()).T(1).getHref());
    }
}
