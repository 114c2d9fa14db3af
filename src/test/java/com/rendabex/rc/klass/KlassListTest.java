/*
 * Covers the main screen's class tab for a teacher and for a parent. The tab lists classes 20 at a
 * time, newest first, with an icon on classes closed to joining. The load-more footer stops on the
 * last page. A parent joins a class by its code after a confirm dialog, and the list then gains
 * it. The last test checks the default UserKlassOwns message.
 */
package com.rendabex.rc.klass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.activity.UserAddClassActivity;
import com.rendabex.rc.pb.UserKlassOwnsPB;
import com.rendabex.rc.pb.UserKlassesPB;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The teacher's and the parent's class lists, and joining one more class by its code. */
public class KlassListTest extends KlassTestBase {

    @Test
    public void teacherListRefreshesPagesAndLocksClassesClosedToJoining() throws Exception {
        registerTeacher("Li");
        String t = token(), last = null;
        for (int i = 1; i <= 21; i++) last = klass(t, "K" + i);
        // Closes only the newest class, K21, so the first two rows show the icon's two states.
        call("PATCH", "/klasses/" + last, t, "allow_join", "0");

        final ListView list = classTab();
        waitFor(() -> rows(list) == 20);
        assertEquals("K21", text(row(list, 0), R.id.tv_className));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_allow_join).getVisibility());
        // An open class hides the icon with GONE, not INVISIBLE.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_allow_join).getVisibility());

        pause();
        scrollToEnd(list);
        // Scrolling to the end alone loads the second page, which holds only the oldest class, K1.
        waitFor(() -> rows(list) == 21);
        assertEquals("K1", text(row(list, 20), R.id.tv_className));

        klass(t, "K22");
        pause();
        pullDown(list);
        // The refresh starts again from page one: K22 comes first and the second page is dropped,
        // leaving 20 rows.
        waitFor(() -> text(row(list, 0), R.id.tv_className).equals("K22"));
        assertEquals(20, rows(list));
    }

    /** Scrolls to the list's end and taps its "load more" footer; whether the footer's spinner still turns after a while. */
    static boolean footerSpinsAfterTap(ListView list) throws Exception {
        pause();
        scrollToEnd(list);
        list.findViewById(R.id.xlistview_footer_content).performClick();
        pause();
        // A spinner still visible after the pause means the footer went on loading with no page
        // left to load.
        return list.findViewById(R.id.xlistview_footer_progressbar).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadMoreOnTheLastPageStopsTheFooterInBothLists() throws Exception {
        registerTeacher("Lu");
        klass(token(), "Only");
        final ListView mine = classTab();
        waitFor(() -> rows(mine) == 1);
        assertFalse(footerSpinsAfterTap(mine));

        // The parent joins a class made at the server by another teacher, so the joined list
        // starts with one row.
        registerParent("Dad", klass(teacherByHttp("Hu"), "Art"));
        final ListView joined = classTab();
        waitFor(() -> rows(joined) == 1);
        assertFalse(footerSpinsAfterTap(joined));
    }

    @Test
    public void parentListsJoinedClassesAndJoinsAnotherByCodeAfterConfirming() throws Exception {
        String t = teacherByHttp("Zhao"), art = klass(t, "Art"), bio = klass(t, "Biology");
        registerParent("Mum", art);
        final ListView list = classTab();
        waitFor(() -> rows(list) == 1);
        assertEquals("Art", text(row(list, 0), R.id.tv_className));
        assertEquals("Zhao老师", text(row(list, 0), R.id.tv_classOwner));

        MainActivity main = mainCtl.get();
        onTab(list, R.id.iv_bar_right_add).performClick();
        UserAddClassActivity add = start(nextStarted(main));
        click(add, R.id.btn_addClass);
        assertEquals(add.getString(R.string.enter_klasscode_null), dialogMessage());
        type(add, R.id.et_classNum, "000000");
        click(add, R.id.btn_addClass);
        // An unknown code gives a message from the server's reply rather than the screen's
        // empty-code check.
        assertEquals("班级不存在", nextDialogMessage());

        type(add, R.id.et_classNum, bio);
        click(add, R.id.btn_addClass);
        final AlertDialog before = dialog();
        // The confirm dialog is told apart from the message dialogs before it by having an ok
        // button.
        waitFor(() -> dialog() != before && dialog().findViewById(R.id.ok) != null);
        AlertDialog confirm = dialog();
        assertEquals("Biology", text(confirm.getWindow().getDecorView(), R.id.tv_className));
        assertEquals("Zhao老师", text(confirm.getWindow().getDecorView(), R.id.tv_teacher));
        confirm.findViewById(R.id.ok).performClick();

        Intent page = nextStarted(add), mainIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(ShowClassNoticesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(add.getString(R.string.useradd_class_success), ShadowToast.getTextOfLatestToast());
        // Handing the main-screen Intent to the running main screen refreshes its list. The new
        // class comes first, making two rows.
        mainCtl.newIntent(mainIntent);
        assertEquals(2, rows(list));
        assertEquals("Biology", text(row(list, 0), R.id.tv_className));
    }

    @Test
    public void ownedClassesMessageWithNothingSetGivesAnEmptyClassList() {
        UserKlassOwnsPB.UserKlassOwns none = UserKlassOwnsPB.UserKlassOwns.getDefaultInstance();
        // An unset klasses field reads back as the default UserKlasses, which holds no items.
        assertEquals(UserKlassesPB.UserKlasses.getDefaultInstance(), none.getKlasses());
        assertEquals(0, none.getKlassesOrBuilder().getKlassesCount());
    }
}
