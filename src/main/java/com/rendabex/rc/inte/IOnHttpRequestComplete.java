/*
 * Completion callback for an HTTP request. onSuccess gets the status, headers and raw body and
 * returns the parsed result; onFailure also receives the error.
 */
package com.rendabex.rc.inte;

import com.rendabex.rc.bean.ResultBean1;

import org.apache.http.Header;

public interface IOnHttpRequestComplete {
    public abstract ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody);
    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
