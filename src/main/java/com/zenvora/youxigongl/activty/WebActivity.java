/*
 * Loads the URL passed in the "url" extra into a ProgressWebView under a fixed-title top bar; a
 * null or empty URL closes the page before any view is configured.
 */
package com.zenvora.youxigongl.activty;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenvora.youxigongl.base.BaseActivity;
import com.zenvora.youxigongl.view.ProgressWebView;
import com.ys.zhushouys.R;

public class WebActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {

        String url = getIntent().getStringExtra("url");

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        topBar.setTitle("穿搭攻略");
        // Uses a custom back icon with the standard left-back item id; the tap closes the page.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
        webView.loadUrl(url);

    }
}
