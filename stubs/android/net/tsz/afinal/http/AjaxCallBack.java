// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack (written from the app's calls): told, on the
// main thread, how a FinalHttp download goes. Override what you need.
package net.tsz.afinal.http;

/**
 * Has no onStart() or progress(), unlike afinal.
 */
public abstract class AjaxCallBack<T> {
	/** count: total bytes (-1 when the server does not say), current: bytes so far. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo: the HTTP status, or 0 when no reply came; strMsg: what went wrong. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
