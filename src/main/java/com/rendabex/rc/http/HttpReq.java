/*
 * Sends HTTP requests for the app and hands the replies either to an IOnHttpRequestComplete
 * callback or, for the blocking form post, to HttpHandler. Each asynchronous call builds its URL
 * by appending the idList entries as path segments and then the queryMap entries as a query
 * string. The constructor seeds queryMap with app version, platform and locale, and callers may
 * edit both collections through the getters. post, get, delete and head go through AsyncHttpClient
 * and MyResponseHandler. patch runs on its own thread and posts back to the activity's UI thread,
 * and the Option-taking post blocks and returns a parsed ResultBean1.
 */
package com.rendabex.rc.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpReq {
    /**
     * Static, so setTimeOut on any instance changes it for all; only get applies it, while the
     * other AsyncHttpClient calls keep the client's default.
     */
    private static int timeOut = 15000;
    private Context context;
    /**
     * Each request method overwrites this field, and MyResponseHandler reads it when the reply
     * arrives, so a reply goes to the callback set by the latest call on this instance.
     */
    private IOnHttpRequestComplete onHttpRequestComplete;
    /**
     * Written by patch's worker thread and read, together with statusCode and headers, in the
     * Runnable it posts to the UI thread.
     */
    private byte[] resultByte = null;
    private int statusCode;
    private Header[] headers;

    /**
     * Both collections persist between calls, so segments or query entries added for one request
     * are still applied to the next until removed.
     */
    private List<String> idList = new ArrayList<String>();
    private Map<String, String> queryMap = new HashMap<String, String>();

    private static final int REQUEST_TIMEOUT = 3000;
    private static final int SO_TIMEOUT = 10000;

    public HttpReq(Context context) {
        this.context = context;
        // Language code of the configured locale, for example zh or en, sent as the locale query
        // entry.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only logged and requests still go out, with version left
            // at its initial value.
            e.printStackTrace();
        }
        queryMap.put("version", version);
        queryMap.put("platform", "android");
        queryMap.put("locale", language);
    }

    /**
     * A new AsyncHttpClient per call; rp is sent as the request parameters.
     */
    public void post(String url, RequestParams rp, IOnHttpRequestComplete onHttpRequestComplete) {
        AsyncHttpClient client = new AsyncHttpClient();
        this.onHttpRequestComplete = onHttpRequestComplete;
        client.post(addQuery(addId(url, idList), queryMap), rp,
                new MyResponseHandler());

    }

    public void get(String url, RequestParams rp, IOnHttpRequestComplete onHttpRequestComplete) {
        AsyncHttpClient client = new AsyncHttpClient();
        this.onHttpRequestComplete = onHttpRequestComplete;
        String requestUrl = addQuery(addId(url, idList), queryMap);
        // The static timeOut is read at call time, so any earlier setTimeOut applies here.
        client.setTimeout(timeOut);
        client.get(requestUrl, rp,
                new MyResponseHandler());
    }

    public void setTimeOut(int milliSecond) {
        HttpReq.timeOut = milliSecond;
    }

    public void patch(final Activity activity, String url, final List<NameValuePair> paramspairs, final IOnHttpRequestComplete onHttpRequestComplete) {
        this.onHttpRequestComplete = onHttpRequestComplete;
        final String newUrl = addQuery(addId(url, idList), queryMap);
        // The blocking Apache client must not run on Android's UI thread, so each call starts a
        // new thread and hands results back through activity.runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BasicHttpParams httpParams = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
                HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
                HttpClient httpClient = new DefaultHttpClient(httpParams);
                HttpPatch httpPatch = new HttpPatch(newUrl);

                try {

                    // The pairs are URL-encoded as UTF-8 form data and sent as the PATCH body.
                    HttpEntity entity = new UrlEncodedFormEntity(paramspairs, "utf-8");
                    httpPatch.setEntity(entity);
                    HttpResponse httpResponse = httpClient.execute(httpPatch);

                    statusCode = httpResponse.getStatusLine().getStatusCode();
                    // The body is read fully on this thread before the connection manager is shut
                    // down in finally.
                    resultByte = getBytes(httpResponse.getEntity().getContent());
                    headers = httpResponse.getAllHeaders();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any status code counts as success here, so callers must check
                            // statusCode themselves; for example, a 404 reply still reaches
                            // onSuccess.
                            if (onHttpRequestComplete != null)
                                onHttpRequestComplete.onSuccess(statusCode, headers, resultByte);
                        }
                    });

                } catch (Exception e) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onHttpRequestComplete != null) {
                                // The error argument is null, and the toast shows only when a
                                // callback was given.
                                onHttpRequestComplete.onFailure(statusCode, headers, resultByte, null);
                                Toast.makeText(activity, activity.getResources().getString(R.string.toast_intnet_error), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                } finally {
                    // Closes this call's connection, and with it the response stream.
                    httpClient.getConnectionManager().shutdown();
                }

            }
        }).start();
    }

    public void delete(String url, IOnHttpRequestComplete onHttpRequestComplete) {
        AsyncHttpClient client = new AsyncHttpClient();
        this.onHttpRequestComplete = onHttpRequestComplete;
        client.delete(addQuery(addId(url, idList), queryMap),
                new MyResponseHandler());
    }

    public void head(String url, IOnHttpRequestComplete onHttpRequestComplete) {
        AsyncHttpClient client = new AsyncHttpClient();
        this.onHttpRequestComplete = onHttpRequestComplete;
        client.head(addQuery(addId(url, idList), queryMap),
                new MyResponseHandler());
    }

    private String addId(String url, List<String> idList) {
        // Each id becomes one path segment in list order: /klass with ids [3, 7] gives /klass/3/7.
        // An empty list leaves the url unchanged.
        if (idList.size() > 0) {
            for (int i = 0; i < idList.size(); i++) {
                url += "/" + idList.get(i);
            }
        }
        return url;
    }

    private String addQuery(String url, Map<String, String> query) {
        int count = 0;
        if (query.size() > 0) {
            for (Map.Entry<String, String> queryItem : query.entrySet()) {
                String key = queryItem.getKey();
                String value = query.get(key);
                // The first entry opens the query with ? and later ones join with &; HashMap
                // iteration order decides which comes first. With the constructor entries the
                // result is url?version=V&platform=android&locale=zh in some order, with values
                // appended as stored.
                if ((count == 0)) {
                    url += "?" + key + "=" + value;
                } else {
                    url += "&" + key + "=" + value;
                }
                count++;
            }

        }
        return url;
    }

    /**
     * Returns the live map, so callers add or remove query entries for later requests through it.
     */
    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public List<String> getIdList() {
        return idList;
    }


    /*
     * 接口
     */

    public ResultBean1 post(String url, List<NameValuePair> params, final Context context, Option option) {
        // Blocking variant that runs on the caller's thread and uses url exactly as given, without
        // idList or queryMap. It returns HttpHandler's result only for status 200; any other
        // status or an exception gives null.
        HttpPost httpPost = new HttpPost(url);
        ResultBean1 resultBean = null;
        HttpClient httpClient = new DefaultHttpClient();

        try {
            HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
            // 添加到Httppost中去，代表發送的信息以表單的形式
            httpPost.setEntity(entity);

            HttpResponse httpResp = httpClient.execute(httpPost);
            // Only exactly 200 is parsed; for example, 201 or 204 goes to the error toast instead.
            if (httpResp.getStatusLine().getStatusCode() == 200) {
                InputStream is = httpResp.getEntity().getContent();
                HttpHandler httpHandler = new HttpHandler();
                resultBean = httpHandler.responseHandler(is, option);
            } else {
                // The Toast is shown on the main thread, which has a Looper, so this thread needs
                // none and the return below is reached at once.
                final String responseText = getString(httpResp.getEntity().getContent());
                final int code = httpResp.getStatusLine().getStatusCode();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "错误码:"
                                + code
                                + "----" + responseText, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
            // A network failure or timeout is reported the way patch reports it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getResources().getString(R.string.toast_intnet_error), Toast.LENGTH_SHORT).show();
                }
            });
        } finally {
            // Closes the connection, and with it the response stream.
            httpClient.getConnectionManager().shutdown();
        }
        return resultBean;

    }

    /**
     * Reads one byte at a time until end of stream and decodes with the platform default charset;
     * on a read error it returns what was read so far.
     */
    private String getString(InputStream content) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int i = 0;
            while ((i = content.read()) != -1) {
                baos.write(i);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return baos.toString();
    }

    /**
     * Same loop as getString but returns raw bytes, so binary bodies such as protobuf come through
     * unchanged.
     */
    private byte[] getBytes(InputStream content) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int i = 0;
            while ((i = content.read()) != -1) {
                baos.write(i);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return baos.toByteArray();
    }

    class MyResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            if (onHttpRequestComplete != null)
                onHttpRequestComplete.onSuccess(statusCode, headers,
                        responseBody);
        }

        /**
         * Receives loopj's failures, including timeouts and statuses of 300 and above, and passes
         * them on unchanged.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            if (onHttpRequestComplete != null)
                onHttpRequestComplete.onFailure(statusCode, headers, responseBody, error);
        }

    }

}
