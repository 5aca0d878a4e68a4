/*
 * Shows three sections of scraped guide entries, each in its own single-column list, plus three
 * header buttons that open a full list screen for a section. initData wires the header clicks,
 * builds the three adapters and lists, then starts loadGonglueLists, which parses three web pages
 * with Jsoup on a worker thread and hands the results back to the main thread. A tapped item is
 * stored in selectedEntity and showAd is called; when onAdClosed fires, the stored entry's detail
 * screen opens. So each click handler must set selectedEntity before calling showAd.
 */
package com.zenvora.youxigongl.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenvora.youxigongl.activty.GonglueDetailActivity
import com.zenvora.youxigongl.activty.GonglueListActivity
import com.zenvora.youxigongl.adapter.GonglueAdapter
import com.zenvora.youxigongl.ads.AdFragment
import com.zenvora.youxigongl.decoration.GridSpacingDecoration
import com.zenvora.youxigongl.entity.GonglueEntity
import com.ys.zhushouys.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_home_ui.*
import org.jsoup.Jsoup
import java.io.IOException

/**
 * Shows an ad before opening a tapped entry, using the showAd and onAdClosed hooks from
 * AdFragment.
 */
class GonglueFragment : AdFragment() {

    /**
     * These are assigned in initData before loadGonglueLists starts the worker thread, whose UI
     * callback reads them; reading them earlier would throw an
     * UninitializedPropertyAccessException.
     */
    private lateinit var hotTagAdapter: GonglueAdapter
    private lateinit var scriptAdapter: GonglueAdapter
    private lateinit var strategyAdapter: GonglueAdapter

    /**
     * Holds the last item tapped in any of the three lists and is read later in onAdClosed. It is
     * null until the first tap and is overwritten by each tap; nothing in this class resets it.
     */
    private var selectedEntity: GonglueEntity? = null

    override fun initData() {
        super.initData()
        topBar.setTitle("攻略大全")

        // Each header passes a section title and that section's page address to the list screen.
        hotTagLayout.setOnClickListener {
            GonglueListActivity.start(requireContext(), "热门攻略", "http://m.ali213.net/yuanshen/hottag/")
        }

        dungeonLayout.setOnClickListener {
            GonglueListActivity.start(requireContext(), "副本攻略", "http://m.ali213.net/yuanshen/fbgl")
        }

        strategyLayout.setOnClickListener {
            GonglueListActivity.start(requireContext(), "攻略心得", "http://m.ali213.net/yuanshen/glxd/")
        }

        // The three adapter setups differ only in the adapter and list they use; each click
        // handler reads from its own adapter, so a position maps to the list that was tapped.
        hotTagAdapter = GonglueAdapter()
        hotTagAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedEntity = hotTagAdapter.getItem(position)
                showAd()
            }
        })
        // A span count of 1 makes the grid a single vertical column.
        list1.layoutManager = GridLayoutManager(activity, 1)
        // Spacing of 12dp on both axes is converted to pixels for the current screen density.
        list1.addItemDecoration(GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)))
        list1.adapter = hotTagAdapter

        scriptAdapter = GonglueAdapter()
        scriptAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedEntity = scriptAdapter.getItem(position)
                showAd()
            }
        })
        list2.layoutManager = GridLayoutManager(activity, 1)
        list2.addItemDecoration(GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)))
        list2.adapter = scriptAdapter

        strategyAdapter = GonglueAdapter()
        strategyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedEntity = strategyAdapter.getItem(position)
                showAd()
            }
        })
        list3.layoutManager = GridLayoutManager(activity, 1)
        list3.addItemDecoration(GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)))
        list3.adapter = strategyAdapter

        // Called last so that all three adapters exist before the background load can deliver
        // results.
        loadGonglueLists()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ui
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Posting to list1's message queue runs the navigation on the main thread after the current
     * callback returns. The null check covers an ad closing before any item was tapped.
     */
    override fun onAdClosed() {
        list1.post {
            if (selectedEntity != null) {
                GonglueDetailActivity.start(requireContext(), selectedEntity!!.title, selectedEntity!!.href)
            }
        }
    }

    override fun onDialogClosed() {

    }

    //抓取三个栏目的攻略，每个栏目只取前三条
    private fun loadGonglueLists() {
        // The loading indicator is shown before the thread starts and is dismissed on the main
        // thread on both the success path and the IOException path.
        showLoading("")
        // Jsoup.connect(...).get() blocks while it downloads, so the fetching runs off the main
        // thread.
        Thread(Runnable {
            try {
                val hotTagList = ArrayList<GonglueEntity>()
                val url = "http://m.ali213.net/yuanshen/hottag/"
                // The three pages are fetched one after another; an IOException on any of them
                // skips the remaining pages and the list update below.
                val doc = Jsoup.connect(url).get()
                // Selects every news list item inside the news list; each item yields one
                // GonglueEntity.
                val m = doc.select("ul.oday_con_info_newslist_ul").select("li.oday_con_info_newslist_li")
                for (element in m) {
                    val entity = GonglueEntity()
                    // The title is taken from the image's alt text, not from the link text.
                    val title = element.select("div.oday_con_info_newslist_left").select("a").select("img").attr("alt")
                    entity.title = title
                    var image = element.select("div.oday_con_info_newslist_left").select("a").select("img").attr("src")
                    //补全缺少协议头的图片地址
                    if (!image.startsWith("http")) {
                        // For example, a protocol-relative source that starts with // becomes
                        // http: followed by that value, so the image loader receives a full
                        // address.
                        image = "http:$image"
                    }
                    entity.image = image
                    val desc = element.select("div.oday_con_info_newslist_d").text()
                    entity.desc = desc
                    // The link's href is what the detail screen opens later in onAdClosed.
                    val href = element.select("div.oday_con_info_newslist_left").select("a").attr("href")
                    entity.href = href
                    val timeStr = element.select("div.oday_con_info_newslist_b").select("em").text()
                    entity.timeStr = timeStr
                    hotTagList.add(entity)
                    // The check runs after the add: when the third item is added the size becomes
                    // 3, which is greater than 2, so at most three entries are kept. A page with
                    // fewer items yields fewer entries.
                    if (hotTagList.size > 2) {
                        break
                    }
                }

                // The second and third pages use the same selectors as the first, so a change in
                // the page markup needs the same edit in all three loops.
                val list2 = ArrayList<GonglueEntity>()
                val url2 = "http://m.ali213.net/yuanshen/fbgl/"
                val doc2 = Jsoup.connect(url2).get()
                val m2 = doc2.select("ul.oday_con_info_newslist_ul").select("li.oday_con_info_newslist_li")
                for (element in m2) {
                    val entity = GonglueEntity()
                    val title = element.select("div.oday_con_info_newslist_left").select("a").select("img").attr("alt")
                    entity.title = title
                    var image = element.select("div.oday_con_info_newslist_left").select("a").select("img").attr("src")
                    if (!image.startsWith("http")) {
                        image = "http:$image"
                    }
                    entity.image = image
                    val desc = element.select("div.oday_con_info_newslist_d").text()
                    entity.desc = desc
                    val href = element.select("div.oday_con_info_newslist_left").select("a").attr("href")
                    entity.href = href
                    val timeStr = element.select("div.oday_con_info_newslist_b").select("em").text()
                    entity.timeStr = timeStr
                    list2.add(entity)
                    if (list2.size > 2) {
                        break
                    }
                }


                val list3 = ArrayList<GonglueEntity>()
                val url3 = "http://m.ali213.net/yuanshen/glxd/"
                val doc3 = Jsoup.connect(url3).get()
                val m3 = doc3.select("ul.oday_con_info_newslist_ul").select("li.oday_con_info_newslist_li")
                for (element in m3) {
                    val entity = GonglueEntity()
                    val title = element.select("div.oday_con_info_newslist_left").select("a").select("img").attr("alt")
                    entity.title = title
                    var image = element.select("div.oday_con_info_newslist_left").select("a").select("img").attr("src")
                    if (!image.startsWith("http")) {
                        image = "http:$image"
                    }
                    entity.image = image
                    val desc = element.select("div.oday_con_info_newslist_d").text()
                    entity.desc = desc
                    val href = element.select("div.oday_con_info_newslist_left").select("a").attr("href")
                    entity.href = href
                    val timeStr = element.select("div.oday_con_info_newslist_b").select("em").text()
                    entity.timeStr = timeStr
                    list3.add(entity)
                    if (list3.size > 2) {
                        break
                    }
                }

                // The lists are handed to the UI thread only after all three pages have been
                // parsed, so the sections fill together.
                // Adapter updates and hiding the loading indicator must happen on the main thread,
                // hence the activity's runOnUiThread, which needs no view.
                activity?.runOnUiThread {
                    // setList replaces each adapter's whole contents, so reloading shows the new
                    // three-item lists instead of appending to the old ones.
                    hotTagAdapter.setList(hotTagList)
                    scriptAdapter.setList(list2)
                    strategyAdapter.setList(list3)
                    dismissLoading()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // If the fragment is no longer attached, activity is null and neither this block
                // nor the success block runs.
                activity?.runOnUiThread { dismissLoading() }
            }
        }).start()
    }

}
