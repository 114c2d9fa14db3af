/*
 * Shows the signed-in user's account screen and lets them edit their profile, change their avatar
 * or log out. Each time the screen resumes, getData fetches the profile with the stored token and
 * posts GET_DATA to the handler, whose initData fills in the name, email and avatar and unlocks
 * the edit rows. The name, email and password rows open edit screens for a result, and the exit
 * row asks for confirmation, then logs out and returns to the login screen. A new avatar bitmap is
 * uploaded in three steps: upLoadAvatar gets a file name and upload token, uploadImage stores the
 * JPEG bytes under that name, and userPatch sets the user's avatar field to it.
 */
package com.rendabex.rc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.pb.UserAvatarNewPB;
import com.rendabex.rc.pb.UserEditPB;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.ExitActivityUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.lidroid.xutils.BitmapUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MyAccountActivity extends BasicActivity implements View.OnClickListener{
	/**
	 * Passed to userPatch as the act of an avatar change; request codes 0 to 2 start edit screens
	 * and 4 is the crop request, so these values stay distinct.
	 */
	protected static final int CHANGE_AVATAR = 5;
	private final int CHANGE_NAME = 0;
	private final int CHANGE_EMAIL = 1;
	private final int CHANGE_PWD = 2;
	/**
	 * What value that getData's success callback sends to handler, which then runs initData.
	 */
	protected static final int GET_DATA = 3;

	/**
	 * Matched in onActivityResult to take the cropped bitmap from the result intent.
	 */
	private static final int PHOTO_REQUEST_CUT = 4;// 裁剪图片请求码
	
	private RelativeLayout rl_changeName;//修改姓名
	private RelativeLayout rl_changeEmail;//修改邮箱
	private RelativeLayout rl_changePsd;//修改密码
	private RelativeLayout rl_changeHeadPortrait;//修改头像
	private LinearLayout ll_exit; //退出
	private TextView tv_username,tv_email;//用户名与邮箱号
	/**
	 * Parsed response beans are stored in these fields by the asynchronous request callbacks, each
	 * of which assigns its field before using it.
	 */
	private ResultBean1 userAccountResultBean;
	private ResultBean1 userPatchResultBean;
	private ResultBean1 userLogoutResponseBean;
	private ResultBean1 userAvatarNewResultBean;

	/**
	 * Read once in init, with an empty default, and attached as a query parameter to every request
	 * and to the avatar image URL.
	 */
	private String token;
	private String role;
	private String username;
	private String email;
	private String avatar;
	private ProgressBar pb;
	private ImageView iv_head_portrait;
	/**
	 * Stays false until the first initData, so the name, email and password rows ignore clicks
	 * until the old name and email they pass on are loaded.
	 */
	private boolean requestComplete;
	/**
	 * True while an image upload is in flight; uploadImage drops new calls until the completion
	 * handler clears it.
	 */
	private boolean isRequest;
	/**
	 * Server-assigned key from the avatar/new response, used both as the upload key and as the new
	 * avatar value.
	 */
	private String fileName;
	
	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_myaccount, null);
	}
	
	/**
	 * Reads token and role from shared preferences, binds the views, and routes every row and the
	 * back icon to onClick; registering with ExitActivityUtils lets exitApp close this screen on
	 * logout.
	 */
	public void init(){
		token = SharedPreferencesUtils.getString(context, "token", "");
		role = SharedPreferencesUtils.getString(context, "role", "");
		rl_changeName=(RelativeLayout) findViewById(R.id.rl_changeName);
		rl_changeEmail=(RelativeLayout) findViewById(R.id.rl_changeEmail);
		rl_changePsd=(RelativeLayout) findViewById(R.id.rl_changePsd);;
		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_email = (TextView) findViewById(R.id.tv_email);
		ll_exit = (LinearLayout) view.findViewById(R.id.ll_exit);
		rl_changeHeadPortrait = (RelativeLayout) findViewById(R.id.rl_changeHeadPortrait);
		iv_head_portrait = (ImageView) findViewById(R.id.iv_head_portrait);
		pb = (ProgressBar) findViewById(R.id.pb);
		iv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_myaccount));
		tv_bar_title.setVisibility(View.VISIBLE);
		iv_bar_left.setOnClickListener(this);
		rl_changeName.setOnClickListener(this);
		rl_changeEmail.setOnClickListener(this);
		rl_changePsd.setOnClickListener(this);
		ll_exit.setOnClickListener(this);
		rl_changeHeadPortrait.setOnClickListener(this);
		//加入消除子界面
		ExitActivityUtils.getInstance().addActivity(this);
	}
	
	/**
	 * A bitmap delivered in a new intent's "bitmap" extra goes straight into the avatar upload
	 * chain.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		Bitmap bitmap = (Bitmap) intent.getParcelableExtra("bitmap");
		upLoadAvatar(bitmap);
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so it uses that thread's
	 * looper and initData's view updates run there.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_DATA:
				initData();
				break;

			default:
				break;
			}
		}
	};

	//初始化数据
	private void initData() {
		// Relies on getData having assigned userAccountResultBean before it sent GET_DATA.
		UserEditPB.UserEdit userEdit = userAccountResultBean.getUserEdit();
		this.email = userEdit.getEmail();
		this.username = userEdit.getName();
		this.avatar = userEdit.getAvatar();
		setHeadImage();
		tv_email.setText(email);
		tv_username.setText(username);
		// Set only after the fields and views are filled, which unlocks the edit rows in onClick.
		requestComplete = true;
	}
	
	/**
	 *   setHeadImage判断图片是否存在，设置获取图片
	 */
	private void setHeadImage() { 
		// A null or empty avatar leaves the image view unchanged; otherwise the disk cache under
		// external storage "btz/btz_image" is looked up with the avatar URL plus the token query,
		// e.g. avatar "a.jpg" with token "t1" gives key "a.jpg?token=t1".
		if(!TextUtils.isEmpty(this.avatar)){
			File externalStorageDirectory = Environment.getExternalStorageDirectory();
			String imgPath = new File(externalStorageDirectory,"btz/btz_image").getAbsolutePath();
			BitmapUtils bitmapUtils = new BitmapUtils(context, imgPath);
			File bitmapFileFromDiskCache = bitmapUtils.getBitmapFileFromDiskCache(this.avatar + "?token=" + token);
			
			// A cached file is decoded synchronously; on a miss display loads the same URL
			// asynchronously into the view.
			if(bitmapFileFromDiskCache != null){
				Bitmap bitmap = BitmapFactory.decodeFile(bitmapFileFromDiskCache.getAbsolutePath());
				iv_head_portrait.setImageBitmap(bitmap);
			}else{
				bitmapUtils.display(iv_head_portrait, this.avatar + "?token=" + token);
			}
		}
	}

	/**
	 *   调用系统裁剪界面，裁剪为250x250的正方形图片
	 * @param uri
	 */
	private void crop(Uri uri){
		// Asks the system crop activity for a square 250x250 JPEG; return-data true puts the
		// bitmap in the result's "data" extra, which onActivityResult reads under
		// PHOTO_REQUEST_CUT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			// The avatar row opens the picker without waiting for a result and is not gated by
			// requestComplete.
			case R.id.rl_changeHeadPortrait:
				Intent selectHeadPic = new Intent(context,SelectHeadPicActivity.class);
				startActivity(selectHeadPic);
				
				break;
			case R.id.rl_changeName:
				if(requestComplete){
					changeNameActivity();
				}
				break;
			case R.id.rl_changeEmail:
				if(requestComplete){
					changeEmailActicity();
				}
				break;
			case R.id.rl_changePsd:
				if(requestComplete){
					changePsdActivity();
				}
				break;
			case R.id.ll_exit:
				exit();
				break;
			case R.id.iv_bar_left:
				finish();
				break;
				
		}
		
	}
	//退出按钮
	private void exit(){
		String hint;
		// Only a role string equal to the TEACHER constant gets the teacher prompt; any other
		// value, including the empty default, gets the student one.
		if(role.equals(UserPB.UserRole.TEACHER.toString())){
			hint = context.getResources().getString(R.string.dialog_exit_prompt_teacher);
		}else{
			hint = context.getResources().getString(R.string.dialog_exit_prompt_student);
		}
		// Only the positive button starts the logout request; the negative button just closes the
		// dialog.
		DialogUtils.showVerifyDialog(context, R.string.dialog_exit, R.string.dialog_negative, hint, new IVerfyDialogCallBack() {
				
				@Override
				public void onPositiveClick(DialogInterface dialog, int which) {
					requestExit();
				}
				
				@Override
				public void onNegativeClick(DialogInterface dialog, int which) {
				}
			});
	}
	//发送退出请求
	protected void requestExit() {
		// A 200 response is parsed, and only when its ok flag is true is the local session
		// cleared; when ok is false nothing happens.
		HttpReq httpReq = new HttpReq(context);
		httpReq.getQueryMap().put("token", token);
		httpReq.get("https://app.example/api/user/logout", null,new IOnHttpRequestComplete() {
			
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
				if(statusCode == 200){
					HttpHandler httpHandler = new HttpHandler();
					userLogoutResponseBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERLOGOUT);
					boolean ok = userLogoutResponseBean.getUserLogout().getOk();
					if(ok){
						SharedPreferencesUtils.putString(context, "token", "");
						SharedPreferencesUtils.putString(context, "role", "");
						// The token being logged out is kept under these two keys, while "token"
						// itself is blanked.
						SharedPreferencesUtils.putString(context, "klassLastToken", token);
						SharedPreferencesUtils.putString(context, "noticeLastToken", token);
						gotoRegistOrLogin();
					}
				}else{
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
				return null;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
			}
		});
	}
	
	/**
	 * The login screen is started before exitApp closes the registered activities, including this
	 * one.
	 */
	private void gotoRegistOrLogin(){
		// 退出当前用户后，返回到RegisterOrLogin页面;
		Intent intent = new Intent(context, RegisterOrLogin.class);
		context.startActivity(intent);
		ExitActivityUtils.getInstance().exitApp();
	}
	
	/**
	 *  修改密码界面
	 */
	private void changePsdActivity(){
		// The target class is looked up in Constant.PATH_ACTIVITY by path string; returning from
		// it triggers onResume, which refetches the profile.
		Intent changePsdActivity = new Intent(context,Constant.PATH_ACTIVITY.get("/user/myAccount/changePsd"));
		startActivityForResult(changePsdActivity, CHANGE_PWD);
		overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
	}

	/**
	 *  进入修改邮箱界面
	 */
	private void changeEmailActicity(){
		// Passes the current email as "oldEmail"; there is no CHANGE_EMAIL branch in
		// onActivityResult, so the new email appears through the refetch in onResume.
		Intent changeEmailActicity = new Intent(context,Constant.PATH_ACTIVITY.get("/user/myAccount/changeEmail"));
		Bundle bundle = new Bundle();
		bundle.putString("oldEmail", email);
		changeEmailActicity.putExtras(bundle);
		startActivityForResult(changeEmailActicity, CHANGE_EMAIL);
		overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
	}

	/**
	 *   进入修改名字界面
	 */
	private void changeNameActivity(){
		Intent changeNameActivity = new Intent(context,Constant.PATH_ACTIVITY.get("/user/myAccount/changeName"));
		Bundle bundle = new Bundle();
		// Passes the current name as "oldUsername"; the edited name comes back in the "username"
		// extra.
		bundle.putString("oldUsername", username);
		changeNameActivity.putExtras(bundle);
		startActivityForResult(changeNameActivity, CHANGE_NAME);
		overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
	}

	/**
	 * Runs before onResume on return, so the new name shows at once and is then confirmed by
	 * getData's refetch; a crop result without data or bitmap is ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case PHOTO_REQUEST_CUT:
				if(data != null){
					Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
					if(bitmap != null){
						upLoadAvatar(bitmap);
					}
				}
				break;
			case CHANGE_NAME:
				if(data != null){
					String username = data.getStringExtra("username");
					tv_username.setText(username);
				}
				break;
		}
	}
	
	/**
	 *   上传头像
	 * @param bitmap
	 */
	private void upLoadAvatar(final Bitmap bitmap){
		// First step of the avatar change: on 200 the response supplies the server file name and
		// upload token, and fileName is stored before uploadImage runs.
		HttpReq httpReq = new HttpReq(context);
		httpReq.getQueryMap().put("token", token);
		httpReq.get("https://app.example/api/user/avatar/new", null,new IOnHttpRequestComplete() {
			
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				if(statusCode == 200){
					HttpHandler handler = new HttpHandler();
					userAvatarNewResultBean = handler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERAVATARNEW);
					UserAvatarNewPB.UserAvatarNew userAvatarNew = userAvatarNewResultBean.getUserAvatarNew();
					fileName = userAvatarNew.getFileName();
					String uptoken = userAvatarNew.getUpToken();
					uploadImage(uptoken,bitmap,fileName);
				}else{
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
				return userAvatarNewResultBean;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,	byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
			}
		});
	}
	
	
	/**
	 * Dropped silently while an upload is running; otherwise the bitmap is compressed to JPEG at
	 * quality 100 and uploaded under fileName with the token.
	 */
	private void uploadImage(String uptoken,final Bitmap bitmap,final String fileName){
		if(!isRequest){
			pb.setVisibility(View.VISIBLE);
			isRequest = true;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			byte[] data = out.toByteArray();
			UploadManager uploadManager = new UploadManager();
			uploadManager.put(data, fileName, uptoken,
				    new UpCompletionHandler() {
				        @Override
				        public void complete(String key, ResponseInfo info, JSONObject response) {
				        	// On success the new bitmap is shown locally and the avatar field is
				        	// patched to fileName; either way the progress bar is hidden and
				        	// isRequest cleared.
				        	if(!info.isOK()){
				        		DialogUtils.showPromptDialog(context, "图片上传没有成功,请稍候再试");
				        	}else{
				        		iv_head_portrait.setImageBitmap(bitmap);
				        		NameValuePair pair1 = new BasicNameValuePair("avatar", fileName);
				    			List<NameValuePair> paramspairs = new ArrayList<NameValuePair>();
				    			paramspairs.add(pair1);
				    			userPatch(paramspairs, CHANGE_AVATAR);
				        	}
				        	pb.setVisibility(View.GONE);
				        	isRequest = false;
				   	}
				},new UploadOptions(null, null, false,
		               new UpProgressHandler(){
						@Override
						public void progress(String key, double percent) {
							// percent runs from 0 to 1, so current runs from 0 to 100; the integer
							// division current/100 is 1 only at 100, e.g. 99/100 is 0.
							int current = (int)(percent*100);
							if((current/100) == 1){
								
					        }
						}
		             } , null));
		}
	}
	
	/**
	 *  修改用户信息
	 * @param pairs 要修改的字段
	 * @param act 修改类型
	 */
	private void userPatch(List<NameValuePair> pairs,final int act){	
		// Sends the pairs as a PATCH with the token; a non-200 success response shows its body
		// decoded as a string.
		HttpReq httpReq = new HttpReq(this);
		httpReq.getQueryMap().put("token", token);
		httpReq.patch(this,"https://app.example/api/user", pairs,new IOnHttpRequestComplete() {

			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
				if(statusCode == 200){
					HttpHandler handler = new HttpHandler();
					userPatchResultBean = handler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERPATCH);
					
					Toast.makeText(context,"修改成功！",Toast.LENGTH_SHORT).show();
				}else{
					DialogUtils.showPromptDialog(context, new String(responseBody));
				}
				return userPatchResultBean;
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
			};
		});
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}

	/**
	 * getData请求发送并处理回发
	 */

	private void getData() {
		// On 200 the parsed bean is assigned before GET_DATA is sent, so initData always sees the
		// new result; non-200 and failures show a prompt instead.
		HttpReq httpReq = new HttpReq(this);
		httpReq.getQueryMap().put("token", token);
		httpReq.get("https://app.example/api/user/edit", null,new IOnHttpRequestComplete() {
			
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
				if(statusCode == 200){
					HttpHandler httpHandler = new HttpHandler();
					userAccountResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERACCOUNT);
					handler.sendEmptyMessage(GET_DATA);
				}else{
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
				return userAccountResultBean;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
			}
		});
	}
	
}
