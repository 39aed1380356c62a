/*
 * Stand-in for Umeng analytics, a service that reports usage to Umeng's servers. It is not the SDK:
 * it records nothing and only lets the app's calls run.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public static void setPageCollectionMode(PageMode mode) {
    }

    /**
     * Only AUTO exists in this stub, while Umeng's PageMode also offers MANUAL.
     */
    public enum PageMode {
        AUTO
    }
}
