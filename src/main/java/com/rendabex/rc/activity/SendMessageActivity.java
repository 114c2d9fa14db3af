/*
 * Lets the user write a notice of up to 500 characters, with an optional picture, and send it to
 * chosen classes or class members. Recipients come from the launching intent, from a later intent
 * delivered to onNewIntent, or from the selection screen's result, and are kept in
 * selectedClassList and selectedKlassesMembersList. A text notice is posted straight away. A
 * picture notice first fetches a file name and upload token, uploads a resized copy of the picture
 * with the Qiniu UploadManager, then posts the notice with that file name. Every send result ends
 * in handler, which shows a toast, picks the next screen, clears the picture and deletes the
 * resized file; isRequest keeps a second send from starting while one is running.
 */
package com.rendabex.rc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.bean.KlassMemberBean;
import com.rendabex.rc.bean.KlassesListBean;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.KlassesMembersListBean;
import com.rendabex.rc.bean.NoticeListBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticeCreatePB;
import com.rendabex.rc.pb.NoticeNewPB;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.utils.DensityUtil;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.ExitActivityUtils;
import com.rendabex.rc.utils.MyBitmapUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class SendMessageActivity extends BasicActivity implements View.OnClickListener,View.OnTouchListener{
	//---------------------------变 量-------------------------
	//normal
	private LinearLayout ll_sendTo;
	private EditText et_content;
	private TextView tv_count;
	private Button imgbtn_picture;
	private ImageView iv_showPicture;
	private LinearLayout ll_photoSelecter;
	private LinearLayout ll_classes;
	private RelativeLayout loading;
	private TextView tv_loading;
	private ScrollView sv;
	/**
	 * Path of the attached picture. The empty string means no picture, and sendMsg and the back
	 * button test for exactly that.
	 */
	private String imgPath="";
	/**
	 * Set by the text watcher on every edit and left untrimmed. It stays null until the first
	 * edit, and the image notice posts this field rather than the trimmed text that sendMsg
	 * checks.
	 */
	private String content;
	private String token;
	private KlassesListBean selectedKlassesListBean = new KlassesListBean();
	private static final int MAX_WORDCOUNT = 500;
	private KlassesListItemBean klassesListItemBean;
	private KlassesMembersListBean selectedKlassesMemberListBean = new KlassesMembersListBean();
	private List<KlassMemberBean> selectedKlassesMembersList = new ArrayList<KlassMemberBean>();
	/**
	 * Classes to send to. It is created in init before the launching intent is read, and
	 * changeReceiveClass replaces it with the list returned by the selection screen.
	 */
	private List<KlassPB.Klass.ListItem> selectedClassList;
	
	/**
	 * Path of the screen-sized copy written before upload, kept so handleMessage can delete that
	 * file once the notice request has ended.
	 */
	private String saveSampleSizeBitmap;
	
	private ResultBean1 noticeCreateResultBean;
	private ResultBean1 noticeNewResultBean;
	private KlassPB.Klass.ListItem klassesListItem;
	/**
	 * Comma-joined class codes from the last send, kept so handleMessage can test whether the
	 * launching class was a recipient.
	 */
	private String klasses;
	private LinearLayout ll_sendProgress;
	private final int SEND_SUCCESS=0;
	private final int SEND_FAILURE=1;
	/**
	 * Set only when the screen was opened or re-entered with a class item, so null means no class
	 * came with the intent.
	 */
	private String klass_code;
	/**
	 * True while a send is running. sentText, sendImageMessage and requestSendImageMessage each
	 * start only when it is false, and every success or failure callback resets it.
	 */
	private boolean isRequest;
	//----------------------------初 始 化-------------------------
	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_sendmsg, null);
	}

	/**
	 * Handles re-entry while this screen already exists. The extras either carry new recipients,
	 * which replace the current ones, or carry neither recipient bean, in which case they hold a
	 * picture path.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		Bundle bundle = intent.getExtras();
		klassesListItemBean = (KlassesListItemBean)bundle.getSerializable("klassesListItemBean");
		KlassesMembersListBean selectedKlassesMemberListBean=(KlassesMembersListBean) bundle.getSerializable("selectedKlassesMemberListBean");
		// No recipient extras means a picture was chosen: imgPath is replaced (possibly with null
		// if the extra is absent) and reduceImg redraws the thumbnail or the picker.
		if(klassesListItemBean==null&&selectedKlassesMemberListBean==null){
			imgPath = intent.getStringExtra("imgPath");
			reduceImg();
		}else{
			ll_classes.removeAllViews();
			klassesListItem = null;
			
			selectedClassList.clear();
			selectedKlassesMembersList.clear();
			if(klassesListItemBean!=null){
				klassesListItem = klassesListItemBean.getKlassesListItem();
				
				selectedClassList.add(klassesListItem);
	
				klass_code = klassesListItem.getKlassCode();
				
				addSendTo(klassesListItem);
			}
			if(selectedKlassesMemberListBean!=null){
				this.selectedKlassesMemberListBean = selectedKlassesMemberListBean;
				selectedKlassesMembersList = selectedKlassesMemberListBean.getKlassesMembersList();
				for (KlassMemberBean klassMemberBean : selectedKlassesMembersList) {
					addSendTo(klassMemberBean);
				}
			}
		}
		
	}
	/**
	 * Registers the activity with ExitActivityUtils, reads the saved token, finds the views and
	 * fills the recipient row from the launching intent. The list must exist before addSendTo and
	 * the later selection calls use it.
	 */
	@Override
	public void init() {
		ExitActivityUtils.getInstance().addActivity(this);
		token = SharedPreferencesUtils.getString(context, "token", "");
		ll_sendTo =(LinearLayout) findViewById(R.id.ll_sendTo);
		et_content = (EditText) findViewById(R.id.et_content);
		tv_count = (TextView) findViewById(R.id.tv_count);
		imgbtn_picture = (Button) findViewById(R.id.imgbtn_picture);
		iv_showPicture = (ImageView) findViewById(R.id.iv_showPicture);
		ll_photoSelecter = (LinearLayout) findViewById(R.id.ll_photoSelecter);
		ll_classes = (LinearLayout)findViewById(R.id.ll_classes);
		sv = (ScrollView) findViewById(R.id.sv);
		ll_sendProgress = (LinearLayout) findViewById(R.id.ll_sendProgress);
		sv.setOnTouchListener(this);
		
		selectedClassList = new ArrayList<>();
		Bundle bundle = getIntent().getExtras();
		klassesListItemBean = (KlassesListItemBean)bundle.getSerializable("klassesListItemBean");
		KlassesMembersListBean selectedKlassesMemberListBean=(KlassesMembersListBean) bundle.getSerializable("selectedKlassesMemberListBean");
		
		if(klassesListItemBean!=null){
			klassesListItem = klassesListItemBean.getKlassesListItem();
			
			selectedClassList.add(klassesListItem);

			klass_code = klassesListItem.getKlassCode();
			
			addSendTo(klassesListItem);
		}
		if(selectedKlassesMemberListBean!=null){
			this.selectedKlassesMemberListBean = selectedKlassesMemberListBean;
			selectedKlassesMembersList = selectedKlassesMemberListBean.getKlassesMembersList();
			for (KlassMemberBean klassMemberBean : selectedKlassesMembersList) {
				addSendTo(klassMemberBean);
			}
		}
	
		tv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getString(R.string.tv_bar_title_sendmessage));
		tv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		tv_bar_left.setOnClickListener(this);
		tv_bar_right_sendMessage.setOnClickListener(this);
		ll_sendTo.setOnClickListener(this);
		
		et_content.addTextChangedListener(new MyTextWatcher());
		imgbtn_picture.setOnClickListener(this);
		iv_showPicture.setOnClickListener(this);
		// Matches MAX_WORDCOUNT so the counter is right before the first edit.
		tv_count.setText("500");
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Opens the class screen after a send. When both lists are non-empty, the first member's class
	 * code and the first selected class are both put in the bundle.
	 */
	private void showClassNotices() {
		Intent showClass = new Intent(context, Constant.PATH_ACTIVITY.get("/klass/show"));
		Bundle bundle = new Bundle();
		if(selectedKlassesMembersList.size()>0){
			bundle.putSerializable("klassCode", selectedKlassesMembersList.get(0).getKlassCode());
		}
		if(selectedClassList.size()>0){
			KlassesListItemBean klassesListItemBean = new KlassesListItemBean();
			klassesListItemBean.setKlassesListItem(selectedClassList.get(0));
			bundle.putSerializable("klassesListItemBean", klassesListItemBean);
		}
		showClass.putExtras(bundle);
		
		context.startActivity(showClass);
	}
	/**
	 * 发送成功后回传结果并关闭当前页面
	 * 
	 * */
	private void goBack() {
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("noticeCreateResultBean", noticeCreateResultBean);
		bundle.putSerializable("selectedKlassesListBean", selectedKlassesListBean);
		bundle.putSerializable("selectedKlassesMemberListBean", selectedKlassesMemberListBean);
		
		data.putExtras(bundle);
		setResult(0, data);
		// Marks "sendMessage" in preferences when any selected member belongs to klass_code, so
		// another screen can see that a notice went to its class.
		if(selectedKlassesMemberListBean!=null){
			List<KlassMemberBean> klassesMembersList = selectedKlassesMemberListBean.getKlassesMembersList();
			if(klassesMembersList!=null&&klassesMembersList.size()>0){
				for (KlassMemberBean klassMemberBean : klassesMembersList) {
					if(klassMemberBean.getKlassCode().equals(klass_code)){
						SharedPreferencesUtils.putBoolean(context, "sendMessage", true);
						break;
					}
				}
			}
		}
		// Does the same when the class item from the intent is still among the selected classes,
		// comparing by class code.
		if(klassesListItemBean!=null){
			klassesListItem = klassesListItemBean.getKlassesListItem();
			for (KlassPB.Klass.ListItem listItem : selectedClassList) {
				if(listItem.getKlassCode().equals(klassesListItem.getKlassCode())){
					SharedPreferencesUtils.putBoolean(context, "sendMessage", true);
					break;
				}
			}
		}
		
		
		finish();
	}
	
	/**
	 * 初始化收信班级
	 * @param klassesListItem 
	 */
	private void addSendTo(KlassPB.Klass.ListItem klassesListItem) {
		// Adds one name label per recipient with a 3dp left margin. A null item adds nothing.
		if(klassesListItem!=null){
			TextView tv_classname = (TextView) View.inflate(context, R.layout.item_sendto_classname, null);
			tv_classname.setText(klassesListItem.getName());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(DensityUtil.dip2px(context, 3), 0, 0, 0);
			ll_classes.addView(tv_classname,layoutParams);
		}
	}
	/**
	 * 初始化收信成员
	 * @param klassMemberBean 
	 */
	private void addSendTo(KlassMemberBean klassMemberBean) {
		if(klassMemberBean!=null){
			TextView tv_classname = (TextView) View.inflate(context, R.layout.item_sendto_classname, null);

			tv_classname.setText(klassMemberBean.getMember().getName());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(DensityUtil.dip2px(context, 3), 0, 0, 0);
			ll_classes.addView(tv_classname,layoutParams);
		}
	}
	/**
	 * The picture button opens SelectPicActivity with plain startActivity, so the chosen path
	 * comes back through onNewIntent rather than onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_sendTo://"选择收信班级"按钮
			openSelectClassActivity();
			overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);

			break;
		case R.id.iv_showPicture://显示传入图片
			showPictureActivity();

			break;
		case R.id.imgbtn_picture://"添加附件"按钮
			intent = new Intent(this, SelectPicActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_bar_left://"返回"按钮
			// Leaves at once only if nothing was typed and no picture is attached. Otherwise the
			// user must confirm leaving in a dialog.
			if(TextUtils.isEmpty(content)&&"".equals(imgPath)){
				finish();
			}else{
				DialogUtils.showVerifyDialog(context, getResources().getString(R.string.sendmsg_exit_prompt), new IVerfyDialogCallBack() {					
					@Override
					public void onPositiveClick(DialogInterface dialog, int which) {
						finish();
					}
					@Override
					public void onNegativeClick(DialogInterface dialog, int which) {
						
					}
				});
			}

			// This transition is applied whether the screen finished or the dialog is still
			// showing.
			overridePendingTransition(R.anim.tran_send_out, R.anim.tran_send_down);
			break;
		case R.id.tv_bar_right_sendMessage:
			sendMsg();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 发送消息
	 * */
	private void sendMsg() {
		NoticePB.Notice.TypeA typeA;
		String content = et_content.getText().toString().trim();
		// Recipients are checked before content, so a picture alone cannot be sent: an image
		// notice also needs non-blank text.
		if(selectedClassList.size()==0&&selectedKlassesMembersList.size()==0){
			DialogUtils.showPromptDialog(context, getResources().getString(R.string.sendmsg_no_sendto));
			return ;
		}else if(TextUtils.isEmpty(content)){
			DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_content_null));
			return;
		}
		
		// The notice type depends only on whether a picture path is set.
		if(TextUtils.isEmpty(imgPath)){
			typeA = NoticePB.Notice.TypeA.TEXT;
		}else {
			typeA = NoticePB.Notice.TypeA.IMAGE;
		}
		switch (typeA.getNumber()) {
		
		case NoticePB.Notice.TypeA.TEXT_VALUE:
			if(!isRequest){
				isRequest =true;
				sentText(content,typeA);
			}
			break;
		case NoticePB.Notice.TypeA.IMAGE_VALUE:
			// The image branch calls getCallBack without checking isRequest. The flag is checked
			// only once the upload token arrives, in sendImageMessage.
			getCallBack(typeA);
			break;
		default:
			break;
		}
	}
	/**
	 * 拼接klasses参数
	 * */
	private String getKlasses() {
		StringBuilder klassesBuilder=new StringBuilder();
		// Selected classes take priority. Codes are joined with commas, so classes k1 and k2 give
		// "k1,k2".
		if(selectedClassList.size()>0){
			for (int i = 0; i < selectedClassList.size(); i++) {
				if(i==0){
					klassesBuilder.append(selectedClassList.get(i).getKlassCode());
				}else{
					klassesBuilder.append(","+selectedClassList.get(i).getKlassCode());
				}
			}
		}else{
			// With no class selected, the members' class codes are used and may repeat: two
			// members of k1 give "k1,k1".
			for (int i = 0; i < selectedKlassesMembersList.size(); i++) {
				if(i==0){
					klassesBuilder.append(selectedKlassesMembersList.get(i).getKlassCode());
				}else{
					klassesBuilder.append(","+selectedKlassesMembersList.get(i).getKlassCode());
				}
			}
		}
		return klassesBuilder.toString();
	}
	/**
	 * 请求发送文本内容
	 * @param  content 
	 * @param  typeA 
	 */
	private void sentText(String content, final NoticePB.Notice.TypeA typeA) {
			HttpReq httpReq = new HttpReq(this);
			httpReq.getQueryMap().put("token",token);
			
			RequestParams rp = new RequestParams();

			// The members map is sent only when non-empty, and klasses only when non-blank, so the
			// server gets whichever recipients exist.
			Map<String, String> map =getMembers(); 
			if(map.size()>0){
				rp.put("members",map);
			}
			// Stored in the field before posting, because handleMessage reads it after the
			// response arrives.
			klasses = getKlasses();
			if(!TextUtils.isEmpty(klasses)){
				rp.put("klasses", klasses);
			}
			
			rp.put("content", content);
			rp.put("type", typeA.getNumber());
			// The progress bar is hidden again in handleMessage once the result is posted to
			// handler.
			ll_sendProgress.setVisibility(View.VISIBLE);
			
			httpReq.post("https://app.example/api/notices", rp,new IOnHttpRequestComplete() {
				@Override
				public ResultBean1 onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
					if(statusCode==200){
						HttpHandler httpHandler = new HttpHandler();
						noticeCreateResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.NOTICECREATE);
						handler.sendEmptyMessage(SEND_SUCCESS);
					}else{
						handler.sendEmptyMessage(SEND_FAILURE);
					}
					
					// Reset after the message is queued, so the result is already on its way to
					// handler when a new send is allowed.
					isRequest=false;
					return null;
				}
				@Override
				public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					handler.sendEmptyMessage(SEND_FAILURE);
					DialogUtils.showPromptDialog(context,statusCode, responseBody);
					isRequest=false;
				}
			});
	}
	/**
	 * 拼接members信息
	 * @return 
	 */
	private Map<String, String> getMembers() {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < selectedKlassesMembersList.size(); i++) {
			KlassMemberBean klassMemberBean = selectedKlassesMembersList.get(i);
			String klassCode = klassMemberBean.getKlassCode();
			String guid = klassMemberBean.getMember().getGuid();
			
			// Groups member guids by class code. Members (k1,g1), (k1,g2) and (k2,g3) give
			// {k1:"g1,g2", k2:"g3"}.
			if(map.containsKey(klassCode)){
				StringBuilder sb = new StringBuilder(map.get(klassCode));
				sb.append(","+guid);
				map.put(klassCode, sb.toString());
			}else{
				map.put(klassCode, guid);
			}
		}
		
		return map;
	}
	/**
	 * 根据选择的图片向服务器请求返回一个callBack供上传图片使用
	 * @param typeA
	 */
	private void getCallBack(final NoticePB.Notice.TypeA typeA) {
		HttpReq httpReqNew = new HttpReq(this);
		httpReqNew.getQueryMap().put("token", token);
		// Asks the server for the name and upload token that the picture must be stored under. No
		// progress bar is shown during this request.
		httpReqNew.get("https://app.example/api/notice/new",null,new IOnHttpRequestComplete() {
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				if(statusCode==200){
					HttpHandler httpHandler = new HttpHandler();
					noticeNewResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.NOTICENEW);

					// The server's file name becomes the upload key and, later, the attachment_url
					// of the notice.
					NoticeNewPB.NoticeNew noticeNew = noticeNewResultBean.getNoticeNew();
					final String fileName = noticeNew.getFileName();
					final String uptoken = noticeNew.getUpToken();
					sendImageMessage(uptoken,imgPath,fileName,typeA);
				}else{
					DialogUtils.showPromptDialog(context,statusCode, responseBody);
				}
				// Returns the parsed bean on 200. Otherwise it returns whatever the field held
				// from an earlier call, or null.
				return noticeNewResultBean;
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context,statusCode, responseBody);
			}
		});
	}
	/**
	 * 向七牛发送图片
	 * @param  typeA 
	 * @param  imgPath 
	 */
	private void sendImageMessage(String uptoken,String imgPath, final String fileName, final NoticePB.Notice.TypeA typeA) {
		
		// Decoded at screen size to limit the upload, the picture is written to a new file, and
		// that file is what gets uploaded.
		if(!isRequest){
			isRequest=true;
			
			WindowManager wm = getWindowManager();

			int width = wm.getDefaultDisplay().getWidth();//获取屏幕分辨率宽度
			int height=wm.getDefaultDisplay().getHeight();
			saveSampleSizeBitmap = MyBitmapUtils.saveSampleSizeBitmap(imgPath,width,height);
			
			File data = new File(saveSampleSizeBitmap);  
			String key = fileName;  
			UploadManager uploadManager = new UploadManager();
			
			ll_sendProgress.setVisibility(View.VISIBLE);
			// Only the progress handler is set in the upload options.
			uploadManager.put(data, key, uptoken, new UpCompletionHandler() {
				@Override
				public void complete(String key, ResponseInfo info, JSONObject response) {
					if (info.isOK()) {

						// The flag is cleared before calling requestSendImageMessage because that
						// method returns at once while isRequest is true.
						isRequest=false;
						requestSendImageMessage(typeA,fileName);
					} else {
						DialogUtils.showPromptDialog(context, "消息发送没有成功,请稍后再试");
						ll_sendProgress.setVisibility(View.GONE);
						isRequest=false;
					}
				}
			}, new UploadOptions(null, null, false, new UpProgressHandler() {
				@Override
				public void progress(String key, double percent) {
					// Hides the bar at full progress: 0.995 gives 99 and 99/100 = 0, so it stays;
					// 1.0 gives 100 and 100/100 = 1, so it is hidden.
					int current=(int) (percent*100);
					if((current/100)==1){
						ll_sendProgress.setVisibility(View.GONE);
					}
				}
			}, null));
		}
	}

	/**
	 * Posts the notice after a successful upload, with the same recipient fields as sentText plus
	 * the uploaded file name. Failure shows a toast rather than a dialog and hides the progress
	 * bar itself.
	 */
	private void requestSendImageMessage(NoticePB.Notice.TypeA typeA,String fileName) {
		if(!isRequest){
			isRequest=true;
				HttpReq httpReq = new HttpReq(this);
				httpReq.getQueryMap().put("token",token);
				
				RequestParams rp = new RequestParams();

				klasses = getKlasses();
				if(!TextUtils.isEmpty(klasses)){
					rp.put("klasses", klasses);
				}
				Map<String, String> map =getMembers(); 
				if(map.size()>0){
					rp.put("members",map);
				}
				// Sends the content field, the text as last typed, not the trimmed copy that
				// sendMsg validated.
				rp.put("content", content);
				rp.put("type", typeA.getNumber());
				rp.put("attachment_url", fileName);
				
				httpReq.post("https://app.example/api/notices", rp,new IOnHttpRequestComplete() {
					@Override
					public ResultBean1 onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						if(statusCode==200){
							
							HttpHandler httpHandler = new HttpHandler();
							noticeCreateResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.NOTICECREATE);
							handler.sendEmptyMessage(SEND_SUCCESS);
						}else{
							handler.sendEmptyMessage(SEND_FAILURE);
						}
						isRequest=false;
						return null;
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
						handler.sendEmptyMessage(SEND_FAILURE);
						ToastUtils.showFailure(context, statusCode, responseBody);
						isRequest=false;
						ll_sendProgress.setVisibility(View.GONE);
					}
				});
		}
	}
	
	/**
	 * 点击"选择收信班级"按钮时,打开选择收信班级的Activity
	 * */
	private void openSelectClassActivity() {
		//将klassesListItem添加到selectedClassList
		if(klassesListItem!=null){
			// Puts the launching class back into the list unless it is already there;
			// changeReceiveClass sets klassesListItem to null, so a returned selection is not
			// altered.
			if(!selectedClassList.contains(klassesListItem)){
				selectedClassList.add(klassesListItem);
			}
		}
		// The lists are wrapped in beans because only Serializable beans go into the bundle. The
		// selection screen must return them under the same two keys.
		selectedKlassesListBean.setKlassesList(selectedClassList);
		selectedKlassesMemberListBean.setKlassesMembersList(selectedKlassesMembersList);
		
		Intent selectClassIntent = new Intent(this,Constant.PATH_ACTIVITY.get("/user/sendMsg/selectClass"));

		Bundle bundle = new Bundle();
		bundle.putSerializable("selectedKlassesList", selectedKlassesListBean);
		bundle.putSerializable("selectedKlassesMemberListBean", selectedKlassesMemberListBean);
		selectClassIntent.putExtras(bundle);
		// Request code 3 routes the result to changeReceiveClass.
		startActivityForResult(selectClassIntent, 3);
	}
	
	/**
	 * 点击iv_showPicture时打开图片预览
	 * */
	private void showPictureActivity() {
		Intent showPicture = new Intent(this,Constant.PATH_ACTIVITY.get("/user/sendMsg/showPicture"));
		Bundle bundle = new Bundle();
		bundle.putString("imgPath", imgPath);
		showPicture.putExtras(bundle);
		// Request code 4 routes the result to deletePicture.
		startActivityForResult(showPicture,4);
	}
	
	/**
	 * The hardware back key finishes without the confirmation dialog that the title bar button
	 * shows when text or a picture is present.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.tran_send_out, R.anim.tran_send_down);
		}
		// Returns true for every key, so all key-down events are consumed here.
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 3://选择收信对象后返回
			changeReceiveClass(data);
			break;
		case 4:
			deletePicture(data,resultCode);
			break;
		default:
			break;
		}
	}

	/**
	 * 从预览界面回来时,删除图片
	 * @param resultCode
	 */
	private void deletePicture(Intent data,int resultCode) {
		// Removes the picture only when the preview returns data with result code 0. Any other
		// code keeps it.
		if(data==null){
			return;
		}
		//从预览界面回来
		if(data!=null)
		if(resultCode==0){

			iv_showPicture.setVisibility(View.GONE);
			ll_photoSelecter.setVisibility(View.VISIBLE);
			imgPath="";
			
		}
	}

	/**
	 * 修改收信班级
	 * @param data 被调用Activity返回的值
	 */
	private void changeReceiveClass(Intent data) {
		// A null result leaves the current recipients unchanged.
		if(data==null){
			return;
		}
		
			Bundle bundle = data.getExtras();
			selectedKlassesListBean = (KlassesListBean) bundle.getSerializable("selectedKlassesList");
			selectedClassList = selectedKlassesListBean.getKlassesList();
			
			selectedKlassesMemberListBean = (KlassesMembersListBean) bundle.getSerializable("selectedKlassesMemberListBean");
			selectedKlassesMembersList = selectedKlassesMemberListBean.getKlassesMembersList();
			
			// Cleared so openSelectClassActivity does not add the launching class back once the
			// user has unselected it.
			this.klassesListItem=null;
			if(klassesListItemBean!=null){
				KlassPB.Klass.ListItem klassesListItem = klassesListItemBean.getKlassesListItem();
				// Moves the launching class to the front if it is still selected, so getKlasses
				// lists it first and showClassNotices opens it.
				if(selectedClassList.contains(klassesListItem)){
					selectedClassList.remove(klassesListItem);
					selectedClassList.add(0, klassesListItem);
				}
			}
			
			ll_classes.removeAllViews();
			// After the selection screen returns with classes chosen, only those classes are shown
			// and sent: member recipients are cleared, so getMembers returns an empty map. With no
			// class chosen, the returned members stay.
			if(selectedClassList.size()>0){
				selectedKlassesMembersList.clear();
			}
			for (KlassPB.Klass.ListItem klassesListItem : selectedClassList) {
				addSendTo(klassesListItem);
			}
			for (KlassMemberBean klassMemberBean : selectedKlassesMembersList) {
				addSendTo(klassMemberBean);
			}
			
		
	}
	/**
	 * Shows a 60dp thumbnail turned by the degree read from the picture, or shows the picker again
	 * when there is no path.
	 */
	private void reduceImg() {
		
		if(TextUtils.isEmpty(imgPath)){
			iv_showPicture.setVisibility(View.GONE);
			ll_photoSelecter.setVisibility(View.VISIBLE);
		}else{
			BitmapFactory.Options options = new BitmapFactory.Options();
			Bitmap bm = MyBitmapUtils.getSampleSizeBitmap(imgPath,options,DensityUtil.dip2px(context, 60),DensityUtil.dip2px(context, 60));
			//读取照片的旋转方式
			int degrees = MyBitmapUtils.readPictureDegree(imgPath, this);
			bm = MyBitmapUtils.rotate(bm, degrees);
			iv_showPicture.setImageBitmap(bm);
			iv_showPicture.setVisibility(View.VISIBLE);
			ll_photoSelecter.setVisibility(View.GONE);
		}
	
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE://手指操作到控件在点击事件结束之前
			// 隐藏文本框
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// A drag on the scroll view hides the keyboard and moves focus to the title, so the
			// text box stops holding focus while scrolling.
			imm.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			// 设置tv_bar_title获取焦点
			tv_bar_title.setFocusable(true);
			tv_bar_title.setFocusableInTouchMode(true);
			tv_bar_title.requestFocus();
			tv_bar_title.requestFocusFromTouch();
			break;
		default:
			break;
		}
		// Returns false so the scroll view still handles the touch and scrolls.
		return false;
	}
	//----------------------------------------------------------------handler
	private Handler handler=new Handler(){
		// Built without a Looper, so it runs on the thread that created the activity. Send
		// callbacks post results here, and those results drive the screen's next step.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SEND_SUCCESS:
				Toast.makeText(context, getResources().getString(R.string.sendmsg_success), Toast.LENGTH_SHORT).show();
				// With no class from the intent, it marks the preference and opens MainActivity
				// with the created notices. It reads noticeCreateResultBean, which the success
				// callback sets before sending the message.
				if(klass_code==null){
					SharedPreferencesUtils.putBoolean(context, "sendMessage", true);
					NoticeCreatePB.NoticeCreate noticeCreate = noticeCreateResultBean.getNoticeCreate();
					List<NoticePB.Notice.ListItem> noticesList = noticeCreate.getNoticesList();
					Intent main = new Intent(SendMessageActivity.this,MainActivity.class);
					Bundle bundle = new Bundle();
					NoticeListBean listBean = new NoticeListBean();
					listBean.setListItem(noticesList);
					bundle.putSerializable("noticeList",listBean);
					main.putExtras(bundle);
					startActivity(main);
				}else if(klass_code!=null&&(","+klasses+",").contains(","+klass_code+",")){
					goBack();
				}else {
					showClassNotices();
				}
			
				break;
			case SEND_FAILURE:
				Toast.makeText(context, getResources().getString(R.string.sendmsg_failure), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			// Runs after both success and failure: the picture is dropped and the resized file, if
			// any, is deleted and its path cleared.
			imgPath="";
			ll_sendProgress.setVisibility(View.GONE);
			if(!TextUtils.isEmpty(saveSampleSizeBitmap)){
				File file = new File(saveSampleSizeBitmap);
				file.delete();
				saveSampleSizeBitmap="";
			}

		};
	};
	/**
	 * Keeps the text at MAX_WORDCOUNT characters and shows how many are left.
	 */
	class MyTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Counts characters, not words: 480 characters show "20".
			int wordCount = s.length();
			if (MAX_WORDCOUNT - wordCount >= 0) {
				tv_count.setText("" + (MAX_WORDCOUNT - wordCount));
			} else {
				// Cuts the text back to 500 characters and puts the cursor at the end. setText
				// fires this watcher again with exactly 500 characters, so the counter then shows
				// "0".
				et_content.setText(s.subSequence(0, MAX_WORDCOUNT));
				et_content.setSelection(MAX_WORDCOUNT);
				Toast.makeText(context, getResources().getString(R.string.sendmsg_content_limit), Toast.LENGTH_SHORT).show();
				
			}
		}
		@Override
		public void afterTextChanged(Editable s) {
			// Keeps content in step with the box. The back button reads it to decide whether to
			// ask before leaving.
			content = et_content.getText().toString();
		}
	};

}
