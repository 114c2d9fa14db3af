/*
 * Two launcher tests build SplashActivity and check which screen its started intent names, one
 * with no token and one after storing a token in shared preferences. The first then opens
 * RegisterOrLogin and swipes its guide ViewPager with synthetic touches, checking the page index
 * and the checked dot; the second opens MainActivity and sends it key events.
 */
package com.rendabex.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.SplashActivity;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher opens RegisterOrLogin without a token, MainActivity with one; its guide pages go round. */
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherOpensRegisterOrLoginAndShowsTheFirstGuidePage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(RegisterOrLogin.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());

        RegisterOrLogin first = open(next);
        ViewPager guide = (ViewPager) first.findViewById(R.id.vp_guide);
        TextView version = (TextView) first.findViewById(R.id.tv_version);
        System.out.println("First screen: " + first.getClass().getSimpleName()
                + ", guide page " + guide.getCurrentItem() + " of " + guide.getAdapter().getCount()
                + ", version \"" + version.getText() + "\"");
        assertTrue(version.getText().toString().contains("1.0"));
        // the guide pages go round both ways: a swipe back from the first shows the last, the dots follow
        RadioGroup dots = (RadioGroup) first.findViewById(R.id.rg_dot);
        int start = guide.getCurrentItem();
        // The pager starts on a multiple of 5, leaving a page before it to swipe back to.
        assertEquals(0, start % 5);
        swipe(guide, 1);
        // One swipe to the right moves back exactly one page.
        assertEquals(start - 1, guide.getCurrentItem());
        assertEquals(R.id.rb_4, dots.getCheckedRadioButtonId());
        swipe(guide, -1);
        swipe(guide, -1);
        assertEquals(R.id.rb_1, dots.getCheckedRadioButtonId());
    }

    /** A finger drags the pager most of its width (direction 1: to the right, back a page) and lets go. */
    private static void swipe(View pager, int direction) {
        // Starts at 10% of the width for a rightward drag and at 90% for a leftward one. Example:
        // width 1000, direction 1: down at 100, moves to 200 through 900, up at 900.
        int w = pager.getWidth(), from = direction > 0 ? w / 10 : w * 9 / 10;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 50, 0));
        // Eight moves of a tenth of the width each, 40 ms apart.
        for (int i = 1; i <= 8; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, from + direction * i * w / 10, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, from + direction * w * 8 / 10, 50, 0));
        // Advances the looper clock a second so the pager settles on its new page and its
        // listeners run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void launcherOpensMainActivityWithAStoredToken() throws Exception {
        // Stored before the splash is built, so the splash reads a token.
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "any");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity takes the back key (to the home screen) and leaves the volume keys to the system
        MainActivity main = open(next);
        // False means MainActivity left the volume key unhandled.
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The back key starts an intent with the home category.
        assertTrue(nextStarted(main).hasCategory(Intent.CATEGORY_HOME));
    }
}
