// Stand-in for the PhotoView library's uk.co.senab.photoview.PhotoView, written from the app's calls:
// an ImageView (inflated from layouts) that reports a short tap, i.e. a click, to its
// OnShortClickListener as well as to any OnClickListener.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Has no pinch zoom or panning, unlike PhotoView; a tap only reaches performClick.
 */
public class PhotoView extends ImageView {
	private PhotoViewAttacher.OnShortClickListener shortClickListener;

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnShortClickListener(PhotoViewAttacher.OnShortClickListener listener) {
		shortClickListener = listener;
		setClickable(true);
	}

	@Override
	public boolean performClick() {
		if (shortClickListener != null) {
			shortClickListener.onShortClick();
		}
		return super.performClick();
	}
}
