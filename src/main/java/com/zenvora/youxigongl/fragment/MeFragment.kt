/*
 * Builds the personal-center tab from the fragment_me_ui layout. initData sets the top bar title
 * and wires four buttons that open the feedback, privacy, agreement and about screens. Every
 * lookup goes through requireView, so initData must run only once the fragment's view exists;
 * otherwise it throws. The privacy and agreement buttons both open PrivacyActivity and differ only
 * in the int type they pass.
 */
package com.zenvora.youxigongl.fragment

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenvora.youxigongl.ViewIds
import com.zenvora.youxigongl.activty.AboutActivity
import com.zenvora.youxigongl.activty.FeedbackActivity
import com.zenvora.youxigongl.activty.PrivacyActivity
import com.zenvora.youxigongl.base.BaseFragment
import com.ys.zhushouys.R
import org.jetbrains.anko.startActivity

/**
 * The 个人中心 tab: the same four buttons as SettingActivity, without a back button.
 */
class MeFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_me_ui
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("个人中心")

        // Feedback and about are started without a type extra, so MainScreenTest reads that extra
        // at its default of -1.
        requireView().findViewById<QMUIAlphaImageButton>(ViewIds.feedbackButton).setOnClickListener {
            requireContext().startActivity<FeedbackActivity>()
        }
        requireView().findViewById<QMUIAlphaImageButton>(ViewIds.privacyButton).setOnClickListener {
            // 0 is the privacy policy.
            PrivacyActivity.start(requireContext(), 0)
        }
        requireView().findViewById<QMUIAlphaImageButton>(ViewIds.agreementButton).setOnClickListener {
            // 1 is the user agreement.
            PrivacyActivity.start(requireContext(), 1)
        }
        requireView().findViewById<QMUIAlphaImageButton>(ViewIds.aboutButton).setOnClickListener {
            requireContext().startActivity<AboutActivity>()
        }
    }
}
