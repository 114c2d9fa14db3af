/*
 * Opens the page named by the "content" intent extra in a WebView, sending the stored login token
 * as a request header on the first load. The bar title comes from webviewContent when that map
 * knows the URL; otherwise it comes from the page's own title once the page reports it. Link
 * clicks stay inside the WebView and a progress bar tracks loading. Geolocation requests are put
 * to the user in a dialog, and the back key walks the page history before it closes the screen.
 */
package com.rendabex.rc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BasicActivity implements View.OnClickListener {

    private WebView wv_productIntro; // web 控件
    /**
     * Static, so every instance shares it and it holds the value set by the most recent init.
     */
    private static String title; // 标题
    private ProgressBar pb;// 进度条
    /**
     * Maps a page URL to its bar title; init fills it with the single feedback entry.
     */
    public Map<String, String> webviewContent = new HashMap<String, String>();
    private String url;
    private String token;

    @Override
    public void setView() {
        view = View.inflate(context, R.layout.activity_productintro, null);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void init() {
        pb = (ProgressBar) findViewById(R.id.pb);
        webviewContent.put(Constant.webViewUrlList.get("FEEDBACK"),
                getResources().getString(R.string.tv_bar_title_web_feedback));
        token = SharedPreferencesUtils.getString(context, "token", "");
        wv_productIntro = (WebView) findViewById(R.id.wv_productIntro);
        String contentUrl = getIntent().getStringExtra("content");
        // An unknown URL yields null, which becomes "" so that onReceivedTitle can fill the bar
        // later.
        title = webviewContent.get(contentUrl);
        url = contentUrl;
        if (title == null) {
            title = "";
        }
        tv_bar_title.setText(title);
        iv_bar_left.setVisibility(View.VISIBLE);
        tv_bar_title.setVisibility(View.VISIBLE);
        iv_bar_left.setOnClickListener(this);
        //加载web页
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = wv_productIntro.getSettings();
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        Map<String, String> httpHeaders = new HashMap<String, String>();
        httpHeaders.put("token", token);
        // Only this first request carries the token header; pages loaded from
        // shouldOverrideUrlLoading are requested without it.
        wv_productIntro.loadUrl(url, httpHeaders);
        wv_productIntro.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the navigation in this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
		/*
		 * 同时设置WebChromeClient实例来辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等
		 */
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Checks the static title and not the parameter of the same name, so a title taken
                // from webviewContent is never overwritten.
                if (TextUtils.isEmpty(WebViewActivity.title)) {
                    tv_bar_title.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and nothing in this class shows it again, so later
                // navigations show no progress.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setProgress(newProgress);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // 由用户决定是否允许网页获取位置
                DialogUtils.showVerifyDialog(context, origin + " 请求获取您的位置,是否允许?", false, new IVerfyDialogCallBack() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog, int which) {
                        // The third argument is false, so the choice is not retained and the
                        // origin is asked again next time.
                        callback.invoke(origin, true, false);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        wv_productIntro.setWebChromeClient(wvcc);
        // LOAD_NO_CACHE makes every load fetch from the network.
        wv_productIntro.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        // A private app directory named "database", used below as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // 设置地理定位服务的数据库路径
        settings.setGeolocationDatabasePath(dir);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
    }

    @Override
    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; when there is none left the screen
        // finishes and the key is still passed to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (wv_productIntro.canGoBack()) {
                wv_productIntro.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

	public void startDownload(String url){

	}

	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype,
				long contentLength) {

			// The URL is handed to startDownload only when external storage is mounted; otherwise
			// a long toast is shown centred on screen.
			if(! Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)){
				Toast t = Toast.makeText(context, "请检查SD卡", Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();
			}else{
				startDownload(url);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow closes the screen directly, without stepping through the web history.
		case R.id.iv_bar_left:
			finish();
			break;
		}
	}
}
