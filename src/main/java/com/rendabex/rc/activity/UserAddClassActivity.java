/*
 * Lets a user join a class by its code in two network steps. A tap on the add button stores the
 * trimmed code and calls checkClass, which GETs the class head. Its callback keeps the parsed
 * result in klassHeadResultBean and posts SUCCESS to handler, which copies name, teacher and code
 * into fields and opens a confirmation dialog. Confirming calls addClass, which POSTs the code
 * with the stored token and, when the reply parses, starts MainActivity with the class-notices
 * screen above it and closes this screen. Both requests share the isRequest flag, so only one is
 * in flight at a time.
 */
package com.rendabex.rc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassHeadPB;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.EncryptUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class UserAddClassActivity extends BasicActivity implements View.OnClickListener {

    private EditText et_classNum;
    private Button btn_addClass;
    /**
     * Set before a request is sent and cleared in every success and failure callback; while it is
     * true, both checkClass and addClass return without sending anything.
     */
    private boolean isRequest;
    private HttpReq httpReq;
    private String token;
    private ResultBean1 resultBean;
    private RelativeLayout rl_loading;
    private TextView tv_loading;
    private boolean isOwner = false;
    private String klass_code;
    private String name;
    private String teacher;
    private AlertDialog dialog;
    private ResultBean1 klassHeadResultBean;
    private final int SUCCESS = 0x0;
    private final int FAILURE = 0x1;
    /**
     * Bound to the looper of the thread that constructs the activity, so the dialog and view
     * changes made in handleMessage run there instead of inside the HTTP callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    // The server's code replaces the typed one in klass_code, so a later addClass
                    // posts the code the server returned.
                    if (klassHeadResultBean != null) {
                        KlassHeadPB.KlassHead klassHead = klassHeadResultBean.getKlassHead();
                        name = klassHead.getName();
                        teacher = klassHead.getTeacher();
                        klass_code = klassHead.getCode();
                    }
                    // The loading overlay is left showing here; only the dialog's cancel button or
                    // addClass's callbacks hide it.
                    showDialog();
                    break;
                case FAILURE:
                    // Only hides the overlay, because the callback that posted FAILURE has already
                    // shown the error prompt.
                    rl_loading.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void init() {
        // Empty string when no token is stored; addClass sends it unchanged as the token query
        // value.
        token = SharedPreferencesUtils.getString(context, "token", "");
        et_classNum = (EditText) findViewById(R.id.et_classNum);
        btn_addClass = (Button) findViewById(R.id.btn_addClass);
        rl_loading = (RelativeLayout) findViewById(R.id.loading);
        tv_loading = (TextView) findViewById(R.id.tv_loading);
        tv_bar_title.setVisibility(View.VISIBLE);
        tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_add_class));
        tv_bar_left.setVisibility(View.VISIBLE);
        tv_bar_left.setText(getResources().getString(R.string.tv_bar_left_exit));
        tv_loading.setText(getResources().getString(R.string.loading_add_class_text));
        tv_bar_left.setOnClickListener(this);
        btn_addClass.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addClass:
                // Whitespace-only input trims to empty and gets the prompt instead of a request.
                klass_code = et_classNum.getText().toString().trim();
                if (!TextUtils.isEmpty(klass_code)) {
                    // checkClass sets isRequest before it returns, so this addClass call finds the
                    // flag set and sends nothing while the lookup is pending; the join is then
                    // posted from the dialog's OK button.
                    checkClass();
                    addClass();
                } else {
                    DialogUtils.showPromptDialog(this, getResources().getString(R.string.enter_klasscode_null));
                }
                break;
            case R.id.tv_bar_left:
                finish();
                overridePendingTransition(R.anim.tran_send_out, R.anim.tran_send_down);
                break;

        }
    }

    /**
     * Builds a new dialog on every call, shows the fetched name and teacher, and drops the default
     * padding around the custom layout; OK posts the join with the current klass_code, while
     * cancel hides the overlay and sends nothing.
     */
    protected void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        View contentview = View.inflate(this, R.layout.dialog, null);
        TextView tv_klassName = (TextView) contentview.findViewById(R.id.tv_className);
        TextView tv_teacher = (TextView) contentview.findViewById(R.id.tv_teacher);
        tv_klassName.setText(name);
        tv_teacher.setText(teacher);
        Button ok = (Button) contentview.findViewById(R.id.ok);
        Button cancel = (Button) contentview.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_loading.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClass();
                dialog.dismiss();
            }
        });
        dialog.setView(contentview, 0, 0, 0, 0);
        dialog.show();
    }

    private void checkClass() {
        if (!isRequest) {
            isRequest = true;
            rl_loading.setVisibility(View.VISIBLE);
            final HttpReq httpReq = new HttpReq(this);
            // The encoded code goes into the request's id list, not into a query parameter or
            // body.
            String klass_codeEncode = EncryptUtils.encode(klass_code);
            httpReq.getIdList().add(klass_codeEncode);
            httpReq.get("https://service.example/api/klass", null, new IOnHttpRequestComplete() {
                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A 200 reply with a null body posts no message, so the overlay stays visible
                    // and no dialog opens.
                    if (statusCode == 200) {
                        HttpHandler httpHandler = new HttpHandler();
                        if (responseBody != null) {
                            klassHeadResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.KLASSHEAD);
                            handler.sendEmptyMessage(SUCCESS);
                        }
                    } else {
                        // For a non-200 code the raw body is shown as text, and FAILURE then hides
                        // the overlay.
                        DialogUtils.showPromptDialog(context, new String(responseBody));
                        handler.sendEmptyMessage(FAILURE);
                    }
                    // Cleared on every path through onSuccess, including the null-body case, so
                    // the next tap can send again.
                    isRequest = false;
                    return klassHeadResultBean;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable error) {
                    DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    rl_loading.setVisibility(View.GONE);
                    isRequest = false;
                }
            });
        }
    }

    private void addClass() {
        // validate repeats the empty check, so the OK-button path also prompts when the code is
        // empty.
        if (validate(klass_code) && !isRequest) {
            isRequest = true;
            httpReq = new HttpReq(this);
            RequestParams rp = new RequestParams();
            rp.add("klass_code", klass_code);
            // The token travels in the query map while the code goes in the form body.
            httpReq.getQueryMap().put("token", token);
            rl_loading.setVisibility(View.VISIBLE);
            httpReq.post("https://service.example/api/user/klasses", rp, new IOnHttpRequestComplete() {
                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (statusCode == 200) {
                        HttpHandler httpHandler = new HttpHandler();
                        resultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.ADDCLASS);
                        Toast.makeText(context, getResources().getString(R.string.useradd_class_success), Toast.LENGTH_SHORT).show();
                    } else {
                        DialogUtils.showPromptDialog(context, new String(responseBody));
                    }
                    if (resultBean != null) {
                        // The joined class item is wrapped in KlassesListItemBean so that it can
                        // travel in both intents as a Serializable extra.
                        KlassPB.Klass.ListItem listItem = resultBean.getUserKlassCreate().getKlass();
                        KlassesListItemBean addklassesListItemBean = new KlassesListItemBean();
                        addklassesListItemBean.setKlassesListItem(listItem);
                        //起mainActivity
                        Intent mainActivity = new Intent(UserAddClassActivity.this,MainActivity.class);
                        Bundle mainbundle = new Bundle();
                        mainbundle.putBoolean("isAddClass", true);
                        mainbundle.putSerializable("addklassesListItemBean", addklassesListItemBean);
                        mainActivity.putExtras(mainbundle);
                        //起ShowClassNoticesActivity
                        Intent showClassNoticesActivity = new Intent(UserAddClassActivity.this, Constant.PATH_ACTIVITY.get("/klass/show"));
                        // The "hasAddClass" preference is set to true before the new screens are
                        // launched.
                        SharedPreferencesUtils.putBoolean(context, "hasAddClass", true);
                        Bundle showClassNoticesBundle = new Bundle();
                        showClassNoticesBundle.putSerializable("klassesListItemBean", addklassesListItemBean);
                        showClassNoticesActivity.putExtras(showClassNoticesBundle);
                        // startActivities puts MainActivity under the notices screen, so backing
                        // out of the notices screen lands on MainActivity; finish then removes
                        // this screen from the stack.
                        Intent [] intents = {mainActivity, showClassNoticesActivity};
                        startActivities(intents);
                        finish();
                    }
                    isRequest = false;
                    rl_loading.setVisibility(View.GONE);
                    return resultBean;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable error) {
                    // Network failure hides the overlay, shows the status and body, and clears the
                    // flag so the user can retry.
                    rl_loading.setVisibility(View.GONE);
                    DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    isRequest = false;
                }
            });
        }

    }

    /**
     * Returns false and shows the empty-code prompt for null or empty input; any other string
     * passes.
     */
    private boolean validate(String klass_code) {
        boolean isValid = true;
        if (TextUtils.isEmpty(klass_code)) {
            DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_klasscode_null));
            isValid =  false;
        }
        return isValid;
    }



    @Override
    public void setView() {
        view = View.inflate(context, R.layout.activity_useraddclass, null);
    }

}
