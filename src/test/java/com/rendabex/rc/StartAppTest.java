package com.rendabex.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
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

/** Job 1: the launcher opens RegisterOrLogin without a token, MainActivity with one. */
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherOpensRegisterOrLoginAndShowsTheFirstGuidePage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(RegisterOrLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        RegisterOrLogin first = open(next);
        ViewPager guide = (ViewPager) first.findViewById(R.id.vp_guide);
        TextView version = (TextView) first.findViewById(R.id.tv_version);
        System.out.println("First screen: " + first.getClass().getSimpleName()
                + ", guide page " + guide.getCurrentItem() + " of " + guide.getAdapter().getCount()
                + ", version \"" + version.getText() + "\"");
        assertTrue(version.getText().toString().contains("1.0"));
        // a swipe to the next guide page moves the dots along
        RadioGroup dots = (RadioGroup) first.findViewById(R.id.rg_dot);
        assertEquals(0, guide.getCurrentItem() % 5);
        guide.setCurrentItem(guide.getCurrentItem() + 1);
        assertEquals(dots.getChildAt(1).getId(), dots.getCheckedRadioButtonId());
    }

    @Test
    public void launcherOpensMainActivityWithAStoredToken() throws Exception {
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "any");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
