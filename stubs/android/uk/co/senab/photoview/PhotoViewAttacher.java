// Stand-in for the PhotoView library's uk.co.senab.photoview.PhotoViewAttacher (written from the app's
// calls): only the listener type the app uses.
package uk.co.senab.photoview;

public class PhotoViewAttacher {
	/** Told when the photo is tapped briefly (a click). */
	public interface OnShortClickListener {
		void onShortClick();
	}
}
