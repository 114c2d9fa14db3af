/*
 * Lets a parent enter a class code, asks the server whether that class exists and, if it does,
 * opens ParentRegisterActivity with the class code the server returned. onClick rejects empty
 * input and calls checkClass. checkClass sends one GET at a time, guarded by isRequest, and shows
 * a loading overlay until a callback runs. The anonymous callbacks share isRequest and
 * klassHeadResultBean with the activity, and both of them clear the guard so the button works
 * again.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.EncryptUtils;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 家长输入班级号，检查班级后进入家长注册页面
 */
public class AddClassActivity extends BasicActivity implements View.OnClickListener {

    private EditText et_classNum;
    private Button btn_next;
    private View rl_loading;
    /**
     * True while a class check is in flight. checkClass ignores taps until a callback resets it,
     * so rapid repeated taps send only one request.
     */
    private boolean isRequest;
    /**
     * Parsed response of the last successful check; onSuccess also returns it to the request
     * helper.
     */
    private ResultBean1 klassHeadResultBean;

    @Override
    public void setView() {
        view = View.inflate(context, R.layout.activity_addclass, null);
    }

    @Override
    public void init() {
        et_classNum = (EditText) findViewById(R.id.et_classNum);
        btn_next = (Button) findViewById(R.id.btn_next);
        rl_loading = findViewById(R.id.rl_loading);
        ((TextView) findViewById(R.id.tv_loading)).setText(getResources().getString(R.string.checking_class));
        iv_bar_left.setVisibility(View.VISIBLE);
        tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_add_class));
        tv_bar_title.setVisibility(View.VISIBLE);
        iv_bar_left.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The input is trimmed, so a code made only of spaces counts as empty and shows
                // the prompt instead of sending a request.
                String klass_code = et_classNum.getText().toString().trim();
                if (!TextUtils.isEmpty(klass_code)) {
                    checkClass(klass_code);
                } else {
                    DialogUtils.showPromptDialog(this, getResources().getString(R.string.enter_klasscode_null));
                }
                break;
            case R.id.iv_bar_left:
                finish();
                break;
        }
    }

    private void checkClass(String klass_code) {
        if (!isRequest) {
            isRequest = true;
            rl_loading.setVisibility(View.VISIBLE);
            HttpReq httpReq = new HttpReq(this);
            // The class code is passed through the request's id list, encoded by EncryptUtils,
            // because the parameter argument of get is null here.
            httpReq.getIdList().add(EncryptUtils.encode(klass_code));
            httpReq.get("https://service.example/api/klass", null, new IOnHttpRequestComplete() {
                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    rl_loading.setVisibility(View.GONE);
                    // Only status 200 counts as found. Any other status that still reaches
                    // onSuccess shows the raw response body as the prompt text.
                    if (statusCode == 200) {
                        HttpHandler httpHandler = new HttpHandler();
                        // Parsing with Option.KLASSHEAD fills the bean's KlassHead. The next
                        // screen takes the class code from this parsed result, not from the typed
                        // input.
                        klassHeadResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.KLASSHEAD);
                        //跳到家长注册页面
                        Intent parentRegister = new Intent(AddClassActivity.this, ParentRegisterActivity.class);
                        parentRegister.putExtra("klass_code", klassHeadResultBean.getKlassHead().getCode());
                        startActivity(parentRegister);
                    } else {
                        DialogUtils.showPromptDialog(context, new String(responseBody));
                    }
                    // Reset after both branches, so a non-200 answer also lets the user try again.
                    isRequest = false;
                    return klassHeadResultBean;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable error) {
                    // The dialog helper receives the status and raw body. The overlay is hidden
                    // and the guard cleared here as well, so a failed request never leaves the
                    // button blocked.
                    DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    rl_loading.setVisibility(View.GONE);
                    isRequest = false;
                }
            });
        }
    }
}
