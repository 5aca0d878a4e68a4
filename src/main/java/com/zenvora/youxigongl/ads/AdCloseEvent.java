/*
 * Empty EventBus event AdManager posts when a full-screen ad request finishes.
 */
package com.zenvora.youxigongl.ads;

public class AdCloseEvent {

}
