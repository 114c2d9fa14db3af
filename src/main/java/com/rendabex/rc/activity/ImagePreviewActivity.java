/*
 * Shows one remote image full screen in a zoomable PhotoView and lets the user save it as a JPEG
 * on external storage. init reads the URL from the imageUrl extra and starts an asynchronous load;
 * its callback toggles the spinner and only then wires the save button. A tap or short click on
 * the image closes the screen. Saving takes the bitmap currently in the view, names the file from
 * a URL segment, writes it under btz/btz_image and then asks the media scanner to index it.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewActivity extends Activity implements View.OnClickListener{
	private PhotoView iv_preview;
	private TextView tv_saveImage;
	private String imageUrl;
	private String token;
	private BitmapDisplayConfig bigPicDisplayConfig;
	private ProgressBar pb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagepreview);
		iv_preview = (PhotoView) findViewById(R.id.iv_preview);
		tv_saveImage = (TextView) findViewById(R.id.tv_saveImage);
		pb = (ProgressBar) findViewById(R.id.pb);
		init();
		// Both the regular click and the PhotoView short click finish the activity; the short
		// click posts its finish to the UI thread.
		iv_preview.setOnClickListener(this);
		iv_preview.setOnShortClickListener(new PhotoViewAttacher.OnShortClickListener() {
			
			@Override
			public void onShortClick() {
				ImagePreviewActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						finish();				
					}
				});
				
			}
		});
	}
	private void init() {
		token = SharedPreferencesUtils.getString(this, "token", "");
		imageUrl = getIntent().getStringExtra("imageUrl");
		BitmapUtils bitmapUtils =new BitmapUtils(this);
		//设置默认不自动旋转
		bitmapUtils.configDefaultAutoRotation(false);
		//大图显示配置
		 bigPicDisplayConfig = new BitmapDisplayConfig();
		// RGB_565 uses two bytes per pixel instead of four, and together with the screen-size cap
		// it keeps the decoded bitmap small.
		bigPicDisplayConfig.setBitmapConfig(Bitmap.Config.RGB_565);
		
		//设置最大大小
		bigPicDisplayConfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		bigPicDisplayConfig.setAutoRotation(false);
		
		
		//图片加载
	
		BitmapLoadCallBack<ImageView> callback = new DefaultBitmapLoadCallBack<ImageView>() {
			@Override
			public void onLoadStarted(ImageView container, String uri,
					BitmapDisplayConfig config) {
				super.onLoadStarted(container, uri, config);
				pb.setVisibility(View.VISIBLE);		
			}
			@Override
			public void onLoadCompleted(ImageView container, String uri,
					Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
				super.onLoadCompleted(container, uri, bitmap, config, from);
				pb.setVisibility(View.GONE);
				// 当前图片加载完后才允许点击保存图片
				tv_saveImage.setOnClickListener(ImagePreviewActivity.this);
			}
		};
		//加载图片
		System.out.println("=========="+imageUrl);
		bitmapUtils.display(iv_preview,
                imageUrl,
                bigPicDisplayConfig,
                callback);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_preview:
			this.finish();
			break;
		case R.id.tv_saveImage:
			//保存图片
			saveImage();
			break;
		}
	}
	/**   
	 * @Title: saveImage   
	 * 将当前显示的图片保存到本地
	 * @return void    返回类型
	 */
	private void saveImage() {
		Drawable drawable = iv_preview.getDrawable();
		// The cast assumes the view holds a BitmapDrawable, which is why the save click is only
		// wired after the load completes.
		BitmapDrawable bd= (BitmapDrawable) drawable;
		Bitmap bitmap =bd.getBitmap();
		String fileName =getFileName(imageUrl);
		//存入本地
		saveMyBitmap(bitmap,fileName+".jpg");
	}
	/**    
	 * @Title: getFileName 从图片地址中截取文件名  
	 * @param imageUrl
	 * @return String    返回类型   
	 */
	private String getFileName(String imageUrl) {
		// The name is the third segment from the end. For example, "/img/123/large/x" splits into
		// ["", "img", "123", "large", "x"], length 5, so index 2 gives "123". A URL with fewer
		// than three segments throws ArrayIndexOutOfBoundsException.
		String[] split = imageUrl.split("/");
		return split[split.length-3];
	}

	public void saveMyBitmap(Bitmap bitmap,String bitName){
		String status=Environment.getExternalStorageState();  
		// Without mounted external storage nothing is written and only a toast is shown.
		if(!status.equals(Environment.MEDIA_MOUNTED)){  
			ToastUtils.toast(this,"sd卡不可用!");     
	     }else{//图片保存到SD卡 
		    
	    	 File root=Environment.getExternalStorageDirectory();
		        File sdFile=new File(root,"/btz/btz_image");
		        // If the directory cannot be made, the failure surfaces below when the stream
		        // cannot be opened, and the toast is shown then.
		        sdFile.mkdirs(); //建立存放图片的目录
		           
		      File f = new File(sdFile, bitName);
		      
		      try {
		      // A failure here is only logged; opening the stream below decides whether saving
		      // goes on. An existing file with the same name is truncated and overwritten by
		      // FileOutputStream.
		      f.createNewFile();
		      } catch (IOException e1) {
		      e1.printStackTrace();  
		      }  
		      FileOutputStream fOut = null;
		      try {
		      fOut = new FileOutputStream(f);
		      } catch (FileNotFoundException e) {
		       e.printStackTrace();
		       ToastUtils.toast(this,"sd卡不可用!");
		       return;
		      }  
		      // Quality 100 is the highest JPEG setting. The save counts as failed if compress
		      // returns false or if flush or close throws.
		      boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);  
		      try {
		      fOut.flush();
		      } catch (IOException e) {
		       e.printStackTrace();
		       saved = false;
		      }  
		      try {
		      fOut.close();
		      } catch (IOException e) {
		       e.printStackTrace();
		       saved = false;
		      }   
		      if(!saved){
		       ToastUtils.toast(this,"sd卡不可用!");
		       return;
		      }
		    //图片保存后显示在图库
		      sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+f.getAbsolutePath())));
		  	ToastUtils.toast(this,f.getAbsolutePath()+getResources().getString(R.string.save_image_success)); 
	     }       
	}
}
