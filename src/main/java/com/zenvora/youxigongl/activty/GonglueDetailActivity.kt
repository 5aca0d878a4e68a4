/*
 * Shows one guide article. The activity takes "title" and "href" from its intent, downloads the
 * page at href on a worker thread and extracts the paragraphs of the article body. It trims and
 * rewrites that HTML, then loads it into the WebView on the main thread. The loading indicator is
 * dismissed on success and on IOException.
 */
package com.zenvora.youxigongl.activty

import android.content.Context
import android.util.Log
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.base.BaseActivity
import com.zenvora.youxigongl.view.ProgressWebView
import com.ys.zhushouys.R
import org.jetbrains.anko.startActivity
import org.jsoup.Jsoup
import java.io.IOException

class GonglueDetailActivity : BaseActivity() {

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(
            intent.getStringExtra("title")
        )
        findViewById<QMUITopBarLayout>(ViewIds.topBar)
            .addLeftBackImageButton()
            .setOnClickListener { finish() }

        // A missing "href" extra becomes an empty string and is passed on as it is.
        val href = intent.getStringExtra("href") ?: ""
        loadContent(href)
    }

    /**
     * Jsoup.parse wraps the fragment in html, head and body elements, so the string returned is a
     * full document.
     */
    private fun cleanHtml(html: String): String {
        val doc = Jsoup.parse(html)
        val elements = doc.getElementsByTag("img")
        for (ele in elements) {
            // Makes each image fit the WebView's width and keep its aspect ratio.
            ele.attr("width", "100%").attr("height", "auto")
        }
        Log.d("VACK", doc.toString())
        return doc.toString()
    }

    private fun loadContent(url: String) {
        showLoading("")
        // The network fetch runs on a new thread; all view updates go through runOnUiThread.
        Thread(Runnable {
            try {
                val doc = Jsoup.connect(url).get()
                // Produces the HTML of every p element inside div.glzjshow_con, joined into one
                // string.
                var html = doc.select("div.glzjshow_con")
                    .select("p").toString()
                // Everything from the first "以上就是" onward is cut off; for example,
                // "<p>A</p><p>以上就是…" becomes "<p>A</p><p>".
                if (html.contains("以上就是")) {
                    val index = html.indexOf("以上就是")
                    html = html.substring(0, index)
                }
                // The same cut is then applied at the first "王者荣耀电脑版下载".
                if (html.contains("王者荣耀电脑版下载")) {
                    val index = html.indexOf("王者荣耀电脑版下载")
                    html = html.substring(0, index)
                }
                // Opening tags beginning with "<a" or "<u" are renamed to p tags, and the text
                // "点击查看" is removed.
                html = html.replace("<a", "<p")
                    .replace("a/>","p/>")
                    .replace("<u", "<p")
                    .replace("u/>","p/>")
                    .replace("点击查看","")
                html = cleanHtml(html)
                runOnUiThread {
                    // There is no base URL, so relative links and image paths are not resolved
                    // against the source site; the content is labelled with gbk encoding.
                    findViewById<ProgressWebView>(ViewIds.webView).loadDataWithBaseURL(null, html, "text/html", "gbk", null)
                    // The blocking client is set after the load starts, so later link taps inside
                    // the page are ignored.
                    findViewById<ProgressWebView>(ViewIds.webView).webViewClient = BlockNavigationClient()
                    dismissLoading()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Only IOException is caught here; on that failure the spinner is dismissed and
                // the WebView stays empty.
                runOnUiThread { dismissLoading() }
            }
        }).start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gonglue_detail
    }

    companion object {
        /**
         * Opens the detail screen with the title and URL passed as the "title" and "href" extras.
         */
        fun start(context: Context, title: String, href: String) {
            context.startActivity<GonglueDetailActivity>(
                "title" to title,
                "href" to href
            )
        }
    }
}
