/*
 * Asks the Getui push SDK for the client id ten times, stores the last result in SharedPreferences
 * under "clientId" and returns it.
 */
package com.rendabex.rc.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * Discription:
 * <p/>
 * 获取个推clientId工具
 */
public class GeTuiUtils {
    /**
     * @param context context
     * @return clientId
     */
    public static String getClientId(Context context) {
        String clientId = PushManager.getInstance().getClientid(context);
        //重复获取clientId，保留最后一次的结果
        for (int i = 0; i < 9; i++) {
            clientId = PushManager.getInstance().getClientid(context);
        }
        SharedPreferencesUtils.putString(context, "clientId", clientId);
        return clientId;
    }
}
