/*
 * Shows the feedback page with a titled top bar; tapping the submit view shows a thank-you toast
 * and closes the page, and this code sends or stores nothing.
 */
package com.zenvora.youxigongl.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenvora.youxigongl.base.BaseActivity;
import com.ys.zhushouys.R;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        // The top bar's back button closes the page.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    /**
     * Wired to the submit view by FeedbackActivity_ViewBinding; the toast stays visible after
     * finish() closes the page.
     */
    @OnClick
    public void onClick(View view) {
        Toast.makeText(this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
