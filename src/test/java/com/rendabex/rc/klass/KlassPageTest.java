/*
 * Checks the class notices page end to end. A teacher is made through the app's own screens, and
 * the class and its notices are created over HTTP. The class is then opened from the class tab,
 * and its list is read through the adapter. The first test covers the first page, paging through
 * the XListView footer and pull-down refresh. The second test checks that a recycled row view is
 * rewritten for a notice sent to chosen members and keeps nothing from the row it last showed.
 */
package com.rendabex.rc.klass;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.pb.KlassEditPB;

import org.junit.Test;

/** The class page lists the class's notices, newest first, with refresh and paging. */
public class KlassPageTest extends KlassTestBase {

    @Test
    public void classPageShowsTheNoticesRefreshesAndPages() throws Exception {
        registerTeacher("Sun");
        String t = token(), code = klass(t, "Music");
        // 21 notices is one more than the 20 rows the page shows, so exactly one notice is left
        // for the footer to load.
        for (int i = 1; i <= 21; i++) notice(t, code, "Notice " + i);

        ShowClassNoticesActivity page = openKlass("Music");
        final ListView list = (ListView) page.findViewById(R.id.lv_classNotices);
        // Loading runs asynchronously, so the test polls until the first page's 20 rows are there.
        waitFor(() -> rows(list) == 20);
        assertEquals("Music", text(page, R.id.tv_bar_title));
        // Rows read "author:content", newest first, so the last notice posted, number 21, is row
        // 0.
        assertEquals("Sun:Notice 21", text(row(list, 0), R.id.tv_content));

        // The pause lets the 500 ms double-click guard run out, so the footer tap that follows is
        // not swallowed.
        pause();
        scrollToEnd(list); // the footer row of the empty "load more" view never ends the screen: tap XListView's footer
        list.findViewById(R.id.xlistview_footer_content).performClick();
        waitFor(() -> rows(list) == 21);
        // With both pages shown (20 + 1 rows), the oldest notice, number 1, sits at index 20.
        assertEquals("Sun:Notice 1", text(row(list, 20), R.id.tv_content));

        notice(t, code, "Notice 22");
        pause();
        pullDown(list);
        // A refresh loads only the first page, so the new notice 22 comes first and the count
        // drops back from 21 to 20.
        waitFor(() -> text(row(list, 0), R.id.tv_content).equals("Sun:Notice 22"));
        assertEquals(20, rows(list));
    }

    @Test
    public void aRowReusedForAMembersNoticeNamesItsMembers() throws Exception {
        registerTeacher("Ma");
        String t = token(), code = klass(t, "Art");
        parentByHttp("Anna", code);
        // Anna is the class's only member, so member 0 of the edit data is hers; her guid is
        // needed to address a notice to her alone.
        String anna = KlassEditPB.KlassEdit.parseFrom(call("GET", "/klasses/" + code + "/edit", t)).getMembers().getMembers(0).getGuid();
        // The "members[code]" field lists the chosen recipients for that class, which makes this a
        // members-only notice rather than one for the whole class.
        call("POST", "/notices", t, "klasses", code, "members[" + code + "]", anna, "type", "0", "content", "For Anna");
        notice(t, code, "For all");

        ShowClassNoticesActivity page = openKlass("Art");
        final ListView list = (ListView) page.findViewById(R.id.lv_classNotices);
        waitFor(() -> rows(list) == 2);
        // "For all" was posted last, so it is row 0, and a notice for the whole class shows just
        // the class name.
        assertEquals("Art", text(row(list, 0), R.id.tv_className));
        // the list hands the first row's view back for the second row, as when scrolling
        View reused = list.getAdapter().getView(list.getHeaderViewsCount() + 1, row(list, 0), list);
        // The reused view must show the recipient after the class name and must not keep row 0's
        // plain "Art".
        assertEquals("Art:Anna", text(reused, R.id.tv_className));
        // The recipient count line must be filled in for the single member, even though the view
        // came from a row that had no such line.
        assertEquals("发给1人", text(reused, R.id.tv_more));
    }
}
