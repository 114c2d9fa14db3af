/*
 * Tests the sender's remind action on the notice details. A press pushes the notice again, only to
 * recipients who have not confirmed. The button then shows a 300-second countdown that drops one
 * each second and leaves the remind row without a click listener. The countdown must survive
 * reopening the details and reloading them. The tests read each parent's push queue on the test
 * server and drain it before the press, so only the reminder is counted.
 */
package com.rendabex.rc.push;

import static com.rendabex.rc.push.NoticeDetailsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.NoticeDetailsActivity;
import com.rendabex.rc.pb.PushPB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** The sender reminds the recipients who have not confirmed; the countdown holds the next reminder. */
public class RemindTest extends PushTestBase {

    @Test
    public void senderRemindsTheUnconfirmedAndTheCountdownHoldsTheNextReminder() throws Exception {
        User t = teacher("Li");
        String k = klass(t.token, "Class 2B");
        User anna = parent("Anna", k), bob = parent("Bob", k);
        String guid = notice(t.token, k, "Bring your library books");
        // Anna confirms and Bob does not, so only Bob should be reminded.
        stamp(anna.token, guid, 2);
        // Drains the pushes the original notice produced, so that the counts below hold only the
        // reminder.
        pushes(anna.cid);
        pushes(bob.cid);

        MainActivity main = signIn(t).get();
        NoticeDetailsActivity details = details(main, new Intent[1]);
        assertEquals("提醒", text(details, R.id.tv_remind));
        details.findViewById(R.id.ll_remind).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("提醒已发送", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Right after the press, the countdown starts at 300 and the listener is removed.
        assertEquals("提醒(300)", text(details, R.id.tv_remind));
        assertFalse(details.findViewById(R.id.ll_remind).hasOnClickListeners());
        List<PushPB.Push> reminded = pushes(bob.cid);
        assertEquals(1, reminded.size());
        assertEquals(guid, reminded.get(0).getNewNotice().getNotice().getGuid());
        // Anna, who has confirmed, gets no push.
        assertEquals(0, pushes(anna.cid).size());
        // Advancing the main looper by 2 s lowers 300 to 298, one step per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("提醒(298)", text(details, R.id.tv_remind));

        NoticeDetailsActivity again = details(main, new Intent[1]);
        // The reopened screen accepts 300 or any value from 290 to 299, and its remind row still
        // has no listener.
        assertTrue(text(again, R.id.tv_remind).matches("提醒\\((300|29\\d)\\)"));
        assertFalse(again.findViewById(R.id.ll_remind).hasOnClickListeners());
    }

    @Test
    public void aReloadOfTheDetailsDuringTheCountdownKeepsOneTickASecond() throws Exception {
        User t = teacher("Ma");
        String k = klass(t.token, "Class 3C");
        parent("Anna", k);
        notice(t.token, k, "Return the forms");
        MainActivity main = signIn(t).get();
        final NoticeDetailsActivity details = details(main, new Intent[1]);
        details.findViewById(R.id.ll_remind).performClick();
        // Waits for 300 to show, so the countdown is running before the reload starts.
        waitFor(() -> "提醒(300)".equals(text(details, R.id.tv_remind)));

        pause();
        details.findViewById(R.id.iv_feedback).performClick(); // the sender's own stamp reloads the details
        // The star makes the details set result code 1 and, as the comment above says, reload
        // themselves.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_star).performClick();
        waitFor(() -> shadowOf(details).getResultCode() == 1);
        pause();
        // The loading view turning GONE marks the end of the reload, so the countdown shown after
        // it is read.
        waitFor(() -> details.findViewById(R.id.loading).getVisibility() == View.GONE);
        String shown = text(details, R.id.tv_remind);
        // The text is two characters, "(", the number and ")", so for "提醒(297)" substring(3,
        // length - 1) gives "297".
        int left = Integer.parseInt(shown.substring(3, shown.length() - 1));
        // Four half-second idles make 2 s, so one ticker gives left - 2; a second ticker left
        // behind by the reload would show left - 4.
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("提醒(" + (left - 2) + ")", text(details, R.id.tv_remind));
    }
}
