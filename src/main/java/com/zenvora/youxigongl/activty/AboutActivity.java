/*
 * Shows a static About page: a top bar titled 关于我们 whose back button closes the activity, and a
 * version label set to a fixed text rather than read from the app package.
 */
package com.zenvora.youxigongl.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenvora.youxigongl.base.BaseActivity;
import com.ys.zhushouys.R;

/**
 * 关于我们页面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Used as the back button's click listener; the view argument is ignored.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        tvVersion.setText("V1.2");
    }
}
