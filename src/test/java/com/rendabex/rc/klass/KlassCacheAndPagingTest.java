/*
 * Checks the local SQLite caches behind the class lists, and the lists' paging. The DAO tests
 * round-trip fully filled KlassPB and NoticePB list items through the klasses and klass_notices
 * tables. Through watched, they also record every cursor and database a call opens, to prove each
 * is closed. The screen tests create classes and notices at the server, then open the class tab
 * and the class page. The cached rows show first and the server's rows after the reply, 20 to a
 * page, with the footer loading more and a pull-down starting over.
 */
package com.rendabex.rc.klass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.db.dao.KlassNoticesDatabaseDao;
import com.rendabex.rc.db.NoticesSQLiteOpenHelper;
import com.rendabex.rc.db.dao.KlassesDatabaseDao;
import com.rendabex.rc.db.dao.NoticesDatabaseDao;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticePB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The rules the class lists rest on: the klasses and klass_notices caches, and paging with has_more. */
public class KlassCacheAndPagingTest extends KlassTestBase {

    static KlassPB.Klass.ListItem klass(String code, boolean owner, boolean open) {
        // Every field is set, so equals after a round trip covers every column. owner picks the
        // detail text, and open sets allow_join.
        return KlassPB.Klass.ListItem.newBuilder().setKlassCode(code).setName("Class " + code).setIntro("编号:" + code + " 2人")
                .setIsOwner(owner).setDetail(owner ? "2人" : "Ma老师").setNoticeCount("3").setAllowJoin(open).build();
    }

    static NoticePB.Notice.ListItem notice(String guid, KlassPB.Klass.ListItem k, NoticePB.Notice.StampA stamp,
                                           NoticePB.Notice.TypeA type, NoticePB.Notice.Target target) {
        // Fields are set to values other than their defaults, so a column that is dropped or read
        // back as its default fails the equals check. isSender is true only for a notice aimed at
        // a User.
        return NoticePB.Notice.ListItem.newBuilder().setGuid(guid).setSendTo(k.getName()).setTargetCount(2).setIntro("12-01 08:00")
                .setContent("Text " + guid).setStarCount(1).setAgreeCount(2).setRejectCount(3).setDoubtCount(4).setStamp(stamp)
                .setIsSender(target == NoticePB.Notice.Target.User).setInKlass(true).setSender("Ma").setReaderIntro("1人已阅读")
                .setLinkToKlass(k).setType(type).setUrl("http://cdn.example/" + guid).setThumbnail("http://cdn.example/t" + guid)
                .setTarget(target).setAttachmentName("a.pdf").setCreatedAt(1700000000123L).setAttachmentSize("1 KB")
                .setAttachmentExt("pdf").setConfirmRank(5).setReceivingCount(6).build();
    }

    @Test
    public void klassesTableGivesBackEveryFieldAndDeletesOneClassOrAll() {
        KlassesDatabaseDao dao = new KlassesDatabaseDao(RuntimeEnvironment.getApplication());
        assertFalse(dao.hasRecord());
        KlassPB.Klass.ListItem a = klass("AAA111", true, false), b = klass("BBB222", false, true);
        dao.insertKlass(a);
        dao.insertKlass(b);
        // Rows come back in insertion order. Protobuf equals compares every field.
        assertEquals(Arrays.asList(a, b), dao.queryKlasses());
        dao.deleteKlass("AAA111");
        assertEquals(Collections.singletonList(b), dao.queryKlasses());
        // deleteTable takes the table's name and here empties klasses entirely.
        dao.deleteTable("klasses");
        assertFalse(dao.hasRecord());
    }

    @Test
    public void klassNoticesTableGivesBackEveryFieldPerClassAndClearsOneClass() {
        KlassNoticesDatabaseDao dao = new KlassNoticesDatabaseDao(RuntimeEnvironment.getApplication());
        KlassPB.Klass.ListItem x = klass("XXX111", true, false), y = klass("YYY222", false, true);
        NoticePB.Notice.ListItem x1 = notice("g1", x, NoticePB.Notice.StampA.AGREE, NoticePB.Notice.TypeA.IMAGE, NoticePB.Notice.Target.User),
                x2 = notice("g2", x, NoticePB.Notice.StampA.NULL, NoticePB.Notice.TypeA.TEXT, NoticePB.Notice.Target.Klass),
                y1 = notice("g3", y, NoticePB.Notice.StampA.DOUBT, NoticePB.Notice.TypeA.ATTACHMENT, NoticePB.Notice.Target.Klass);
        for (NoticePB.Notice.ListItem n : Arrays.asList(x1, x2, y1)) dao.insertNotices(n);
        // Only notices linked to XXX111 are returned, in insertion order.
        assertEquals(Arrays.asList(x1, x2), dao.queryKlassNotices("XXX111"));
        assertEquals(Arrays.asList(x1, x2, y1), dao.queryNotices());
        // Compared as sets, so the order of the codes is not part of the rule.
        assertEquals(new HashSet<String>(Arrays.asList("XXX111", "YYY222")), new HashSet<String>(dao.queryKlassCodeList()));
        dao.clearKlassNotices("XXX111");
        // Clearing one class leaves the other class's notice in place.
        assertEquals(Collections.singletonList(y1), dao.queryNotices());
    }

    @Test
    public void listsShowTheirCacheOnTheNextOpenDropGoneClassesAndHideItFromAnotherUser() throws Exception {
        registerTeacher("Tao");
        // These klass and notice overloads act at the server with a token, unlike the static
        // builders above.
        String t = token(), code = klass(t, "Cached");
        notice(t, code, "First");
        ShowClassNoticesActivity page = openKlass("Cached");
        waitFor(() -> rows((ListView) page.findViewById(R.id.lv_classNotices)) == 1);
        // Once the page has loaded, both tables hold the one class and its one notice.
        assertEquals(1, new KlassesDatabaseDao(page).queryKlasses().size());
        assertEquals(1, new KlassNoticesDatabaseDao(page).queryKlassNotices(code).size());

        klass(t, "Newer");
        notice(t, code, "Second");
        final ListView list = classTab(); // no reply has been handled yet: the rows come from the klasses table
        assertEquals(1, rows(list));
        assertEquals("Cached", text(row(list, 0), R.id.tv_className));
        // After the reply, the list shows both classes in place of the single cached row.
        waitFor(() -> rows(list) == 2);

        pause();
        // The page is only created, not started, so the list shows what create took from the
        // notice cache before any new reply arrives.
        ActivityController<ShowClassNoticesActivity> again = Robolectric.buildActivity(ShowClassNoticesActivity.class, page.getIntent()).create();
        final ListView notices = (ListView) again.get().findViewById(R.id.lv_classNotices);
        assertEquals(1, rows(notices));
        // A row shows the sender and the content joined by a colon.
        assertEquals("Tao:First", text(row(notices, 0), R.id.tv_content));
        // Starting and resuming the page lets it fetch again, and the second notice appears.
        again.start().resume().visible();
        waitFor(() -> rows(notices) == 2);

        call("DELETE", "/klasses/" + code, t); // on another device: the next list drops its cached notices
        final ListView after = classTab();
        // Waits for both the shorter list and the deleted class's code leaving the notice cache.
        waitFor(() -> rows(after) == 1 && !new KlassNoticesDatabaseDao(page).queryKlassCodeList().contains(code));

        klass(teacherByHttp("Yu"), "Yours");
        // Logging in again as lastEmail must not show the previous user's cached classes: the list
        // starts empty, then holds only this account's class.
        login(lastEmail);
        final ListView other = classTab();
        assertEquals(0, rows(other));
        waitFor(() -> rows(other) == 1 && text(row(other, 0), R.id.tv_className).equals("Yours"));
    }

    /** The DAO, with its helper swapped for one that opens the same file and keeps every database and cursor it hands out. */
    static <T> T watched(T dao, final List<SQLiteDatabase> dbs, final List<Cursor> cursors) throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // getDeclaredField skips inherited fields, so each DAO class must declare a field named
        // helper itself.
        Field helper = dao.getClass().getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(dao, new NoticesSQLiteOpenHelper(app) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                super.getWritableDatabase().close(); // creates the tables
                // Opens the same file a second time through a cursor factory that records each
                // cursor it makes. The helper's own closed database is not added to dbs.
                SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("notices.db").getPath(), (d, driver, table, query) -> {
                    Cursor c = new SQLiteCursor(driver, table, query);
                    cursors.add(c);
                    return c;
                }, SQLiteDatabase.OPEN_READWRITE);
                // Every database handed out is recorded, so one left open fails the final check.
                dbs.add(db);
                return db;
            }
        });
        return dao;
    }

    @Test
    public void everyCacheCallClosesTheCursorsAndTheDatabaseItOpens() throws Exception {
        List<SQLiteDatabase> dbs = new ArrayList<SQLiteDatabase>();
        List<Cursor> cursors = new ArrayList<Cursor>();
        Context app = RuntimeEnvironment.getApplication();
        KlassesDatabaseDao klasses = watched(new KlassesDatabaseDao(app), dbs, cursors);
        KlassNoticesDatabaseDao klassNotices = watched(new KlassNoticesDatabaseDao(app), dbs, cursors);
        NoticesDatabaseDao notices = watched(new NoticesDatabaseDao(app), dbs, cursors);
        KlassPB.Klass.ListItem k = klass("ZZZ999", true, true);
        NoticePB.Notice.ListItem n = notice("g9", k, NoticePB.Notice.StampA.STAR, NoticePB.Notice.TypeA.TEXT, NoticePB.Notice.Target.Klass);
        klasses.insertKlass(k);
        klassNotices.insertNotices(n);
        notices.insertNotices(n);
        assertTrue(klasses.hasRecord() && klassNotices.hasRecord() && notices.hasRecord());
        assertEquals(Collections.singletonList(k), klasses.queryKlasses());
        assertEquals(Collections.singletonList(n), klassNotices.queryNotices());
        assertEquals(Collections.singletonList(n), klassNotices.queryKlassNotices("ZZZ999"));
        assertEquals(Collections.singletonList("ZZZ999"), klassNotices.queryKlassCodeList());
        assertEquals(Collections.singletonList(n), notices.queryNotices());
        assertEquals(1, notices.updateNotice(n));
        // Eight equals the number of reading calls above: three hasRecord checks and five queries.
        assertEquals(8, cursors.size());
        for (Cursor c : cursors) assertTrue(c.isClosed());
        // Each database handed out has been closed again by the DAO call that took it.
        for (SQLiteDatabase db : dbs) assertFalse(db.isOpen());
    }

    @Test
    public void refreshOfAJoinedListLongerThanAPageKeepsTheNoticesOfClassesOnLaterPages() throws Exception {
        String t = teacherByHttp("Gu"), first = klass(t, "First");
        registerParent("Ma", first);
        String p = token();
        // The parent joins 20 more classes made by the same teacher, so 21 joined classes put
        // First past the first page of 20.
        for (int i = 1; i <= 20; i++) call("POST", "/user/klasses", p, "klass_code", klass(t, "K" + i));
        KlassNoticesDatabaseDao cache = new KlassNoticesDatabaseDao(RuntimeEnvironment.getApplication());
        cache.insertNotices(notice("g1", klass(first, false, true), NoticePB.Notice.StampA.NULL, NoticePB.Notice.TypeA.TEXT,
                NoticePB.Notice.Target.Klass)); // seen on First's class page, which is on the list's second page
        final ListView list = classTab();
        // Only the first page of 20 loads. Refreshing that page must keep First's cached notice.
        waitFor(() -> rows(list) == 20);
        pause();
        assertEquals(1, cache.queryKlassNotices(first).size());
    }

    static void loadMore(ListView list) throws Exception {
        pause();
        scrollToEnd(list);
        list.findViewById(R.id.xlistview_footer_content).performClick();
    }

    @Test
    public void pagesFollowOneAnotherUntilHasMoreEndsAndRefreshStartsOverAtTheFirst() throws Exception {
        registerTeacher("He");
        String t = token(), code = klass(t, "Long");
        // 41 notices make two full pages of 20 and a last page of one.
        for (int i = 1; i <= 41; i++) notice(t, code, "N" + i);
        final ListView list = (ListView) openKlass("Long").findViewById(R.id.lv_classNotices);
        waitFor(() -> rows(list) == 20);
        loadMore(list);
        waitFor(() -> rows(list) == 40);
        // The list is newest first, so row 39, the 40th, is N2. The last page then holds N1 alone.
        assertEquals("He:N2", text(row(list, 39), R.id.tv_content));
        loadMore(list);
        waitFor(() -> rows(list) == 41);
        assertEquals("He:N1", text(row(list, 40), R.id.tv_content));
        // The cache holds only the first page's 20 notices. The pages loaded later are not stored.
        assertEquals(20, new KlassNoticesDatabaseDao(list.getContext()).queryKlassNotices(code).size());

        pause();
        pullDown(list);
        // A pull-down goes back to the first page: 20 rows, starting again from the newest, N41.
        waitFor(() -> rows(list) == 20);
        assertEquals("He:N41", text(row(list, 0), R.id.tv_content));
        loadMore(list);
        waitFor(() -> rows(list) == 40);
        // Row 20, the 21st newest, is N21, so paging after a refresh carries on from page two.
        assertEquals("He:N21", text(row(list, 20), R.id.tv_content));
    }
}
