/*
 * Tests for santana, the screen that setting a wallpaper opens. They cover its texts and visible
 * views, and how the "biscuits" and "printers" counters change the layout and what fortune does.
 * They also cover rating through the store app or the web, the two ad rules antiques31 and
 * antiques32, and whether the screen finishes when it comes back to the front. Most tests reach
 * santana through AppRun.afterAction, which starts nadin, sets a wallpaper and opens the screen
 * nadin started.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AfterActionTest {

    @Test
    public void showsItsTextsAndTheRatingBar() {
        // null means start without Play services or published remote settings, so only the bundled
        // settings apply.
        santana screen = AppRun.afterAction(null).get();
        assertEquals(AppRun.setting("team"), AppRun.text(screen, R.id.fortune));
        assertEquals(AppRun.setting("sunderland"), AppRun.text(screen, R.id.dolls));
        assertEquals(AppRun.setting("longer"), AppRun.text(screen, R.id.henderson));
        assertEquals(AppRun.setting("digimon"), AppRun.text(screen, R.id.fucked));
        assertEquals(AppRun.setting("ticket"), AppRun.text(screen, R.id.studios));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buff).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dolls).getVisibility());
    }

    @Test
    public void ratingBarAndOneButtonLayoutFollowTheCounters() {
        nadin gallery = AppRun.start().get();
        // After three wallpaper sets, the "biscuits" counter reads 1. The rating bar "dolls" is
        // gone and fortune is laid out alone.
        for (int i = 0; i < 3; i++) {
            gallery.findViewById(R.id.seamless).performClick();
        }
        santana screen = AppRun.open(santana.class, AppRun.next()).get();
        assertEquals(View.GONE, screen.findViewById(R.id.dolls).getVisibility());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) screen.findViewById(R.id.fortune).getLayoutParams();
        // getRules holds RelativeLayout.TRUE (-1) for a rule that is set and 0 for one that is
        // not, so fortune is centred and no longer aligned right.
        assertEquals(RelativeLayout.TRUE, place.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, place.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, AppRun.retro().getLong("biscuits", 0));

        // After a fortune tap, a fresh santana hides "buff" and shows the "projector" text
        // instead.
        screen.findViewById(R.id.fortune).performClick();
        screen = AppRun.open(santana.class, null).get();
        assertEquals(View.GONE, screen.findViewById(R.id.buff).getVisibility());
        assertEquals(AppRun.setting("projector"), AppRun.text(screen, R.id.henderson));
    }

    @Test
    public void fortuneRatesInTheStoreAppThenOpensMoreApps() {
        santana screen = AppRun.afterAction(null).get();
        // Registers an activity in the "amulya" package for VIEW links in the scheme of the
        // "unofficial" prefix, so the rate intent can target it.
        AppRun.storeApp();
        screen.findViewById(R.id.fortune).performClick();
        Intent rate = AppRun.next();
        assertEquals(AppRun.setting("amulya"), rate.getComponent().getPackageName());
        assertEquals(AppRun.setting("unofficial") + screen.getPackageName(), rate.getDataString());
        // The first tap rates and counts "printers" once. The second tap below opens expresses
        // instead.
        assertEquals(1, AppRun.retro().getLong("printers", 0));

        screen.findViewById(R.id.fortune).performClick();
        assertEquals(expresses.class.getName(), AppRun.next().getComponent().getClassName());
    }

    @Test
    public void fortuneFallsBackToTheWebThenOpensThePlayfulLink() {
        AppSettings remote = AppRun.settings("", "");
        // With no store app registered, the rate intent has no component and uses the "shell" web
        // prefix.
        remote.playful = "Always";
        santana screen = AppRun.afterAction(remote).get();
        screen.findViewById(R.id.fortune).performClick();
        Intent rate = AppRun.next();
        assertEquals(null, rate.getComponent());
        assertEquals(AppRun.setting("shell") + screen.getPackageName(), rate.getDataString());

        screen.findViewById(R.id.fortune).performClick();
        Intent link = AppRun.next();
        // The second tap opens "usaid" followed by "raghav", with flags equal to the "yourself"
        // setting read as an integer.
        assertEquals(AppRun.setting("usaid") + AppRun.setting("raghav"), link.getDataString());
        assertEquals(Integer.parseInt(AppRun.setting("yourself")), link.getFlags());
    }

    @Test
    public void dollsShowsThePreloadedAdElseFinishesAndTextFinishes() {
        AppSettings remote = AppRun.settings("", "");
        // antiques31 runs when santana opens (delay 300), and antiques32 runs when "dolls" is
        // tapped (delay 400). The delays tell the two drop starts apart.
        remote.antiques31 = "10, 300, 3, 0, 1, 1000, admob, after-onload";
        remote.antiques32 = "10, 400, 3, 0, 1, 1000, admob, after-preload";
        santana screen = AppRun.afterAction(remote).get();
        assertEquals(300, AppRun.next(drop.class).getLongExtra("fest", 0));
        screen.findViewById(R.id.dolls).performClick();
        assertEquals(400, AppRun.next(drop.class).getLongExtra("fest", 0));
        // A shown ad keeps santana open.
        assertFalse(screen.isFinishing());

        // With the bundled settings no ad is ready, so both "dolls" and "text" just finish the
        // screen.
        screen = AppRun.afterAction(null).get();
        screen.findViewById(R.id.dolls).performClick();
        assertTrue(screen.isFinishing());
        screen = AppRun.afterAction(null).get();
        screen.findViewById(R.id.text).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningStaysAfterAnAdAndFinishesAfterMoreApps() {
        ActivityController<santana> run = AppRun.afterAction(null);
        // Building drop, then pausing and resuming santana, makes it come back from drop, and it
        // stays. Coming back from expresses below finishes it.
        AppRun.open(drop.class, new Intent());
        run.pause().resume();
        assertFalse(run.get().isFinishing());

        AppRun.open(expresses.class, new Intent());
        run.pause().resume();
        assertTrue(run.get().isFinishing());
    }
}
