/*
 * Lets the user pick a profile picture from the camera or the gallery. onActivityResult decodes
 * the returned image, crops its centre to a square, scales it to SIZE by SIZE and hands it to
 * MyAccountActivity as the "bitmap" extra. The camera path is kept both in imgPath and in the
 * "imgPath" preference, so it can be restored if this activity is recreated while the camera is
 * open. Every result ends in finish(), including a cancel or an image that could not be decoded.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.rendabex.R;
import com.rendabex.rc.utils.MyBitmapUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择头像：拍照或从相册选择，居中裁剪为正方形后交给MyAccountActivity上传
 */
public class SelectHeadPicActivity extends Activity implements View.OnClickListener {

	/**
	 * 头像边长，与MyAccountActivity裁剪的250x250一致
	 */
	private static final int SIZE = 250;
	/**
	 * Target file of the current camera capture. It can be empty after recreation until
	 * onActivityResult restores it from the preference.
	 */
	private String imgPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selecte_pic);
		// The window matches the screen width and wraps its content in height.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Any touch on the background area closes the picker without a result.
		findViewById(R.id.rl).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finish();
				return true;
			}
		});
		findViewById(R.id.tv_camera).setOnClickListener(this);
		findViewById(R.id.tv_photo).setOnClickListener(this);
		findViewById(R.id.tv_negative).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_negative:
			finish();
			break;
		case R.id.tv_camera:
			// 调用系统照相机，照片存入btz/btz_camera
			File file = new File(Environment.getExternalStorageDirectory()+"/btz/btz_camera");
			file.mkdirs();
			// The file name is the current time formatted as yyyyMMddHHmmss, followed by .jpg,
			// inside the folder created above.
			imgPath = file.getAbsolutePath() + "/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
			SharedPreferencesUtils.putString(this, "imgPath", imgPath);
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imgPath)));
			// Request code 1 means camera and 2 means gallery; onActivityResult branches on these
			// values.
			startActivityForResult(camera, 1);
			break;
		case R.id.tv_photo:
			// 打开本地相册
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		if (resultCode == RESULT_OK && requestCode == 1) {
			if (TextUtils.isEmpty(imgPath)) {
				imgPath = SharedPreferencesUtils.getString(this, "imgPath", "");
			}
			// Camera photos are decoded at no more than 4 × SIZE = 1000 px per side to limit
			// memory. They are then turned upright by their EXIF angle before cropping.
			bitmap = MyBitmapUtils.getSampleSizeBitmap(imgPath, new BitmapFactory.Options(), 4 * SIZE, 4 * SIZE);
			if (bitmap != null) {
				bitmap = MyBitmapUtils.rotate(bitmap, MyBitmapUtils.readPictureDegree(imgPath, this));
			}
		} else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
			try {
				// Gallery images are decoded at full size from the returned content URI. If the
				// URI cannot be opened, bitmap stays null and nothing is passed on.
				bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (bitmap != null) {
			// 居中裁剪为正方形
			int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
			// Example: an 800×600 image gives side 600 and offset ((800−600)/2, 0) = (100, 0),
			// which keeps the middle 600×600.
			Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
			Intent myAccount = new Intent(this, MyAccountActivity.class);
			// The square is scaled with filtering to 250×250 and passed as a Parcelable extra.
			myAccount.putExtra("bitmap", Bitmap.createScaledBitmap(square, SIZE, SIZE, true));
			startActivity(myAccount);
		}
		finish();
	}
}
