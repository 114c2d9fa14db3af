/*
 * Tests the notice feed page in MainActivity from both sides. For parents it checks paging,
 * pull-down refresh, the unread badge, and confirming a notice from its row, including while a
 * push adds rows. For teachers it checks stamp counts and the confirmed share. Users, classes and
 * notices are made on StubServer through NoticeTestBase, and login() returns MainActivity only
 * once the feed's first page is in. The rest covers the local notice cache, which the feed shows
 * before the server answers, and the feed's day labels.
 */
package com.rendabex.rc.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.SplashActivity;
import com.rendabex.rc.db.dao.NoticesDatabaseDao;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.utils.MyTimeUtils;
import com.rendabex.rc.pb.NoticeMinesPB;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.view.BadgeView;
import com.igexin.sdk.PushConsts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Base64;

/** The notice feed (NoticePager in MainActivity) and confirming a notice from it; its cache. */
public class NoticeFeedTest extends NoticeTestBase {

    /**
     * Returns the badge's text, or "hidden" when it is not visible, so every badge state can be
     * checked with one string comparison.
     */
    static String badge(MainActivity main) {
        BadgeView badge = main.getBadge();
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "hidden";
    }

    /** A parent's unconfirmed row shows the sender and the time only, with the read button. */
    static String newMessage(View row) {
        // An empty string means the unconfirmed strip is hidden, which is how the tests tell that
        // a notice was confirmed.
        return row.findViewById(R.id.ll_new_message).getVisibility() == View.VISIBLE
                ? ((TextView) row.findViewById(R.id.tv_new_message)).getText().toString() : "";
    }

    /** Taps XListView's "load more" footer. */
    static void loadMore(ListView list) {
        // The list's last position is XListView's footer; its content view is what takes the "load
        // more" tap.
        row(list, list.getCount() - 1).findViewById(R.id.xlistview_footer_content).performClick();
    }

    @Test
    public void parentsFeedListsRefreshesAndPagesWithTheUnreadBadge() throws Exception {
        String ted = teacher(email("Ted")), una = teacher(email("Una"));
        String owls = klass(ted, "Owls"), cats = klass(una, "Cats");
        String pam = email("Pam");
        String pamToken = parent(pam, owls);
        // 22 notices give one full page of 20 plus a second page of 2; notice rows are read from
        // position 1.
        for (int i = 1; i <= 22; i++) notice(ted, owls, "Owls notice " + i);
        ActivityController<MainActivity> main = login(pam);
        final ListView list = list(main.get());
        assertEquals(20, rows(list));
        // The badge counts all 22 unread notices, not just the 20 on screen.
        assertEquals("22", badge(main.get()));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_read).getVisibility());

        loadMore(list);
        waitFor(() -> rows(list) == 22);

        // The parent joins a second class through the API and a notice is sent there, so a refresh
        // must bring in a new newest row.
        call("POST", "/user/klasses", pamToken, "klass_code", cats);
        notice(una, cats, "Cats notice");
        pause();
        // Pulling down reloads the first page: back to 20 rows, with the new notice from the
        // second class on top and the badge at 23.
        pullDown(list);
        waitFor(() -> rows(list) == 20 && newMessage(row(list, 1)).startsWith("Una "));
        assertEquals("23", badge(main.get()));
        pause();
        // Paging again after the refresh brings in the last 3, for 23 rows in total.
        loadMore(list);
        waitFor(() -> rows(list) == 23);
    }

    @Test
    public void loadMoreAfterTheLastPageStopsTheFooter() throws Exception {
        String ted = teacher(email("Ted"));
        String owls = klass(ted, "Owls");
        String pam = email("Pam");
        parent(pam, owls);
        notice(ted, owls, "Only one");
        ListView list = list(login(pam).get());
        assertEquals(1, rows(list));
        // Asking for more with no further page stops the footer's spinner and shows its hint text
        // again.
        loadMore(list);
        shadowOf(Looper.getMainLooper()).idle();
        View footer = row(list, list.getCount() - 1);
        assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
    }

    /** What a confirmed row shows: text, first-read mark, the stamp counts that are shown. */
    static String confirmed(View row) {
        // The result is built as content, then " | first" if that mark is shown, then one " | name
        // count" for each visible stamp box, in star, agree, reject, doubt order, for example
        // "Ted:Bring boots | agree 2".
        StringBuilder sb = new StringBuilder(((TextView) row.findViewById(R.id.tv_content)).getText());
        if (row.findViewById(R.id.tv_first_read).getVisibility() == View.VISIBLE) sb.append(" | first");
        int[] boxes = {R.id.ll_star, R.id.ll_agree, R.id.ll_reject, R.id.ll_doubt};
        int[] counts = {R.id.tv_starCounts, R.id.tv_agreeCounts, R.id.tv_rejectCounts, R.id.tv_doubtCounts};
        String[] names = {"star", "agree", "reject", "doubt"};
        for (int i = 0; i < 4; i++)
            if (row.findViewById(boxes[i]).getVisibility() == View.VISIBLE)
                sb.append(" | ").append(names[i]).append(' ').append(((TextView) row.findViewById(counts[i])).getText());
        return sb.toString();
    }

    @Test
    public void parentConfirmsNoticesFromTheListAndBadgeAndCountsFollow() throws Exception {
        String ted = teacher(email("Ted"));
        String owls = klass(ted, "Owls");
        String pam = email("Pam");
        parent(pam, owls);
        String quinn = parent(email("Quinn"), owls);
        String boots = notice(ted, owls, "Bring boots");
        notice(ted, owls, "No school Monday");
        // Stamp 2 is agree: the senders' test maps stamps 1 to 4 onto star, agree, reject and
        // doubt. One other parent has agreed before login.
        stamp(quinn, boots, 2);
        ActivityController<MainActivity> main = login(pam);
        final ListView list = list(main.get());
        assertEquals("2", badge(main.get()));

        // Confirming the newest notice hides its unconfirmed strip and shows the first mark with
        // agree 1, since no one else had stamped it. The badge drops from 2 to 1.
        row(list, 1).findViewById(R.id.btn_read).performClick();
        waitFor(() -> newMessage(row(list, 1)).isEmpty());
        assertEquals("Ted:No school Monday | first | agree 1", confirmed(row(list, 1)));
        assertEquals("1", badge(main.get()));

        // The older notice already had one agree, so confirming it gives agree 2 without the first
        // mark, and the badge at 0 is hidden.
        row(list, 2).findViewById(R.id.btn_read).performClick();
        waitFor(() -> newMessage(row(list, 2)).isEmpty());
        assertEquals("Ted:Bring boots | agree 2", confirmed(row(list, 2)));
        assertEquals("hidden", badge(main.get()));
    }

    @Test
    public void confirmationLandsOnItsNoticeWhenAPushShiftsTheRowsMeanwhile() throws Exception {
        String ted = teacher(email("Ted"));
        String owls = klass(ted, "Owls");
        String pam = email("Pam");
        String pamToken = parent(pam, owls);
        notice(ted, owls, "One");
        notice(ted, owls, "Two");
        final MainActivity main = login(pam).get();
        final ListView list = list(main);
        // The pushed notice is copied from the server's own first notice with a new guid and
        // content, so it differs only in those fields, and its badge of 3 counts three unread
        // notices.
        NoticeMinesPB.NoticeMines mines = NoticeMinesPB.NoticeMines.parseFrom(call("GET", "/notice/mines", pamToken));
        PushPB.Push push = PushPB.Push.newBuilder().setType(PushPB.Push.Type.NEW_NOTICE).setNewNotice(PushPB.Push.NoticeContext
                .newBuilder().setNotice(mines.getNotices(0).toBuilder().setGuid("pushed").setContent("Three"))
                .setBadges(UserPB.User.Badge.newBuilder().setNotice(3))).build();
        // Holding the lock on stubserver.Api keeps the confirmation's answer back until the push
        // has been handled.
        synchronized (Class.forName("stubserver.Api")) { // the confirmation's answer comes after the push
            row(list, 1).findViewById(R.id.btn_read).performClick();
            // The push payload is sent Base64-encoded; idling the looper lets the receiver insert
            // the new row at the top while the lock is still held.
            main.sendBroadcast(new Intent("com.igexin.sdk.action.stubappid").setPackage(main.getPackageName())
                    .putExtra("action", PushConsts.GET_MSG_DATA).putExtra("payload", Base64.getEncoder().encode(push.toByteArray())));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the push, the tapped notice has moved from position 1 to 2, and the answer must
        // land on it there.
        waitFor(() -> newMessage(row(list, 2)).isEmpty());
        assertEquals("Ted:Two | first | agree 1", confirmed(row(list, 2)));
        assertEquals(3, rows(list));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_new_message).getVisibility()); // the pushed one is still new
    }

    @Test
    public void sendersFeedShowsStampCountsAndTheConfirmedShare() throws Exception {
        String mail = email("Ivy");
        String ivy = teacher(mail);
        String bees = klass(ivy, "Bees");
        String[] p = new String[5];
        // Five parents join the class, so every share is counted out of 5.
        for (int i = 0; i < 5; i++) p[i] = parent(email("Kid"), bees);
        String mixed = notice(ivy, bees, "Field trip form");
        // Parents 1 to 4 stamp 1 to 4, one stamp each, so the row shows a count of 1 in all four
        // boxes.
        for (int i = 0; i < 4; i++) stamp(p[i], mixed, i + 1);
        String all = notice(ivy, bees, "Picture day");
        // All five parents agree, which gives 5 / 5 and the all-read background.
        for (int i = 0; i < 5; i++) stamp(p[i], all, 2);
        notice(ivy, bees, "Lunch menu");
        ListView list = list(login(mail).get());
        assertEquals(3, rows(list));
        String[] expected = {"Ivy:Lunch menu", "Ivy:Picture day | agree 5", "Ivy:Field trip form | star 1 | agree 1 | reject 1 | doubt 1"};
        String[] share = {"0 / 5", "5 / 5", "1 / 5"};
        // Rows are newest first; only the fully confirmed notice gets bg_message_all_read, so 0 /
        // 5 and 1 / 5 both use the plain read-number background.
        int[] look = {R.drawable.bg_message_read_number, R.drawable.bg_message_all_read, R.drawable.bg_message_read_number};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i + 1);
            assertEquals(expected[i], confirmed(row));
            TextView number = (TextView) row.findViewById(R.id.tv_message_read_number);
            assertEquals(share[i], number.getText().toString());
            assertEquals(look[i], shadowOf(number.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void feedIsCachedAndShownOnTheNextOpenBeforeTheServerAnswers() throws Exception {
        String ted = teacher(email("Ted"));
        String owls = klass(ted, "Owls");
        String pam = email("Pam");
        parent(pam, owls);
        notice(ted, owls, "One");
        notice(ted, owls, "Two");
        ActivityController<MainActivity> main = login(pam);
        assertEquals(2, rows(list(main.get())));
        NoticesDatabaseDao cache = new NoticesDatabaseDao(main.get());
        // After the first load, both notices are in the local cache.
        assertEquals(2, cache.queryNotices().size());
        // The activity is destroyed, so the next MainActivity starts without this one's in-memory
        // list.
        main.pause().stop().destroy();

        notice(ted, owls, "Three");
        // SplashActivity, with the token still stored, starts MainActivity; its intent is used to
        // open the feed as the launcher would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent open = nextStarted(splash);
        final ListView list;
        // While the lock holds back the server's answer, the feed can only show the 2 cached rows.
        synchronized (Class.forName("stubserver.Api")) { // the server is busy: its answer comes after the screen is up
            list = list(Robolectric.buildActivity(MainActivity.class, open).setup().get());
            assertEquals(2, rows(list));
        }
        // Once the lock is released, the server's 3 notices replace the cached ones in the list,
        // and the cache grows to 3.
        waitFor(() -> rows(list) == 3);
        assertEquals(3, cache.queryNotices().size());
    }

    @Test
    public void feedCacheKeepsWhetherTheNoticesClassTakesJoinsOnInsertAndUpdate() {
        NoticesDatabaseDao cache = new NoticesDatabaseDao(RuntimeEnvironment.getApplication());
        // buildPartial is used because these builders fill only the fields the cache round-trip
        // needs.
        KlassPB.Klass.ListItem.Builder owls = KlassPB.Klass.ListItem.newBuilder().setKlassCode("OWL111").setAllowJoin(true);
        NoticePB.Notice.ListItem.Builder n = NoticePB.Notice.ListItem.newBuilder().setGuid("g1").setLinkToKlass(owls.buildPartial());
        cache.insertNotices(n.buildPartial());
        assertTrue(cache.queryNotices().get(0).getLinkToKlass().getAllowJoin());
        // Updating the same guid with allowJoin false must overwrite the cached value, not keep
        // the one from the insert.
        cache.updateNotice(n.setLinkToKlass(owls.setAllowJoin(false).buildPartial()).buildPartial());
        assertFalse(cache.queryNotices().get(0).getLinkToKlass().getAllowJoin());
    }

    @Test
    public void dateBarCountsTheDaysAcrossTheYear() {
        // MyTimeUtils.getTime takes seconds, so the current time is divided by 1000; the
        // assertions pin its labels for a time one year back and one day back.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("30天前", MyTimeUtils.getTime(now - 365L * 24 * 3600, RuntimeEnvironment.getApplication()));
        assertEquals("昨天", MyTimeUtils.getTime(now - 24 * 3600, RuntimeEnvironment.getApplication()));
    }
}
