/*
 * Takes a newly registered teacher through creating a class. It checks the empty-name and
 * too-long-name messages and the six-character code on the invite screen. The two screens the
 * invite button starts are read oldest first. The class page is then run to show the new class and
 * its empty notice list. Last, the main screen's list shows the class with a size of 0.
 */
package com.rendabex.rc.klass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.CreateClassActivity;
import com.rendabex.rc.activity.InviteActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.ShowClassNoticesActivity;

import org.junit.Test;

/** A new teacher creates a class, InviteActivity shows its code, then MainActivity under the class page. */
public class CreateKlassTest extends KlassTestBase {

    @Test
    public void teacherCreatesAClassSeesItsCodeThenTheClassPageAndTheList() throws Exception {
        CreateClassActivity create = start(registerTeacher("Wang"));
        click(create, R.id.btn_createClass);
        assertEquals(create.getString(R.string.enter_classname_null), dialogMessage());
        // Makes 51 'x' characters: a new char array holds '\0' in every slot, and replace turns
        // each into 'x'.
        type(create, R.id.et_className, new String(new char[51]).replace('\0', 'x'));
        click(create, R.id.btn_createClass);
        assertEquals(create.getString(R.string.enter_classname_toomore), dialogMessage());

        type(create, R.id.et_className, "Class 1A");
        click(create, R.id.btn_createClass);
        InviteActivity invite = open(nextStarted(create));
        String code = text(invite, R.id.tv_klassCode);
        assertEquals(6, code.length());

        click(invite, R.id.btn_gotoMain);
        // getNextStartedActivity hands the started Intents back oldest first, so the class page
        // comes before the main screen.
        Intent page = shadowOf(invite).getNextStartedActivity(), mainIntent = shadowOf(invite).getNextStartedActivity();
        assertEquals(ShowClassNoticesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(invite.isFinishing());

        final Activity klass = start(page);
        // Waits until the page's number bar holds the code that the invite screen showed.
        waitFor(() -> text(klass, R.id.tv_bar_classNum).contains(code));
        assertEquals("Class 1A", text(klass, R.id.tv_bar_title));
        assertEquals(View.VISIBLE, klass.findViewById(R.id.tv_nomsg).getVisibility());

        final MainActivity main = main(mainIntent).get(); // Back from the class page
        final ListView list = (ListView) main.findViewById(R.id.lv_myClass);
        waitFor(() -> rows(list) == 1);
        assertEquals("Class 1A", text(row(list, 0), R.id.tv_className));
        assertEquals("0人", text(row(list, 0), R.id.tv_classSize));
    }
}
