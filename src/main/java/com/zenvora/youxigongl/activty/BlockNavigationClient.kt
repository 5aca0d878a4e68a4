/*
 * A WebViewClient that keeps the WebView from following links inside the loaded page.
 */
package com.zenvora.youxigongl.activty

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 【描述】：拦截页面内的链接跳转
 */
internal class BlockNavigationClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true for every URL means no clicked link is loaded.
        return true
    }

}
