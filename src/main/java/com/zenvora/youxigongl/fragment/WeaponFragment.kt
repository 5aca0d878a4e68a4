/*
 * Builds a screen of three tabs, each hosting a GuideListFragment for one page address. initTabs
 * pairs the titles and urls arrays by index and adds a styled tab for each title. It hands each
 * page its address through the "href" argument, then links the tab bar to a ViewPager whose
 * swiping is turned off.
 */
package com.zenvora.youxigongl.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.adapter.FragmentTabAdapter
import com.zenvora.youxigongl.base.BaseFragment
import com.ys.zhushouys.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.util.ArrayList

class WeaponFragment : BaseFragment() {
    /**
     * Both text sizes are 13sp and the two colors are for the normal and selected states, so
     * selection changes only the color, not the size.
     */
    private fun createTab(title: String): QMUITab {
        val builder = requireView().findViewById<QMUITabSegment>(ViewIds.tabSegment).tabBuilder()
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
        builder.setSelectedIconScale(1f)
        builder.setTextSize(QMUIDisplayHelper.sp2px(activity, 13), QMUIDisplayHelper.sp2px(activity, 13))
        builder.setDynamicChangeIconColor(false)
        builder.setText(title)
        builder.setColor(Color.parseColor("#000000"), Color.parseColor("#FF6022"))
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)
        return builder.build(activity)
    }

    private fun initTabs() {
        // With swiping off, pages change only through the tab bar.
        requireView().findViewById<QMUIViewPager>(ViewIds.viewPager).setSwipeable(false)
        val fragments = ArrayList<BaseFragment>()
        val titles = arrayOf("武器大全", "食物大全","材料大全")
        val urls = arrayOf(
            "http://m.ali213.net/wiki/yuanshen/yswq/",
            "http://m.ali213.net/wiki/yuanshen/yssp/#detailin",
            "http://m.ali213.net/wiki/yuanshen/yscl/#detailin"
        )
        var index = 0
        // titles and urls must keep the same length and order, since urls[index] is the page for
        // titles[index].
        while (index < titles.size) {
            val title = titles[index]
            requireView().findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(createTab(title))
            val fragment: BaseFragment = GuideListFragment()
            val bundle = Bundle()
            bundle.putString("href", urls[index])
            fragment.arguments = bundle
            fragments.add(fragment)
            index++
        }
        requireView().findViewById<QMUIViewPager>(ViewIds.viewPager)
            .setAdapter(FragmentTabAdapter(childFragmentManager, fragments))
        // Runs after the tabs were added; the false flag keeps those hand-built tabs instead of
        // titles from the adapter, and notifyDataChanged then redraws the bar.
        requireView().findViewById<QMUITabSegment>(ViewIds.tabSegment).setupWithViewPager(requireView().findViewById(ViewIds.viewPager), false)
        requireView().findViewById<QMUITabSegment>(ViewIds.tabSegment).notifyDataChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("武器详情")
        initTabs()

    }
}
