/*
 * Fetches the reader count of one notice over HTTP and hands the parsed result to a Handler. A
 * successful 200 response is parsed by HttpHandler with Option.NOTICEREADERS and posted as message
 * 9; any other status or a failure is passed to DialogUtils, which shows nothing for status 0.
 */
package com.rendabex.rc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class HttpUtils {

    /**
     * 回执人数
     * @param context context
     * @param guid    公告guid
     * @param handler 接收结果的Handler（what为9）
     */
    public static void getNoticeReaders(final Context context, final String guid, final Handler handler) {
        // A null guid sends no request and posts nothing.
        if (guid != null) {
            // The saved token, or "" if none, goes into the query under "token".
            String token = SharedPreferencesUtils.getString(context, "token", "");
            HttpReq req = new HttpReq(context);
            // The id list receives the guid and then "readers", in that order.
            req.getIdList().add(guid);
            req.getIdList().add("readers");
            req.getQueryMap().put("token", token);
            req.get("https://school-notice.example/api/notices", null, new IOnHttpRequestComplete() {
                private ResultBean1 noticeReadersResultBean;

                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] body) {
                    // Only 200 is parsed; the result is posted as the message object with what =
                    // 9.
                    if (statusCode == 200) {
                        HttpHandler httpHandler = new HttpHandler();
                        noticeReadersResultBean = httpHandler.responseHandler(new ByteArrayInputStream(body), Option.NOTICEREADERS);
                        Message message = handler.obtainMessage(9, noticeReadersResultBean);
                        handler.sendMessage(message);
                    } else {
                        DialogUtils.showPromptDialog(context, statusCode, body);
                    }
                    // Stays null unless a 200 response was parsed.
                    return noticeReadersResultBean;
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] body,
                                      Throwable error) {
                    // On failure the status and body go to the same error handler, so a status of
                    // 0 shows no dialog.
                    DialogUtils.showPromptDialog(context, statusCode, body);
                }
            });

        }
    }

}
