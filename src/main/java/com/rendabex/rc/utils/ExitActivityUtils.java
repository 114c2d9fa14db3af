/*
 * Process-wide singleton. Activities register through addActivity, and exitApp finishes every
 * registered activity that is still alive and then forgets them all. exitHome instead sends the
 * user to the launcher and leaves the app running.
 */
package com.rendabex.rc.utils;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered activities so that they can all be closed at once.
 */
public class ExitActivityUtils {

    private static ExitActivityUtils instance;

    /**
     * Weak references let a registered activity be garbage-collected after it finishes on its own,
     * so this list never keeps a screen in memory. exitApp skips entries whose activity has been
     * collected.
     */
    private List<WeakReference<Activity>> activityList = new ArrayList<WeakReference<Activity>>();

    private ExitActivityUtils() {
    }

    public static synchronized ExitActivityUtils getInstance() {
        if (instance == null) {
            instance = new ExitActivityUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(new WeakReference<Activity>(activity));
    }

    /**
     * 关闭所有登记过的页面（进程不退出）
     */
    public void exitApp() {
        for (WeakReference<Activity> ref : activityList) {
            Activity activity = ref.get();
            // Activities that are already finishing are skipped, so an activity being closed
            // elsewhere is not finished twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 回到桌面，应用留在后台
     */
    public void exitHome(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
