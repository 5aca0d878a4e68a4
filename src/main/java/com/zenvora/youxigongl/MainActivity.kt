/*
 * Main screen: a bottom tab bar with four tabs over a pager of four fragments, plus a bottom
 * banner ad. Start-up in initViews follows this order: show a dialog, set up ads, request
 * permissions, create the storage directory on a worker thread, build the tabs and then attach the
 * pager. The permission request can come from three places: the dialog's confirm, the dialog's
 * dismiss, or directly when no dialog was shown. Each of the two permission outcomes ends with the
 * same two calls. The ad manager is reset in onDestroy.
 */
package com.zenvora.youxigongl

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zenvora.youxigongl.ads.AdConfig
import com.zenvora.youxigongl.ads.AdManager
import com.zenvora.youxigongl.ads.AdSdkHelper
import com.zenvora.youxigongl.adapter.FragmentTabAdapter
import com.zenvora.youxigongl.base.BaseActivity
import com.zenvora.youxigongl.base.BaseFragment
import com.zenvora.youxigongl.fragment.CharacterFragment
import com.zenvora.youxigongl.fragment.GonglueFragment
import com.zenvora.youxigongl.fragment.MeFragment
import com.zenvora.youxigongl.fragment.WeaponFragment
import com.zenvora.youxigongl.view.DialogHelper
import com.ys.zhushouys.R
import lib.permission.core.PermissionCallback
import lib.permission.core.PermissionGroups
import lib.permission.core.PermissionRequest
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MainActivity : BaseActivity() {

    /**
     * Builds one tab from a title and two drawable resources, one for the normal state and one for
     * the selected state.
     */
    private fun createTab(title: String, normal: Int, select: Int): QMUITab {
        val tabSegment = findViewById<QMUITabSegment>(ViewIds.tabSegment)
        val builder = tabSegment.tabBuilder()
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
        builder.setSelectedIconScale(1f)
        // The same 13sp size is used for the normal and the selected text, so the label keeps its
        // size when the tab is selected.
        builder.setTextSize(
            QMUIDisplayHelper.sp2px(
                activity,
                13
            ),
            QMUIDisplayHelper.sp2px(
                activity,
                13
            )
        )
        // With dynamic icon colouring off, the two drawables are shown as they are and are not
        // tinted with the text colours.
        builder.setDynamicChangeIconColor(false)
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normal))
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, select))
        builder.setText(title)
        // Normal text is grey (#ACACAC) and selected text is orange-red (#FF5028).
        builder.setColor(Color.parseColor("#ACACAC"), Color.parseColor("#FF5028"))
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)
        return builder.build(activity)
    }

    private fun createCacheDir() {
        // Runs the directory check on a new thread, so the disk work stays off the main thread.
        Thread(CacheDirInitializer).start()
    }

    /**
     * Fragment order must match the tab order in setupTabs, because tab i selects page i.
     */
    private fun setupViewPager() {
        val list = ArrayList<BaseFragment>()
        list.add(GonglueFragment())
        list.add(CharacterFragment())
        list.add(WeaponFragment())
        list.add(MeFragment())

        val viewPager = findViewById<QMUIViewPager>(ViewIds.viewPager)
        viewPager.adapter = FragmentTabAdapter(supportFragmentManager, list)
        // Passing false keeps the tabs already added by setupTabs instead of building tabs from
        // adapter titles, so setupTabs has to run first.
        findViewById<QMUITabSegment>(ViewIds.tabSegment).setupWithViewPager(viewPager, false)
    }

    private fun setupTabs() {
        // Swiping is turned off, so pages change only by tapping a tab.
        findViewById<QMUIViewPager>(ViewIds.viewPager).setSwipeable(false)
        val tab1 = createTab("游戏攻略", R.mipmap.tab1_normal, R.mipmap.tab1_select)
        val tab2 = createTab("角色简介", R.mipmap.tab2_normal, R.mipmap.tab2_select)
        val tab3 = createTab("武器教程", R.mipmap.tab3_normal, R.mipmap.tab3_select)
        val tab4 = createTab("个人中心", R.mipmap.tabme_normal, R.mipmap.tabme_select)

        findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(tab1)
        findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(tab2)
        findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(tab3)
        findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(tab4)
        // The tab segment is refreshed once, after all four tabs are added.
        findViewById<QMUITabSegment>(ViewIds.tabSegment).notifyDataChanged()
    }

    /**
     * Requests the default permission group. Whether the user grants or denies it, the same
     * follow-up runs: onPermissionsHandled and then the ad SDK's own permission check.
     */
    private fun requestStoragePermission() {
        PermissionRequest.with(activity)
            .permissions(*PermissionGroups.DEFAULT_GROUP)
            .request(object : PermissionCallback {
                override fun onGranted(granted: MutableList<String>, all: Boolean) {
                    onPermissionsHandled()
                    AdSdkHelper.getAdManager().requestPermissionIfNecessary(context)
                }

                override fun onDenied(denied: MutableList<String>, never: Boolean) {
                    onPermissionsHandled()
                    AdSdkHelper.getAdManager().requestPermissionIfNecessary(context)
                }
            })
    }

    /**
     * The dialog callbacks can run later, after the ad and tab setup below has finished.
     */
    override fun initViews() {
        // Activity入场动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        // 1. 先显示对话框，但不立即请求权限
        val dialogShown = DialogHelper.show(this, object : DialogHelper.DialogCallback {
            override fun onConfirm() {
                requestStoragePermission()
            }

            // When the dialog is dismissed, permissions are still requested unless
            // AdConfig.adBlocked is set.
            override fun onDismiss() {
                if (!AdConfig.adBlocked) {
                    requestStoragePermission()
                }
            }
        })

        // 2. 初始化广告
        AdManager.getInstance().setActivity(this)
        AdManager.getInstance().preloadFullScreenVideo()
        AdManager.getInstance().setActivity(this)
        // The banner is placed in the bannerContainer view at the bottom of the layout.
        AdManager.getInstance().showBannerBottom(findViewById(ViewIds.bannerContainer))

        // 3. 如果没有显示对话框，直接请求权限
        if (!dialogShown && !AdConfig.adBlocked) {
            // Covers the case where DialogHelper.show returned false; without it, permissions
            // would never be requested when no dialog appears.
            requestStoragePermission()
        }

        createCacheDir()
        setupTabs()
        setupViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared AdManager once the activity is destroyed.
        AdManager.getInstance().reset()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

}
