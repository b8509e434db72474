/*
 * Drives the app's launch under Robolectric: the splash hand-off to MainActivity, the consent
 * prompt on a first run, and switching between the four bottom tabs. Each test starts the AppRun
 * server and holds the "db_info" preferences, which the app reads when an activity is created, so
 * tests seed or clear them before building one. The tab checks go through assertShown, which
 * requires exactly one visible fragment in main_frame_layout of the expected class. pages counts
 * the fragments placed in a container so that recreation can be checked for duplicates.
 */
package com.privaren.dbnc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.base.BaseConfig;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.HomeFragment;
import com.privaren.dbnc.personal.PersonalFragment;
import com.privaren.dbnc.server.ServerFragment;
import com.privaren.dbnc.video.tiktok.TiktokFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start: Splash to Main, the privacy consent on a first run, and the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The app's own "db_info" preferences. Writes here change what the next activity built sees at
     * creation.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The server runs before any activity exists, so requests made during activity setup reach
        // it.
        AppRun.startServer();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("db_info", Context.MODE_PRIVATE);
    }

    @Test
    public void splashReadsTheSavedTokenAndGoesOnToMain() throws Exception {
        // commit rather than apply, so both values are stored before SplashActivity reads them in
        // setup. The stored consent keeps Main from showing its prompt.
        prefs.edit().putString("db_token", "saved-token").putBoolean("db_accept_service", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The checks run straight after setup, so the token is read at creation: the header value
        // is "Bearer " followed by the stored token.
        assertTrue(BaseConfig.LOGIN_STATUS);
        assertEquals("Bearer saved-token", BaseConfig.TOKEN_PARAMS);

        // Moves the clock one second so the splash's delayed start of Main runs. follow then
        // returns the activity that was started.
        AppRun.pass(Duration.ofSeconds(1));
        assertTrue(AppRun.follow(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentOkIsStoredAndCancelClosesTheApp() throws Exception {
        // No consent has been stored yet, so Main shows the prompt with ok_tv and cancel_tv.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ok_tv).performClick();
        assertTrue(prefs.getBoolean("db_accept_service", false));
        assertFalse(main.isFinishing());

        // Clearing every key makes the next Main a first run again, so the prompt shows once more.
        prefs.edit().clear().commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.cancel_tv).performClick();
        assertTrue(again.isFinishing());
        assertFalse(prefs.getBoolean("db_accept_service", false));
    }

    @Test
    public void theFourTabsShowTheirScreens() throws Exception {
        MainActivity main = AppRun.startMain();
        assertShown(main, HomeFragment.class);
        main.findViewById(R.id.nav_video_menu_item).performClick();
        // settle lets the click's work finish before the check. assertShown also runs pending
        // fragment transactions itself, which is why the return to home needs no settle.
        AppRun.settle();
        assertShown(main, TiktokFragment.class);
        main.findViewById(R.id.nav_server_menu_item).performClick();
        AppRun.settle();
        assertShown(main, ServerFragment.class);
        main.findViewById(R.id.nav_user_menu_item).performClick();
        AppRun.settle();
        assertShown(main, PersonalFragment.class);
        main.findViewById(R.id.nav_home_menu_item).performClick();
        assertShown(main, HomeFragment.class);
    }

    @Test
    public void aRecreatedMainKeepsOnePageATab() throws Exception {
        prefs.edit().putBoolean("db_accept_service", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.nav_server_menu_item).performClick();
        AppRun.settle();
        controller.get().findViewById(R.id.nav_home_menu_item).performClick();
        // recreate destroys the activity and rebuilds it from saved state, so the restored
        // fragment manager brings back pages added earlier. The check is that re-creation adds no
        // second copy.
        MainActivity main = controller.recreate().get();
        AppRun.settle();
        assertShown(main, HomeFragment.class);
        List<Fragment> pages = pages(main.getSupportFragmentManager(), R.id.main_frame_layout);
        assertEquals(2, pages.size()); // the home and server tabs, each once
        // The home page's own container holds exactly one child, so its nested page is not doubled
        // either.
        assertEquals(1, pages(pages.get(0).getChildFragmentManager(), R.id.home_fragment_layout).size());
    }

    /**
     * Keeps the manager's fragments whose id equals the container view id, in the manager's order.
     * The caller relies on that order to take the home page as index 0.
     */
    private static List<Fragment> pages(FragmentManager manager, int container) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == container) {
                pages.add(fragment);
            }
        }
        return pages;
    }

    /**
     * Hidden fragments are skipped, so other tabs may stay added while hidden. On a mismatch, the
     * failure message gives the simple name of the class that is showing.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> tab) {
        main.getSupportFragmentManager().executePendingTransactions();
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getId() == R.id.main_frame_layout) {
                assertTrue(fragment.getClass().getSimpleName(), tab.isInstance(fragment));
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
