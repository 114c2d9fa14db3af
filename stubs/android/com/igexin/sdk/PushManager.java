// Stand-in for the GeTui push SDK's com.igexin.sdk.PushManager, written from the app's calls.
// initialize() makes (once, then keeps) a client id, broadcasts it to the app and polls the stub
// push server http://push.example/push/{clientid} about every second; each line of the reply is the
// Base64 text of one transmission, broadcast to the app as the "payload" bytes.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class PushManager {
	private static final PushManager instance = new PushManager();
	private volatile Context context;
	private volatile String clientId;
	private volatile String action;
	private Thread poller;
	private int messageCount;

	public static PushManager getInstance() {
		return instance;
	}

	/** Starts the service for this application (again only if the application changed). */
	public synchronized void initialize(Context ctx) {
		Context app = ctx.getApplicationContext();
		if (app == context) {
			return;
		}
		try {
			action = "com.igexin.sdk.action." + app.getPackageManager().getApplicationInfo(
					app.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("PUSH_APPID");
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
		String id = getClientid(app);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs(app).edit().putString("clientid", id).commit();
		}
		clientId = id;
		context = app;
		Intent intent = new Intent(action);
		intent.putExtra("action", PushConsts.GET_CLIENTID);
		intent.putExtra("clientid", id);
		send(intent);
		if (poller != null) {
			return;
		}
		poller = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					poll();
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "push-poll");
		poller.setDaemon(true);
		poller.start();
	}

	/** The kept client id, or null before the first initialize(). */
	public String getClientid(Context ctx) {
		return prefs(ctx).getString("clientid", null);
	}

	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
	}

	private void poll() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL("http://push.example/push/" + clientId).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			if (conn.getResponseCode() != 200) {
				conn.disconnect();
				return;
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "US-ASCII"));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().isEmpty()) {
					continue;
				}
				messageCount++;
				final Intent intent = new Intent(action);
				intent.putExtra("action", PushConsts.GET_MSG_DATA);
				intent.putExtra("payload", line.trim().getBytes("US-ASCII"));
				// taskid and messageid are built from a running count here, whereas the GeTui SDK
				// uses ids given by its push servers.
				intent.putExtra("taskid", "task" + messageCount);
				intent.putExtra("messageid", clientId + "-" + messageCount);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						send(intent);
					}
				});
			}
			in.close();
		} catch (Exception e) {
			// push server not reachable: try again on the next round
		}
	}

	private void send(Intent intent) {
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
