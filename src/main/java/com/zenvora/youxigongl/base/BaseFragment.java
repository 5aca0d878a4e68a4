/*
 * Common base for fragments. It inflates and binds the layout, then calls initViews. initData runs
 * only on the first view creation for each fragment instance. It also keeps one loading dialog and
 * cancels it when the fragment is destroyed.
 */
package com.zenvora.youxigongl.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog pendingDialog;
    private QMUITipDialog loadingDialog;
    /**
     * The value lives on the fragment instance, not on its view, so it stays false when the view
     * is torn down and rebuilt.
     */
    private boolean firstLoad = true;

    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {
        // A null parent means the root's XML layout parameters are not applied at inflation time.
        View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        // initViews runs here, before onViewCreated, so views are ready before initData first
        // runs. This is the reverse of the activity order.
        initViews();
        return rootView;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        // load data only the first time the view is created
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(String msg) {
        // Replaces any shown dialog. Unlike the activity version, this one keeps the dialog's
        // default cancelable setting.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (pendingDialog != null) {
            pendingDialog.cancel();
            pendingDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
