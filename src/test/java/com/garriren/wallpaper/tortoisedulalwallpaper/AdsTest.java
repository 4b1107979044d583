/*
 * Robolectric tests of the interstitial path. nadin starts drop with a delay in the "fest" extra.
 * drop finishes with RESULT_OK after that delay, and its result, back at the caller, shows the ad.
 * The tests also cover preloading for admob, facebook, unity and an unknown network name, and the
 * daily shown and clicked counters kept in the "retro" preferences. They end with the spacing that
 * shouldShow applies. Rules use AdRule's eight-field form; in these tests the second field is what
 * drop later receives as "fest".
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Lets drop run out its delay and hands its result back to the screen that started it. */
    static void finishDrop(Activity caller, Intent shown) {
        // Builds drop from the very intent the caller started, so it reads the same "fest" delay.
        Activity message = AppRun.open(drop.class, shown).get();
        // Moves the paused main looper forward by exactly the delay, or by 0 when the extra is
        // missing, so drop's timed finish runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shown.getLongExtra("fest", 0)));
        assertTrue(message.isFinishing());
        // Passes drop's own result code and intent to the caller under the original intent, so the
        // caller's result handling runs as it would after a real return.
        shadowOf(caller).receiveResult(shown, shadowOf(message).getResultCode(), shadowOf(message).getResultIntent());
    }

    /** From the app's start, the preloaded interstitial of the network named, after a few views. */
    static nadin showPreloaded(String network, String unit) {
        // The on-load rule is empty, so only the preloaded rule acts. The ad appears only while
        // browsing, not at start.
        nadin screen = AppRun.start(AppRun.settings("", "10, 300, 3, 0, 1, 1000, " + network + ", " + unit)).get();
        Intent shown = GalleryTest.browseToAnAd(screen);
        finishDrop(screen, shown);
        return screen;
    }

    @Test
    public void dropReturnsOkAfterTheDelayAndTheCallerShowsTheAd() {
        // With an on-load rule, start alone already launches drop. No browsing is needed.
        nadin screen = AppRun.start(AppRun.settings("10, 300, 3, 0, 1, 1000, admob, onload", "")).get();
        Intent shown = AppRun.next(drop.class);
        ActivityController<drop> run = AppRun.open(drop.class, shown);
        ViewGroup root = (ViewGroup) run.get().findViewById(android.R.id.content);
        // drop's content holds a group whose first child is the text that must match the "orbitz"
        // setting.
        assertEquals(AppRun.setting("orbitz"), ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getText().toString());
        assertFalse(run.get().isFinishing());
        // drop is still open before this point. It finishes only once the 300 ms from the rule's
        // second field have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(run.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(run.get()).getResultCode());
        assertTrue(shadowOf(run.get()).getResultIntent().hasExtra(AppRun.setting("mcgregor")));

        // Sends drop's result back to the gallery. The "standing" setting must then equal "bool".
        shadowOf(screen).receiveResult(shown, Activity.RESULT_OK, shadowOf(run.get()).getResultIntent());
        assertEquals(AppRun.setting("standing"), AppRun.setting("bool"));
    }

    @Test
    public void admobShowsThePreloadedAd() {
        nadin screen = showPreloaded("admob", "preload");
        // Showing spends the AdMob ad, so the preloaded instance is no longer loaded.
        assertFalse(Interstitials.adMobPreloaded.isLoaded());
        assertEquals(AppRun.setting("standing"), AppRun.setting("bool"));
        // One AdMob show is counted under two placements, "inclined" and "watkins".
        assertEquals(1, Interstitials.shownToday(screen, AppRun.setting("inclined")));
        assertEquals(1, Interstitials.shownToday(screen, AppRun.setting("watkins")));
    }

    @Test
    public void facebookShowsThePreloadedAd() {
        nadin screen = showPreloaded("facebook", "preload");
        assertEquals(AppRun.setting("standing"), AppRun.setting("bool"));
        assertEquals(1, Interstitials.shownToday(screen, AppRun.setting("inclined")));
    }

    @Test
    public void unityShowsThePreloadedAdAndCountsItsFinish() {
        // For unity, the finish is counted too: the clicked count for "inclined" also reaches 1,
        // and the preloaded flag is cleared.
        nadin screen = showPreloaded("unity", "game#unity-preload");
        assertEquals(1, Interstitials.shownToday(screen, AppRun.setting("inclined")));
        assertEquals(1, Interstitials.clickedToday(screen, AppRun.setting("inclined")));
        assertFalse(Interstitials.isPreloaded(screen));
    }

    @Test
    public void unityShowsAnOnLoadAdThatIsAlreadyReady() {
        // The same unity rule is used for both on-load and preload, and its second field is 0.
        String unity = "10, 0, 3, 0, 1, 1000, unity, game#unity-ready";
        nadin screen = AppRun.start(AppRun.settings(unity, unity)).get();
        AppRun.idle();
        assertTrue(Interstitials.isPreloaded(screen));
        // Records the count first, so the check below is relative to it. Building a second nadin
        // must add exactly one to the "watkins" clicked count.
        long finished = Interstitials.clickedToday(screen, AppRun.setting("watkins"));
        Robolectric.buildActivity(nadin.class).setup();
        assertEquals(finished + 1, Interstitials.clickedToday(screen, AppRun.setting("watkins")));
    }

    @Test
    public void unknownNetworkLoadsNothing() {
        // "other" is not one of the networks tested above.
        nadin screen = AppRun.start(AppRun.settings("", "10, 300, 3, 0, 1, 1000, other, preload")).get();
        ((android.widget.Gallery) screen.findViewById(R.id.naked)).setSelection(1);
        // Runs the work the selection change posted before checking that nothing was preloaded and
        // no drop was started.
        AppRun.idle();
        assertFalse(Interstitials.isPreloaded(screen));
        assertNull(AppRun.next(drop.class));
    }

    @Test
    public void countsAreDaily() {
        // The on-load rule shows once at start under the "sliding" placement.
        nadin screen = AppRun.start(AppRun.settings("10, 300, 3, 0, 1, 1000, admob, onload", "")).get();
        String placement = AppRun.setting("sliding");
        assertEquals(1, Interstitials.shownToday(screen, placement));
        // Gives yesterday as eight digits (year, month, day) by removing the dashes from the SQL
        // date text, matching the day part of the counter keys.
        String yesterday = new java.sql.Date(System.currentTimeMillis() - 86400000L).toString().replace("-", "");
        // Writes 5 under yesterday's "jayanta" and "electrode" keys. Today's counts, read back as
        // 1 and 0, must ignore them.
        AppRun.retro().edit().putLong("jayanta" + yesterday + placement, 5).putLong("electrode" + yesterday + placement, 5).commit();
        assertEquals(1, Interstitials.shownToday(screen, placement));
        assertEquals(0, Interstitials.clickedToday(screen, placement));
    }

    @Test
    public void shouldShowAllowsEveryNthCallAfterTheOffsetBelowTheLimit() {
        nadin screen = AppRun.start().get();
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // With these arguments, a run of eight calls answers yes only on the third and sixth
            // calls.
            answers.append(Interstitials.shouldShow(screen, "every", 2L, 3L, 1L) ? 'y' : 'n');
        }
        assertEquals("nnynnynn", answers.toString());
        // A stored "banff" value of 1 for the key, with arguments 0, 1 and 1, must answer no.
        AppRun.retro().edit().putLong("banffevery", 1).commit();
        assertFalse(Interstitials.shouldShow(screen, "every", 0L, 1L, 1L));
    }
}
