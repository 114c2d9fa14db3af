/*
 * Adds a fixed prefix to a token and strips it again; an empty or null input gives "" both ways.
 */
package com.rendabex.rc.utils;

import android.text.TextUtils;

/**
 * Discription:
 * <p/>
 * 加解密工具
 */
public class EncryptUtils {
    /**
     * Prefix that encode prepends and decode strips.
     */
    private static final String APPENVIRONMENT = "1231231313123";

    /**
     * 加密
     *
     * @param token 原文
     * @return 加上前缀的字符串，空输入返回""
     */
    public static String encode(String token) {
        String encoded = "";
        if (!TextUtils.isEmpty(token)) {
            encoded = APPENVIRONMENT + token;
        }
        return encoded;
    }

    /**
     * 解析
     *
     * @param token 加密后的字符串
     * @return 去掉前缀后的字符串，空输入返回""
     */
    public static String decode(String token) {
        String substring = "";
        if (!TextUtils.isEmpty(token)) {
            // Uses the first occurrence anywhere, not only at the start: decode("ab" + prefix +
            // "x") gives "x"; text without the prefix comes back unchanged.
            int index = token.indexOf(APPENVIRONMENT);
            substring = index >= 0 ? token.substring(index + APPENVIRONMENT.length()) : token;
        }
        return substring;
    }
}
