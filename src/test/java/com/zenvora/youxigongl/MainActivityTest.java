/*
 * Checks MainActivity's two-level tab navigation and the offsets GridSpacingDecoration gives on a
 * two-column grid. The first test waits until the folder at App.getStoragePath exists, then clicks
 * tabs and checks that each pager follows. The weapon tab holds its own tab segment and pager. The
 * second test measures offsets on grid items the RecyclerView has laid out.
 */
package com.zenvora.youxigongl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.ys.zhushouys.R;
import com.zenvora.youxigongl.adapter.TianfuAdapter;
import com.zenvora.youxigongl.decoration.GridSpacingDecoration;
import com.zenvora.youxigongl.entity.JueseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchPagesAndStorageFolderIsMade() throws Exception {
        TestSupport.startSite();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The folder appears some time after setup, so it is polled rather than asserted right
        // away.
        TestSupport.waitUntil(() -> new File(App.getContext().getStoragePath()).isDirectory());

        QMUITabSegment tabs = main.findViewById(R.id.tabSegment);
        QMUIViewPager pager = main.findViewById(R.id.viewPager);
        // Four top-level tabs; index 2 is the weapon tab, which has three sub-tabs.
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        View weapon = pager.getAdapter().getItem(2).getView();
        assertTrue(weapon.isShown());

        QMUITabSegment weaponTabs = weapon.findViewById(R.id.tabSegment);
        QMUIViewPager weaponPager = weapon.findViewById(R.id.viewPager);
        assertEquals(3, weaponTabs.getChildCount());
        weaponTabs.getChildAt(1).performClick();
        assertEquals(1, weaponPager.getCurrentItem());
        assertTrue(weaponPager.getAdapter().getItem(1).getView().isShown());
    }

    @Test
    public void gridSpacingSplitsColumnGapsAndSpacesRowsAfterTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        TianfuAdapter adapter = new TianfuAdapter();
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(new JueseEntity(), new JueseEntity(), new JueseEntity()));
        // Trace with 2 columns, 7 and 10. The 10 gap is split 5 and 5 between the two columns,
        // with nothing on the outer edges. Every row after the first gets 7 on top. In all three
        // cases the bottom offset stays 0.
        GridSpacingDecoration decoration = new GridSpacingDecoration(2, 7, 10);

        assertEquals(new Rect(0, 0, 5, 0), offsets(decoration, list, 0, 0));
        assertEquals(new Rect(5, 0, 0, 0), offsets(decoration, list, 0, 1));
        assertEquals(new Rect(0, 7, 5, 0), offsets(decoration, list, 1, 0));
    }

    /**
     * Uses the same nesting as the list screen: the list's first child holds rows, and each row
     * holds its column items.
     */
    private static Rect offsets(GridSpacingDecoration decoration, RecyclerView list, int row, int column) {
        View item = ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(row)).getChildAt(column);
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, item, list, new RecyclerView.State());
        return rect;
    }
}
