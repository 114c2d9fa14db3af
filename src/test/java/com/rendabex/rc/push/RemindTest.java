package com.rendabex.rc.push;

import static com.rendabex.rc.push.NoticeDetailsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.NoticeDetailsActivity;
import com.rendabex.rc.pb.PushPB;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** Job 23: the sender reminds the recipients who have not confirmed; the countdown holds the next reminder. */
public class RemindTest extends PushTestBase {

    @Test
    public void senderRemindsTheUnconfirmedAndTheCountdownHoldsTheNextReminder() throws Exception {
        User t = teacher("Li");
        String k = klass(t.token, "Class 2B");
        User anna = parent("Anna", k), bob = parent("Bob", k);
        String guid = notice(t.token, k, "Bring your library books");
        stamp(anna.token, guid, 2);
        pushes(anna.cid);
        pushes(bob.cid);

        MainActivity main = signIn(t).get();
        NoticeDetailsActivity details = details(main, new Intent[1]);
        assertEquals("提醒", text(details, R.id.tv_remind));
        details.findViewById(R.id.ll_remind).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("提醒已发送", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("提醒(300)", text(details, R.id.tv_remind));
        assertFalse(details.findViewById(R.id.ll_remind).hasOnClickListeners());
        List<PushPB.Push> reminded = pushes(bob.cid);
        assertEquals(1, reminded.size());
        assertEquals(guid, reminded.get(0).getNewNotice().getNotice().getGuid());
        assertEquals(0, pushes(anna.cid).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("提醒(298)", text(details, R.id.tv_remind));

        NoticeDetailsActivity again = details(main, new Intent[1]);
        assertTrue(text(again, R.id.tv_remind).matches("提醒\\((300|29\\d)\\)"));
        assertFalse(again.findViewById(R.id.ll_remind).hasOnClickListeners());
    }
}
