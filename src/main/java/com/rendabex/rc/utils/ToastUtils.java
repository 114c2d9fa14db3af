/*
 * Shows short toasts for text and for failed server responses. showFailure treats status code 0 as
 * a network error and shows a fixed resource message. For any other code it parses the body as a
 * protobuf Notify and passes it to redirectTo. If parsing fails, it toasts the raw body as text
 * instead. redirectTo either opens the registration or login screen or, when the server reports a
 * new version, asks whether to update.
 */
package com.rendabex.rc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.activity.UpdateActivity;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.pb.NotifyPB;
import com.google.protobuf.InvalidProtocolBufferException;

public class ToastUtils {

    public static void toast(Context context,String string){
        if (!TextUtils.isEmpty(string)) {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context,byte[] responseBytes){
        String string;
        // Null or empty bytes show nothing; other bytes are decoded with the platform default
        // charset.
        if (responseBytes!=null&&responseBytes.length>0) {
            string = new String(responseBytes);
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showFailure(final Context context, int statusCode, byte[] responseBody) {
        if (statusCode==0) {//网络错误
            if (context != null) {
                Toast.makeText(context, context.getResources().getString(R.string.toast_intnet_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                NotifyPB.Notify notify = NotifyPB.Notify.parseFrom(responseBody);
                redirectTo(context, notify);
            } catch (InvalidProtocolBufferException e) {//返回字符串
                e.printStackTrace();
                // Fallback for bodies that are not a Notify message, shown as plain text.
                Toast.makeText(context, new String(responseBody), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void redirectTo(final Context context, NotifyPB.Notify notify) {
        final String redirectTo = notify.getRedirectTo();
        boolean hasNewVersion = false;
        // An empty redirect path does nothing. The login path is checked first, so it wins even
        // when a new version is also reported.
        if (!"".equals(redirectTo)) {
            if (notify.hasHasNewVersion()) {
                hasNewVersion = notify.getHasNewVersion();
            }
            if ("/user/login".equals(redirectTo)){
                // The Activity class is looked up in Constant.PATH_ACTIVITY under a different key
                // than the server path. The context is then cast to Activity to close the current
                // screen, so it must be an Activity here.
                Intent intent = new Intent(context, Constant.PATH_ACTIVITY.get("/user/registerOrLogin"));
                context.startActivity(intent);
                ((Activity)context).finish();
            }else if (hasNewVersion){
                DialogUtils.showVerifyDialog(context,"发现新版本是否更新?", false,new IVerfyDialogCallBack() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, UpdateActivity.class);
                        // For an update, the redirect value is passed on as the download URL.
                        intent.putExtra("downloadUrl", redirectTo);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog, int which) {
                        // Declining the update exits the whole app.
                        ExitActivityUtils.getInstance().exitApp();
                    }
                });
            }
        }
    }

}
