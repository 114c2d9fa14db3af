/*
 * Takes a teacher's own notice with a JPEG attachment from the feed thumbnail into
 * ImagePreviewActivity, then presses its save action three times while external storage changes.
 * The PushTestBase helpers create the teacher, class, parent and notice before sign-in, so the
 * feed already holds the notice when MainActivity opens.
 */
package com.rendabex.rc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.activity.ImagePreviewActivity;
import com.rendabex.rc.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A notice's picture opens full size and is saved to storage; without storage the code's message shows. */
public class ImagePreviewTest extends PushTestBase {

    @Test
    public void pictureOpensFullSizeAndIsSavedToStorage() throws Exception {
        User t = teacher("Zhao");
        String k = klass(t.token, "Class 3C");
        parent("Anna", k);
        notice(t.token, k, "Our class photo", 1, jpeg(), "photo.jpg");

        MainActivity main = signIn(t).get();
        // rows waits for one notice row; notice rows are counted from 1, so row(list, 1) is that
        // notice.
        ListView list = rows(main, R.id.lv_notice, 1);
        row(list, 1).findViewById(R.id.iv_image).performClick();
        Intent next = nextStarted(main);
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        final ImagePreviewActivity preview = open(next);
        // Waiting for the save listener keeps the test from clicking or measuring before the
        // preview has finished setting itself up.
        waitFor(() -> preview.findViewById(R.id.tv_saveImage).hasOnClickListeners());
        ImageView image = (ImageView) preview.findViewById(R.id.iv_preview);
        // 64 is asserted as the width of the bitmap the preview shows, read through its
        // BitmapDrawable.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // Storage has not been marked mounted yet, so this first save must end in the storage
        // message.
        preview.findViewById(R.id.tv_saveImage).performClick();
        assertEquals("sd卡不可用!", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "btz/btz_image");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a file where the folder should be: nothing can be written there
        ShadowToast.reset();
        preview.findViewById(R.id.tv_saveImage).performClick();
        assertEquals("sd卡不可用!", ShadowToast.getTextOfLatestToast());
        // Once the blocking file is gone, the save can create btz/btz_image itself and succeed.
        assertTrue(folder.delete());
        preview.findViewById(R.id.tv_saveImage).performClick();
        // The toast is the saved path plus a fixed suffix, so stripping the suffix leaves an
        // absolute path that must end in btz/btz_image/notice followed by word characters and
        // .jpg, and must point to a non-empty file.
        String saved = ShadowToast.getTextOfLatestToast().replace(" 已保存", "");
        assertTrue(saved, saved.matches(".*/btz/btz_image/notice\\w+\\.jpg"));
        assertTrue(new File(saved).length() > 0);
    }
}
