/*
 * Shows one scraped page as a 4-column grid of entries, each opening the character detail screen
 * when tapped. initData sets up the grid and adapter, reads the page address from the "href"
 * argument and calls loadList. loadList parses the page on a background thread and fills the
 * adapter on the main thread.
 */
package com.zenvora.youxigongl.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.activty.JueseDetailActivity
import com.zenvora.youxigongl.ads.AdFragment
import com.zenvora.youxigongl.adapter.JueseAdapter
import com.zenvora.youxigongl.decoration.GridSpacingDecoration
import com.zenvora.youxigongl.entity.JueseEntity
import com.ys.zhushouys.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import java.io.IOException
import java.util.ArrayList

class GuideListFragment : AdFragment() {
    private lateinit var adapter: JueseAdapter

    /**
     * Parses the same structure as the character grid: every link under div.allmsg inside
     * div.msgbox gives one entry with its span text, image source and link. An IOException leaves
     * the list unchanged and only hides the loading indicator.
     */
    private fun loadList(url: String) {
        showLoading("")
        // The page is fetched off the main thread, and the list is filled on the main thread
        // through the activity.
        Thread({
            try {
                val temps: ArrayList<JueseEntity> = ArrayList()
                val doc: Document = Jsoup.connect(url).get()
                val divSelect: Elements = doc.select("div.msgbox")
                val datas: Elements = divSelect.select("div.allmsg").select("a")
                for (item in datas) {
                    val entity = JueseEntity()
                    val name: String = item.select("span").text()
                    entity.name = name
                    val img: String = item.select("img").attr("src")
                    entity.image = img
                    val href = item.attr("href")
                    entity.href = href
                    temps.add(entity)
                }
                activity?.runOnUiThread(Runnable {
                    adapter.setList(temps)
                    dismissLoading()
                })
            } catch (e: IOException) {
                e.printStackTrace()
                activity?.runOnUiThread { dismissLoading() }
            }
        }).start()
    }

    /**
     * There is no ad step here, so closing an ad does nothing; taps open the detail screen
     * directly.
     */
    override fun onAdClosed() {

    }

    override fun onAdLoaded() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3_single
    }
    override fun initData() {
        super.initData()
        adapter = JueseAdapter()
        // Four columns, with 14dp converted to pixels for both decoration spacing arguments.
        requireView().findViewById<RecyclerView>(ViewIds.list).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(ViewIds.list).addItemDecoration(
            GridSpacingDecoration(
                4, QMUIDisplayHelper.dp2px(activity, 14),
                QMUIDisplayHelper.dp2px(activity, 14)
            )
        )
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            JueseDetailActivity.start(requireContext(), entity.name, entity.href)
        })
        requireView().findViewById<RecyclerView>(ViewIds.list).adapter = adapter
        // The address comes from the "href" argument that WeaponFragment sets for each tab.
        val url = arguments?.getString("href") ?: ""
        loadList(url)
    }

}
