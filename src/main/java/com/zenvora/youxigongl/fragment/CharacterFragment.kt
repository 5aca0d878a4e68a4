/*
 * Builds a character screen from three scraped web pages: a grid of characters, a grid of talents
 * and a list of guides. initData sets up the three RecyclerViews with their adapters and click
 * handlers, then calls loadCharacterData, whose background thread fetches the pages in turn and
 * hands all three lists to the adapters in one main-thread step. A character tap stores the item
 * in selectedEntity and shows an ad, and onAdClosed later opens that item's detail screen. Talent
 * and guide taps navigate at once.
 */
package com.zenvora.youxigongl.fragment

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.activty.GonglueDetailActivity
import com.zenvora.youxigongl.activty.GonglueListActivity
import com.zenvora.youxigongl.activty.JueseDetailActivity
import com.zenvora.youxigongl.activty.JueseTianfuDetailActivity
import com.zenvora.youxigongl.ads.AdFragment
import com.zenvora.youxigongl.adapter.GonglueAdapter
import com.zenvora.youxigongl.adapter.JueseAdapter
import com.zenvora.youxigongl.adapter.TianfuAdapter
import com.zenvora.youxigongl.decoration.GridSpacingDecoration
import com.zenvora.youxigongl.entity.GonglueEntity
import com.zenvora.youxigongl.entity.JueseEntity
import com.ys.zhushouys.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import java.io.IOException
import java.util.ArrayList

class CharacterFragment : AdFragment() {
    /**
     * Assigned in initData before loadCharacterData runs; the load's main-thread callback fills
     * all three.
     */
    private lateinit var characterAdapter: JueseAdapter
    private lateinit var gonglueAdapter: GonglueAdapter
    private lateinit var talentAdapter: TianfuAdapter
    /**
     * Character from the last tap, read by onAdClosed; a later tap replaces it.
     */
    private var selectedEntity: JueseEntity? = null

    /**
     * The three fetches run in sequence in one try block, so an IOException from any of them skips
     * the rest and no list is updated; only the loading indicator is dismissed.
     */
    private fun loadCharacterData() {
        showLoading("")
        Thread {
            try {
                // 加载角色数据
                val characterList: ArrayList<JueseEntity> = ArrayList<JueseEntity>()
                val doc: Document = Jsoup.connect("https://m.ali213.net/wiki/yuanshen/ysjsny/").get()
                // Each link under div.allmsg inside div.msgbox becomes one character; a page
                // without them gives an empty list, not an error.
                val divSelect: Elements = doc.select("div.msgbox")
                val datas: Elements = divSelect.select("div.allmsg").select("a")
                for (item in datas) {
                    val entity = JueseEntity()
                    // Elements.text joins the text of every matching span with spaces, while attr
                    // reads the first matching element that has the attribute, or an empty string.
                    val name: String = item.select("span").text()
                    entity.name = name
                    val img: String = item.select("img").attr("src")
                    entity.image = img
                    val href: String = item.attr("href")
                    entity.href = href
                    characterList.add(entity)
                }

                // 加载天赋数据，最多 12 条
                val talentEntityArrayList: ArrayList<JueseEntity> = ArrayList<JueseEntity>()
                val doc2: Document = Jsoup.connect("https://m.ali213.net/news/gl2105/616657.html").get()
                val divSelect2: Elements = doc2.select("div.zt_child_content")
                val content: Elements = divSelect2.select("div.zt_child_content_uls")
                val datas2: Elements = content.select("a")
                for (item in datas2) {
                    val entity = JueseEntity()
                    // 取 a 标签内 span 的文本作为名称
                    val name: String = item.select("span").text()
                    entity.name = name
                    val href: String = item.attr("href")
                    entity.href = href
                    talentEntityArrayList.add(entity)
                    // The check follows the add, so adding the twelfth entry makes size 12 > 11
                    // and stops the loop: at most 12 talents.
                    if (talentEntityArrayList.size > 11) {
                        break
                    }
                }

                // 加载攻略数据，最多 11 条
                val gonglueEntityArrayList: ArrayList<GonglueEntity> = ArrayList<GonglueEntity>()
                val doc3: Document = Jsoup.connect("https://m.ali213.net/yuanshen/jsgl/").get()
                val divSelect3: Elements = doc3.select("ul.oday_con_info_newslist_ul")
                val datas3: Elements = divSelect3.select("li.oday_con_info_newslist_li")
                for (item3 in datas3) {
                    val entity = GonglueEntity()
                    // Title, image and link come from the img and anchor in the item's left block;
                    // the title is the image's alt text.
                    val title: String = item3.select("div.oday_con_info_newslist_left")
                            .select("a")
                            .select("img")
                            .attr("alt")
                    entity.title = title
                    var img: String = item3.select("div.oday_con_info_newslist_left")
                            .select("a")
                            .select("img")
                            .attr("src")
                    // Sources without a scheme get an http: prefix, so one starting with //
                    // becomes an absolute URL; anything already starting with http, https
                    // included, is kept.
                    if (!img.startsWith("http")) {
                        img = "http:$img"
                    }
                    entity.image = img
                    val desc: String = item3.select("div.oday_con_info_newslist_d").text()
                    entity.desc = desc
                    val href: String = item3.select("div.oday_con_info_newslist_left").select("a").attr("href")
                    entity.href = href
                    val timeStr: String = item3.select("div.oday_con_info_newslist_b").select("em").text()
                    entity.timeStr = timeStr
                    gonglueEntityArrayList.add(entity)
                    // Same check-after-add as above: the eleventh add makes size 11 > 10, so at
                    // most 11 guides are kept.
                    if (gonglueEntityArrayList.size > 10) {
                        break
                    }
                }
                // The activity hands the results to the adapters on the main thread, also when the
                // view is already gone. All three lists update together in one step.
                activity?.runOnUiThread(Runnable {
                    characterAdapter.setList(characterList)
                    talentAdapter.setList(talentEntityArrayList)
                    gonglueAdapter.setList(gonglueEntityArrayList)
                    dismissLoading()
                })
            } catch (e: IOException) {
                e.printStackTrace()
                activity?.runOnUiThread { dismissLoading() }
            }
        }.start()
    }


    override fun initData() {
        super.initData()
        // 角色列表
        characterAdapter = JueseAdapter()
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("角色介绍")
        // Opens the full list for the same guide page that this screen trims to 11 entries.
        requireView().findViewById<LinearLayout>(ViewIds.gonglueMore)
                .setOnClickListener { GonglueListActivity.start(requireContext(), "角色攻略", "https://m.ali213.net/yuanshen/jsgl/") }

        // Four columns, with 16dp converted to pixels for both decoration spacing arguments; the
        // talent grid below uses two columns and the same spacing.
        requireView().findViewById<RecyclerView>(ViewIds.list1).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(ViewIds.list1).addItemDecoration(
                GridSpacingDecoration(4, QMUIDisplayHelper.dp2px(activity, 16),
                        QMUIDisplayHelper.dp2px(activity, 16))
        )
        // A tap only records the character and requests an ad; navigation waits for onAdClosed.
        characterAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            selectedEntity = characterAdapter.getItem(position)
            showAd()
        })
        requireView().findViewById<RecyclerView>(ViewIds.list1).adapter = characterAdapter

        // 天赋列表
        talentAdapter = TianfuAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.list2).layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(ViewIds.list2).addItemDecoration(
                GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 16),
                        QMUIDisplayHelper.dp2px(activity, 16))
        )
        // Talent taps open the talent detail screen straight away with the entry's name and link.
        talentAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val talentEntity = talentAdapter.getItem(position)
            JueseTianfuDetailActivity.start(requireContext(), talentEntity.name, talentEntity.href)
        })
        requireView().findViewById<RecyclerView>(ViewIds.list2).adapter = talentAdapter

        // 攻略列表
        gonglueAdapter = GonglueAdapter()
        gonglueAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val gonglueEntity = gonglueAdapter.getItem(position)
            GonglueDetailActivity.start(requireContext(), gonglueEntity.title, gonglueEntity.href)
        })
        // One column, so guides read as a vertical list, with 12dp spacing.
        requireView().findViewById<RecyclerView>(ViewIds.list3).layoutManager = GridLayoutManager(activity, 1)
        requireView().findViewById<RecyclerView>(ViewIds.list3).addItemDecoration(
                GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 12),
                        QMUIDisplayHelper.dp2px(activity, 12))
        )
        requireView().findViewById<RecyclerView>(ViewIds.list3).adapter = gonglueAdapter

        loadCharacterData()

    }

    /**
     * The start is posted to the top bar's queue rather than run inside this callback, and nothing
     * opens if no character was tapped yet.
     */
    override fun onAdClosed() {
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).post {
            selectedEntity?.let {
                JueseDetailActivity.start(requireContext(), it.name, it.href)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab2
    }

    override fun onAdLoaded() {}
}
