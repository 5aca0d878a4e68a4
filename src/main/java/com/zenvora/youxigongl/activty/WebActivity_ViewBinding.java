/*
 * Fills WebActivity's top bar and ProgressWebView fields by id from the inflated layout; a missing
 * view or one of another type makes the lookup throw, naming the field.
 */
package com.zenvora.youxigongl.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenvora.youxigongl.view.ProgressWebView;
import com.ys.zhushouys.R;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity_ViewBinding(WebActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
}
