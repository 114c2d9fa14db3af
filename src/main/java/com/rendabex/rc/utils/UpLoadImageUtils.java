/*
 * Builds Qiniu upload tokens for one fixed bucket from the access and secret keys in the
 * constants. A token is either plain or carries a callback URL and body for the storage service to
 * call after an upload.
 */
package com.rendabex.rc.utils;

import com.qiniu.util.Auth;
import com.qiniu.util.StringMap;

public class UpLoadImageUtils {
    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String BUCKET = "imagetest";
    /**
     * 上传时获取授权码
     * @return
     */
    public static String getUpToken(){
        Auth auth = Auth.create(ACCESS_KEY, SECRET_KEY);
        return auth.uploadToken(BUCKET);
    }

    /**
     * 带有回调的keyToken
     * @param callbackUrl
     * @param callbackBody
     * @return
     */
    public static String getUpToken(String callbackUrl,String callbackBody){
        Auth auth = Auth.create(ACCESS_KEY, SECRET_KEY);
        // A null key means the token is not tied to a single object key. 3600L sets the token's
        // lifetime in seconds.
        return auth.uploadToken(BUCKET,null,3600L,new StringMap().
                put("callbackUrl",callbackUrl).
                put("callbackBody",callbackBody));
    }


}
