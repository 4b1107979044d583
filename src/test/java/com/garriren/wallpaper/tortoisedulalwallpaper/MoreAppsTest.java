/*
 * Robolectric tests of the expresses screen reached from the santana after-action screen. They
 * check its tile texts, the intents its clicks and share menu start, and the drop intent that
 * comes with it when remote settings are given. Expected values come from AppRun.setting, and
 * moreApps drives the route the first two tests share.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /** From the app's start: set a wallpaper, rate, then "more apps" on the after-action screen. */
    static expresses moreApps(AppSettings remote) {
        santana after = AppRun.afterAction(remote).get();
        after.findViewById(R.id.fortune).performClick();
        // Takes the intent started by the first click, so the AppRun.next below yields the one
        // from the second click.
        AppRun.next();
        after.findViewById(R.id.fortune).performClick();
        return AppRun.open(expresses.class, AppRun.next()).get();
    }

    @Test
    public void tilesShowTheirTextsAndOpenTheirApps() {
        expresses screen = moreApps(null);
        assertEquals(AppRun.setting("ally"), AppRun.text(screen, R.id.condition));
        assertEquals(AppRun.setting("plug"), AppRun.text(screen, R.id.audubon));
        assertEquals(AppRun.setting("polyphonic"), AppRun.text(screen, R.id.gage));
        assertEquals(AppRun.setting("docket"), AppRun.text(screen, R.id.body));

        screen.findViewById(R.id.seoul).performClick();
        // The seoul intent's data is setting shell followed by hewitt; the share text checked
        // later uses the same shell prefix.
        assertEquals(AppRun.setting("shell") + AppRun.setting("hewitt"), AppRun.next().getDataString());
        AppRun.storeApp();
        screen.findViewById(R.id.dumping).performClick();
        Intent store = AppRun.next();
        // The dumping intent must target the package named by setting amulya.
        assertEquals(AppRun.setting("amulya"), store.getComponent().getPackageName());
        assertEquals(AppRun.setting("unofficial") + AppRun.setting("frog"), store.getDataString());

        screen.findViewById(R.id.theater).performClick();
        // The theater tile finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuSharesTheAppsLink() {
        expresses screen = moreApps(null);
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = AppRun.next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppRun.setting("rudra"), share.getType());
        assertEquals(AppRun.setting("shell") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensWithItsInterstitialBeforeTheAppIsRated() {
        AppSettings remote = AppRun.settings("10, 300, 3, 0, 1, 1000, admob, onload", "");
        remote.antiques41 = "10, 500, 3, 0, 1, 1000, admob, more";
        santana after = AppRun.afterAction(remote).get();
        after.findViewById(R.id.fortune).performClick();
        expresses screen = AppRun.open(expresses.class, AppRun.next(expresses.class)).get();
        // The expected 500 is the second field of antiques41, not the 300 in the first settings
        // string, so this extra follows antiques41; one fortune click suffices here, unlike the
        // two in moreApps.
        assertEquals(500, AppRun.next(drop.class).getLongExtra("fest", 0));
    }
}
