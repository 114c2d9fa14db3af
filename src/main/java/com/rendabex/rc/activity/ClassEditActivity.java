/*
 * Shows one class, picked by the class code in the launching intent, and lets the user edit it,
 * delete it or leave it. For owners, getData fetches the edit data on a network callback and posts
 * message 0 to the handler. The handler copies the members into membersList, and initMembers
 * rebuilds one tagged row per member from that list. The allow-join toggle, the rename screen and
 * the member screen all report back through patchClass or onActivityResult. These set result code
 * 8 and the "hasPatchKlass" preference so the calling screen can tell the class changed. While the
 * screen is resumed, a broadcast receiver applies pushed join and leave events to the same
 * membersList and rebuilds the rows.
 */
package com.rendabex.rc.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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
import com.rendabex.rc.db.dao.KlassNoticesDatabaseDao;
import com.rendabex.rc.db.dao.KlassesDatabaseDao;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassEditPB;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.KlassUsersPB;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.utils.DensityUtil;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.rendabex.rc.view.MyToggleButton;
import com.google.protobuf.InvalidProtocolBufferException;
import com.loopj.android.http.Base64;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 班级编辑的Activity
 */
public class ClassEditActivity extends BasicActivity implements View.OnClickListener {
	private String token;
	/**
	 * Guards getData so only one fetch is in flight at a time; both callbacks clear it again.
	 */
	private boolean isRequest;
	private LinearLayout ll_klassmembers;
	private TextView tv_className, tv_deleteclass, tv_subtitle, tv_klassCode,
			tv_teacher;
	private RelativeLayout rl_classedit_name;
	private MyToggleButton mtb_allowJoin;
	/**
	 * allowJoin holds the last value the server confirmed; patchClass pushes it back into the
	 * toggle after every reply.
	 */
	private boolean allowJoin, isFromNotice, isOwner;
	private LinearLayout ll_ownerShow;// 可见成员控件的布局,顶部部分
	private LinearLayout ll_subtitle;// 副标题部分

	private String classTitle, klass_code, teacher;// 班级名、班级代码、班主任
	/**
	 * Shown as "count/top" in the subtitle; member_count is changed locally when members leave or
	 * pushes arrive.
	 */
	private int member_top, member_count;
	private KlassEditPB.KlassEdit klassEdit;// 班级信息的实体对象
	private ResultBean1 classEditResultBean, patchClassResultBean,
			deleteClassResultBean, exitClassResultBean;
	/**
	 * Holds one inflated row per entry of membersList at the same index; deleteClass refuses
	 * deletion while it is not empty.
	 */
	private List<View> viewList = new ArrayList<View>();
	private KlassUsersPB.KlassUsers members;
	/**
	 * Stays null until an owner's fetch succeeds, so the receiver ignores pushes until then.
	 */
	private List<KlassPB.Klass.Member> membersList;
	private HandleNoticeReceiver handleNoticeReceiver;
	private ProgressBar loading;
	private ImageView iv_className_right;
	private View view_div_top, view_div_bottom;
	private TextView tv_hint;

	@Override
	public void setView() {
		/* 设置页面 */
		view = View.inflate(context, R.layout.activity_classedit, null);
	}

	@Override
	public void init() {
		/* 初始化页面 */
		token = SharedPreferencesUtils.getString(context, "token", "");
		// Every value below comes from the launching intent's extras; the owner flag decides which
		// controls appear and whether the member fetch runs.
		Bundle bundle = getIntent().getExtras();
		isFromNotice = bundle.getBoolean("isFromNotice");
		isOwner = bundle.getBoolean("isOwner");
		klass_code = bundle.getString("klass_code");
		classTitle = bundle.getString("klassname");
		allowJoin = bundle.getBoolean("allowJoin");
		teacher = bundle.getString("teacher");
		if (!TextUtils.isEmpty(teacher)) {
			// Drops the last two characters of the passed teacher text before showing it; null or
			// empty text is left unchanged.
			teacher = teacher.substring(0, teacher.length() - 2);
		}

		// 存储是否编辑过班级的状态
		SharedPreferencesUtils.putBoolean(context, "hasPatchKlass", false);
		// The "hasPatchKlass" flag was just reset to false, so a later true marks only changes
		// made during this visit.
		tv_className = (TextView) findViewById(R.id.tv_className);
		tv_deleteclass = (TextView) findViewById(R.id.tv_deleteclass);
		rl_classedit_name = (RelativeLayout) findViewById(R.id.rl_classedit_name);
		ll_klassmembers = (LinearLayout) findViewById(R.id.ll_klassmembers);
		mtb_allowJoin = (MyToggleButton) findViewById(R.id.mtb_allowJoin);
		ll_ownerShow = (LinearLayout) findViewById(R.id.ll_ownerShow);
		ll_subtitle = (LinearLayout) findViewById(R.id.ll_subtitle);
		tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
		iv_className_right = (ImageView) findViewById(R.id.iv_className_right);
		tv_klassCode = (TextView) findViewById(R.id.tv_klassCode);
		tv_teacher = (TextView) findViewById(R.id.tv_teacher);
		loading = (ProgressBar) findViewById(R.id.loading);
		view_div_top = findViewById(R.id.view_div_top);
		view_div_bottom = findViewById(R.id.view_div_bottom);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		// 设置标题栏和班级信息
		tv_bar_title.setText(getResources().getString(
				R.string.tv_bar_title_class_edit));
		tv_bar_title.setVisibility(View.VISIBLE);
		iv_bar_left.setVisibility(View.VISIBLE);
		tv_className.setText(classTitle);
		tv_teacher.setText(teacher);
		tv_klassCode.setText(klass_code);
		mtb_allowJoin.setIsOpen(allowJoin);
		tv_deleteclass.setOnClickListener(this);
		iv_bar_left.setOnClickListener(this);
		// Only owners get a click listener on the name row, so only they can reach the rename
		// screen.
		if (isOwner) {
			rl_classedit_name.setOnClickListener(this);
		}
		// Sends the toggle's new state to patchClass as allow_join "1" or "0"; the shown state is
		// replaced by the confirmed allowJoin once the reply arrives.
		mtb_allowJoin
				.setOnStateChangeListener(new MyToggleButton.OnStateChangeListener() {
					@Override
					public void onStateChange(View v) {
						List<NameValuePair> paramspairs = new ArrayList<NameValuePair>();
						NameValuePair allowJoinPair;
						if (mtb_allowJoin.isOpen()) {
							allowJoinPair = new BasicNameValuePair("allow_join", "1");
						} else {
							allowJoinPair = new BasicNameValuePair("allow_join", "0");
						}
						paramspairs.add(allowJoinPair);
						patchClass(paramspairs);
					}
				});

		if (isOwner) {
			ll_ownerShow.setVisibility(View.VISIBLE);
			tv_deleteclass.setText(getResources().getString(
					R.string.class_edit_delete_class));
			iv_className_right.setVisibility(View.VISIBLE);
			// Members skip the fetch, so for them membersList stays null and viewList stays empty.
			getData();
		} else {
			ll_ownerShow.setVisibility(View.GONE);
			tv_deleteclass.setText(getResources().getString(
					R.string.class_edit_exit_class));
			iv_className_right.setVisibility(View.GONE);
			tv_hint.setVisibility(View.GONE);
		}
	}

	/**
	 * Passes the class code and "edit" as id entries and the token as a query value. A 200 reply
	 * is parsed as KLASSEDIT and signalled to the handler; any other status shows the body text as
	 * a prompt. Both paths clear isRequest and hide the spinner.
	 */
	private void getData() {
		if (!isRequest) {
			isRequest = true;
			loading.setVisibility(View.VISIBLE);
			HttpReq httpReq = new HttpReq(this);
			httpReq.getIdList().add(klass_code);
			httpReq.getIdList().add("edit");
			httpReq.getQueryMap().put("token", token);
			httpReq.get("https://service.example/api/klasses", null,
					new IOnHttpRequestComplete() {
						@Override
						public ResultBean1 onSuccess(int statusCode,
								Header[] headers, byte[] responseBody) {
							if (statusCode == 200) {
								HttpHandler httpHandler = new HttpHandler();
								classEditResultBean = httpHandler
										.responseHandler(
												new ByteArrayInputStream(
														responseBody),
												Option.KLASSEDIT);
								// View work is left to the handler's message 0, which reads
								// classEditResultBean set on the line above.
								handler.sendEmptyMessage(0);
							} else {
								DialogUtils.showPromptDialog(context,
										new String(responseBody));
							}
							isRequest = false;
							loading.setVisibility(View.GONE);
							return classEditResultBean;
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody,
								Throwable error) {
							DialogUtils.showPromptDialog(context, statusCode,
									responseBody);
							isRequest = false;
							loading.setVisibility(View.GONE);
						}
					});
		}
	}

	/**
	 * Created in a field initializer with the no-argument constructor, so it is bound to the
	 * looper of the thread that builds the activity.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			/* 成功获取数据信息 */
			case 0:
				klassEdit = classEditResultBean.getKlassEdit();
				members = klassEdit.getMembers();
				membersList = new ArrayList<KlassPB.Klass.Member>();
				// Copied into an ArrayList because protobuf repeated-field lists cannot be
				// modified, and later code adds and removes members.
				for (KlassPB.Klass.Member memberItem : members.getMembersList()) {
					membersList.add(memberItem);
				}
				teacher = klassEdit.getTeacher();
				member_top = klassEdit.getMemberTop();
				member_count = klassEdit.getMemberCount();
				tv_teacher.setText(teacher);
				initMembers(membersList);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Rebuilds every member row from the list passed in. It does nothing before the first
	 * successful fetch, because it needs classEditResultBean. An empty list only hides the
	 * dividers; INVISIBLE keeps their space in the layout.
	 */
	private void initMembers(List<KlassPB.Klass.Member> membersList) {
		if (classEditResultBean != null) {
			ll_klassmembers.removeAllViews();
			if (membersList.size() == 0) {
				view_div_top.setVisibility(View.INVISIBLE);
				view_div_bottom.setVisibility(View.INVISIBLE);
			} else {
				ll_subtitle.setVisibility(View.VISIBLE);
				view_div_top.setVisibility(View.VISIBLE);
				view_div_bottom.setVisibility(View.VISIBLE);
				tv_subtitle.setText(getString(R.string.tv_list_header_klassedit_members_text)
						+ member_count + "/" + member_top);
			}
			// Rows are thrown away and inflated again on each call, so viewList always matches the
			// current list. For example, three members give rows tagged 0, 1 and 2.
			viewList.clear();
			for (int i = 0; i < membersList.size(); i++) {
				View v = View.inflate(context, R.layout.item_kalssmembers, null);
				// The tag is the row's list index. The member screen returns it as "flag", and
				// onActivityResult uses it to find the row and member to remove.
				v.setTag(i);
				viewList.add(v);
			}
			for (int i = 0; i < viewList.size(); i++) {
				View v = viewList.get(i);
				TextView tv_username = (TextView) v
						.findViewById(R.id.tv_username);
				tv_username.setText(membersList.get(i).getName());
				tv_username.setEllipsize(TextUtils.TruncateAt.MIDDLE);
				tv_username.setSingleLine(true);
				tv_username.setMaxWidth(DensityUtil.dip2px(context, 250.0F));
				// The last row's separator is hidden, so there is no line under the final member.
				if (i == viewList.size() - 1) {
					v.findViewById(R.id.view).setVisibility(View.GONE);
				}
				ll_klassmembers.addView(v);
				// The index captured here stays correct because every change to the list runs
				// initMembers again and renumbers the rows.
				addClick(i, v, tv_username);
			}
		}
	}

	/**
	 * Opens the user info screen with request code 0. It passes the shown name, join time, guid,
	 * class code and the row's tag as "flag".
	 */
	private void addClick(final int i, final View v,
			final TextView tv_username) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent userInfo = new Intent(ClassEditActivity.this,
						Constant.PATH_ACTIVITY.get("/user/info"));
				Bundle bundle = new Bundle();
				bundle.putString("name", tv_username.getText().toString());
				bundle.putString("joinTime", membersList.get(i).getJoinAt());
				bundle.putString("guid", membersList.get(i).getGuid());
				bundle.putString("klass_code", klass_code);
				bundle.putInt("flag", (Integer) v.getTag());
				userInfo.putExtras(bundle);
				startActivityForResult(userInfo, 0);
			}
		});
	}

	/**
	 * 更新班级信息
	 * 
	 * @param paramspairs
	 */
	protected void patchClass(List<NameValuePair> paramspairs) {
		// Sends the given pairs as a PATCH for this class code with the token. Only the allow_join
		// value in the reply is read back, stored and saved to preferences.
		loading.setVisibility(View.VISIBLE);
		HttpReq httpReq = new HttpReq(this);
		httpReq.getIdList().add(klass_code);
		httpReq.getQueryMap().put("token", token);
		httpReq.patch(this, "https://service.example/api/klasses", paramspairs, new IOnHttpRequestComplete() {
			
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200) {
					
					HttpHandler httpHandler = new HttpHandler();
					patchClassResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.PATCHCLASS);
					// 修改班级允许被加入状态是否成功
					boolean newAllowJoin = patchClassResultBean.getKlassPatch().getAllowJoin();
					// Stores the server's value rather than the toggle's, so what is shown always
					// reflects what the server accepted.
					allowJoin = newAllowJoin;
					SharedPreferencesUtils.putBoolean(context, "hasPatchKlass",
							true);
					Intent data = new Intent();
					// 设置回传数据
					ClassEditActivity.this.setResult(8, data);
					SharedPreferencesUtils.putBoolean(context, "allowJoin",
							newAllowJoin);
				} else {
					DialogUtils.showPromptDialog(context, new String(responseBody));
				}
				loading.setVisibility(View.GONE);
				// The toggle is reset to allowJoin after every reply, so after a rejected or
				// failed change it flips back to the earlier state.
				mtb_allowJoin.setIsOpen(allowJoin);
				return patchClassResultBean;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtils.showFailure(context, statusCode, responseBody);
				mtb_allowJoin.setIsOpen(allowJoin);
				loading.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 is the member screen and request 1 is the rename screen; both report a change
		// with result code 8.
		switch (requestCode) {
		case 0:
			if (data != null) {
				int memberIndex = data.getIntExtra("flag", -1);
				if (memberIndex != -1) {
					// The returned flag is the row tag, an Integer. For example, flag 1 with rows
					// 0, 1 and 2 removes the middle row and its member.
					viewList.remove(ll_klassmembers.findViewWithTag(memberIndex));
					ll_klassmembers
							.removeView(ll_klassmembers.findViewWithTag(memberIndex));
					ll_klassmembers.invalidate();
					// memberIndex is an int, so this calls remove by position, not remove by
					// object.
					membersList.remove(memberIndex);
					member_count--;
					// The rebuild renumbers the remaining rows, so the next returned flag again
					// matches a list index.
					initMembers(membersList);
					// Replaces the subtitle that initMembers just set, using the
					// class_edit_member_text prefix with the lowered count.
					tv_subtitle
							.setText(getResources().getString(
									R.string.class_edit_member_text)
									+ member_count + "/" + member_top);

					ll_subtitle.setVisibility(View.VISIBLE);
					view_div_top.setVisibility(View.VISIBLE);
					view_div_bottom.setVisibility(View.VISIBLE);
					SharedPreferencesUtils.putBoolean(context,
							"hasPatchKlass", true);
					setResult(8, data);
				}
			}
			break;
		case 1:
			if (data != null) {
				String newClassName = data.getStringExtra("className");
				// Only a name that really changed is applied and reported; TextUtils.equals treats
				// two nulls as equal.
				if (!TextUtils.equals(classTitle, newClassName)) {
					tv_className.setText(newClassName);
					classTitle = newClassName;
					setResult(8, data);
					SharedPreferencesUtils.putBoolean(context,
							"hasPatchKlass", true);
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_classedit_name:
			Intent changeClass = new Intent(this, Constant.PATH_ACTIVITY.get("/klass/changeName"));
			Bundle bundle = new Bundle();
			bundle.putBoolean("allow_join", allowJoin);
			bundle.putString("className", classTitle);
			bundle.putString("klass_code", klass_code);
			changeClass.putExtras(bundle);
			startActivityForResult(changeClass, 1);
			// Plays a custom enter and exit animation for the rename screen.
			overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
			break;
		case R.id.tv_deleteclass:
			deleteOrExitClass();
			break;
		case R.id.iv_bar_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Owners delete the class; everyone else leaves it.
	 */
	private void deleteOrExitClass() {
		if (isOwner) {
			deleteClass();
		} else {
			exitClass();
		}
	}

	/**
	 * 学生退出班级
	 */
	private void exitClass() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCustomTitle(View.inflate(context, R.layout.dialog_title,
				null));
		builder.setMessage(getResources().getString(
				R.string.dialog_exit_class_prompt));
		builder.setNegativeButton(getResources().getString(
				R.string.dialog_exit_class_nagetive),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.setPositiveButton(getResources().getString(
				R.string.dialog_exit_class_positive),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						requestExitClass();
					}
				});
		builder.show();
	}

	/**
	 * 删除班级
	 */
	private void deleteClass() {
		// Deletion is blocked while any member row exists, and only a notice dialog is shown. Only
		// an empty class gets the confirmation dialog that leads to requestDeleteClass.
		if (!viewList.isEmpty()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCustomTitle(View.inflate(context, R.layout.dialog_title,
					null));
			builder.setMessage(getResources().getString(
					R.string.class_edit_cannot_delete_class));
			builder.setNegativeButton(getResources().getString(
					R.string.dialog_exit_class_nagetive),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			builder.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCustomTitle(View.inflate(context, R.layout.dialog_title,
					null));
			builder.setMessage(getResources().getString(
					R.string.dialog_delete_class_prompt));
			builder.setNegativeButton(getResources().getString(
					R.string.dialog_exit_class_nagetive),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			builder.setPositiveButton(getResources().getString(
					R.string.dialog_exit_class_positive),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							requestDeleteClass();
						}
					});
			builder.show();
		}
	}

	/**
	 * Sends a DELETE on the user's class list for this code. A success counts only when the
	 * reply's class code equals ours; a mismatch shows a prompt and closes the screen.
	 */
	private void requestExitClass() {
		HttpReq httpReq = new HttpReq(this);
		httpReq.getIdList().add(klass_code);
		httpReq.getQueryMap().put("token", token);
		httpReq.delete("https://service.example/api/user/klasses", new IOnHttpRequestComplete() {
			
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200) {
					
					HttpHandler httpHandler = new HttpHandler();
					exitClassResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.EXITCLASS);
					if (klass_code
							.equals(exitClassResultBean.getUserKlassDestroy()
									.getKlassCode())) {
						// Coming from a notice, only the "hasPatch" preference is set before the
						// main screen opens. The other path passes the isExit and code extras and
						// clears local notices and the class row.
						if (isFromNotice) {
							Intent mainActivity = new Intent(
									ClassEditActivity.this, MainActivity.class);
							SharedPreferencesUtils.putBoolean(
									ClassEditActivity.this, "hasPatch", true);
							startActivity(mainActivity);
						} else {
							Intent addedClassActivity = new Intent(
									ClassEditActivity.this, MainActivity.class);
							Bundle bundle = new Bundle();
							bundle.putBoolean("isExit", true);
							bundle.putString("klass_code",
									klass_code);
							addedClassActivity.putExtras(bundle);
							startActivity(addedClassActivity);
							deleteKlassNotices(klass_code);
							deleteKlass(klass_code);
							Toast.makeText(
									context,
									getResources().getString(
											R.string.exit_class_success_text),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						DialogUtils.showPromptDialog(context, statusCode,
								responseBody);
						finish();
					}
				} else {
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
				return exitClassResultBean;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
			}
		});
	}

	/**
	 * Removes the locally stored notices for the given class code.
	 */
	protected void deleteKlassNotices(String klass_code) {
		KlassNoticesDatabaseDao dao = new KlassNoticesDatabaseDao(context);
		dao.clearKlassNotices(klass_code);
	}

	/**
	 * 向服务器请求删除班级
	 */
	private void requestDeleteClass() {
		HttpReq httpReq = new HttpReq(this);
		httpReq.getIdList().add(klass_code);
		httpReq.getQueryMap().put("token", token);
		httpReq.delete("https://service.example/api/klasses", new IOnHttpRequestComplete() {
			
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200) {
					
					HttpHandler httpHandler = new HttpHandler();
					deleteClassResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.DELETECLASS);
					if (klass_code.equals(deleteClassResultBean
							.getKlassDestroy().getCode())) {
						Toast.makeText(context, "删除班级成功", Toast.LENGTH_SHORT)
								.show();
						SharedPreferencesUtils.putBoolean(context,
								"hasFooter", false);
						Intent mainIntent = new Intent(
								ClassEditActivity.this, Constant.PATH_ACTIVITY.get("/user/main"));
						Bundle bundle = new Bundle();
						bundle.putBoolean("isDelete", true);
						bundle.putString("klass_code", klass_code);
						mainIntent.putExtras(bundle);
						startActivity(mainIntent);
						deleteKlassNotices(klass_code);
						deleteKlass(klass_code);
						Toast.makeText(
								context,
								getResources().getString(
										R.string.delete_class_success_text),
								Toast.LENGTH_SHORT).show();
					} else {
						DialogUtils.showPromptDialog(context, statusCode,
								responseBody);
						finish();
					}
				} else {
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
				return deleteClassResultBean;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
			}
		});
	}

	/**
	 * Removes the locally stored class row for the given code.
	 */
	protected void deleteKlass(String klass_code) {
		KlassesDatabaseDao dao = new KlassesDatabaseDao(context);
		dao.deleteKlass(klass_code);
	}

	/**
	 * Does a linear scan by guid and returns the first match, or null. For example, a member whose
	 * guid is already in the list returns that entry.
	 */
	public KlassPB.Klass.Member findMember(List<KlassPB.Klass.Member> membersList, KlassPB.Klass.Member member) {
		KlassPB.Klass.Member foundMember = null;
		for (KlassPB.Klass.Member memberItem : membersList) {
			if (memberItem.getGuid().equals(member.getGuid())) {
				foundMember = memberItem;
				break;
			}
		}
		return foundMember;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is registered on every resume and unregistered in onPause, so pushes are
		// applied only while this screen is in front.
		handleNoticeReceiver = new HandleNoticeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.rendabex.rc.action.handlenoticereceiver");
		// From Android 13 on, the receiver is registered as not exported. Earlier versions instead
		// require senders to hold the named permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(handleNoticeReceiver, intentFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(handleNoticeReceiver, intentFilter, "com.rendabex.rc.permission.HANDLE_NOTICE", null);
		}
	}

	@Override
	protected void onPause() {
		unregisterReceiver(handleNoticeReceiver);
		super.onPause();
	}

	public class HandleNoticeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			byte[] payload = intent.getByteArrayExtra("payload");
			// The extra holds Base64 text, which is decoded to the protobuf bytes before parsing.
			payload = Base64.decode(payload, Base64.DEFAULT);
			try {
				PushPB.Push push = PushPB.Push.parseFrom(payload);
				PushPB.Push.Type type = push.getType();
				// The switch is on the type number, so unknown types fall through to default and
				// change nothing.
				switch (type.getNumber()) {
				case PushPB.Push.Type.NEW_KLASS_MEMBER_VALUE:
					// 新学生加入班级
					if (membersList == null || !klass_code.equals(push.getNewKlassMember().getKlass().getKlassCode())) {
						break;
					}
					KlassPB.Klass.Member member = push.getNewKlassMember().getMember();
					KlassPB.Klass.Member existingMember = findMember(membersList, member);
					// Repeated join pushes for a guid already listed do not raise the count twice,
					// but the rows are still rebuilt.
					if (existingMember == null) {
						membersList.add(member);
						member_count++;
						tv_subtitle.setText(getResources().getString(
								R.string.class_edit_member_text)
								+ member_count
								+ "/"
								+ member_top);
					}
					initMembers(membersList);
					break;
				case PushPB.Push.Type.MEMBER_EXIT_KLASS_VALUE:
					// 已有成员退出班级
					if (membersList == null || !klass_code.equals(push.getMemberExitKlass().getKlass().getKlassCode())) {
						break;
					}
					String guid = push.getMemberExitKlass().getGuid();
					KlassPB.Klass.Member memberExit = null;
					for (KlassPB.Klass.Member memberItem : membersList) {
						if (memberItem.getGuid().equals(guid)) {
							memberExit = memberItem;
							break;
						}
					}
					// When no member has the guid, memberExit stays null and remove(null) returns
					// false, so the count stays the same.
					if (membersList.remove(memberExit)) {
						member_count--;
					}
					tv_subtitle.setText(getResources().getString(
							R.string.class_edit_member_text)
							+ member_count
							+ "/"
							+ member_top);
					initMembers(membersList);
					break;
				default:
					break;
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
	}
}
