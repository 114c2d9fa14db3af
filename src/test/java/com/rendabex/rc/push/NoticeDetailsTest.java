/*
 * Drives the sender's notice details screen under Robolectric. Each test first builds its class,
 * parents, notice and stamps as other users over HTTP, then signs the teacher in through the app.
 * It then opens the feed's first notice and checks the details' texts, the feedback popup, the
 * share intent and the popup's position. A stamp chosen in the popup reaches the feed row only
 * when the test hands the details' activity result back to MainActivity itself. details() is also
 * used by RemindTest.
 */
package com.rendabex.rc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.NoticeDetailsActivity;
import com.rendabex.rc.pb.KlassEditPB;
import com.rendabex.rc.pb.NoticeCreatePB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sender's notice details - who confirmed (in order), who has not, stamp counts, own stamp, share. */
public class NoticeDetailsTest extends PushTestBase {

    /**
     * Reads, through Robolectric's shadow, the resource id the view's current drawable was made
     * from; a view that is not an ImageView throws ClassCastException.
     */
    static int image(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** Opens the details of the feed's first notice by a click on its row. */
    static NoticeDetailsActivity details(MainActivity main, Intent[] started) throws Exception {
        // Position 1 is the first notice, because row 0 is the pull-to-refresh header.
        ListView list = rows(main, R.id.lv_notice, 1);
        pause();
        list.performItemClick(row(list, 1), 1, 0);
        // The intent is kept in started[0] because receiveResult later needs the very intent that
        // started the details.
        started[0] = nextStarted(main);
        final NoticeDetailsActivity details = open(started[0]);
        // The test waits for the details container to turn visible so that no text is read before
        // the notice has loaded.
        waitFor(() -> details.findViewById(R.id.ll_notice_details).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void senderSeesConfirmersInOrderAndCountsChangesOwnStampAndShares() throws Exception {
        User t = teacher("Wang");
        String k = klass(t.token, "Class 1A");
        User anna = parent("Anna", k), bob = parent("Bob", k);
        parent("Cara", k);
        String guid = notice(t.token, k, "Sports day on Friday");
        // Bob stamps before Anna, although Anna joined first, and they use two different stamp
        // values (2, then 4); Cara never stamps.
        stamp(bob.token, guid, 2);
        stamp(anna.token, guid, 4);

        MainActivity main = signIn(t).get();
        Intent[] started = new Intent[1];
        NoticeDetailsActivity details = details(main, started);
        // The confirmers are listed in stamp order, Bob then Anna, not in joining order.
        assertEquals("已确认: Bob, Anna", text(details, R.id.tv_readied));
        assertEquals("未确认: Cara", text(details, R.id.tv_noread));
        // With one parent on each of the two stamp values, each count shows 1.
        assertEquals("1", text(details, R.id.tv_agreeCounts));
        assertEquals("1", text(details, R.id.tv_doubtCounts));
        assertEquals(View.GONE, details.findViewById(R.id.ll_star).getVisibility());
        assertEquals("1 / 3", text(details, R.id.tv_message_read_number));

        details.findViewById(R.id.iv_feedback).performClick();
        // The click opens a popup window, so the star button is found in Robolectric's latest
        // popup rather than in the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_star).performClick();
        // The result is set after the details' own work, so the test polls for it; the star gives
        // result code 1.
        waitFor(() -> shadowOf(details).getResultCode() == 1);
        assertEquals(R.drawable.fd_s_star, image(details.findViewById(R.id.iv_feedback)));
        // Robolectric does not deliver activity results by itself, so this passes the details'
        // code and intent to MainActivity, which should put the same star on the feed row.
        shadowOf(main).receiveResult(started[0], 1, shadowOf(details).getResultIntent());
        // row() draws the row afresh from the adapter, so this checks the feed's updated data.
        assertEquals(R.drawable.fd_s_star, image(row((ListView) main.findViewById(R.id.lv_notice), 1).findViewById(R.id.iv_feedback)));

        details.findViewById(R.id.iv_bar_right_forward).performClick();
        Intent share = nextStarted(details);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the class name, a colon and the content, with no space after the
        // colon.
        assertEquals("Class 1A:Sports day on Friday", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void memberNoticeOpenedByItsTextNamesItsTargetsHoldsRemindAndReturnsTheStampToItsRow() throws Exception {
        User t = teacher("Chen");
        String k = klass(t.token, "Class 8H");
        User anna = parent("Anna", k);
        parent("Bob", k);
        // Takes member 0 of the class's edit data; the assertions below expect that to be Anna,
        // the first parent who joined.
        String annaId = KlassEditPB.KlassEdit.parseFrom(call("GET", "/klasses/" + k + "/edit", t.token))
                .getMembers().getMembers(0).getGuid();
        // The notice is sent with members[k] set to Anna's id only, so Bob is not a target; the
        // content holds a link and the word "today" after it.
        String guid = NoticeCreatePB.NoticeCreate.parseFrom(call("POST", "/notices", t.token, "klasses", k,
                "members[" + k + "]", annaId, "type", "0", "content", "See http://school.example/terms today")).getNotice().getGuid();
        // Anna, the only target, stamps, which is why the no-read line and "1 / 1" are expected
        // below.
        stamp(anna.token, guid, 2);

        MainActivity main = signIn(t).get();
        ListView list = rows(main, R.id.lv_notice, 1);
        pause();
        // tap() needs a clickable span over "today"; the link's span ends before that word, so
        // this opens the details through the content's own span.
        tap((TextView) row(list, 1).findViewById(R.id.tv_content), "today");
        Intent started = nextStarted(main);
        final NoticeDetailsActivity details = open(started);
        waitFor(() -> details.findViewById(R.id.ll_notice_details).getVisibility() == View.VISIBLE);
        assertEquals("Anna", text(details, R.id.tv_targets));
        assertEquals("发给1人", text(details, R.id.tv_more));
        assertEquals("所有人都已确认", text(details, R.id.tv_noread));
        assertEquals("1 / 1", text(details, R.id.tv_message_read_number));
        // Once every target has confirmed, the remind row has no click listener.
        assertFalse(details.findViewById(R.id.ll_remind).hasOnClickListeners());

        details.findViewById(R.id.iv_feedback).performClick();
        // The reject button gives result code 3, which the row turns into fd_s_reject.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_reject).performClick();
        waitFor(() -> shadowOf(details).getResultCode() == 3);
        shadowOf(main).receiveResult(started, 3, shadowOf(details).getResultIntent());
        // The same list object is reused, and row 1 is drawn again from the updated adapter.
        assertEquals(R.drawable.fd_s_reject, image(row(list, 1).findViewById(R.id.iv_feedback)));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void feedbackPopupOpensTenDipLeftOfItsButton() throws Exception {
        User t = teacher("Fan");
        String k = klass(t.token, "Class 4D");
        parent("Anna", k);
        notice(t.token, k, "Picnic on Sunday");
        MainActivity main = signIn(t).get();
        // A throwaway array is passed because this test never returns a result.
        NoticeDetailsActivity details = details(main, new Intent[1]);
        View button = details.findViewById(R.id.iv_feedback);
        button.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The content view's root carries the popup window's WindowManager.LayoutParams, whose x
        // is the popup's left edge in the window.
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) popup.getRootView().getLayoutParams();
        // This gives lp.x + width = at[0] - 30, so the popup's right edge sits 30 px (10 dip) left
        // of the button's left edge; with the button at x 900 and a popup 300 wide, lp.x must be
        // 570.
        assertEquals(30, at[0] - popup.getMeasuredWidth() - lp.x);
    }
}
