package com.rendabex.rc.klass;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.ShowClassNoticesActivity;

import org.junit.Test;

/** Job 10: the class page lists the class's notices, newest first, with refresh and paging. */
public class KlassPageTest extends KlassTestBase {

    @Test
    public void classPageShowsTheNoticesRefreshesAndPages() throws Exception {
        registerTeacher("Sun");
        String t = token(), code = klass(t, "Music");
        for (int i = 1; i <= 21; i++) notice(t, code, "Notice " + i);

        ShowClassNoticesActivity page = openKlass("Music");
        final ListView list = (ListView) page.findViewById(R.id.lv_classNotices);
        waitFor(() -> rows(list) == 20);
        assertEquals("Music", text(page, R.id.tv_bar_title));
        assertEquals("Sun:Notice 21", text(row(list, 0), R.id.tv_content));

        pause();
        scrollToEnd(list); // the footer row of the empty "load more" view never ends the screen: tap XListView's footer
        list.findViewById(R.id.xlistview_footer_content).performClick();
        waitFor(() -> rows(list) == 21);
        assertEquals("Sun:Notice 1", text(row(list, 20), R.id.tv_content));

        notice(t, code, "Notice 22");
        pause();
        pullDown(list);
        waitFor(() -> text(row(list, 0), R.id.tv_content).equals("Sun:Notice 22"));
        assertEquals(20, rows(list));
    }
}
