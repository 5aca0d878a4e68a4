/*
 * Settings screen with a back button and four buttons that each open another screen. All four
 * buttons share the single handleClick method. It tells the clicked view apart by comparing it in
 * turn with a fresh findViewById lookup for each id. Feedback and about open their own activities.
 * Privacy and agreement both open PrivacyActivity with a different integer argument.
 */
package com.zenvora.youxigongl.activty

import android.view.View
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.base.BaseActivity
import com.ys.zhushouys.R
import org.jetbrains.anko.startActivity

class SettingActivity:BaseActivity(){

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("个人中心")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // Each listener hands the clicked view to handleClick, which decides where to go.
        findViewById<QMUIAlphaImageButton>(ViewIds.feedbackButton).setOnClickListener {
            handleClick(it)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.privacyButton).setOnClickListener {
            handleClick(it)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.agreementButton).setOnClickListener {
            handleClick(it)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.aboutButton).setOnClickListener {
            handleClick(it)
        }
    }

    /**
     * The when runs top to bottom and the first id whose view equals v wins. A view matching none
     * of the four ids falls through, and nothing happens.
     */
    private fun handleClick(v: View) {
        when {
            v == findViewById<QMUIAlphaImageButton>(ViewIds.feedbackButton) -> {
                startActivity<FeedbackActivity>()
            }
            v == findViewById<QMUIAlphaImageButton>(ViewIds.privacyButton) -> {
                // Argument 0 opens the privacy policy and 1 the user agreement, as PrivacyActivity
                // reads them.
                PrivacyActivity.start(this, 0)
            }
            v == findViewById<QMUIAlphaImageButton>(ViewIds.agreementButton) -> {
                PrivacyActivity.start(this, 1)
            }
            v == findViewById<QMUIAlphaImageButton>(ViewIds.aboutButton) -> {
                startActivity<AboutActivity>()
            }
        }
    }

    override fun getLayoutId(): Int {
        // The screen reuses the fragment_me_ui layout, which must contain the top bar and all four
        // button ids.
        return R.layout.fragment_me_ui
    }

}
