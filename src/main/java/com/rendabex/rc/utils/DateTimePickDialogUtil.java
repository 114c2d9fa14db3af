/*
 * Wraps a 24-hour TimePicker in an AlertDialog. The constructor takes the activity, an "HH:mm"
 * start time and the title. The caller must register the listener with setOnDialogClickListener
 * before a button is pressed. dateTimePickDialog then builds the dialog and shows it, with the
 * picker preset to the start time.
 */
package com.rendabex.rc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.rendabex.R;

import java.util.Locale;

/**
 * 时间选择对话框：以 "HH:mm" 形式的初始时间打开，确定后把选中的时间写回给定的 TextView
 */
public class DateTimePickDialogUtil {

    private Activity activity;
    private String initTime;
    private String title;
    private IOnDialogClickListener onDialogClickListener;

    public DateTimePickDialogUtil(Activity activity, String initTime, String title) {
        this.activity = activity;
        this.initTime = initTime;
        this.title = title;
    }

    public void setOnDialogClickListener(IOnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * 弹出对话框。确定时先把时间写进 inputTime，再回调 onPositiveClick，调用者在回调里读取它
     */
    @SuppressWarnings("deprecation")
    public AlertDialog dateTimePickDialog(final TextView inputTime) {
        View view = View.inflate(activity, R.layout.activity_common_datetime, null);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.timepicker);
        timePicker.setIs24HourView(true);
        // initTime must contain a colon with numbers on both sides. "8:5" is accepted and becomes
        // "08:05" on confirm, while a value without a colon throws before the dialog opens.
        String[] time = initTime.split(":");
        timePicker.setCurrentHour(Integer.valueOf(time[0].trim()));
        timePicker.setCurrentMinute(Integer.valueOf(time[1].trim()));
        // show() runs before the dialog is returned, so the caller gets a dialog that is already
        // visible.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.dialog_timepicker_positive_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Locale.US keeps ASCII digits whatever the device locale. For
                                // example, hour 7 and minute 5 give "07:05", the same form that
                                // initTime is parsed from.
                                inputTime.setText(String.format(Locale.US, "%02d:%02d",
                                        timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
                                // The listener is called without a null check, so it must be
                                // registered before either button is pressed.
                                onDialogClickListener.onPositiveClick();
                            }
                        })
                .setNegativeButton(R.string.dialog_timepicker_nagetive_text,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onDialogClickListener.onNegativeClick();
                            }
                        })
                .show();
    }

    public interface IOnDialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
