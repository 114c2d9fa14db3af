/*
 * Shows a small pop-up that gets a picture either from the camera or from the gallery, then opens
 * SendMessageActivity with the picture's file path. For a camera shot, openPhoto names a
 * timestamped JPEG under external storage, keeps that path in the field and in shared preferences,
 * and on success rotates the picture by the degree MyBitmapUtils reads and writes it back before
 * asking the media scanner to index it. For a gallery pick, preview looks up the file path of the
 * chosen image. A touch on the outer layout closes the pop-up.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.utils.MyBitmapUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 重写了项目的照相界面
 */
public class SelectPicActivity extends Activity implements View.OnClickListener {

	private RelativeLayout rl;
	private TextView tv_camera;
	private TextView tv_photo;
	private TextView tv_negative;
	/**
	 * 图片路径
	 */
	private String imgPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selecte_pic);
		// The window spans the full width and only its content height.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		rl = (RelativeLayout) findViewById(R.id.rl);
		tv_camera = (TextView) findViewById(R.id.tv_camera);
		tv_photo = (TextView) findViewById(R.id.tv_photo);
		tv_negative = (TextView) findViewById(R.id.tv_negative);
		rl.setOnTouchListener(onTouchListener);
		tv_camera.setOnClickListener(this);
		tv_photo.setOnClickListener(this);
		tv_negative.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_negative:
			// Cancel clears the path and closes the screen without starting a send.
			imgPath = "";
			finish();
			break;
		case R.id.tv_camera:
			openPhoto();
			break;
		case R.id.tv_photo:
			openNativePhotos();
			break;

		default:
			break;
		}
	}

	/**
	 * 打开本地相册
	 */
	private void openNativePhotos() {
		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); //选择照片
		// Request code 2 marks a gallery pick in onActivityResult; code 1 marks a camera shot.
		startActivityForResult(i, 2);
		
	}


	/**
	 * 使用照相机
	 */
	private void openPhoto() {
		
		// mkdirs creates any missing folders and returns harmlessly when they already exist.
		File file = new File(Environment.getExternalStorageDirectory()+"/btz/btz_camera");
		file.mkdirs();// 创建父路径
		// The file name is a 14-digit timestamp down to the second.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String dateStr = format.format(date); // 以时间为名字字符串
		imgPath = file.getAbsolutePath() + "/" + dateStr + ".jpg";
		// 调用系统照相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imgPath)));
		// The path is also saved to preferences so it can be read back if this activity is created
		// anew while the camera is open.
		SharedPreferencesUtils.putString(this, "imgPath", imgPath);
		startActivityForResult(intent, 1);
		
	}

	/**
	 * 回調函數
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// A null field means this instance did not run openPhoto, so the path saved in
					// preferences is used.
					if(imgPath==null)
					{
						imgPath = SharedPreferencesUtils.getString(this, "imgPath", "");
					}
					// The picture is decoded, rotated by this degree and written over the same
					// file as a JPEG at quality 100.
					int degree = MyBitmapUtils.readPictureDegree(imgPath,this);

					// 旋转照片
					Bitmap bitmap = MyBitmapUtils.rotate(BitmapFactory.decodeFile(imgPath), degree);
					try {
						FileOutputStream out = new FileOutputStream(new File(imgPath));
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The broadcast asks the media scanner to index the new file so it shows up in
					// the gallery.
					sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.parse("file://" + new File(imgPath))));

				} else {
					Toast.makeText(this, getResources().getString(R.string.sdcard_no_commited), Toast.LENGTH_SHORT)
							.show();
					// Without mounted external storage the screen shows a message and stays open,
					// and no send page opens.
					return;
				}

				break;
			case RESULT_CANCELED:
				// 取消掉执行的代码
				// A cancelled photo closes this screen without opening the send page.
				imgPath = "";
				finish();
				return;
			}
			gotoSend();
			break;
		case 2:
			// 打开系统相册后的回调页面
			preview(resultCode, data);
			break;
		default:
			break;
		}
	}

	/**
	 * 重写预览图片界面,使用的是自己的图片发送页面
	 * 
	 * @param resultCode
	 * @param data
	 */
	private void preview(int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			Uri originalUri = data.getData(); // 获得图片的uri

			ContentResolver resolver = getContentResolver(); // 获取resolver对象
			// Columns are read by position in the order the projection names them; column 1 is
			// the file path.
			Cursor cursor = resolver.query(originalUri, new String[]{MediaStore.Images.Media.DISPLAY_NAME,
					MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE},
					null, null, null); // 获得查询结果
			if (cursor == null || !cursor.moveToFirst()) { // 把指针移动到第一位
				// A picture the gallery cannot name closes this screen without opening the send page.
				if (cursor != null) {
					cursor.close();
				}
				finish();
				break;
			}

			// Column 1 is DATA, the file path on the device.
			imgPath = cursor.getString(1);

			cursor.close();
			// 进入发送页面,这是自己的发送图片页面
			
			gotoSend();

			break;
		case RESULT_CANCELED:
			finish();
			break;
		}
	}

	/**
	 * This activity stays open underneath the send page.
	 */
	private void gotoSend() {
		Intent gotoSend = new Intent(this,SendMessageActivity.class);
		gotoSend.putExtra("imgPath", imgPath);
		startActivity(gotoSend);
	}

	/**
	 * 为了解决点击布局消失之后的对话框消失的问题-弹出窗口点击事件不穿透
	 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

		// Returning true consumes the touch, so it closes this screen and reaches nothing else.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			finish();
			return true;
		}
	};

}
