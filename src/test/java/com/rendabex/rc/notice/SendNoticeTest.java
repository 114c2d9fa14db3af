/*
 * Covers a teacher sending notices from the feed: to chosen classes, to members picked under class
 * headers, and with a picture from the camera or the gallery. Each test composes through
 * NoticeTestBase's navigation helpers and then checks the feed rows that appear after the
 * composer's success intent reaches MainActivity. The class chooser and the member picker are
 * checked for paging, and the composer for its refusal messages and its 500-character limit.
 * Gallery acts as the device's media store for the picture test. A final check covers
 * KlassMemberBean equality in a HashSet.
 */
package com.rendabex.rc.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.PinnedSectionListActivity;
import com.rendabex.rc.activity.SelectClassActivity;
import com.rendabex.rc.activity.SendMessageActivity;
import com.rendabex.rc.activity.ShowPictureActivity;
import com.rendabex.rc.bean.KlassMemberBean;
import com.rendabex.rc.pb.KlassPB;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A teacher writes a notice from the feed and sends it to classes, to members, with a picture. */
public class SendNoticeTest extends NoticeTestBase {

    /** The recipients the composer lists. */
    static String labels(SendMessageActivity send) {
        // The composer's recipient labels, joined with commas in the order the views appear.
        LinearLayout views = (LinearLayout) send.findViewById(R.id.ll_classes);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < views.getChildCount(); i++) sb.append(i == 0 ? "" : ",").append(((TextView) views.getChildAt(i)).getText());
        return sb.toString();
    }

    /** The feed after the composer's success intent reached MainActivity: its rows, newest first. */
    static String feedAfter(ActivityController<MainActivity> main, Intent back, int count) throws Exception {
        // On success, the composer returns to MainActivity and shows its success toast.
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("通知发送成功", ShadowToast.getTextOfLatestToast());
        // The success intent is delivered to the running MainActivity as a new intent, which
        // reloads its feed.
        main.newIntent(sys(back));
        later();
        final ListView list = list(main.get());
        waitFor(() -> rows(list) == count);
        StringBuilder sb = new StringBuilder();
        // Each feed row becomes one line in the form "class | text | confirmed / receiving",
        // newest first.
        for (int p = 1; p <= count; p++) sb.append(shown(row(list, p))).append('\n');
        return sb.toString();
    }

    @Test
    public void teacherSendsATextNoticeToTheChosenClasses() throws Exception {
        String mail = email("Tom");
        String t = teacher(mail);
        String k1 = klass(t, "Class One"), k2 = klass(t, "Class Two"), k3 = klass(t, "Class Three");
        parent(email("Ann"), k1);
        parent(email("Bob"), k2);
        parent(email("Carl"), k3);
        ActivityController<MainActivity> main = login(mail);
        SendMessageActivity send = compose(main.get()).get();
        // The classes are ticked in the order given, so the labels read in that order, not in
        // creation order.
        chooseClasses(send, "Class Two", "Class One");
        assertEquals("Class Two,Class One", labels(send));

        // The notice gives one feed row per class, each with 0 of its single parent confirmed.
        assertEquals("Class One | Tom:Sports day on Friday | 0 / 1\nClass Two | Tom:Sports day on Friday | 0 / 1\n",
                feedAfter(main, send(send, "Sports day on Friday"), 2));
    }

    @Test
    public void teacherSendsANoticeToMembersPickedUnderTheirClassHeaders() throws Exception {
        String mail = email("Uma");
        String t = teacher(mail);
        String red = klass(t, "Red"), blue = klass(t, "Blue");
        parent(email("Ann"), red);
        parent(email("Bob"), red);
        parent(email("Dan"), blue);
        ActivityController<MainActivity> main = login(mail);
        ActivityController<SendMessageActivity> send = compose(main.get());
        PinnedSectionListActivity pick = memberPicker(send.get());
        StringBuilder shown = new StringBuilder();
        // The picker lists each class header with its member count, followed by that class's
        // members, so positions 0 to 4 cover both classes.
        for (int p = 0; p < 5; p++) shown.append(((TextView) row(pick.getListView(), p).findViewById(R.id.tv_className)).getText()).append(';');
        assertEquals("Red (2);Ann;Bob;Blue (1);Dan;", shown.toString());
        // Ticking one member raises the done button's count to 1.
        row(pick.getListView(), 1).performClick();
        assertEquals("完成(1)", ((TextView) pick.findViewById(R.id.tv_bar_right_sendMessage)).getText().toString());
        // Position 4 is the second class's member, so one member from each class is chosen.
        pickMembers(send, pick, 4);
        assertEquals("Ann,Dan", labels(send.get()));

        // Members are sent per class, which gives one row per class labelled with the member's
        // name.
        assertEquals("Blue:Dan | Uma:Bring a jacket | 0 / 1\nRed:Ann | Uma:Bring a jacket | 0 / 1\n",
                feedAfter(main, send(send.get(), "Bring a jacket"), 2));
    }

    @Test
    public void theMemberPickerLoadsTheNextPageOfClassesOnceAtTheBottom() throws Exception {
        String mail = email("Ola");
        String t = teacher(mail);
        parent(email("Ann"), klass(t, "C1"));
        for (int i = 2; i <= 22; i++) klass(t, "C" + i);
        ActivityController<MainActivity> main = login(mail);
        PinnedSectionListActivity pick = memberPicker(compose(main.get()).get());
        final ListView list = pick.getListView();
        // The first page holds 20 of the 22 classes; with one member under the first class, that
        // is 21 rows.
        assertEquals(21, list.getAdapter().getCount()); // 20 classes, one member
        pause();
        // Laying out the whole list brings its bottom on screen, which triggers the request for
        // the next page.
        row(list, 0); // the whole list is on screen: its bottom asks for the next page
        // 23 rows are all 22 class headers plus the one member.
        waitFor(() -> list.getAdapter().getCount() == 23);
        StringBuilder shown = new StringBuilder();
        for (int p = 20; p < 23; p++) shown.append(((TextView) row(list, p).findViewById(R.id.tv_className)).getText()).append(';');
        assertEquals("C20 (0);C21 (0);C22 (0);", shown.toString());
    }

    @Test
    public void mistakes_noRecipientEmptyNoticeAndOver500CharactersGetTheCodesMessages() throws Exception {
        String mail = email("Wes");
        parent(email("Ann"), klass(teacher(mail), "Yellow"));
        ActivityController<MainActivity> main = login(mail);
        SendMessageActivity send = compose(main.get()).get();
        EditText text = (EditText) send.findViewById(R.id.et_content);
        View sendButton = send.findViewById(R.id.tv_bar_right_sendMessage);
        text.setText("Hello");
        sendButton.performClick();
        // Sending with no recipient is refused first, with the message that asks for a class or
        // member.
        assertEquals("请选择接收的班级或成员", dialogMessage());

        chooseClasses(send, "Yellow");
        // Text made only of spaces counts as empty.
        text.setText("   ");
        sendButton.performClick();
        assertEquals("请输入通知内容", dialogMessage());

        // The format pads 7 with zeros to 501 characters; the field keeps the first 500, shows the
        // limit toast and leaves a remaining count of 0.
        String long501 = String.format("%0501d", 7);
        text.setText(long501);
        assertEquals("通知内容不能超过500字", ShadowToast.getTextOfLatestToast());
        assertEquals(long501.substring(0, 500), text.getText().toString());
        assertEquals("0", ((TextView) send.findViewById(R.id.tv_count)).getText().toString());
        sendButton.performClick();
        assertEquals("Yellow | Wes:" + long501.substring(0, 500) + " | 0 / 1\n", feedAfter(main, nextStarted(send), 1));
    }

    @Test
    public void recipients_membersAreSentPerClassAndAChoiceOfClassesReplacesThem() throws Exception {
        String mail = email("Xan");
        String t = teacher(mail);
        String red = klass(t, "Red"), blue = klass(t, "Blue");
        parent(email("Ann"), red);
        parent(email("Bob"), red);
        parent(email("Cid"), red);
        parent(email("Dan"), blue);
        ActivityController<MainActivity> main = login(mail);
        ActivityController<SendMessageActivity> send = compose(main.get());
        chooseClasses(send.get(), "Blue");
        // Rows are the first class header, its three members, then the second class: positions 1
        // and 3 are the first and third members. Picking members replaces the class chosen before.
        pickMembers(send, memberPicker(send.get()), 1, 3);
        assertEquals("Ann,Cid", labels(send.get()));
        // Both members of the same class go out as one row with 2 receiving.
        assertEquals("Red:Ann、Cid | Xan:Two of you | 0 / 2\n", feedAfter(main, send(send.get(), "Two of you"), 1));

        send = compose(main.get());
        // Position 5 is the only member of the second class.
        pickMembers(send, memberPicker(send.get()), 5);
        assertEquals("Dan", labels(send.get()));
        // Confirming the chooser with nothing ticked leaves the picked members in place.
        chooseClasses(send.get()); // confirmed with no class ticked: the members stay
        assertEquals("Dan", labels(send.get()));
        // Choosing a class replaces the picked members, so the notice goes to all 3 parents of
        // that class.
        chooseClasses(send.get(), "Red");
        assertEquals("Red", labels(send.get()));
        assertEquals("Red | Xan:Everyone | 0 / 3\nRed:Ann、Cid | Xan:Two of you | 0 / 2\n",
                feedAfter(main, send(send.get(), "Everyone"), 2));
    }

    @Test
    public void chooser_aPullWhileTheNextPageLoadsKeepsThePagesInOrder() throws Exception {
        String mail = email("Zed");
        String t = teacher(mail);
        // 45 classes give pages of 20, 20 and 5.
        for (int i = 1; i <= 45; i++) klass(t, "C" + i);
        ActivityController<MainActivity> main = login(mail);
        SelectClassActivity select = chooser(compose(main.get()).get());
        final ListView classes = (ListView) select.findViewById(R.id.lv_selectClass);
        assertEquals(20, rows(classes));
        pause();
        // The list is laid out first, so the footer view exists before it is looked up.
        row(classes, 2);
        classes.findViewById(R.id.xlistview_footer_content).performClick();
        // A refresh is started while page 2 is still loading; afterwards the list must hold
        // exactly the first two pages once each.
        pullDown(classes); // pulled while page 2 is on its way
        waitFor(() -> rows(classes) == 40);
        pause();
        classes.findViewById(R.id.xlistview_footer_content).performClick();
        later();
        waitFor(() -> rows(classes) == 45);
        // Classes are listed newest first from position 2, so the oldest class is at position 46,
        // the last of the 45.
        assertEquals("C1", ((KlassPB.Klass.ListItem) classes.getItemAtPosition(46)).getName());
    }

    /**
     * The device's media store: it registers files the camera is to write (scan_file) and its gallery holds one
     * picture; a query gets the columns its projection names, in that order, or all of them in the store's order.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before any
         * query runs.
         */
        static File picture;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The Bundle returns the given path as a file Uri under EXTRA_STREAM, the reply the
            // app reads when it registers a file for the camera.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Column names and row values line up by index, so a projection's names pick values
            // from the one row.
            List<String> all = Arrays.asList("_id", "mime_type", "_size", "_display_name", "_data");
            Object[] row = {7, "image/jpeg", picture.length(), picture.getName(), picture.getPath()};
            // A null projection returns all five columns in store order.
            String[] columns = projection == null ? all.toArray(new String[0]) : projection;
            Object[] values = new Object[columns.length];
            // Values follow the requested column order; for example, a projection of _data and _id
            // gives the picture's path, then 7.
            for (int i = 0; i < columns.length; i++) values[i] = row[all.indexOf(columns[i])];
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(values);
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A real small JPEG, 64 x 48. */
    static void writePicture(File file) throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Red is 4x, green is 5y and blue a constant 200; for example, the pixel at x 10, y 2 is
        // red 40, green 10, blue 200.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, x * 4 << 16 | y * 5 << 8 | 200);
        // The parent directories are created first, because the camera's target folder may not
        // exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(img, "jpg", file);
    }

    static int width(ImageView view) {
        Drawable d = view.getDrawable();
        // -1 stands for no bitmap at all, so waits on a width fail until the image has decoded.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void teacherSendsANoticeWithAPictureThatLoadsBack() throws Exception {
        // With external storage mounted and Gallery registered under the media authority, the app
        // can create a camera file and resolve a gallery Uri.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        String mail = email("Vic");
        parent(email("Ann"), klass(teacher(mail), "Green"));
        ActivityController<MainActivity> main = login(mail);
        ActivityController<SendMessageActivity> send = compose(main.get());
        chooseClasses(send.get(), "Green");
        ImageView thumb = (ImageView) send.get().findViewById(R.id.iv_showPicture);

        // camera cancelled: the picker closes without opening the composer again
        send.get().findViewById(R.id.imgbtn_picture).performClick();
        // The composer starts the picture picker, which offers camera or gallery.
        Activity pic = start(nextStarted(send.get())).get();
        pic.findViewById(R.id.tv_camera).performClick();
        // A cancelled capture finishes the picker without starting anything.
        shadowOf(pic).receiveResult(nextStarted(pic), Activity.RESULT_CANCELED, null);
        assertTrue(pic.isFinishing());
        assertNull(shadowOf(pic).getNextStartedActivity());

        // camera: the photo lands in the file the capture intent names
        send.get().findViewById(R.id.imgbtn_picture).performClick();
        pic = start(nextStarted(send.get())).get();
        pic.findViewById(R.id.tv_camera).performClick();
        Intent capture = nextStarted(pic);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The JPEG is written to the path the capture intent named, as a camera would.
        writePicture(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(pic).receiveResult(capture, Activity.RESULT_OK, null);
        // The picker's result intent reaches the composer as a new intent carrying the picture.
        send.newIntent(sys(nextStarted(pic)));
        assertEquals(View.VISIBLE, thumb.getVisibility());
        assertEquals(32, width(thumb)); // sampled to fit 60dp

        // preview, then remove it
        thumb.performClick();
        Intent preview = nextStarted(send.get());
        ShowPictureActivity show = (ShowPictureActivity) start(preview).get();
        final ImageView big = (ImageView) show.findViewById(R.id.iv_show);
        // The preview loads the full 64-pixel width.
        waitFor(() -> width(big) == 64);
        show.findViewById(R.id.iv_bar_right_trash).performClick();
        confirmDialog();
        // The trash result goes back to the composer, which hides the thumbnail.
        result(send.get(), preview, show);
        assertEquals(View.GONE, thumb.getVisibility());

        // gallery: the picked picture's path comes from the media provider
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class.jpg");
        writePicture(Gallery.picture);
        send.get().findViewById(R.id.imgbtn_picture).performClick();
        pic = start(nextStarted(send.get())).get();
        pic.findViewById(R.id.tv_photo).performClick();
        Intent gallery = nextStarted(pic);
        shadowOf(pic).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        send.newIntent(sys(nextStarted(pic)));
        assertEquals(32, width(thumb)); // sampled to fit 60dp

        // notice/new gives key and token, Qiniu uploads, the notice carries the picture
        assertEquals("Green | Vic:Class photo | 0 / 1\n", feedAfter(main, send(send.get(), "Class photo"), 1));
        final View row = row(list(main.get()), 1);
        final ImageView image = (ImageView) row.findViewById(R.id.iv_image);
        // The feed row loads the uploaded picture at its full 64-pixel width; tapping it opens a
        // full view that loads it too.
        waitFor(() -> width(image) == 64);
        image.performClick();
        Activity full = start(nextStarted(main.get())).get();
        final ImageView large = (ImageView) full.findViewById(R.id.iv_preview);
        waitFor(() -> width(large) == 64);
    }

    @Test
    public void equalChosenMembersHashAlike() {
        KlassPB.Klass.Member.Builder m = KlassPB.Klass.Member.newBuilder().setGuid("U1").setName("Pam").setJoinAt("12-01");
        Set<KlassMemberBean> chosen = new HashSet<KlassMemberBean>();
        chosen.add(new KlassMemberBean("OWL111", m.build()));
        // The second bean has the same class code and guid but a different name, and the set must
        // still treat it as equal.
        KlassMemberBean again = new KlassMemberBean("OWL111", m.setName("Pam Li").build());
        assertTrue(chosen.contains(again));
        chosen.add(again);
        assertEquals(1, chosen.size());
    }
}
