/*
 * Shows one notice in full, starting from the list item passed in the launching intent and, for
 * the sender, refreshing it with detail fetched over HTTP. init binds the views, draws the passed
 * item through initHead and calls getData. The HTTP callbacks store the parsed result in a field
 * and post message 0 to the handler, which copies the recipient lists and the notice from that
 * result and redraws. The isRequest flag keeps at most one detail or stamps request in flight, and
 * the remind button's countdown runs as a chain of delayed message 1 ticks. Choosing a stamp from
 * the feedback popup posts it to the server, redraws the counts and sets an activity result
 * carrying the new counts and the list position.
 */
package com.rendabex.rc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.NoticeListItemBean;
import com.rendabex.rc.bean.NoticeStampCreateBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnFeedBackClick;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.pb.NoticeStampCreatePB;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.utils.CommonUtils;
import com.rendabex.rc.utils.DensityUtil;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.FeedBackPopupViewClickUtils;
import com.rendabex.rc.utils.HttpUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.TextSpanUtils;
import com.rendabex.rc.view.EllipsizeText;
import com.rendabex.rc.view.ScrollBottomScrollView;
import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.http.Header;

/**
 * 通知详情
 */

public class NoticeDetailsActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Recipient names from the detail response: initLinearLayout shows targetsList as the unread
     * ones and confirmersList as the read ones. Both stay null until message 0 runs with page 1.
     */
    private List<String> targetsList;
    private List<String> confirmersList;
    private LinearLayout ll_head;
    private LinearLayout ll_agree;
    private LinearLayout ll_star;
    private LinearLayout ll_reject;
    private LinearLayout ll_doubt;
    private TextView tv_time;
    private TextView tv_browseNum;
    private ScrollBottomScrollView sv;
    private TextView tv_doubtCounts;
    private TextView tv_rejectCounts;
    private TextView tv_agreeCounts;
    private TextView tv_starCounts;

    private TextView tv_content;
    private TextView tv_className;
    private PopupWindow feedBackPopupWindow;
    private ImageView iv_feedback;
    /**
     * Page passed to getData: 1 selects the detail request and any other value selects the stamps
     * request. Within this class it is only ever reset to 1, after a stamp change.
     */
    private int page = 1;
    private String token;
    /**
     * Read by the scroll listener: reaching the bottom calls getData only while this is true.
     */
    private boolean hasMore;
    private boolean isLoading;
    /**
     * Parsed detail response. setRemindClickable reads the notice counts from it, so it must be
     * non-null before any countdown step runs.
     */
    private ResultBean1 noticeShowResultBean;
    private ResultBean1 noticeStampsResultBean;
    private NoticePB.Notice.ListItem listItem;
    private ResultBean1 noticeStampResultBean;
    private String guid;
    private PopupWindow broswePopupWindow;
    private ResultBean1 noticeRemindResultBean;
    private RelativeLayout rl_read_state;
    private TextView tv_message_read_number;
    private TextView tv_readied;
    private TextView tv_noread;
    private TextView tv_targets;
    private TextView tv_teacher;
    private TextView tv_more;
    /**
     * Set while a detail or stamps request is in flight, so a second call to either request method
     * does nothing until the callback clears it on success or failure.
     */
    private boolean isRequest;
    private ImageView iv_image;
    private RelativeLayout rl_content;
    private String role;
    private ProgressBar loading;
    private LinearLayout ll_notice_details;
    /**
     * Seconds left before the remind button becomes clickable. It is set from the detail or remind
     * response and lowered by one on each message 1.
     */
    private int remindAfter;
    private LinearLayout ll_feedback_members;
    private TextView tv_remind;
    private LinearLayout ll_remind;
    private RelativeLayout rl_attachment;
    private TextView tv_attSize;
    private EllipsizeText tv_attName;
    /**
     * Index of this notice in the caller's list, read from the intent and returned with the
     * stamp-change result.
     */
    private int position;

    /**
     * The no-arg Handler binds to the looper of the thread that creates the activity, so these
     * messages run on the UI thread. Message 0 redraws after a response, and message 1 is one tick
     * of the remind countdown. The handler is also handed to HttpUtils.getNoticeReaders.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only a page-1 (detail) response replaces the lists and the notice; on any
                    // other page the item already held is redrawn.
                    if (page == 1) {
                        targetsList = noticeShowResultBean.getNoticeShow().getTargetsList();
                        confirmersList = noticeShowResultBean.getNoticeShow().getConfirmersList();
                        listItem = noticeShowResultBean.getNoticeShow().getNotice();
                    }
                    // initHead also restarts the remind countdown from the detail response.
                    // initLinearLayout needs both lists to be non-null, so this path depends on an
                    // earlier page-1 response.
                    initHead(listItem);
                    initLinearLayout();
                    ll_notice_details.setVisibility(View.VISIBLE);
                    break;
                case 1://提醒按钮倒计时
                    // Example: with remindAfter at 3 the label shows (3). Ticks one second apart
                    // show (2), then (1), and at 0 the plain label returns with the click listener
                    // restored.
                    remindAfter--;
                    setRemindClickable();
                    break;
            }
        }

        ;
    };

    @Override
    public void setView() {
        view = View.inflate(context, R.layout.activity_noticedetails, null);
    }

    /**
     * Fills the read and unread lines from the two name lists. When a list is empty it shows a
     * fixed text instead of an empty join. Both lists must be non-null, so it only runs after a
     * detail response.
     */
    protected void initLinearLayout() {
        String readed = getListString(confirmersList);
        String noread = getListString(targetsList);

        if (confirmersList.size() == 0) {
            tv_readied.setText(this.getString(R.string.tv_notice_no_read));
        } else {
            tv_readied.setText(this.getString(R.string.tv_notice_read_detail) + readed);
        }

        if (targetsList.size() == 0) {
            tv_noread.setText(this.getString(R.string.tv_notice_no_noread));
        } else {
            tv_noread.setText(this.getString(R.string.tv_notice_noread_detail) + noread);
        }

    }

    @Override
    public void init() {
        // Both values default to an empty string when absent. An empty role never matches the
        // teacher role checked in requestFeedBack.
        role = SharedPreferencesUtils.getString(context, "role", "");
        token = SharedPreferencesUtils.getString(context, "token", "");
        // The launching intent must carry the serialized list item under "noticeListItem". If the
        // intent has no extras, getExtras returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        NoticeListItemBean noticeListItemBean = (NoticeListItemBean) bundle.getSerializable("noticeListItem");
        position = bundle.getInt("position");
        listItem = noticeListItemBean.getListItem();
        guid = listItem.getGuid();
        ll_feedback_members = (LinearLayout) findViewById(R.id.ll_feedback_members);
        tv_agreeCounts = (TextView) findViewById(R.id.tv_agreeCounts);
        tv_rejectCounts = (TextView) findViewById(R.id.tv_rejectCounts);
        tv_doubtCounts = (TextView) findViewById(R.id.tv_doubtCounts);
        tv_starCounts = (TextView) findViewById(R.id.tv_starCounts);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_className = (TextView) findViewById(R.id.tv_className);
        iv_feedback = (ImageView) findViewById(R.id.iv_feedback);
        ll_agree = (LinearLayout) findViewById(R.id.ll_agree);
        ll_star = (LinearLayout) findViewById(R.id.ll_star);
        ll_doubt = (LinearLayout) findViewById(R.id.ll_doubt);
        ll_reject = (LinearLayout) findViewById(R.id.ll_reject);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_browseNum = (TextView) findViewById(R.id.tv_browseNum);
        sv = (ScrollBottomScrollView) findViewById(R.id.sv);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        loading = (ProgressBar) findViewById(R.id.loading);
        ll_notice_details = (LinearLayout) findViewById(R.id.ll_notice_details);
        rl_attachment = (RelativeLayout) findViewById(R.id.rl_attachment);
        tv_attSize = (TextView) findViewById(R.id.tv_attSize);
        tv_attName = (EllipsizeText) findViewById(R.id.tv_attName);

        rl_read_state = (RelativeLayout) findViewById(R.id.rl_read_state);
        tv_message_read_number = (TextView) findViewById(R.id.tv_message_read_number);
        tv_readied = (TextView) findViewById(R.id.tv_readied);
        tv_targets = (TextView) findViewById(R.id.tv_targets);
        tv_noread = (TextView) findViewById(R.id.tv_noread);
        tv_teacher = (TextView) findViewById(R.id.tv_teacher);
        tv_more = (TextView) findViewById(R.id.tv_more);

        ll_remind = (LinearLayout) findViewById(R.id.ll_remind);
        tv_remind = (TextView) findViewById(R.id.tv_remind);

        iv_bar_right_forward.setVisibility(View.VISIBLE);
        iv_bar_left.setVisibility(View.VISIBLE);

        tv_bar_title.setVisibility(View.VISIBLE);
        tv_bar_title.setText("");

        rl_read_state.setVisibility(View.VISIBLE);

        // Draws the passed list item at once, so the page has content before any response arrives.
        // noticeShowResultBean is still null here, so no countdown starts yet.
        initHead(listItem);

        // Non-senders get no request at all; for a sender, page 1 fetches the full detail.
        getData(page);

        sv.setOnBorderListener(new MyOnBorderListener());
        iv_feedback.setClickable(true);
        iv_bar_left.setOnClickListener(this);
        iv_bar_right_forward.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);
        ll_head.setOnClickListener(this);
        tv_browseNum.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        rl_attachment.setOnClickListener(this);

    }

    /**
     * Toggles the readers popup: tapping the browse count again closes it. Opening it first closes
     * the feedback popup, so only one of the two is shown at a time. The readers are fetched with
     * the activity handler as the target of whatever HttpUtils sends back.
     */
    private void showBroswePopup(View v) {
        if (broswePopupWindow != null && broswePopupWindow.isShowing()) {
            dismissPopupWindow(broswePopupWindow);
        } else {
            dismissPopupWindow(feedBackPopupWindow);
            View popupView = View.inflate(context, R.layout.popup_broswer, null);
            String guid = listItem.getGuid();
            HttpUtils.getNoticeReaders(context, guid, handler);
            broswePopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            broswePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int[] location = new int[2];
            v.getLocationInWindow(location);
            broswePopupWindow.setAnimationStyle(R.style.PopupAnimation);
            // x is a third of the anchor's width, not its left edge, and y is the anchor's bottom
            // in window coordinates. For an anchor 300 px wide whose top is at 400 and whose
            // height is 50, the popup opens at (100, 450).
            broswePopupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, v.getWidth() / 3, location[1] + v.getHeight());//三分之一 v.getWidth()/3
        }
    }

    /**
     * Maps a stamp to its larger icon. Any value outside the four handled cases, the undefined
     * stamp included, gives 0.
     */
    private int getStampImageId(NoticePB.Notice.StampA stamp) {
        int id = 0;
        switch (stamp.getNumber()) {
            case NoticePB.Notice.StampA.STAR_VALUE://星
                id = R.drawable.fd_sb_1;
                break;
            case NoticePB.Notice.StampA.AGREE_VALUE://同意
                id = R.drawable.fd_sb_2;
                break;
            case NoticePB.Notice.StampA.REJECT_VALUE://拒绝
                id = R.drawable.fd_sb_3;
                break;
            case NoticePB.Notice.StampA.DOUBT_VALUE://有疑问
                id = R.drawable.fd_sb_4;
                break;
        }
        return id;

    }

    /**
     * 获取数据
     */
    protected void getData(int page) {
        // Only the sender fetches more. For a recipient, the feedback member area is hidden and
        // the content block switches background.
        if (!listItem.getIsSender()) {
            ll_feedback_members.setVisibility(View.GONE);
            rl_content.setBackgroundResource(R.drawable.bg_noticeitem_bottom);
        } else {
            // When CommonUtils.isFastDoubleClick reports true, nothing is requested and no flag
            // changes.
            if (!CommonUtils.isFastDoubleClick()) {
                if (page == 1) {
                    requestNoticeShow(page);
                } else {
                    requestNoticeStamps(page);
                }
            }
        }

    }

    /**
     * 请求通知反馈（点赞，星等）
     *
     * @param page
     */
    private void requestNoticeStamps(int page) {
        if (!isRequest) {
            isRequest = true;
            loading.setVisibility(View.VISIBLE);
            HttpReq httpReq = new HttpReq(NoticeDetailsActivity.this);
            // The id list receives the guid and then "stamps", the query map receives the token,
            // and the page number goes into the request params.
            httpReq.getIdList().add(guid);
            httpReq.getIdList().add("stamps");
            final RequestParams rp = new RequestParams();
            rp.put("page", page);
            httpReq.getQueryMap().put("token", token);
            httpReq.get("https://school-notices.example/api/notices", rp, new IOnHttpRequestComplete() {
                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (statusCode == 200) {
                        HttpHandler httpHandler = new HttpHandler();
                        noticeStampsResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.NOTICESTAMPS);
                        // The parsed stamps result is kept in its field. Message 0 then redraws
                        // from listItem, because only a page-1 response replaces it.
                        handler.sendEmptyMessage(0);
                    } else {
                        DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    }
                    // The flag and the spinner are reset on every completed response, error status
                    // included, so later requests are not blocked.
                    isRequest = false;
                    loading.setVisibility(View.GONE);
                    return noticeStampsResultBean;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    loading.setVisibility(View.GONE);
                    isRequest = false;
                }
            });

        }
    }

    /**
     * 请求通知详情
     *
     * @param page
     */
    private void requestNoticeShow(int page) {
        if (!isRequest) {
            isRequest = true;
            loading.setVisibility(View.VISIBLE);
            HttpReq httpReq = new HttpReq(NoticeDetailsActivity.this);
            // Only the guid goes into the id list and no page parameter is sent, which separates
            // this request from the stamps one.
            httpReq.getIdList().add(guid);
            RequestParams rp = new RequestParams();
            httpReq.getQueryMap().put("token", token);
            httpReq.get("https://school-notices.example/api/notices", rp, new IOnHttpRequestComplete() {
                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (statusCode == 200) {
                        HttpHandler httpHandler = new HttpHandler();
                        // The result is stored before message 0 is posted, so the handler reads
                        // the new response.
                        noticeShowResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.NOTICESHOW);
                        handler.sendEmptyMessage(0);
                    } else {
                        DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    }
                    isRequest = false;
                    loading.setVisibility(View.GONE);
                    return noticeShowResultBean;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    DialogUtils.showPromptDialog(context, statusCode, responseBody);
                    loading.setVisibility(View.GONE);
                    isRequest = false;
                }
            });
        }
    }

    /**
     * 加载页面其他数据
     */
    private void initHead(NoticePB.Notice.ListItem listItem) {
        // Restarts the countdown from the server's value each time a detail response is drawn.
        // setRemindClickable drops any pending tick first, so two countdowns never overlap.
        if (noticeShowResultBean != null) {
            remindAfter = noticeShowResultBean.getNoticeShow().getRemindAfter();
            setRemindClickable();
        }
        // A sender sees neither the browse count nor the teacher line.
        if (listItem.getIsSender()) {
            tv_browseNum.setVisibility(View.GONE);
            tv_teacher.setVisibility(View.GONE);
        }
        // For a whole-class target, no recipient names or count are shown. Otherwise the two lists
        // are joined: [A, B] and [C] become "A, B, C". The comma is added only when both lists are
        // non-empty, so [] and [C] give "C". Before a detail response both lists are null and the
        // names text stays as it is.
        if (listItem.getTarget().equals(NoticePB.Notice.Target.Klass)) {
            tv_targets.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        } else {
            if (targetsList != null && confirmersList != null) {
                if (targetsList.size() > 0 && confirmersList.size() > 0) {
                    tv_targets.setText(getListString(targetsList) + ", " + getListString(confirmersList));
                } else {
                    tv_targets.setText(getListString(targetsList) + getListString(confirmersList));
                }
            }
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText(String.format(this.getString(R.string.notice_item_source_tomembers_more), listItem.getTargetCount()));
        }
        // Shows confirmed over receiving, for example "3 / 5". The all-read background is used
        // only when the two counts are equal.
        tv_message_read_number.setText(listItem.getAgreeCount() + " / " + listItem.getReceivingCount());

        if (listItem.getAgreeCount() == listItem.getReceivingCount()) {
            tv_message_read_number.setBackgroundResource(R.drawable.bg_message_all_read);
        } else {
            tv_message_read_number.setBackgroundResource(R.drawable.bg_message_read_number);
        }

        tv_className.setText(listItem.getSendTo());
        tv_className.setTextColor(Color.parseColor("#333333"));
        initStamps(listItem.getAgreeCount(), listItem.getStarCount(), listItem.getRejectCount(), listItem.getDoubtCount());
        tv_time.setText(listItem.getIntro());
        tv_content.setText(listItem.getContent());
        // Links in the content open WebViewActivity with the URL under "content". Clicks on plain
        // text spans do nothing.
        TextSpanUtils spanUtils = new TextSpanUtils();
        spanUtils.setSpan(tv_content, new TextSpanUtils.IOnWebSpanClick() {
            @Override
            public void onClick(View widget, String url) {
                Intent webIntent = new Intent(NoticeDetailsActivity.this, WebViewActivity.class);
                webIntent.putExtra("content", url);
                startActivity(webIntent);
            }
        }, new TextSpanUtils.IOnTextSpanClick() {
            @Override
            public void onClick(View widget, String text) {

            }
        });
        tv_starCounts.setText("" + listItem.getStarCount());
        tv_agreeCounts.setText("" + listItem.getAgreeCount());
        tv_rejectCounts.setText("" + listItem.getRejectCount());
        tv_doubtCounts.setText("" + listItem.getDoubtCount());

        // Shows the current user's stamp as the small icon, including the undefined stamp.
        iv_feedback.setImageResource(getImageId(listItem.getStamp()));
        // The thumbnail is loaded with the token appended as a query parameter. Tapping the image
        // opens the full-size URL instead.
        if (listItem.getType().equals(NoticePB.Notice.TypeA.IMAGE)) {
            String thumbnail = listItem.getThumbnail();
            BitmapUtils bitmapUtils = new BitmapUtils(context);
            bitmapUtils.display(iv_image, thumbnail + "?token=" + token);
            iv_image.setVisibility(View.VISIBLE);
        } else {
            iv_image.setVisibility(View.GONE);
        }
        // Image and attachment are chosen by type independently, so at most one of them is
        // visible.
        if (listItem.getType().equals(NoticePB.Notice.TypeA.ATTACHMENT)) {
            tv_attName.setText(listItem.getAttachmentName());
            tv_attSize.setText(listItem.getAttachmentSize());

            rl_attachment.setVisibility(View.VISIBLE);
        } else {
            rl_attachment.setVisibility(View.GONE);
        }
    }

    /**
     * Enables the remind button only while some recipients have not confirmed and remindAfter is
     * 0. A positive remindAfter shows the seconds left and schedules the next tick. When everyone
     * has confirmed, the button stays disabled and the chain stops.
     */
    private void setRemindClickable() {
        // A tick still pending from an earlier call is dropped, so only one countdown runs.
        handler.removeMessages(1);
        // The counts come from the detail response, not from listItem, so a stamp change alone
        // does not re-enable or disable the button.
        int confirmersCount = noticeShowResultBean.getNoticeShow().getNotice().getAgreeCount();
        int receivingCount = noticeShowResultBean.getNoticeShow().getNotice().getReceivingCount();
        if (confirmersCount != receivingCount) {
            if (remindAfter == 0) {
                tv_remind.setText(this.getString(R.string.btn_notice_remind_text));
                ll_remind.setBackground(context.getResources().getDrawable(R.drawable.bg_button));
                // In this class, registering the listener here is the only route by which a tap on
                // ll_remind reaches onClick. sendRemind can therefore rely on a detail response
                // already existing.
                ll_remind.setOnClickListener(this);
            } else {
                tv_remind.setText(this.getString(R.string.btn_notice_remind_text) + "(" + remindAfter + ")");
                ll_remind.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_remind_clickable_false));
                ll_remind.setOnClickListener(null);
                // Each tick lowers remindAfter by one and comes back here, so the chain ends when
                // it reaches 0.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            tv_remind.setText(this.getString(R.string.btn_notice_remind_text));
            ll_remind.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_remind_clickable_false));
            ll_remind.setOnClickListener(null);
        }
    }

    /**
     * Joins names with ", " and adds no trailing separator: [A, B, C] gives "A, B, C". An empty
     * list gives an empty string, and a null list throws NullPointerException.
     */
    private String getListString(List<String> names) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i == 0) {
                builder.append(names.get(i));
            } else {
                builder.append(", " + names.get(i));
            }
        }
        return builder.toString();
    }

    /**
     * 判断是否显示stamp
     *
     * @param agreeCount
     * @param starCount
     * @param rejectCount
     * @param doubtCount
     */
    private void initStamps(int agreeCount, int starCount, int rejectCount, int doubtCount) {
        // Each stamp group is visible only when its count is above zero.
        if (starCount > 0) {
            ll_star.setVisibility(View.VISIBLE);
        } else {
            ll_star.setVisibility(View.GONE);
        }
        if (agreeCount > 0) {
            ll_agree.setVisibility(View.VISIBLE);
        } else {
            ll_agree.setVisibility(View.GONE);
        }
        if (rejectCount > 0) {
            ll_reject.setVisibility(View.VISIBLE);
        } else {
            ll_reject.setVisibility(View.GONE);
        }
        if (doubtCount > 0) {
            ll_doubt.setVisibility(View.VISIBLE);
        } else {
            ll_doubt.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a stamp to the small feedback icon, with a separate icon for the undefined stamp. Any
     * other value gives 0.
     */
    private int getImageId(NoticePB.Notice.StampA stamp) {
        int id = 0;
        switch (stamp.getNumber()) {
            case NoticePB.Notice.StampA.NULL_VALUE://未定义
                id = R.drawable.fd_s_0;
                break;
            case NoticePB.Notice.StampA.STAR_VALUE://星
                id = R.drawable.fd_s_star;
                break;
            case NoticePB.Notice.StampA.AGREE_VALUE://同意
                id = R.drawable.fd_s_agree;
                break;
            case NoticePB.Notice.StampA.REJECT_VALUE://拒绝
                id = R.drawable.fd_s_reject;
                break;
            case NoticePB.Notice.StampA.DOUBT_VALUE://有疑问
                id = R.drawable.fd_s_doubt;
                break;
        }
        return id;
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view. ll_remind arrives here only after
        // setRemindClickable has registered it.
        switch (v.getId()) {
            case R.id.ll_remind://提醒家长一次确认
                sendRemind();
                break;
            case R.id.tv_browseNum://阅读详情
                showBroswePopup(v);
                break;
            case R.id.iv_image://预览图片
                String url = listItem.getUrl();
                showImage(url);
                break;
            case R.id.rl_attachment://查看附件
                showAttachment(v);
                break;
            case R.id.iv_feedback://弹出feedback
                showFeedBackPopup(v);
                break;
            // Tapping the header closes whichever popup is open.
            case R.id.ll_head:
                dismissPopupWindow(feedBackPopupWindow);
                dismissPopupWindow(broswePopupWindow);
                break;
            case R.id.iv_bar_left:
                finish();
                break;
            case R.id.iv_bar_right_forward:
                // Both popups are closed before the share intent starts.
                dismissPopupWindow(feedBackPopupWindow);
                dismissPopupWindow(broswePopupWindow);
                shareFriend();
                break;
        }
    }

    /**
     * Asks the server to remind recipients. On success, the new remindAfter from the response
     * restarts the countdown, which keeps the button disabled while that value is positive. A
     * non-200 status in the success callback shows the raw response body as text.
     */
    private void sendRemind() {
        HttpReq httpReq = new HttpReq(context);
        httpReq.getIdList().add(guid);
        httpReq.getIdList().add("remind");
        httpReq.getQueryMap().put("token", token);
        // No body params are sent; the guid, "remind" and the token go through the id list and the
        // query map.
        httpReq.get("https://school-notices.example/api/notices", null, new IOnHttpRequestComplete() {
            @Override
            public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    HttpHandler httpHandler = new HttpHandler();
                    noticeRemindResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.NOTICEREMIND);
                    remindAfter = noticeRemindResultBean.getNoticeRemind().getRemindAfter();
                    DialogUtils.showPromptDialog(context, NoticeDetailsActivity.this.getString(R.string.notice_remind_success), NoticeDetailsActivity.this.getString(R.string.dialog_remind_success_title));
                    setRemindClickable();
                } else {
                    DialogUtils.showPromptDialog(context, new String(responseBody));
                }
                return noticeRemindResultBean;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                DialogUtils.showPromptDialog(context, statusCode, responseBody);
            }
        });
    }

    /**
     * 查看附件
     *
     * @param v
     */
    private void showAttachment(View v) {
        String prompt;
        if (listItem.getIsSender()) {
            prompt = context.getString(R.string.show_attachment_prompt_teacher);
        } else {
            prompt = context.getString(R.string.show_attachment_prompt_parent);
        }
        // The prompt differs for sender and recipient. Only the positive button opens the
        // attachment page, which is built from the notice guid and handed to whatever app handles
        // ACTION_VIEW.
        DialogUtils.showVerifyDialog(context,R.string.show_attachment_positive,R.string.show_attachment_nagetive, prompt, new IVerfyDialogCallBack() {
            @Override
            public void onPositiveClick(DialogInterface dialog, int which) {
                String url = "http://school-notices.example/notices/" + listItem.getGuid();
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, int which) {

            }
        });

    }

    /**
     * 预览图片
     *
     * @param url
     */
    private void showImage(String url) {
        // The preview activity class is looked up in Constant.PATH_ACTIVITY by its route key and
        // receives the full image URL under "imageUrl".
        Intent previewActivity = new Intent(context, Constant.PATH_ACTIVITY.get("/notice/imagePreview"));
        previewActivity.putExtra("imageUrl", url);
        startActivity(previewActivity);
    }

    /**
     * 分享通知内容
     */
    private void shareFriend() {
        messageShare();
    }

    /**
     * Shares plain text in the form "sendTo:content" through ACTION_SEND. startActivity throws
     * ActivityNotFoundException when no app can handle it.
     */
    private void messageShare() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, listItem.getSendTo() + ":" + listItem.getContent());
        startActivity(intent);
    }

    /**
     * 取消PopupWindow
     *
     * @param popupWindow
     */
    private void dismissPopupWindow(PopupWindow popupWindow) {
        // Accepts a null or already closed popup, so callers can dismiss either popup without
        // checking it first.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Edge listener for the scroll view; only the bottom edge triggers anything.
     */
    class MyOnBorderListener implements ScrollBottomScrollView.OnBorderListener {
        @Override
        public void onTop() {

        }

        @Override
        public void onBottom() {
            // Reloads the current page while hasMore is true. getData's own checks then decide
            // which request, if any, runs.
            if (hasMore) {
                getData(page);
            }
        }
    }

    /**
     * 弹出反馈popWindow
     *
     * @param v
     */
    private void showFeedBackPopup(View v) {
        // Toggles the feedback popup, and closes the readers popup first when opening.
        if (feedBackPopupWindow != null && feedBackPopupWindow.isShowing()) {
            dismissPopupWindow(feedBackPopupWindow);
        } else {
            dismissPopupWindow(broswePopupWindow);
            View popupView = View.inflate(context, R.layout.popup_feedback, null);
            feedBackPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            feedBackPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            FeedBackPopupViewClickUtils feedBackPopupViewClickUtils = new FeedBackPopupViewClickUtils();
            feedBackPopupViewClickUtils.feedBackOnClickListener(popupView, new MyIOnFeedBackClick(), v);
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // measure(0, 0) uses unspecified specs, so the popup's natural size is known before it
            // is shown. The placement below depends on that size.
            popupView.measure(0, 0);
            int popupHeight = popupView.getMeasuredHeight();
            int popupWidth = popupView.getMeasuredWidth();
            feedBackPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            // Places the popup 10 dp to the left of the anchor and centres it vertically on the
            // anchor. For an anchor with top 500 and height 40 and a popup 80 px high, y = 500 -
            // 40 + 20 = 480, so both centres sit at 520.
            feedBackPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0] - popupWidth - DensityUtil.dip2px(context, 10), location[1] - popupHeight / 2 + v.getHeight() / 2);
        }
    }

    /**
     * feedBack选中
     *
     * @param iv_feedback
     * @param stamp
     */
    private void requestChangeStamp(ImageView iv_feedback, NoticePB.Notice.StampA stamp) {
        // The view is passed along so the response can update the icon that was tapped.
        requestFeedBack(guid, stamp, iv_feedback);
    }

    /**
     * 请求更改stamp
     *
     * @param stamp
     * @param iv_feedback
     */
    private void requestFeedBack(final String guid, NoticePB.Notice.StampA stamp, final ImageView iv_feedback) {
        // Sends the stamp's enum number as the "stamp" param. The guid and "stamp" go into the id
        // list and the token into the query map.
        HttpReq httpReq = new HttpReq(NoticeDetailsActivity.this);
        RequestParams rp = new RequestParams();
        rp.put("stamp", stamp.getNumber());
        httpReq.getIdList().add(guid);
        httpReq.getIdList().add("stamp");
        httpReq.getQueryMap().put("token", token);
        httpReq.post("https://school-notices.example/api/notices", rp, new IOnHttpRequestComplete() {
            @Override
            public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    HttpHandler httpHandler = new HttpHandler();
                    noticeStampResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.STAMPCREATE);
                    // A response for a different notice is ignored, and the counts, the icon and
                    // the activity result stay untouched.
                    if (noticeStampResultBean.getNoticeStampCreate().getGuid().equals(guid)) {
                        NoticeStampCreatePB.NoticeStampCreate noticeStampCreate = noticeStampResultBean.getNoticeStampCreate();
                        int starCount = noticeStampCreate.getStarCount();
                        int agreeCount = noticeStampCreate.getAgreeCount();
                        int rejectCount = noticeStampCreate.getRejectCount();
                        int doubtCount = noticeStampCreate.getDoubtCount();
                        NoticePB.Notice.StampA newStamp = noticeStampCreate.getStamp();
                        tv_agreeCounts.setText("" + agreeCount);
                        tv_starCounts.setText("" + starCount);
                        tv_rejectCounts.setText("" + rejectCount);
                        tv_doubtCounts.setText("" + doubtCount);
                        initStamps(agreeCount, starCount, rejectCount, doubtCount);
                        iv_feedback.setImageResource(getImageId(newStamp));
                        // Only a user whose stored role equals the TEACHER enum name reloads the
                        // detail. The reload refreshes the lists and restarts the remind
                        // countdown.
                        if (role.equals(UserPB.UserRole.TEACHER.toString())) {
                            page = 1;
                            getData(page);
                        }
                        NoticeStampCreateBean noticeStampCreateBean = new NoticeStampCreateBean();
                        noticeStampCreateBean.setNoticeStampCreate(noticeStampCreate);
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("noticeStampCreateBean", noticeStampCreateBean);
                        bundle.putInt("position", position);
                        data.putExtras(bundle);
                        // The result code is the new stamp's number. The data carries the new
                        // counts and this notice's list position, so the calling screen can update
                        // that row.
                        setResult(newStamp.getNumber(), data);
                    }
                } else {
                    DialogUtils.showPromptDialog(context, statusCode, responseBody);
                }
                return noticeStampResultBean;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                DialogUtils.showPromptDialog(context, statusCode, responseBody);
            }
        });
    }

    /**
     * Each choice closes the popup and requests its stamp. The clicked view is cast to ImageView,
     * so the click helper must hand back an ImageView or the cast throws ClassCastException.
     */
    private class MyIOnFeedBackClick implements IOnFeedBackClick {

        @Override
        public void OnStarClick(View v) {
            dismissPopupWindow(feedBackPopupWindow);
            ImageView iv_feedback = (ImageView) v;
            requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.STAR);
        }

        @Override
        public void OnAgreeClick(View v) {
            dismissPopupWindow(feedBackPopupWindow);
            ImageView iv_feedback = (ImageView) v;
            requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.AGREE);
        }

        @Override
        public void OnRejectClick(View v) {
            dismissPopupWindow(feedBackPopupWindow);
            ImageView iv_feedback = (ImageView) v;
            requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.REJECT);

        }

        @Override
        public void OnDoubtClick(View v) {
            dismissPopupWindow(feedBackPopupWindow);
            ImageView iv_feedback = (ImageView) v;
            requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.DOUBT);
        }
    }
}
