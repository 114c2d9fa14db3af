// Stand-in for xUtils 2's com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack (written from the
// app's calls): puts the loaded bitmap (or the failure image) into the ImageView.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class DefaultBitmapLoadCallBack<T extends ImageView> extends BitmapLoadCallBack<T> {
	@Override
	public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from) {
		// Ignores config, while xUtils also plays the config's display animation here.
		container.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadFailed(T container, String uri, Drawable failedDrawable) {
		container.setImageDrawable(failedDrawable);
	}
}
