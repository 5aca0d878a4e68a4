/*
 * Shows one article page. The title and link come from the launch intent, the page is fetched off
 * the main thread, and the selected HTML is trimmed and rewritten before a web view shows it on
 * the main thread. loadArticle drives this flow and calls adjustImages before it switches threads.
 * The loading indicator it opens first is closed on success and on an IOException. The companion
 * start method writes the same two extras that initViews reads.
 */
package com.zenvora.youxigongl.activty

import android.content.Context
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.base.BaseActivity
import com.zenvora.youxigongl.view.ProgressWebView
import com.ys.zhushouys.R
import org.jetbrains.anko.startActivity
import org.jsoup.Jsoup
import java.io.IOException

class JueseDetailActivity : BaseActivity(){

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(intent.getStringExtra("title"))
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // A missing href extra becomes an empty string instead of null, so loadArticle always
        // receives a non-null url.
        loadArticle(intent.getStringExtra("href")?:"")
    }

    private fun loadArticle(url:String){
        showLoading("")
        Thread(Runnable {
            try {
                // Network fetch runs on a worker thread.
                val doc = Jsoup.connect(url).get()
                // Only elements matching the container selector are kept, turned back into HTML
                // text; with no match the string is empty and a blank page is loaded.
                var content =  doc.select("div.main-container").toString()
                //去头去尾
                if (content.contains("以上就是")){
                    // The contains check ensures indexOf is not -1 here. For 'ABC' + marker +
                    // 'tail', substring keeps 'ABC' and drops the marker and everything after it;
                    // the second cut then works on what is left.
                    content = content.substring(0,content.indexOf("以上就是"))
                }
                if (content.contains("王者荣耀电脑版下载")){
                    content = content.substring(0,content.indexOf("王者荣耀电脑版下载"))
                }
                // These are plain text replacements, not tag edits: '<a href=x>' becomes '<p
                // href=x>', so link openings render as paragraphs.
                content = content.replace("<a", "<p")
                content = content.replace("a/>", "p/>")
                content = content.replace("<u", "<p")
                content = content.replace("u/>", "p/>")
                content = content.replace("点击查看", "")
                val html = adjustImages(content)
                runOnUiThread(Runnable {
                    findViewById<ProgressWebView>(ViewIds.webView).loadDataWithBaseURL(null, html, "text/html", "gbk", null)
                    findViewById<ProgressWebView>(ViewIds.webView).webViewClient = object : WebViewClient() {
                        // Returning true stops the WebView from navigating, so tapping any
                        // leftover link leaves this page in place.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            return true
                        }
                    }
                    // Run on the main thread so UI calls are safe.
                    dismissLoading()
                })

            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread { dismissLoading() }
            }
        }).start()

    }

    /**
     * Jsoup.parse wraps the fragment in a full html/head/body document and closes tags left open
     * by the cuts, so a complete page is returned. Each img gets width 100% and height auto so
     * pictures scale to the view width.
     */
    private fun adjustImages(html: String): String {
        val document = Jsoup.parse(html)
        val images = document.getElementsByTag("img")
        for (img in images) {
            img.attr("width", "100%").attr("height", "auto")
        }
        Log.d("VACK",document.toString())
        return document.toString()
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_gonglue_detail
    }

    companion object launcher{
        /**
         * Puts the two extras, title and href, under the keys initViews reads back.
         */
        fun start(context: Context, title:String,href:String){
            context.startActivity<JueseDetailActivity>("title" to title,"href" to href)
        }
    }
}
