/*
 * Shows one article page. The flow is the same as the other detail screen but uses a different
 * content container, and iframes are resized as well as images. loadArticle fetches the page on a
 * worker thread, cuts the text at marker phrases, turns link and u tags into p tags, and strips a
 * phrase. It then passes the result through adjustImages and loads it into the web view on the
 * main thread. The loading indicator is shown first and dismissed on success or on an IOException.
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

class JueseTianfuDetailActivity : BaseActivity(){

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(intent.getStringExtra("title"))
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // An absent href extra becomes an empty string, so loadArticle never receives null.
        loadArticle(intent.getStringExtra("href")?:"")
    }

    private fun loadArticle(url:String){
        showLoading("")
        Thread(Runnable {
            try {
                val doc = Jsoup.connect(url).get()
                // The selector picks the article body; if nothing matches, the string is empty and
                // an empty page is shown.
                var content =  doc.select("div.glzjshow_con").toString()
                //去头去尾
                if (content.contains("以上就是")){
                    // Everything from the first marker onward is dropped. For 'text' + marker +
                    // 'footer', only 'text' remains; contains ensures indexOf is not -1.
                    content = content.substring(0,content.indexOf("以上就是"))
                }
                if (content.contains("王者荣耀电脑版下载")){
                    content = content.substring(0,content.indexOf("王者荣耀电脑版下载"))
                }
                // Replacements work on raw text, so '<a href=y>' turns into '<p href=y>'.
                content = content.replace("<a", "<p")
                content = content.replace("a/>", "p/>")
                content = content.replace("<u", "<p")
                content = content.replace("u/>", "p/>")
                content = content.replace("点击查看", "")
                val html = adjustImages(content)
                runOnUiThread(Runnable {
                    findViewById<ProgressWebView>(ViewIds.webView).loadDataWithBaseURL(null, html, "text/html", "gbk", null)
                    findViewById<ProgressWebView>(ViewIds.webView).webViewClient = object : WebViewClient() {
                        // Returning true keeps the WebView from following any link inside the
                        // loaded page.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            return true
                        }
                    }
                    dismissLoading()
                })
            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread { dismissLoading() }
            }
        }).start()
    }

    private fun adjustImages(html: String): String {
        val document = Jsoup.parse(html)
        val images = document.getElementsByTag("img")
        for (img in images) {
            img.attr("width", "100%").attr("height", "auto")
        }
        // Embedded frames get the same full-width sizing as images, so they also fit the screen
        // width.
        val iframe = document.getElementsByTag("iframe")
        for (ifr in iframe){
            ifr.attr("width", "100%").attr("height", "auto")
        }
        Log.d("VACK",document.toString())
        // Jsoup re-serializes the parsed fragment as a whole html document, so tags left open by
        // the earlier cuts come back closed.
        return document.toString()
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_gonglue_detail
    }

    companion object launcher{
        fun start(context: Context, title:String, href:String){
            // The extras title and href match the keys initViews reads.
            context.startActivity<JueseTianfuDetailActivity>("title" to title,"href" to href)
        }
    }
}
