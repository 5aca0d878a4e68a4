/*
 * Re-exports R.id values as static int constants under the same names, so callers can use one
 * class for these view ids. Each field only copies the matching R.id entry. The tests reach views
 * through either form, for example ViewIds.bannerContainer and R.id.viewPager, and expect the same
 * views.
 */
package com.zenvora.youxigongl;

import com.ys.zhushouys.R;

/**
 * The view ids that the Kotlin screens look up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int list = R.id.list;
    public static final int list1 = R.id.list1;
    public static final int list2 = R.id.list2;
    public static final int list3 = R.id.list3;
    public static final int tabSegment = R.id.tabSegment;
    public static final int viewPager = R.id.viewPager;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int webView = R.id.webView;
    public static final int gonglueMore = R.id.gonglueMore;
    public static final int feedbackButton = R.id.feedbackButton;
    public static final int privacyButton = R.id.privacyButton;
    public static final int agreementButton = R.id.agreementButton;
    public static final int aboutButton = R.id.aboutButton;
    public static final int playerTopBar = R.id.playerTopBar;
    public static final int videoPlayer = R.id.videoPlayer;
}
