/*
 * Click throttle shared by the whole app. lastClickTime is one static value for all callers, and
 * rejected calls do not update it, so the 500 ms window counts from the last accepted tap on any
 * button.
 */
package com.rendabex.rc.utils;

public class CommonUtils {

    private static long lastClickTime;

    /**
     * 防止重复点击：距上一次有效调用不足 500 毫秒时返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
