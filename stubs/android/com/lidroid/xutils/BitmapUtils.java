// Stand-in for xUtils 2's com.lidroid.xutils.BitmapUtils, written from the app's calls: display() loads
// the image at a URL over HTTP on a background thread into an ImageView, keeping the downloaded file in
// a disk cache folder (the one the app names, else one in the app's cache dir) and reading it from
// there next time; results and callbacks are delivered on the main looper.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BitmapUtils {
	private static final ExecutorService loader = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "bitmap-load");
			t.setDaemon(true);
			return t;
		}
	});
	/** The last URI asked for each view (main thread only), so a reused list row keeps its newest image. */
	private static final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	private final File diskCacheDir;
	private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();

	public BitmapUtils(Context context) {
		this(context, new File(context.getCacheDir(), "xBitmapCache").getAbsolutePath());
	}

	public BitmapUtils(Context context, String diskCachePath) {
		diskCacheDir = new File(diskCachePath);
	}

	public BitmapUtils configDefaultAutoRotation(boolean autoRotation) {
		defaultConfig.setAutoRotation(autoRotation);
		return this;
	}

	/** The cached file of this URI, or null when it has not been downloaded yet. */
	public File getBitmapFileFromDiskCache(String uri) {
		File file = cacheFile(uri);
		return file.isFile() ? file : null;
	}

	public <T extends ImageView> void display(T container, String uri) {
		display(container, uri, null, null);
	}

	public <T extends ImageView> void display(final T container, final String uri, BitmapDisplayConfig config,
			BitmapLoadCallBack<T> callBack) {
		final BitmapDisplayConfig cfg = config != null ? config : defaultConfig;
		final BitmapLoadCallBack<T> cb = callBack != null ? callBack : new DefaultBitmapLoadCallBack<T>();
		wanted.put(container, uri);
		cb.onLoadStarted(container, uri, cfg);
		// Each call reads the disk file and decodes it again; there is no memory cache, unlike
		// xUtils, which keeps decoded bitmaps in memory by default.
		loader.execute(new Runnable() {
			@Override
			public void run() {
				File file = cacheFile(uri);
				BitmapLoadFrom from = BitmapLoadFrom.DISK_CACHE;
				Bitmap bitmap = null;
				try {
					if (!file.isFile()) {
						from = BitmapLoadFrom.URI;
						download(uri, file);
					}
					bitmap = decode(file, cfg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap result = bitmap;
				final BitmapLoadFrom source = from;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (!uri.equals(wanted.get(container))) {
							return;
						}
						if (result != null) {
							cb.onLoadCompleted(container, uri, result, cfg, source);
						} else {
							// This always passes null as the failed drawable, where xUtils passes
							// the load-failed drawable from the display config.
							cb.onLoadFailed(container, uri, null);
						}
					}
				});
			}
		});
	}

	private File cacheFile(String uri) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
			return new File(diskCacheDir, String.format("%032x", new BigInteger(1, md5)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void download(String uri, File file) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + conn.getResponseCode() + " for " + uri);
			}
			file.getParentFile().mkdirs();
			File part = new File(file.getPath() + ".part" + Thread.currentThread().getId());
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			if (!part.renameTo(file)) {
				part.delete();
			}
		} finally {
			conn.disconnect();
		}
	}

	/** Decodes the file, scaled down by a power of two to fit the config's largest size. */
	private static Bitmap decode(File file, BitmapDisplayConfig cfg) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		BitmapSize max = cfg.getBitmapMaxSize();
		if (max != null) {
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), opts);
			opts.inSampleSize = 1;
			while (opts.outWidth / opts.inSampleSize > 2 * max.getWidth()
					&& opts.outHeight / opts.inSampleSize > 2 * max.getHeight()) {
				opts.inSampleSize *= 2;
			}
			opts.inJustDecodeBounds = false;
		}
		opts.inPreferredConfig = cfg.getBitmapConfig();
		return BitmapFactory.decodeFile(file.getPath(), opts);
	}
}
