/*
 * Shows a version-check screen that, after a short delay, replaces its spinner with a status text,
 * and can offer an update that downloads an APK to external storage and hands it to the package
 * installer. Control moves through MyHandler messages: what 1 updates the check view, and what 0
 * asks the user whether to update. A positive answer runs startDownLoad, which first builds the
 * progress dialog whose pb, tv and dialog fields the download callbacks then update. Success leads
 * to installApk and failure to a toast, and both paths finish the activity.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.utils.DialogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * 版本检测界面
 */
public class CheckVersionActivity extends Activity{
	
	/**
	 * Progress bar and text inside the download dialog (tv is declared below); both are null until
	 * showLoadingDialog has inflated that dialog, so the download callbacks depend on it having
	 * run first.
	 */
	private ProgressBar pb;
	private Runnable r;
	private ProgressBar check_pb;
	private TextView tv_checking;
	/**
	 * Built in the field initializer, so it uses the looper of the thread that creates the
	 * activity; every case therefore runs on that thread and may touch views.
	 */
	private MyHandler handler = new MyHandler(this);
	/**
	 * The download dialog; assigned in showLoadingDialog and dismissed by whichever download
	 * callback ends the transfer.
	 */
	private AlertDialog dialog;
	private TextView tv;
	private LinearLayout ll_checking_version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_check_version);		
		initView();
		// Views must be looked up before checkVersion, because the delayed message writes to
		// check_pb and tv_checking.
		checkVersion();
	}
	
	/**
	 * Check Version
	 */
	private void checkVersion() {
		// Message 1 arrives after a delay of 2015 milliseconds and only updates the check view; it
		// does not start a download.
		Message message = handler.obtainMessage(1);		
		handler.sendMessageDelayed(message, 2015);
	}
	
	
	private class MyHandler extends Handler {
		WeakReference<Activity> mActivityReference;

		MyHandler(Activity activity) {
			mActivityReference = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				check_pb.setVisibility(View.GONE);
				tv_checking.setText(getString(R.string.check_version_text));
				break;
			case 0:
				// The dialog needs a live activity; if the weak reference has been cleared, the
				// message is dropped without showing anything.
				final Activity activity = mActivityReference.get();
				if (activity != null) {
					DialogUtils.showVerifyDialog(activity,
							getString(R.string.dialog_check_version_message),
							false,
				new IVerfyDialogCallBack() {
								
								@Override
								public void onPositiveClick(DialogInterface dialog, int which) {
									startDownLoad();
								}
								
								@Override
								public void onNegativeClick(DialogInterface dialog, int which) {
									finish();
									dialog.dismiss();
								}
							});
					
				}
				break;
			}
		}
	}	
	
	/**
	 * Download APK with FinalHttp
	 */
	private void startDownLoad() {	
			// The dialog is shown first so that pb, tv and dialog are set before any download
			// callback can use them.
			showLoadingDialog(this);
			FinalHttp fh = new FinalHttp();
			fh.configTimeout(10000);
			// Fixed file name at the external storage root; the same path is shown in a toast and
			// given to the download.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RendaBex.apk";
			Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
			fh.download("https://cdn.example/RendaBex_1.1.2.apk",
					path, 
					new AjaxCallBack<File>() {
						@Override
						public void onSuccess(File t) {
							// The dialog is closed and the activity finished before the installer
							// is launched with the downloaded file.
							dialog.dismiss();
							finish();
							installApk(t);
						}
						
						@Override
						public void onLoading(long count, long current) {
							// count is the total size and current the bytes received so far. For
							// example, count 2000 and current 500 give 500*100/2000 = 25, shown as
							// the progress text followed by 25%. The multiply is done in long
							// before the cast, so the percentage does not overflow int.
							pb.setMax((int) count);
							pb.setProgress((int) current);
							int progress = (int) ((current * 100) / count);
							tv.setText(getString(R.string.version_download_progress) + progress + "%");
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							// On any failure the dialog is closed, a network error toast is shown
							// and the activity finishes, so the user is not left on the
							// non-cancelable dialog.
							dialog.dismiss();
							Toast.makeText(getApplicationContext(), R.string.toast_intnet_error, Toast.LENGTH_SHORT).show();
							finish();
						}				
					});
	}
	/**
	 * Builds and posts a notification with id 1 whose custom layout holds a progress bar at 0 of
	 * 100, the app name and a 0% rate; tapping it opens UpdateActivity. Only this initial state is
	 * posted.
	 */
	private void startDownload(){
		//通知栏显示下载进度
		String apkname = getResources().getString(R.string.app_name);
		NotificationManager downloadNM; 
		downloadNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		//设置通知提示，图标
		Notification downloadNotification = new Notification(R.drawable.ic_launcher, 
				apkname, System.currentTimeMillis());
		downloadNotification.contentView = new RemoteViews(
				getPackageName(), R.layout.download_notifycation);
		downloadNotification.contentView.setProgressBar(R.id.pb, 100, 0, false);
		downloadNotification.contentView.setTextViewText(R.id.down_tv, apkname);
		downloadNotification.contentView.setTextViewText(R.id.down_rate, "0%");
		Intent notificationIntent = new Intent(this, UpdateActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(
				this, 0, notificationIntent, 0);
		downloadNotification.contentIntent = contentIntent;
		downloadNM.notify(1, downloadNotification);
	}
	/*安装APK*/
	private void installApk(File t) {
		// If UpdateActivity.isSignedAsThisApp reports false, the file is deleted and no install is
		// started.
		if (!UpdateActivity.isSignedAsThisApp(this, t)) {
			t.delete();
			return;
		}
		// ACTION_VIEW with the APK MIME type and a file URI hands the file to the system package
		// installer.
		Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(t), "application/vnd.android.package-archive");
        startActivity(intent);
	}
	
	/**   
	 * @Title: showLoadingDialog   
	 * @Description: Show Progress Dialog
	 * @param context    
	 * @return void    返回类型   
	 */
	public void showLoadingDialog(Context context) {
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		// Not cancelable, so the dialog stays up until a download callback dismisses it.
		builder.setCancelable(false);
		dialog = builder.create();
		View contentView=View.inflate(context, R.layout.dialog_load_app, null);
		dialog.setView(contentView);
		pb = (ProgressBar) contentView.findViewById(R.id.progress);
		tv = (TextView) contentView.findViewById(R.id.tv_loading);
		dialog.show();
	}

	/**   
	 * @Title: initView   
	 * @return void    返回类型   
	 */
	private void initView() {
		ll_checking_version = (LinearLayout) findViewById(R.id.ll_checking_version);
		check_pb = (ProgressBar) findViewById(R.id.pb);
		tv_checking = (TextView) findViewById(R.id.tv_checking);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Only pending messages with what 0 are removed, so a pending update prompt is not shown
		// after the activity leaves the screen.
		handler.removeMessages(0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
