/*
 * Provides the shared setup for the notice tests: users and classes made on StubServer, login
 * through LoginActivity into MainActivity, and navigation through the composer, class chooser and
 * member picker. Activities are built with Robolectric, and intents pass through sys(), which
 * marshals them the way the system does between activities. The row helpers lay a ListView out in
 * a tall fixed frame so that positions can be read as on-screen child views. Helpers that wait on
 * the server call waitFor until the data they describe has arrived.
 */
package com.rendabex.rc.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.PinnedSectionListActivity;
import com.rendabex.rc.activity.SelectClassActivity;
import com.rendabex.rc.activity.SendMessageActivity;
import com.rendabex.rc.pb.KlassPB;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;



/** Setup shared by the notice jobs: users and classes made on the stub server, login through the app. */
public abstract class NoticeTestBase extends AppTestBase {
    /** A teacher, registered behind an invite code this test adds; his token. */
    static String teacher(String email) throws Exception {
        // The display name is the local part with its last 10 characters dropped: for an address
        // whose local part is a name followed by 10 characters, only the name is left.
        return register(email, email.substring(0, email.indexOf('@') - 10), PW, "1");
    }

    static String parent(String email, String klassCode) throws Exception {
        // The parent's name is derived from the address the same way teacher() derives it.
        return parent(email, email.substring(0, email.indexOf('@') - 10), klassCode);
    }

    /** Logs in through LoginActivity and opens the MainActivity it starts; the feed's first page has arrived. */
    static ActivityController<MainActivity> login(String email) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, email, PW);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        final View feed = feed(main.get());
        final TextView title = (TextView) feed.findViewById(R.id.tv_bar_title);
        // The first wait ends when the title leaves its loading text.
        waitFor(() -> !"收取中...".contentEquals(title.getText()));
        // The second wait covers the extra request MainActivity.onStart makes 500 ms later, so
        // callers never see the list mid-refresh.
        later(); // MainActivity.onStart asks for the feed once more, 500 ms on
        waitFor(() -> !"收取中...".contentEquals(title.getText()));
        pause();
        // The second MainActivity intent from login is drained, so later nextStarted calls do not
        // pick it up.
        drain(login); // login starts MainActivity twice
        return main;
    }

    /** The notice feed page (NoticePager's view) inside MainActivity's pager. */
    static View feed(MainActivity main) {
        ViewGroup pages = (ViewGroup) main.findViewById(R.id.layout_content);
        // The loop has no upper bound: a page holding lv_notice must exist among the pager's
        // children.
        for (int i = 0; ; i++) if (pages.getChildAt(i).findViewById(R.id.lv_notice) != null) return pages.getChildAt(i);
    }

    /** The feed's list. */
    static ListView list(MainActivity main) {
        return (ListView) feed(main).findViewById(R.id.lv_notice);
    }

    /** Starts the activity the intent names and returns its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        // The activity class comes from the intent's component; it receives the marshalled copy,
        // so extras that cannot be parcelled fail here as they would on a device.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), sys(intent)).setup();
    }

    /** The intent as the receiving activity gets it: the system passes a marshalled copy (extras serialized). */
    static Intent sys(Intent intent) {
        // A null intent stays null, so a finished activity that set no result intent passes
        // through.
        if (intent == null) return null;
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // The read position has to be rewound to 0, or createFromParcel would start reading after
        // the data just written.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        // The parcel is recycled only after the copy is fully read out of it.
        p.recycle();
        return copy;
    }

    /** Hands the result the finished activity set to the one that started it for a result. */
    static void result(Activity caller, Intent request, Activity finished) {
        // The request intent lets the shadow match the result to the startActivityForResult call
        // that asked for it.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), sys(shadowOf(finished).getResultIntent()));
    }

    /** The teacher's feed button opens the notice composer (SendMessageActivity). */
    static ActivityController<SendMessageActivity> compose(MainActivity main) throws Exception {
        feed(main).findViewById(R.id.iv_bar_right_sendMessage).performClick();
        return start(nextStarted(main));
    }

    /** Opens SelectClassActivity from the composer's "send to" row; the teacher's classes have arrived. */
    static SelectClassActivity chooser(SendMessageActivity send) throws Exception {
        pause();
        send.findViewById(R.id.ll_sendTo).performClick();
        // The chooser is started from the intent the "send to" row started.
        SelectClassActivity select = (SelectClassActivity) start(nextStarted(send)).get();
        final ListView classes = (ListView) select.findViewById(R.id.lv_selectClass);
        // The chooser's class list arrives from the server asynchronously; at least one row means
        // the first page is in.
        waitFor(() -> rows(classes) > 0);
        return select;
    }

    /** Ticks the named classes in the class chooser and confirms. */
    static void chooseClasses(SendMessageActivity send, String... names) throws Exception {
        SelectClassActivity select = chooser(send);
        ListView classes = (ListView) select.findViewById(R.id.lv_selectClass);
        // Positions 2 up to count minus 2 hold classes: position 1 is the member picker's header
        // row and the last one is the footer. Names are ticked in the order given, which fixes the
        // order of the composer's labels.
        for (String name : names)
            for (int p = 2; p < classes.getCount() - 1; p++)
                if (((KlassPB.Klass.ListItem) classes.getItemAtPosition(p)).getName().equals(name)) clickRow(classes, p);
        select.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        // The chooser's own intent serves as the request, so its result reaches the composer's
        // onActivityResult.
        result(send, select.getIntent(), select);
    }

    /** The member picker (PinnedSectionListActivity), opened by the chooser's header row; members have arrived. */
    static PinnedSectionListActivity memberPicker(SendMessageActivity send) throws Exception {
        SelectClassActivity select = chooser(send);
        // Position 1 is the header row that opens the member picker.
        clickRow((ListView) select.findViewById(R.id.lv_selectClass), 1);
        PinnedSectionListActivity pick = (PinnedSectionListActivity) start(nextStarted(select)).get();
        final ListView members = pick.getListView();
        // The adapter stays null until members load, so both checks are needed before counting.
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() > 0);
        return pick;
    }

    /** Ticks member rows in the picker and hands the choice to the composer with its "完成" button. */
    static void pickMembers(ActivityController<SendMessageActivity> send, PinnedSectionListActivity pick, int... ticked)
            throws Exception {
        for (int p : ticked) row(pick.getListView(), p).performClick();
        pick.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        // The picker's intent reaches the composer through onNewIntent, so the existing composer
        // keeps its text and other recipients.
        send.newIntent(sys(nextStarted(pick)));
    }

    /** Types the text and sends; the intent the composer starts on success. */
    static Intent send(SendMessageActivity send, String text) throws Exception {
        ((EditText) send.findViewById(R.id.et_content)).setText(text);
        send.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        return nextStarted(send);
    }

    /** What a feed row shows: "class | text | confirmed / receiving". */
    static String shown(View row) {
        return ((TextView) row.findViewById(R.id.tv_className)).getText() + " | " + ((TextView) row.findViewById(R.id.tv_content)).getText()
                + " | " + ((TextView) row.findViewById(R.id.tv_message_read_number)).getText();
    }

    /** The on-screen row of a list position. */
    static View row(ListView list, int position) {
        // Measuring and laying the list out at 480 by 8000 px keeps enough rows on screen for the
        // tests to read them by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        // Child views are indexed from the first visible position; a position outside the laid-out
        // range yields null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Clicks the list row at a position, as a tap on it does. */
    static void clickRow(ListView list, int position) {
        // The item id comes from the adapter, as on a real tap, so click listeners see the same
        // id.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }
}
