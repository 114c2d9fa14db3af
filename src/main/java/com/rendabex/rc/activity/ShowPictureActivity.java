/*
 * Shows one image file, whose path comes in the "imgPath" extra, scaled to the on-screen size of
 * its container, under a title bar with back and trash buttons. Decoding waits for the first
 * pre-draw pass, because the container's measured size is zero until layout has run. Tapping the
 * image or the back button just finishes. Confirming the trash prompt finishes with result code 0
 * and an empty intent; this screen removes no file itself.
 */
package com.rendabex.rc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rendabex.R;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.MyBitmapUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图
 * 
 *
 */
public class ShowPictureActivity extends BasicActivity implements View.OnClickListener {
	private PhotoView iv_show;
	private FrameLayout fl_bar;
	private String imgPath;
	private LinearLayout ll_show;
	private boolean hasMeasured;

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_showpicture, null);		
	}
	
	@Override
	public void init() {
		imgPath = getIntent().getExtras().getString("imgPath");		
		iv_show = (PhotoView)findViewById(R.id.iv_show);
		fl_bar = (FrameLayout)findViewById(R.id.fl_bar);
		iv_bar_left.setVisibility(View.VISIBLE);
		iv_bar_right_trash.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_show_picture));
		tv_bar_title.setVisibility(View.VISIBLE);		
		
		iv_bar_right_trash.setOnClickListener(this);
		iv_bar_left.setOnClickListener(this);
		// PhotoView takes the place of a plain click listener here; a short tap closes the viewer.
		iv_show.setOnShortClickListener(new PhotoViewAttacher.OnShortClickListener() {			
			@Override
			public void onShortClick() {
				// finish() is posted through runOnUiThread, so it runs on the main thread
				// whichever thread delivers the tap.
				runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						finish();
					}
				});
			}
		});
		showPicture();
	}
	
	private void showPicture(){
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);    
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);    
		fl_bar.measure(w, h); 
		ll_show = (LinearLayout)findViewById(R.id.ll_show);
		ViewTreeObserver vto2 = ll_show.getViewTreeObserver();
		// The listener is called before every frame and is never removed. hasMeasured limits the
		// decode to the first call, by which point ll_show has its measured size. Returning true
		// lets each frame draw.
		vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
            	if(!hasMeasured){
                	BitmapFactory.Options options = new BitmapFactory.Options();
        			int height = ll_show.getMeasuredHeight();//获取这个控件的高度
        			int width = ll_show.getMeasuredWidth();//获取这个控件的宽度
        			// The flag is set before the decode, so a decode that throws is not retried on
        			// later frames.
        			hasMeasured = true;
        		    // The container's measured width and height, plus a fresh Options object, go
        		    // to MyBitmapUtils, which decodes the file at imgPath for that size.
        		    Bitmap bitmap = MyBitmapUtils.getSampleSizeBitmap(imgPath, options, width, height);
        		    iv_show.setImageBitmap(bitmap);
            	}
                return true;
            }
        });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_bar_right_trash:
			deletePicture();
			break;
		case R.id.iv_bar_left:
			finish();
			break;
		}
	}

	private void deletePicture() {
		showDialog();
	}

	private void showDialog(){
		// Only the positive button acts. The negative callback is empty, so the dialog closes and
		// the viewer stays open.
		DialogUtils.showVerifyDialog(context, getResources().getString(R.string.dialog_delete_picture_prompt),
				new IVerfyDialogCallBack() {
					
					@Override
					public void onPositiveClick(DialogInterface dialog, int which) {
						Intent data = new Intent();
						// Code 0 is the value Android uses for RESULT_CANCELED; the intent carries
						// no extras.
						setResult(0, data);
						finish();
					}
					
					@Override
					public void onNegativeClick(DialogInterface dialog, int which) {
					}
				});
	}
}
