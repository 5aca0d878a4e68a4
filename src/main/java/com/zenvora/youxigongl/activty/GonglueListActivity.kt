/*
 * Shows a list of guide entries. The activity takes "title" and "href" from its intent, downloads
 * the page at href on a worker thread and builds a GonglueEntity from each li in the news list.
 * The parsed list is then handed to the adapter on the main thread. Tapping an entry opens
 * GonglueDetailActivity with that entry's title and href.
 */
package com.zenvora.youxigongl.activty

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.adapter.GonglueAdapter
import com.zenvora.youxigongl.base.BaseActivity
import com.zenvora.youxigongl.decoration.GridSpacingDecoration
import com.zenvora.youxigongl.entity.GonglueEntity
import com.ys.zhushouys.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jetbrains.anko.startActivity
import org.jsoup.Jsoup
import java.io.IOException

class GonglueListActivity : BaseActivity() {

    /**
     * Assigned in initViews before loadList runs, so the background callback always finds it set.
     */
    private lateinit var adapter:GonglueAdapter

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(
            intent.getStringExtra("title")
        )
        findViewById<QMUITopBarLayout>(ViewIds.topBar)
            .addLeftBackImageButton()
            .setOnClickListener { finish() }
        adapter = GonglueAdapter()
        // The tapped position is looked up in the adapter, and that item's title and href are
        // passed on to the detail screen.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            GonglueDetailActivity.start(activity, data.title, data.href)
        }
        findViewById<RecyclerView>(ViewIds.list).apply {
            // A grid with one column lays the entries out as a single vertical list.
            layoutManager = GridLayoutManager(activity, 1)
            // Adds 12dp of spacing between items in the one-column grid.
            addItemDecoration(GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)))
            // The label is needed because inside apply a plain `adapter` would refer to the
            // RecyclerView's own property.
            adapter = this@GonglueListActivity.adapter
        }
        // When no "href" extra is given, the URL is empty and the fetch fails.
        val href = intent.getStringExtra("href") ?: ""
        loadList(href)
    }

    private fun loadList(url:String) {
        showLoading("")
        Thread(Runnable {
            try {
                // The list is built locally and handed over only when parsing has finished, so the
                // adapter never sees it half-filled.
                val list = ArrayList<GonglueEntity>()
                val doc = Jsoup.connect(url).get()
                // Each li.oday_con_info_newslist_li inside the news-list ul becomes one entry; if
                // none match, the list stays empty.
                val elements = doc.select("ul.oday_con_info_newslist_ul").select("li.oday_con_info_newslist_li")
                for (ele in elements) {
                    val entity = GonglueEntity()
                    // The entry title comes from the thumbnail image's alt text. A missing element
                    // gives an empty string rather than an exception.
                    val title = ele.select("div.oday_con_info_newslist_left").select("a").select("img").attr("alt")
                    entity.title = title
                    var image = ele.select("div.oday_con_info_newslist_left").select("a").select("img").attr("src")
                    if (!image.startsWith("http")) {
                        image = "http:" + image
                    }
                    entity.image = image
                    val des = ele.select("div.oday_con_info_newslist_d").text()
                    entity.desc = des
                    // The link's href is stored as it appears on the page, without being resolved
                    // against the page URL.
                    val href = ele.select("div.oday_con_info_newslist_left").select("a").attr("href")
                    entity.href = href
                    val time = ele.select("div.oday_con_info_newslist_b").select("em").text()
                    entity.timeStr = time
                    list.add(entity)
                }
                // The list is handed to the adapter on the main thread; a view's post could be lost
                // when the page loads before the view is attached.
                runOnUiThread {
                    // setList is given the whole list parsed on this pass; an empty page gives an empty
                    // list.
                    adapter.setList(list)
                    dismissLoading()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // On IOException the spinner is dismissed and the list keeps whatever it showed
                // before.
                runOnUiThread { dismissLoading() }
            }
        }).start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gonglue_list
    }

    companion object {
        /**
         * Opens the list screen with the title and URL passed as the "title" and "href" extras.
         */
        fun start(context: Context, title: String, href: String) {
            context.startActivity<GonglueListActivity>(
                "title" to title,
                "href" to href
            )
        }
    }
}
