/*
 * Shows the user's push-notification settings (receive, sound, vibrate, and a do-not-disturb mode
 * with start and end times) and saves changes to the server. init loads the values from shared
 * preferences, using defaults where nothing is stored. A toggle change or a confirmed time pick
 * calls changePushConfig with exactly one value altered, and the request always carries all six
 * settings. On a 200 response the fields are overwritten with the config the server returns. Every
 * outcome then posts the matching Flag to handler, which copies that one field into its view and
 * preferences, so views and preferences follow the fields rather than the user's tap.
 */
package com.rendabex.rc.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.UserPushConfigPatchPB;
import com.rendabex.rc.utils.DateTimePickDialogUtil;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.MyToggleButton;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NotifyConfigActivity extends BasicActivity implements View.OnClickListener,
        MyToggleButton.OnStateChangeListener {

    /**
     * Toggles for the four boolean settings; init makes this activity the state-change listener of
     * each one.
     */
    private MyToggleButton mtb_alertNewNotice, mtb_alertSound, mtb_alertVibrate, mtb_notrouble;

    /**
     * Start and end of the do-not-disturb window as displayed text; a successful update replaces
     * them with the server's values.
     */
    private String mute_begin, mute_end;

    private TextView tv_startTime, tv_endTime;

    private LinearLayout ll_startTime, ll_endTime, ll_time;

    /**
     * Last known settings. They are read from preferences in init and replaced from the server
     * response. onStateChange builds its request from them with one value inverted.
     */
    private boolean receiver, ring, vibration, muteMode;

    /**
     * Created without a looper argument, so it runs on the thread that constructs the activity.
     * msg.obj is always a Flag, and its value selects the single setting to push from its field
     * into the view and into preferences. After a failed request the fields are unchanged, so this
     * puts the view back to the previous value.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Flag flag = (Flag) msg.obj;
            switch (flag.value) {
                case 1:
                    mtb_alertNewNotice.setIsOpen(receiver);
                    SharedPreferencesUtils.putBoolean(context, "receive", receiver);
                    break;
                case 2:
                    mtb_alertSound.setIsOpen(ring);
                    SharedPreferencesUtils.putBoolean(context, "ring", ring);
                    break;
                case 3:
                    mtb_alertVibrate.setIsOpen(vibration);
                    SharedPreferencesUtils.putBoolean(context, "vibration", vibration);
                    break;
                case 4:
                    mtb_notrouble.setIsOpen(muteMode);
                    SharedPreferencesUtils.putBoolean(context, "muteMode", muteMode);
                    // The time rows are visible only while do-not-disturb is on; init and
                    // onStateChange apply the same rule.
                    if (mtb_notrouble.isOpen()) {
                        ll_time.setVisibility(View.VISIBLE);
                    } else {
                        ll_time.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    tv_startTime.setText(mute_begin);
                    SharedPreferencesUtils.putString(context, "muteBegin", mute_begin);
                    break;
                case 6:
                    tv_endTime.setText(mute_end);
                    SharedPreferencesUtils.putString(context, "muteEnd", mute_end);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Auth token from preferences ("" if absent); it is sent as a query parameter on every update.
     */
    private String token;

    /**
     * Result of the last 200 response; onSuccess returns it, and on a non-200 response it returns
     * whatever was stored earlier.
     */
    private ResultBean1 configPatchResultBean;

    @Override
    public void setView() {
        view = View.inflate(context, R.layout.activity_notifyconfig, null);
    }

    @Override
    public void init() {
        token = SharedPreferencesUtils.getString(context, "token", "");
        // Every boolean setting defaults to true when preferences hold no value.
        receiver = SharedPreferencesUtils.getBoolean(context, "receive", true);
        ring = SharedPreferencesUtils.getBoolean(context, "ring", true);
        vibration = SharedPreferencesUtils.getBoolean(context, "vibration", true);
        muteMode = SharedPreferencesUtils.getBoolean(context, "muteMode", true);
        mute_begin = SharedPreferencesUtils.getString(context, "muteBegin", "");
        mute_end = SharedPreferencesUtils.getString(context, "muteEnd", "");
        // Empty stored times fall back to "20:00" for the start and "08:00" for the end.
        if (TextUtils.isEmpty(mute_begin)) {
            mute_begin = "20:00";
        }
        if (TextUtils.isEmpty(mute_end)) {
            mute_end = "08:00";
        }
        mtb_alertNewNotice = (MyToggleButton) findViewById(R.id.mtb_alertNewNotice);
        mtb_alertSound = (MyToggleButton) findViewById(R.id.mtb_alertSound);
        mtb_alertVibrate = (MyToggleButton) findViewById(R.id.mtb_alertVibrate);
        mtb_notrouble = (MyToggleButton) findViewById(R.id.mtb_notrouble);
        tv_startTime = (TextView) findViewById(R.id.tv_startTime);
        tv_endTime = (TextView) findViewById(R.id.tv_endTime);
        ll_startTime = (LinearLayout) findViewById(R.id.ll_startTime);
        ll_endTime = (LinearLayout) findViewById(R.id.ll_endTime);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        iv_bar_left.setVisibility(View.VISIBLE);
        tv_bar_title.setVisibility(View.VISIBLE);
        tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_notify_config));
        mtb_alertNewNotice.setIsOpen(receiver);
        mtb_alertSound.setIsOpen(ring);
        mtb_alertVibrate.setIsOpen(vibration);
        mtb_notrouble.setIsOpen(muteMode);
        tv_startTime.setText(mute_begin);
        tv_endTime.setText(mute_end);
        if (mtb_notrouble.isOpen()) {
            ll_time.setVisibility(View.VISIBLE);
        } else {
            ll_time.setVisibility(View.GONE);
        }

        iv_bar_left.setOnClickListener(this);
        ll_startTime.setOnClickListener(this);
        ll_endTime.setOnClickListener(this);

        mtb_alertNewNotice.setOnStateChangeListener(this);
        mtb_alertSound.setOnStateChangeListener(this);
        mtb_alertVibrate.setOnStateChangeListener(this);
        mtb_notrouble.setOnStateChangeListener(this);
    }

    @Override
    @SuppressWarnings("incomplete-switch")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_startTime:
                openTimePick(tv_startTime,
                        getResources().getString(R.string.timepick_start),
                        Flag.MUTE_BEGIN);
                break;
            case R.id.ll_endTime:
                openTimePick(tv_endTime,
                        getResources().getString(R.string.timepick_end),
                        Flag.MUTE_END);
                break;
            case R.id.iv_bar_left:
                finish();
                break;
        }
    }

    /**
     * Opens the picker pre-filled with tv's current text. On confirm, the text then in tv is sent
     * as the new start or end time, and the other time keeps its field value. The flag tells the
     * handler which label to refresh.
     */
    private void openTimePick(final TextView tv, String title, final Flag flag) {
        String startDateTime = tv.getText().toString().trim();
        DateTimePickDialogUtil dateTimePickDialog = new DateTimePickDialogUtil(
                NotifyConfigActivity.this, startDateTime, title);
        dateTimePickDialog.setOnDialogClickListener(new DateTimePickDialogUtil.IOnDialogClickListener() {

            @SuppressWarnings("incomplete-switch")
            @Override
            public void onPositiveClick() {
                // Only MUTE_BEGIN (5) and MUTE_END (6) reach this listener; other flags fall
                // through without a request.
                switch (flag.value) {
                    case 5:
                        changePushConfig(receiver, ring, vibration, muteMode,
                                tv.getText().toString().trim(), mute_end, flag);
                        break;
                    case 6:
                        changePushConfig(receiver, ring, vibration, muteMode,
                                mute_begin, tv.getText().toString().trim(), flag);
                        break;
                }
            }

            // Cancelling sends nothing and leaves the fields as they were.
            @Override
            public void onNegativeClick() {
                //cancel
            }
        });
        dateTimePickDialog.dateTimePickDialog(tv);
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public void onStateChange(View v) {
        // Each case sends the current settings with one boolean inverted; the field and the toggle
        // change only when the handler runs after the response. Example: with ring true the
        // request carries ring=0; if the server returns ring false, handler case 2 turns the
        // toggle off and stores false.
        switch (v.getId()) {
            case R.id.mtb_alertNewNotice:
                changePushConfig(!receiver, ring, vibration, muteMode,
                        mute_begin, mute_end, Flag.RECEIVER);
                break;
            case R.id.mtb_alertSound:
                changePushConfig(receiver, !ring, vibration, muteMode,
                        mute_begin, mute_end, Flag.RING);
                break;
            case R.id.mtb_alertVibrate:
                changePushConfig(receiver, ring, !vibration, muteMode,
                        mute_begin, mute_end, Flag.VIBRATION);
                break;
            case R.id.mtb_notrouble:
                changePushConfig(receiver, ring, vibration, !muteMode,
                        mute_begin, mute_end, Flag.MUTEMODE);
                // Visibility is set from the toggle's state right away, and handler case 4 sets it
                // again from muteMode once the response arrives.
                if (mtb_notrouble.isOpen()) {
                    ll_time.setVisibility(View.VISIBLE);
                } else {
                    ll_time.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the caller's altered value is sent
     * while the fields stay untouched until a response. All six settings go in every request, with
     * booleans encoded as "1" or "0".
     */
    private void changePushConfig(boolean receiver, boolean ring, boolean vibration,
            boolean muteMode, String mute_begin, String mute_end, final Flag flag) {
        HttpReq httpReq = new HttpReq(this);
        List<NameValuePair> paramspairs = new ArrayList<NameValuePair>();
        NameValuePair pair1 = new BasicNameValuePair("receive", getString(receiver));
        NameValuePair pair2 = new BasicNameValuePair("ring", getString(ring));
        NameValuePair pair3 = new BasicNameValuePair("vibration", getString(vibration));
        NameValuePair pair4 = new BasicNameValuePair("mute_mode", getString(muteMode));
        NameValuePair pair5 = new BasicNameValuePair("mute_begin", mute_begin);
        NameValuePair pair6 = new BasicNameValuePair("mute_end", mute_end);
        paramspairs.add(pair1);
        paramspairs.add(pair2);
        paramspairs.add(pair3);
        paramspairs.add(pair4);
        paramspairs.add(pair5);
        paramspairs.add(pair6);
        // The token goes into the request's query map, separate from the six settings pairs.
        httpReq.getQueryMap().put("token", token);
        httpReq.patch(this, "https://api.example/api/user/push_config", paramspairs,
                new IOnHttpRequestComplete() {

                    private UserPushConfigPatchPB.UserPushConfigPatch configPatch;

                    @Override
                    public ResultBean1 onSuccess(int statusCode, Header[] headers,
                            byte[] responseBody) {
                        // Only status 200 is parsed. Any other code shows the body in a prompt and
                        // leaves the fields unchanged.
                        if (statusCode == 200) {
                            HttpHandler httpHandler = new HttpHandler();
                            configPatchResultBean = httpHandler.responseHandler(
                                    new ByteArrayInputStream(responseBody),
                                    Option.PUSH_CONFIG_PATCH);
                            configPatch = configPatchResultBean.getUserPushConfigPatch();
                            // The server-confirmed values replace the fields, so the handler
                            // displays and saves what the server returned rather than what was
                            // requested.
                            NotifyConfigActivity.this.receiver = configPatch.getPushConfig().getReceive();
                            NotifyConfigActivity.this.ring = configPatch.getPushConfig().getRing();
                            NotifyConfigActivity.this.vibration = configPatch.getPushConfig().getVibration();
                            NotifyConfigActivity.this.muteMode = configPatch.getPushConfig().getMuteMode();
                            NotifyConfigActivity.this.mute_begin = configPatch.getPushConfig().getMuteBegin();
                            NotifyConfigActivity.this.mute_end = configPatch.getPushConfig().getMuteEnd();
                        } else {
                            DialogUtils.showPromptDialog(context, responseBody, null);
                        }
                        // This message is posted in both branches, so the view is always brought
                        // back in line with the fields.
                        Message message = handler.obtainMessage(0, flag);
                        handler.sendMessage(message);
                        return configPatchResultBean;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                            Throwable error) {
                        DialogUtils.showPromptDialog(context, statusCode, responseBody);
                        // After a failure the fields still hold the old values, so the handler
                        // reverts the toggle or label and rewrites the old value to preferences.
                        Message message = handler.obtainMessage(0, flag);
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * Encodes a flag for the request: true gives "1", false gives "0".
     */
    private String getString(boolean on) {
        String digit = null;
        if (on) {
            digit = "1";
        } else {
            digit = "0";
        }
        return digit;
    }

    /**
     * value is the switch key in handleMessage and onPositiveClick. Values 1 to 4 are the boolean
     * toggles and 5 to 6 are the mute times.
     */
    enum Flag {
        RECEIVER(1), RING(2), VIBRATION(3), MUTEMODE(4), MUTE_BEGIN(5), MUTE_END(6);

        private int value;

        Flag(int value) {
            this.value = value;
        }

    }

}
