/*
 * Reports whether another app is in front by comparing the package of the top activity in the most
 * recent running task with this app's package.
 */
package com.rendabex.rc.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class AppUtils {

    /**
     * 判断应用是否已切到后台：最前面的任务不属于本应用时返回 true
     */
    @SuppressWarnings("deprecation")
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first task is examined. An empty list returns false, which treats the app as
        // being in the foreground.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
