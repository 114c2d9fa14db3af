/*
 * Tests live updates. With a screen showing, each test either changes data on the server (a new
 * notice, a stamp, a join, a leave or a reminder) or builds a PushPB message by hand. Hand-built
 * messages are broadcast to the app's package as a GET_MSG_DATA intent with a Base64 payload. The
 * test then waits until the feed, the class list, ShowClassNoticesActivity or ClassEditActivity
 * shows the change. Several tests check what must stay the same: pushes for other classes, pushes
 * that arrive before a list's first load, and checked-notice pushes with smaller counts.
 * Notification 0 on the NotificationManager shadow shows that a push was handled.
 */
package com.rendabex.rc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.ClassEditActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.activity.UserInfoActivity;
import com.rendabex.rc.pb.KlassEditPB;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticeMinesPB;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.pb.UserPB;
import com.igexin.sdk.PushConsts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Base64;

/**
 * Pushes from the stub server reach MainActivity's pagers, the class page and the class settings
 * through the GeTui stand-in and the app's push receiver, which also posts notification 0.
 */
public class LivePushTest extends PushTestBase {

    /** The member names the class settings list, joined with ",". */
    static String members(Activity settings) {
        // Children are read in layout order, so the joined string also checks member order, e.g.
        // "Anna,Bob,Dan" after Dan joined last.
        ViewGroup list = (ViewGroup) settings.findViewById(R.id.ll_klassmembers);
        StringBuilder names = new StringBuilder();
        // An empty list yields "", which the settings tests compare against once the last member
        // has left.
        for (int i = 0; i < list.getChildCount(); i++) names.append(i == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.tv_username));
        return names.toString();
    }

    /** Opens the first class of MainActivity's class tab. */
    static ActivityController<ShowClassNoticesActivity> classPage(MainActivity main, int list) throws Exception {
        pause();
        // The class tab must be selected before its list can be waited on.
        main.findViewById(R.id.rb_class).performClick();
        ListView classes = rows(main, list, 1);
        pause();
        // Clicking position 1 starts ShowClassNoticesActivity. Robolectric does not launch started
        // activities itself, so the recorded intent is built and set up by hand.
        classes.performItemClick(row(classes, 1), 1, 0);
        return Robolectric.buildActivity(ShowClassNoticesActivity.class, nextStarted(main)).setup();
    }

    @Test
    public void parentFeedAndClassPageTakeNewNoticesAndMainCancelsTheNotification() throws Exception {
        User t = teacher("Zhou");
        String k = klass(t.token, "Class 5E");
        User anna = parent("Anna", k);
        ActivityController<MainActivity> app = signIn(anna);
        final MainActivity main = app.get();
        // The visible no-message view shows that the empty feed finished loading before the notice
        // is posted, so the notice can only arrive as a push.
        waitFor(() -> main.findViewById(R.id.tv_nomsg).getVisibility() == View.VISIBLE);

        String guid = notice(t.token, k, "School closes at noon");
        ListView feed = rows(main, R.id.lv_notice, 1);
        assertTrue(text(row(feed, 1), R.id.tv_new_message).startsWith("Zhou "));
        // The badge counts the one unread pushed notice.
        assertEquals("1", main.getBadge().getText().toString());
        final NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push receiver posts notification id 0 with the notice content as its text.
        assertEquals("School closes at noon", shadowOf(nm).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
        // Taking MainActivity through stop and restart must cancel notification 0, as the null
        // check after it shows.
        app.pause().stop().restart().start().resume();
        assertNull(shadowOf(nm).getNotification(0));
        // The remind call makes the server push the same notice again, which posts notification 0
        // once more.
        call("GET", "/notices/" + guid + "/remind", t.token);
        waitFor(() -> shadowOf(nm).getNotification(0) != null);
        // The adapter holds three rows besides the notices, so a count of 4 means the reminder did
        // not add a second copy of the notice.
        assertEquals(1, feed.getAdapter().getCount() - 3);

        ShowClassNoticesActivity page = classPage(main, R.id.lv_addedClass).get();
        rows(page, R.id.lv_classNotices, 1);
        notice(t.token, k, "Bring a raincoat");
        // A notice posted while the class page is open must add a second row there.
        rows(page, R.id.lv_classNotices, 2);
    }

    @Test
    public void teacherFeedTakesStampsAndClassListTakesMembers() throws Exception {
        User t = teacher("Wu");
        String k = klass(t.token, "Class 6F");
        User anna = parent("Anna", k);
        String guid = notice(t.token, k, "Parents meeting on Monday");
        MainActivity main = signIn(t).get();
        final ListView feed = rows(main, R.id.lv_notice, 1);
        // The read counter is readers over members: 0 readers in a class of 1.
        assertEquals("0 / 1", text(row(feed, 1), R.id.tv_message_read_number));

        stamp(anna.token, guid, 2);
        // A stamp of 2 from Anna counts as a read and as an agree; at 280 a stamp of 4 counts as a
        // doubt.
        waitFor(() -> "1 / 1".equals(text(row(feed, 1), R.id.tv_message_read_number)));
        assertEquals("1", text(row(feed, 1), R.id.tv_agreeCounts));

        pause();
        main.findViewById(R.id.rb_class).performClick();
        final ListView classes = rows(main, R.id.lv_myClass, 1);
        // Class size is the member count followed by 人. Joins and leaves move it both ways through
        // pushes.
        assertEquals("1人", text(row(classes, 1), R.id.tv_classSize));
        parent("Bob", k);
        waitFor(() -> "2人".equals(text(row(classes, 1), R.id.tv_classSize)));
        // DELETE on Anna's class link removes her from the class, which the server pushes to the
        // teacher.
        call("DELETE", "/user/klasses/" + k, anna.token);
        waitFor(() -> "1人".equals(text(row(classes, 1), R.id.tv_classSize)));
    }

    @Test
    public void classPageAndClassSettingsTakeMembersAndStamps() throws Exception {
        User t = teacher("Qian");
        String k = klass(t.token, "Class 7G");
        User anna = parent("Anna", k);
        String guid = notice(t.token, k, "Swimming lessons start");
        MainActivity main = signIn(t).get();
        ActivityController<ShowClassNoticesActivity> shown = classPage(main, R.id.lv_myClass);
        final ShowClassNoticesActivity page = shown.get();
        final ListView notices = rows(page, R.id.lv_classNotices, 1);
        // The bar shows the class code and member count; later waits watch only its tail as
        // members change.
        assertEquals("编号:" + k + " 1人", text(page, R.id.tv_bar_classNum));

        User bob = parent("Bob", k);
        waitFor(() -> text(page, R.id.tv_bar_classNum).endsWith(" 2人"));
        stamp(anna.token, guid, 4);
        waitFor(() -> "1".equals(text(row(notices, 1), R.id.tv_doubtCounts)));
        call("DELETE", "/user/klasses/" + k, anna.token);
        waitFor(() -> text(page, R.id.tv_bar_classNum).endsWith(" 1人"));

        pause();
        page.findViewById(R.id.ll_bar_title).performClick();
        // The class page is paused before the settings screen opens, as it would be when another
        // activity comes to the front.
        shown.pause();
        final ClassEditActivity settings = open(nextStarted(page));
        // Only Bob is listed after Anna left; the settings list shows parents but not the teacher.
        waitFor(() -> "Bob".equals(members(settings)));
        call("DELETE", "/user/klasses/" + k, bob.token);
        // The subtitle is members over a limit of 100, so it drops to 0/100 when Bob leaves.
        waitFor(() -> text(settings, R.id.tv_subtitle).equals("成员 0/100"));
        assertEquals("", members(settings));
        parent("Cara", k);
        waitFor(() -> "Cara".equals(members(settings)));
        assertEquals("成员 1/100", text(settings, R.id.tv_subtitle));
    }

    @Test
    public void classPageLeavesThePushesOfOtherClassesAlone() throws Exception {
        User t = teacher("Jiang"), lin = teacher("Lin");
        String a = klass(t.token, "Class 2B"), b = klass(t.token, "Class 3C"), c = klass(lin.token, "Class 4D");
        // The teacher also joins Lin's class c, so pushes for c reach this teacher while a page
        // for a or b is open.
        call("POST", "/user/klasses", t.token, "klass_code", c);
        notice(t.token, a, "Library day");
        notice(t.token, b, "Library day");
        MainActivity main = signIn(t).get();
        final ShowClassNoticesActivity page = classPage(main, R.id.lv_myClass).get();
        ListView notices = rows(page, R.id.lv_classNotices, 1);
        String intro = text(page, R.id.tv_bar_classNum);
        final NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

        // Lin's notice in c posts notification 0 but must not add a row to the open page.
        notice(lin.token, c, "Choir practice");
        waitFor(() -> shadowOf(nm).getNotification(0) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(notices));
        // Bob joins whichever of a and b is not the open page, chosen from the title, so the test
        // does not rely on which class opened first.
        parent("Bob", text(page, R.id.tv_bar_title).equals("Class 2B") ? b : a);
        // The join posts notification 0 with the new_message string. Waiting for that text shows
        // the push was handled before the bar is compared.
        waitFor(() -> page.getString(R.string.new_message).equals(shadowOf(nm).getNotification(0).extras.getString(Notification.EXTRA_TEXT)));
        shadowOf(Looper.getMainLooper()).idle();
        // The bar must still equal the text read before, so a join in another class did not change
        // this page's count.
        assertEquals(intro, text(page, R.id.tv_bar_classNum));
    }

    @Test
    public void confirmAnsweredAfterANewNoticeArrivedMarksTheConfirmedNotice() throws Exception {
        User t = teacher("He");
        String k = klass(t.token, "Class 2K");
        User anna = parent("Anna", k);
        notice(t.token, k, "Trip on Tuesday");
        MainActivity main = signIn(anna).get();
        ShowClassNoticesActivity page = classPage(main, R.id.lv_addedClass).get();
        final ListView notices = rows(page, R.id.lv_classNotices, 1);
        // The row's item serves as a template for a new notice in the same class.
        NoticePB.Notice.ListItem trip = (NoticePB.Notice.ListItem) notices.getItemAtPosition(1);

        // Confirming sends a request; the push below is broadcast before its answer comes back.
        row(notices, 1).findViewById(R.id.btn_read).performClick();
        // while the confirm is on its way, a new notice of the class comes in at the top of the list
        PushPB.Push push = PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_NOTICE).setNewNotice(PushPB.Push.NoticeContext.newBuilder()
                .setNotice(trip.toBuilder().setGuid("n" + uid()).setContent("Bring lunch")).setBadges(UserPB.User.Badge.newBuilder().setNotice(1))).build();
        // A fresh guid keeps the pushed notice from being taken for the trip notice itself.
        main.sendBroadcast(new Intent("com.igexin.sdk.action.stubappid").setPackage(main.getPackageName())
                .putExtra("action", PushConsts.GET_MSG_DATA).putExtra("payload", Base64.getEncoder().encode(push.toByteArray())));
        // The wait ends once two rows exist and exactly one of them is still unconfirmed.
        waitFor(() -> rows(notices) == 2 && (unconfirmed(row(notices, 1)) != unconfirmed(row(notices, 2))));
        // The new notice at the top stays unconfirmed while the trip notice, now second, lost its
        // marker. The confirm must mark the notice it was sent for, not whatever row now sits at
        // the clicked position.
        assertTrue(unconfirmed(row(notices, 1)));
        // Content shows as sender name, a colon and the text.
        assertEquals("He:Trip on Tuesday", text(row(notices, 2), R.id.tv_content));
    }

    @Test
    public void classPageTakesAStampPushThatComesBeforeItsFirstList() throws Exception {
        User t = teacher("Ding");
        String k = klass(t.token, "Class 1C");
        User anna = parent("Anna", k);
        String guid = notice(t.token, k, "Sports day");
        stamp(anna.token, guid, 2);
        MainActivity main = signIn(t).get();
        pause();
        main.findViewById(R.id.rb_class).performClick();
        ListView classes = rows(main, R.id.lv_myClass, 1);
        pause();
        classes.performItemClick(row(classes, 1), 1, 0);
        ShowClassNoticesActivity page = Robolectric.buildActivity(ShowClassNoticesActivity.class, nextStarted(main)).create().start().resume().get();
        // Anna's stamp is pushed while the page's first request is still on its way
        PushPB.Push push = PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_STAMP).setNewStamp(PushPB.Push.StampContext.newBuilder()
                .setNoticeGuid(guid).setStarCount(0).setAgreeCount(1).setRejectCount(0).setDoubtCount(0)).build();
        main.sendBroadcast(new Intent("com.igexin.sdk.action.stubappid").setPackage(main.getPackageName())
                .putExtra("action", PushConsts.GET_MSG_DATA).putExtra("payload", Base64.getEncoder().encode(push.toByteArray())));
        ListView notices = rows(page, R.id.lv_classNotices, 1);
        // Once the first list is in, the notice must show Anna's single agree.
        assertEquals("1", text(row(notices, 1), R.id.tv_agreeCounts));
    }

    static boolean unconfirmed(View row) {
        // A visible ll_new_message marks a notice the user has not yet confirmed.
        return row.findViewById(R.id.ll_new_message).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pushesThatComeBeforeTheFeedsFirstAnswerAreTaken() throws Exception {
        User t = teacher("Sun");
        String k = klass(t.token, "Class 3C");
        parent("Anna", k);
        String guid = notice(t.token, k, "Library day");
        // The pushes below are built from the server's own list item, so they describe exactly the
        // notice the feed will load.
        NoticePB.Notice.ListItem shown = NoticeMinesPB.NoticeMines.parseFrom(call("GET", "/notice/mines", t.token)).getNotices(0);
        // A stamp, a new-notice and a checked push all name the same notice. After the feed's late
        // first answer, that notice must head the feed with its content intact.
        PushPB.Push[] pushes = {
                PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_STAMP).setNewStamp(PushPB.Push.StampContext.newBuilder()
                        .setNoticeGuid(guid).setStarCount(0).setAgreeCount(1).setRejectCount(0).setDoubtCount(0)).build(),
                PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_NOTICE).setNewNotice(PushPB.Push.NoticeContext.newBuilder()
                        .setNotice(shown).setBadges(UserPB.User.Badge.newBuilder().setNotice(0))).build(),
                PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_NOTICE_CHECKED).setNewNoticeChecked(
                        PushPB.Push.CheckContext.newBuilder().setNotice(shown.toBuilder().setAgreeCount(1))).build()};
        Activity start = launch();
        start.findViewById(R.id.tv_login).performClick();
        Activity login = open(nextStarted(start));
        pause();
        signIn(login, t.email, PW);
        Intent open = nextStarted(login);
        MainActivity main;
        synchronized (Class.forName("stubserver.Api")) { // the server is busy: the feed's first answer comes after the pushes
            main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
            for (PushPB.Push push : pushes) {
                main.sendBroadcast(new Intent("com.igexin.sdk.action.stubappid").setPackage(main.getPackageName())
                        .putExtra("action", PushConsts.GET_MSG_DATA).putExtra("payload", Base64.getEncoder().encode(push.toByteArray())));
                // Each push is handled on the main looper before the next one is sent.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        ListView feed = rows(main, R.id.lv_notice, 1);
        assertEquals("Sun:Library day", text(row(feed, 1), R.id.tv_content));
    }

    @Test
    public void checkedNoticePushNeverRollsTheCountsBack() throws Exception {
        User t = teacher("Feng");
        String k = klass(t.token, "Class 9J");
        User anna = parent("Anna", k);
        parent("Bob", k);
        stamp(anna.token, notice(t.token, k, "Concert tickets"), 2);
        MainActivity main = signIn(t).get();
        ListView feed = rows(main, R.id.lv_notice, 1);
        NoticePB.Notice.ListItem shown = NoticeMinesPB.NoticeMines.parseFrom(call("GET", "/notice/mines", t.token)).getNotices(0);
        // The notice has one agree among two members. A pushed agree count of 0 must leave the
        // counter at 1 / 2, while a count of 2 raises it to 2 / 2.
        for (int agreed : new int[]{0, 2}) {
            PushPB.Push push = PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_NOTICE_CHECKED).setNewNoticeChecked(
                    PushPB.Push.CheckContext.newBuilder().setNotice(shown.toBuilder().setAgreeCount(agreed))).build();
            main.sendBroadcast(new Intent("com.igexin.sdk.action.stubappid").setPackage(main.getPackageName())
                    .putExtra("action", PushConsts.GET_MSG_DATA).putExtra("payload", Base64.getEncoder().encode(push.toByteArray())));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(agreed == 0 ? "1 / 2" : "2 / 2", text(row(feed, 1), R.id.tv_message_read_number));
        }
    }

    /** Hands a push to the app's push receiver as the GeTui stand-in does. */
    static void push(Activity a, PushPB.Push push) {
        a.sendBroadcast(new Intent("com.igexin.sdk.action.stubappid").setPackage(a.getPackageName())
                .putExtra("action", PushConsts.GET_MSG_DATA).putExtra("payload", Base64.getEncoder().encode(push.toByteArray())));
        // Idling the main looper lets the receiver's work finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void classSettingsTakeOnlyTheirClassesPushesAndForgetARemovedMember() throws Exception {
        User t = teacher("Jin");
        String other = klass(t.token, "Class 8K"), k = klass(t.token, "Class 9L");
        parent("Anna", k);
        parent("Bob", k);
        // Bob's member record is read from the edit endpoint at index 1, after Anna, so the join
        // push below names a real member already in the class.
        KlassPB.Klass.Member bob = KlassEditPB.KlassEdit.parseFrom(call("GET", "/klasses/" + k + "/edit", t.token)).getMembers().getMembers(1);
        MainActivity main = signIn(t).get();
        ActivityController<ShowClassNoticesActivity> shown = classPage(main, R.id.lv_myClass);
        ShowClassNoticesActivity page = shown.get();
        pause();
        page.findViewById(R.id.ll_bar_title).performClick();
        shown.pause();
        final ClassEditActivity settings = Robolectric.buildActivity(ClassEditActivity.class, nextStarted(page)).setup().get();
        // The push's class item names k, so it is aimed at the open settings screen.
        KlassPB.Klass.ListItem klass = KlassPB.Klass.ListItem.newBuilder().setKlassCode(k).setName("Class 9L").setIntro("")
                .setIsOwner(true).build();
        push(settings, PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_KLASS_MEMBER).setNewKlassMember(PushPB.Push.MemberContext
                .newBuilder().setKlass(klass).setMember(bob)).build());
        waitFor(() -> "Anna,Bob".equals(members(settings))); // a join push before the member list loaded changes nothing

        // Cara joins the other class and must not appear here; Dan joins k and must appear.
        parent("Cara", other);
        parent("Dan", k);
        waitFor(() -> "Anna,Bob,Dan".equals(members(settings)));
        assertEquals("成员 3/100", text(settings, R.id.tv_subtitle));

        ViewGroup list = (ViewGroup) settings.findViewById(R.id.ll_klassmembers);
        // Child 0 is Anna. Removing her goes through UserInfoActivity and the result it returns.
        list.getChildAt(0).performClick();
        Intent asked = nextStarted(settings);
        UserInfoActivity info = open(asked);
        info.findViewById(R.id.tv_deleteUser).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(info::isFinishing);
        // Robolectric does not deliver activity results by itself, so the finished screen's result
        // code and intent are handed back to the settings screen by hand.
        shadowOf(settings).receiveResult(asked, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        // The result alone removes Anna from the list, with no push involved.
        assertEquals("Bob,Dan", members(settings));
        parent("Eve", k);
        waitFor(() -> "Bob,Dan,Eve".equals(members(settings)));
        // The count is back to 3 after Eve joins: Bob, Dan and Eve.
        assertEquals("成员 3/100", text(settings, R.id.tv_subtitle));

        // An exit push whose guid matches no member must leave both the list and the count as they
        // are.
        push(settings, PushPB.Push.newBuilder().setType(PushPB.Push.Type.MEMBER_EXIT_KLASS).setMemberExitKlass(PushPB.Push.ExitContext
                .newBuilder().setKlass(klass).setGuid("nobody")).build());
        assertEquals("Bob,Dan,Eve", members(settings));
        assertEquals("成员 3/100", text(settings, R.id.tv_subtitle));
    }
}
