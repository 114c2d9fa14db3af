/*
 * Shows one class member's name and join time and lets the user remove that member from the class.
 * init reads all values from the launching intent's extras. Tapping delete opens a confirmation
 * dialog, and confirming sends a DELETE through destoryUser. On a 200 reply the activity returns
 * the member's index under "flag" to its caller and closes; any other reply leaves it open with a
 * prompt.
 */
package com.rendabex.rc.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class UserInfoActivity extends BasicActivity implements View.OnClickListener {

    private String guid;
    /**
     * Read from the "flag" extra and handed back unchanged in the result intent under the same
     * key.
     */
    private int memberIndex;
    private String name;
    private String klass_code;
    private String token;
    private String joinTime;
    private ResultBean1 deleteResultBean;
    private TextView tv_deleteUser;
    private TextView tv_username;
    private TextView tv_jointime;
    private boolean isRequest;

    @Override
    public void setView() {
        view = View.inflate(context, R.layout.activity_userinfo, null);
    }

    @Override
    public void init() {
        token = SharedPreferencesUtils.getString(context, "token", "");
        // The extras must be present: a launch without them fails at the first getString, because
        // bundle is null.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        joinTime = bundle.getString("joinTime");
        guid = bundle.getString("guid");
        klass_code = bundle.getString("klass_code");
        memberIndex = bundle.getInt("flag");
        tv_deleteUser = (TextView) findViewById(R.id.tv_deleteUser);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_jointime = (TextView) findViewById(R.id.tv_jointime);
        iv_bar_left.setVisibility(View.VISIBLE);
        tv_bar_title.setVisibility(View.VISIBLE);
        tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_user_info));
        tv_username.setText(name);
        tv_jointime.setText(joinTime);
        tv_deleteUser.setOnClickListener(this);
        iv_bar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_deleteUser:
                deleteUser();
                break;
            case R.id.iv_bar_left:
                finish();
                break;
        }
    }

    private void deleteUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(View.inflate(context, R.layout.dialog_title, null));
        // The member name fills the placeholder of the formatted prompt string.
        builder.setMessage(String.format(getResources().getString(R.string.dialog_delete_member_prompt), name));
        builder.setNegativeButton(R.string.dialog_negative, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel button
            }
        });
        builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // delete member
                destoryUser();
            }
        });
        builder.show();
    }

    private void destoryUser() {
        // Blocks a second DELETE while one is pending, for example when the confirmation is
        // accepted again.
        if (!isRequest) {
            isRequest = true;
            final HttpReq httpReq = new HttpReq(this);
            // The id list gets the class code, the literal "user", and then the member guid, in
            // that order.
            httpReq.getIdList().add(klass_code);
            httpReq.getIdList().add("user");
            httpReq.getIdList().add(guid);
            httpReq.getQueryMap().put("token", token);
            httpReq.delete("https://service.example/api/klasses", new IOnHttpRequestComplete() {

                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    if (statusCode == 200) {
                        HttpHandler httpHandler = new HttpHandler();
                        deleteResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody),
                                Option.DELETEUSER);
                        // Result code 0 carries the member index back before the screen closes.
                        setResult(0, new Intent().putExtra("flag", memberIndex));
                        finish();
                    } else {
                        // On a non-200 reply the body is shown in a prompt and the activity stays
                        // open.
                        DialogUtils.showPromptDialog(context, responseBody, null);
                    }
                    isRequest = false;
                    // Returns null on every path.
                    return null;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable error) {
                    // Network failure shows the status and body, and clears the flag so the user
                    // can try again.
                    DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    isRequest = false;
                }
            });
        }


    }

}
