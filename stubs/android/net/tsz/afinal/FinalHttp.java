// Stand-in for afinal's net.tsz.afinal.FinalHttp, written from the app's calls: download() fetches a
// URL into a file on a background thread, reporting progress (about once a second and at the end),
// success or failure to the AjaxCallBack on the main looper.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {
	private int timeout = 30 * 1000;

	/** Connect and read timeout in milliseconds. */
	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Returns nothing, so a download here cannot be stopped. In afinal, download returns an
	 * HttpHandler whose stop() cancels the download, and onStart() is called first.
	 */
	public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					status = conn.getResponseCode();
					// Any status but 200 counts as failure here. afinal fails only on statuses of
					// 300 and above.
					if (status != HttpURLConnection.HTTP_OK) {
						throw new Exception("HTTP " + status + " for " + url);
					}
					final long count = conn.getContentLengthLong();
					final File file = new File(target);
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					long current = 0;
					long reported = 0;
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						current += n;
						if (System.currentTimeMillis() - reported >= 1000) {
							reported = System.currentTimeMillis();
							postLoading(main, callBack, count, current);
						}
					}
					out.close();
					in.close();
					conn.disconnect();
					postLoading(main, callBack, count, current);
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(file);
						}
					});
				} catch (final Exception e) {
					final int errorNo = status;
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, errorNo, e.toString());
						}
					});
				}
			}
		}, "afinal-download").start();
	}

	private static void postLoading(Handler main, final AjaxCallBack<File> callBack, final long count,
			final long current) {
		main.post(new Runnable() {
			@Override
			public void run() {
				callBack.onLoading(count, current);
			}
		});
	}
}
