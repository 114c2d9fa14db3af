/*
 * Android test case that prints the app's cache directory path and writes then reads back a string
 * in a private SharedPreferences file; the SQLite test has an empty body.
 */
package com.rendabex.rc.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.test.AndroidTestCase;

import java.io.File;

public class Test extends AndroidTestCase {
    //缓存目录使用
    public void testCache() {
        File cacheDir = getContext().getCacheDir();
        String cachePath = cacheDir.getPath();
        System.out.println(cachePath);
    }
    //SharedPreferences使用
    public void testSharedPreferences(){
        SharedPreferences sp = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the getString below sees "u001"; "" is the fallback if
        // the key were absent.
        sp.edit().putString("userID", "u001").commit();
        String userID = sp.getString("userID", "");
        System.out.println(userID);
    }
    //SQLite使用
    public void testSQLite(){


    }
}
