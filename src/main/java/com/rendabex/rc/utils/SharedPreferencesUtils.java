/*
 * Static wrappers that read and write String, boolean and int values in one app-private
 * preferences file named userConfig. Every call fetches the file again through
 * getSharedPreferencesInstance, which also overwrites the shared static sp field. Every write uses
 * commit, which saves synchronously before returning.
 */
package com.rendabex.rc.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	//保存所有用户配置项的配置文件
    public static SharedPreferences sp;

    public static SharedPreferences getSharedPreferencesInstance(Context context){
        // Reassigned on each call, so sp holds the preferences obtained through the most recently
        // passed Context. MODE_PRIVATE limits the file to this app.
        sp = context.getSharedPreferences("userConfig", Context.MODE_PRIVATE);
        return sp;
    }

    /**
     * 保存String类型的数据
     * @param context
     * @param key
     * @param value
     */
    public static void putString(Context context,String key,String value){
        getSharedPreferencesInstance(context).edit().putString(key, value).commit();
    }


    public static void putBoolean(Context context,String key,boolean value){
        getSharedPreferencesInstance(context).edit().putBoolean(key, value).commit();
    }
    /**
     * 获取String类型的数据
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context, String key,String defValue){
        // defValue comes back when the key has never been stored.
        return getSharedPreferencesInstance(context).getString(key,defValue);
    }

    public static boolean getBoolean(Context context, String key,boolean defValue){
        return getSharedPreferencesInstance(context).getBoolean(key,defValue);
    }

    public static int getInt(Context context, String key,int defValue){
        return getSharedPreferencesInstance(context).getInt(key,defValue);
    }
    public static void putInt(Context context,String key,int value){
        getSharedPreferencesInstance(context).edit().putInt(key, value).commit();
    }

}
