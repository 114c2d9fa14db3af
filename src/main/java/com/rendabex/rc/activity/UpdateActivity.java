/*
 * Downloads an update APK from the "downloadUrl" extra to SchoolApp.apk at the root of external
 * storage, showing a progress dialog that cannot be cancelled. The activity has no layout of its
 * own; the dialog is its only UI. On failure it dismisses the dialog, shows a toast and finishes.
 * On success it finishes and starts the installer, but only when the downloaded file has this
 * app's package name and the same signatures as the installed app; otherwise the file is deleted.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;

import java.io.File;
import java.util.Arrays;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/** 
 * 版本更新
 * 
 *
 */
public class UpdateActivity extends Activity{

	private String downloadUrl;
	private ProgressBar pb;
	private TextView tv;
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		downloadUrl = getIntent().getStringExtra("downloadUrl");
		//开始下载
		startDownLoad();
	}

	/**
	 * 进度对话框
	 * @param context
	 */
	public void showLoadingDialog(Context context) {		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so back cannot close the dialog; only the download callbacks dismiss it.
		builder.setCancelable(false);
		dialog = builder.create();		
		View contentView = View.inflate(context, R.layout.dialog_load_app, null);
		dialog.setView(contentView);
		pb = (ProgressBar)contentView.findViewById(R.id.progress);
		tv = (TextView)contentView.findViewById(R.id.tv_loading);
		dialog.show();
	}

	private void startDownLoad(){
		//显示进度对话框
		showLoadingDialog(this);

		FinalHttp fh = new FinalHttp();
		// The timeout is given in milliseconds: 10*1000 is ten seconds.
		fh.configTimeout(10*1000);
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/SchoolApp.apk";
		Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
		// The target path is fixed, so each download writes to the same file.
		fh.download(downloadUrl, path, new AjaxCallBack<File>() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				dialog.dismiss();
				Toast.makeText(getApplicationContext(), R.string.toast_intnet_error, Toast.LENGTH_SHORT).show();
				//结束此Activity
				finish();
			}
			
			@Override
			public void onLoading(long count, long current) {
				//设置进度条最大值和值
				pb.setMax((int) count);
				pb.setProgress((int)current);
				// The multiply comes before the divide in long arithmetic, so the percentage is
				// not cut to 0. For example, current 500000 of count 2000000 gives
				// 50000000/2000000 = 25, shown as "25%".
				int progress = (int) ((100*current)/count);
				tv.setText(getString(R.string.version_download_progress)+progress+"%");
			}

			@Override
			public void onSuccess(File apk) {
				//下载完成，就去掉对话框
				dialog.dismiss();
				//结束此Activity
				finish();
				//安装apk
				installApk(apk);
			}
		});
	}
	
	private void installApk(File apk){
		// A file that fails the signature check is deleted and never offered for install.
		if (apk == null || !isSignedAsThisApp(this, apk)) {
			if (apk != null) {
				apk.delete();
			}
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Reads the signatures stored in the downloaded archive and compares them with the installed
	 * app's. Arrays.equals needs the same count and order, and each pair equal. An unreadable
	 * archive, no signatures, another package name or a NameNotFoundException all give false.
	 */
	static boolean isSignedAsThisApp(Context context, File apk) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
