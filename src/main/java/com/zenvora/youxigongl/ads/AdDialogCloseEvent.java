/*
 * Empty EventBus event AdManager posts when an interstitial request finishes, whether an ad was
 * shown or skipped.
 */
package com.zenvora.youxigongl.ads;

public class AdDialogCloseEvent {
}
