/*
 * Exercises the class settings screen reached from the class page's title bar. The owner's view is
 * checked first: name, code, teacher, member list and count. The remaining tests cover renaming
 * with its validation, closing and opening joining, removing a member, deleting a class, and a
 * parent leaving one. Robolectric only records activities that are started, so each child screen
 * is opened from its recorded intent, and back() delivers its result to the parent by hand. The
 * state the server keeps is then checked by reopening a screen, by a direct HTTP call or through
 * the local class database.
 */
package com.rendabex.rc.klass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.ClassEditActivity;
import com.rendabex.rc.activity.KlassChangeNameActivity;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.activity.UserAddClassActivity;
import com.rendabex.rc.activity.UserInfoActivity;
import com.rendabex.rc.db.dao.KlassesDatabaseDao;
import com.rendabex.rc.pb.KlassEditPB;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.MyToggleButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Class settings (ClassEditActivity) from the class page's title bar. */
public class KlassSettingsTest extends KlassTestBase {

    /**
     * Each member is one child of this layout, so its child count is the number of members shown.
     */
    static LinearLayout members(ClassEditActivity edit) {
        return (LinearLayout) edit.findViewById(R.id.ll_klassmembers);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void back(Activity from, Activity to) throws Exception {
        // The pause lets the child's delayed work and the double-click window pass before the
        // parent reacts to the result.
        pause();
        // receiveResult looks up the request by the child's own starting intent and feeds the
        // recorded result code and data into the parent's onActivityResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void ownerSeesNameTeacherCodeMembersAndCount() throws Exception {
        registerTeacher("Qian");
        String t = token(), code = klass(t, "Drama");
        parentByHttp("Ann", code);
        parentByHttp("Bob", code);
        ClassEditActivity edit = openSettings(openKlass("Drama"));
        // Members load asynchronously; two rows means both parents made over HTTP have arrived.
        waitFor(() -> members(edit).getChildCount() == 2);
        assertEquals("Drama", text(edit, R.id.tv_className));
        assertEquals(code, text(edit, R.id.tv_klassCode));
        // The owner's own settings screen adds 老师 after the teacher's name, whereas a member's
        // screen shows the bare name (see memberLeavesAClass).
        assertEquals("Qian老师", text(edit, R.id.tv_teacher));
        // The subtitle shows the current member count, 2, followed by /100.
        assertEquals("成员 2/100", text(edit, R.id.tv_subtitle));
        assertEquals("Ann", text(members(edit).getChildAt(0), R.id.tv_username));
        assertEquals(View.VISIBLE, members(edit).getChildAt(0).findViewById(R.id.view).getVisibility());
        // The divider view shows under every row except the last, so with two rows only row 0 has
        // one.
        assertEquals(View.GONE, members(edit).getChildAt(1).findViewById(R.id.view).getVisibility()); // no divider under the last row
    }

    @Test
    public void ownerRenamesTheClass() throws Exception {
        registerTeacher("Chu");
        klass(token(), "Drama");
        ShowClassNoticesActivity page = openKlass("Drama");
        ClassEditActivity edit = openSettings(page);
        click(edit, R.id.rl_classedit_name);
        KlassChangeNameActivity rename = start(nextStarted(edit));
        assertEquals("Drama", text(rename, R.id.et_className));
        // Whitespace alone counts as an empty name and must bring up the empty-name dialog.
        type(rename, R.id.et_className, "  ");
        click(rename, R.id.tv_bar_right_sendMessage);
        assertEquals(rename.getString(R.string.enter_classname_null), dialogMessage());
        // new char[51] holds 51 '\0' characters, so replacing them gives 51 'x's, one over the
        // 50-character limit in the message.
        type(rename, R.id.et_className, new String(new char[51]).replace('\0', 'x'));
        click(rename, R.id.tv_bar_right_sendMessage);
        // nextDialogMessage waits for a dialog other than the empty-name one still on record.
        assertEquals("班级名称应为1-50个字", nextDialogMessage());

        type(rename, R.id.et_className, "Theatre");
        click(rename, R.id.tv_bar_right_sendMessage);
        // A valid name is saved to the server, and the rename screen finishes once it gets the
        // reply.
        waitFor(rename::isFinishing);
        back(rename, edit);
        // The settings screen takes the new name from the result alone, without reloading.
        assertEquals("Theatre", text(edit, R.id.tv_className));
        click(edit, R.id.iv_bar_left);
        back(edit, page); // the class page reloads from the server
        waitFor(() -> text(page, R.id.tv_bar_title).equals("Theatre"));
    }

    /**
     * A missing "allowJoin" key reads as true, so a new class counts as open to joining.
     */
    static boolean allowJoin() {
        return SharedPreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "allowJoin", true);
    }

    @Test
    public void ownerClosesAndOpensJoiningAndAClosedClassRefusesAJoin() throws Exception {
        registerTeacher("Zhou");
        String t = token(), code = klass(t, "Chess");
        // Dad joins another class, Go, so he has an account but is not a member of Chess;
        // lastEmail is read right away, before any other user overwrites it.
        parentByHttp("Dad", klass(t, "Go"));
        String dad = lastEmail;
        ShowClassNoticesActivity page = openKlass("Chess");
        // The toggle starts open, so the loop closes, reopens and closes again, leaving Chess
        // closed for the join attempt at the end.
        for (boolean open : new boolean[]{false, true, false}) {
            ClassEditActivity edit = openSettings(page);
            MyToggleButton toggle = (MyToggleButton) edit.findViewById(R.id.mtb_allowJoin);
            // Each fresh settings screen must show the state left by the pass before, the opposite
            // of what this pass sets.
            assertEquals(!open, toggle.isOpen());
            tap(toggle);
            // The test waits for the stored flag and for the screen to set result code 8, so the
            // class page has the change to react to once the result is handed back.
            waitFor(() -> allowJoin() == open && shadowOf(edit).getResultCode() == 8);
            assertEquals(open, toggle.isOpen());
            click(edit, R.id.iv_bar_left);
            back(edit, page);
            // The class page shows iv_nojoin only while joining is closed.
            waitFor(() -> page.findViewById(R.id.iv_nojoin).getVisibility() == (open ? View.GONE : View.VISIBLE));
        }

        login(dad);
        UserAddClassActivity add = start(intent(UserAddClassActivity.class));
        type(add, R.id.et_classNum, code);
        click(add, R.id.btn_addClass);
        // The current dialog is saved so the wait below picks up only a newer one that has an ok
        // button.
        final AlertDialog before = dialog();
        waitFor(() -> dialog() != before && dialog().findViewById(R.id.ok) != null);
        dialog().findViewById(R.id.ok).performClick();
        // After confirming, the closed class refuses Dad with its own message instead of joining
        // him.
        assertEquals("该班级已关闭加入", nextDialogMessage());
    }

    @Test
    public void ownerRemovesAMember() throws Exception {
        registerTeacher("Wu");
        parentByHttp("Kim", klass(token(), "Maths"));
        ShowClassNoticesActivity page = openKlass("Maths");
        ClassEditActivity edit = openSettings(page);
        waitFor(() -> members(edit).getChildCount() == 1);
        // Tapping a member row opens that member's info screen, from which the owner can remove
        // them.
        members(edit).getChildAt(0).performClick();
        UserInfoActivity info = start(nextStarted(edit));
        assertEquals("Kim", text(info, R.id.tv_username));
        click(info, R.id.tv_deleteUser);
        // The removal prompt has the member's name formatted into the string resource.
        assertEquals(String.format(info.getString(R.string.dialog_delete_member_prompt), "Kim"), dialogMessage());
        confirmDialog();
        waitFor(info::isFinishing);
        back(info, edit);
        assertEquals(0, members(edit).getChildCount());
        // The count falls from 1 to 0 locally as soon as the info screen's result comes back.
        assertEquals("成员 0/100", text(edit, R.id.tv_subtitle));

        // A fresh settings screen loads from the server, which shows the removal was stored there
        // and not only on screen.
        ClassEditActivity again = openSettings(page); // the server no longer lists the member
        // The member count is already 0 before loading, so the wait is for the loading view to go
        // away.
        waitFor(() -> again.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(0, members(again).getChildCount());
    }

    @Test
    public void ownerDeletesAnEmptyClassButNotOneWithMembers() throws Exception {
        registerTeacher("Zheng");
        String t = token(), empty = klass(t, "Empty");
        parentByHttp("Pat", klass(t, "Full"));
        ClassEditActivity full = openSettings(openKlass("Full"));
        waitFor(() -> members(full).getChildCount() == 1);
        // A class with a member cannot be deleted; the only response is a dialog saying so.
        click(full, R.id.tv_deleteclass);
        assertEquals(full.getString(R.string.class_edit_cannot_delete_class), dialogMessage());

        ClassEditActivity edit = openSettings(openKlass("Empty"));
        // An empty class never gets member rows, so the load is judged done by the loading view
        // going away.
        waitFor(() -> edit.findViewById(R.id.loading).getVisibility() == View.GONE);
        click(edit, R.id.tv_deleteclass);
        assertEquals(edit.getString(R.string.dialog_delete_class_prompt), dialogMessage());
        confirmDialog();
        // A confirmed delete starts the main screen with isDelete set and shows a success toast.
        Intent main = nextStarted(edit);
        assertTrue(main.getBooleanExtra("isDelete", false));
        assertEquals(edit.getString(R.string.delete_class_success_text), ShadowToast.getTextOfLatestToast());
        // The intent goes to the main screen that already exists, as a new intent, and its class
        // list must then hold only Full.
        mainCtl.newIntent(main);
        ListView list = (ListView) mainCtl.get().findViewById(R.id.lv_myClass);
        assertEquals(1, rows(list));
        assertEquals("Full", text(row(list, 0), R.id.tv_className));
        // The deleted class's code must also be gone from the app's local class database.
        for (KlassPB.Klass.ListItem k : new KlassesDatabaseDao(edit).queryKlasses()) assertFalse(k.getKlassCode().equals(empty));
    }

    @Test
    public void memberLeavesAClass() throws Exception {
        // The teacher is made over HTTP, and the parent goes through the app's own registration,
        // so the app is signed in as the parent.
        String t = teacherByHttp("Feng"), code = klass(t, "Poetry");
        registerParent("Lin", code);
        ShowClassNoticesActivity page = openKlass("Poetry");
        // A member's class page shows the teacher with 老师 added, while the settings screen below
        // shows the bare name.
        assertEquals("Feng老师", text(page, R.id.tv_bar_classNum));
        ClassEditActivity edit = openSettings(page);
        assertEquals("Feng", text(edit, R.id.tv_teacher));
        // Owner-only controls are hidden for a member, and the delete button becomes an exit
        // button.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_ownerShow).getVisibility());
        assertEquals(edit.getString(R.string.class_edit_exit_class), text(edit, R.id.tv_deleteclass));
        click(edit, R.id.tv_deleteclass);
        assertEquals(edit.getString(R.string.dialog_exit_class_prompt), dialogMessage());
        confirmDialog();
        Intent main = nextStarted(edit);
        assertTrue(main.getBooleanExtra("isExit", false));
        assertEquals(edit.getString(R.string.exit_class_success_text), ShadowToast.getTextOfLatestToast());
        mainCtl.newIntent(main);
        // A parent's class tab lists joined classes in lv_addedClass; after leaving there are
        // none.
        ListView list = (ListView) mainCtl.get().findViewById(R.id.lv_addedClass);
        assertEquals(0, rows(list));
        // The "no class" label lives on the tab page, not in the list, so onTab looks it up from
        // the list.
        assertEquals(View.VISIBLE, onTab(list, R.id.tv_noclass).getVisibility());
        // The teacher's token confirms on the server that the class has no members left.
        assertEquals(0, KlassEditPB.KlassEdit.parseFrom(call("GET", "/klasses/" + code + "/edit", t)).getMemberCount());
    }
}
