/*
 * Shows the app's alert dialogs, all built with the same inflated custom title layout: plain
 * prompts, yes/no confirmations that forward button clicks to an IVerfyDialogCallBack, and a
 * handler for error responses. For a nonzero status, showPromptDialog(Context, int, byte[]) parses
 * the body as a NotifyPB.Notify; an empty redirect shows its message, a non-empty one goes to
 * redirectTo, and a body that fails to parse is shown as raw text by alertDialog. redirectTo
 * either sends the user to the login screen or, when a new version is flagged, asks through
 * showVerifyDialog whether to update.
 */
package com.rendabex.rc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.UpdateActivity;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.pb.NotifyPB;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Discription:
 * <p/>
 * 对话框提示工具
 */
public class DialogUtils {
    /**
     * 提示框
     *
     * @param context context
     * @param content 内容
     */
    public static void showPromptDialog(Context context, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(View.inflate(context, R.layout.dialog_title, null));
        builder.setMessage(content);
        // The listener does nothing itself; the dialog closes when a button is clicked.
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }

        });
        builder.show();
    }

    /**
     * 显示带标题的提示框
     *
     * @param context              context
     * @param bytes                数据
     * @param expceptionDescription 标题
     */
    public static void showPromptDialog(Context context, byte[] bytes, String expceptionDescription) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View titleView = View.inflate(context, R.layout.dialog_title, null);
        TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
        // With a null description the title keeps whatever text the layout gives it.
        if (expceptionDescription != null) {
            tv_title.setText(expceptionDescription);
        }
        builder.setCustomTitle(titleView);
        // Decodes the bytes with the platform default charset.
        builder.setMessage(new String(bytes));
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * 显示带标题的提示框
     *
     * @param context              context
     * @param content              内容
     * @param expceptionDescription 标题
     */
    public static void showPromptDialog(Context context, String content, String expceptionDescription) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View titleView = View.inflate(context, R.layout.dialog_title, null);
        TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
        if (expceptionDescription != null) {
            tv_title.setText(expceptionDescription);
        }
        builder.setCustomTitle(titleView);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * 反解析合返回提示框或跳转某界面
     *
     * @param context    上下文
     * @param statusCode 状态码
     * @param bytes      返回的数据
     */
    public static void showPromptDialog(Context context, int statusCode, byte[] bytes) {
        // A zero status shows nothing at all.
        if (statusCode != 0) {
            try {
                NotifyPB.Notify notify = NotifyPB.Notify.parseFrom(bytes);
                String redirectTo = notify.getRedirectTo();
                // An empty redirect means only a message: it is shown in a plain prompt.
                if ("".equals(redirectTo)) {
                    showPromptDialog(context, notify.getMsg());
                } else {
                    redirectTo(context, notify);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                // A body that is not a Notify is shown as raw text instead.
                alertDialog(context, statusCode, bytes);
            }
        }
    }

    /**
     * 跳转
     *
     * @param context context
     * @param notify  跳转指令
     */
    private static void redirectTo(final Context context, final NotifyPB.Notify notify) {
        final String redirectTo = notify.getRedirectTo();
        boolean hasNewVersion = false;
        // hasNewVersion stays false when the field is absent from the message.
        if (notify.hasHasNewVersion()) {
            hasNewVersion = notify.getHasNewVersion();
        }
        // Login comes first: it opens RegisterOrLogin and finishes the current screen, which
        // requires the context to be an Activity or the cast fails.
        if ("/user/login".equals(redirectTo)) {
            Intent intent = new Intent(context, RegisterOrLogin.class);
            context.startActivity(intent);
            ((Activity) context).finish();
        } else if (hasNewVersion){
          // Not cancelable, so the user must choose update or exit.
          showVerifyDialog(context, "发现新版本是否更新?", false, new IVerfyDialogCallBack() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //跳转到升级界面
                        Intent intent = new Intent(context, UpdateActivity.class);
                        // For an update the redirect value is passed on as the download URL.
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

    /**
     * 返回提示框
     *
     * @param context context
     * @param statusCode 状态码
     * @param bytes      返回的数据
     */
    private static void alertDialog(Context context, int statusCode, byte[] bytes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(View.inflate(context, R.layout.dialog_title, null));
        // A zero status shows the network-error string; any other shows the body as text in the
        // platform charset.
        if (statusCode == 0) {
            builder.setMessage(context.getResources().getString(R.string.toast_intnet_error));
        } else {
            builder.setMessage(new String(bytes));
        }
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 确判提示框
     *
     * @param context              context
     * @param message              提示信息
     * @param iVerfyDialogCallBack 回调接口
     */
    public static void showVerifyDialog(final Context context, String message, final IVerfyDialogCallBack iVerfyDialogCallBack) {
        // Same confirmation dialog, cancelable by default.
        showVerifyDialog(context, message, true, iVerfyDialogCallBack);
    }

    /**
     * 确判提示框
     *
     * @param context              context
     * @param message              提示信息
     * @param cancelable           是否可取消
     * @param iVerfyDialogCallBack 回调接口
     */
    public static void showVerifyDialog(final Context context, String message, boolean cancelable, final IVerfyDialogCallBack iVerfyDialogCallBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(View.inflate(context, R.layout.dialog_title, null));
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The callback runs before the dialog is dismissed, so it still gets an open
                // dialog.
                iVerfyDialogCallBack.onPositiveClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.dialog_negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                iVerfyDialogCallBack.onNegativeClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 确判提示框
     *
     * @param context              context
     * @param positiveId           确认
     * @param negativeId           取消
     * @param message              提示信息
     * @param iVerfyDialogCallBack 回调接口
     */
    public static void showVerifyDialog(final Context context, int positiveId, int negativeId, String message, final IVerfyDialogCallBack iVerfyDialogCallBack) {
        // positiveId and negativeId are string resource ids for the button labels; cancelable
        // keeps the builder default.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(View.inflate(context, R.layout.dialog_title, null));
        builder.setMessage(message);
        builder.setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                iVerfyDialogCallBack.onPositiveClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                iVerfyDialogCallBack.onNegativeClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
