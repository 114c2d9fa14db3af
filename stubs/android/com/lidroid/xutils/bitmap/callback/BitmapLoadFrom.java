// Stand-in for xUtils 2's com.lidroid.xutils.bitmap.callback.BitmapLoadFrom: where BitmapUtils got a bitmap.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	/**
	 * No MEMORY_CACHE value here, unlike xUtils.
	 */
	DISK_CACHE, URI
}
