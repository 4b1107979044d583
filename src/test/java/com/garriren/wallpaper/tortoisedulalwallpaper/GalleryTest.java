/*
 * Tests for nadin, the gallery screen. They cover start-up from the bundled settings and the
 * first-run store of defaults, and newer remote settings that schedule ads, turn them off or turn
 * debug on. They also cover the preview on selection, ads every few views, and setting the
 * wallpaper. Saving to Downloads, sharing through the FileProvider and the storage permission
 * round trip are tested too, as is preloading again on return. browseToAnAd, assertSaved and
 * assertShared are reused by AdsTest and by later checks here.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Top-left pixel colours of the three bundled images in gallery order: 0 red, 1 green, 2 blue.
     */
    static final int RED = 0xFFE53935;
    static final int GREEN = 0xFF43A047;
    static final int BLUE = 0xFF1E88E5;

    /**
     * Reads the preview bitmap from R.id.processed. The cast fails if the drawable is not a
     * BitmapDrawable.
     */
    static Bitmap preview(nadin screen) {
        ImageView preview = screen.findViewById(R.id.processed);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    /**
     * Granting ahead of the click lets save and share run at once, with no permission request.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Browses the gallery, with a preloaded AdMob ad, until nadin shows the ad through drop. */
    static Intent browseToAnAd(nadin screen) {
        Gallery gallery = screen.findViewById(R.id.naked);
        Intent ad = null;
        // Cycles the selection 0, 1, 2, 0, 1, 2 and stops at the first drop start, returning null
        // if six views start none.
        for (int i = 0; i < 6 && ad == null; i++) {
            gallery.setSelection(i % 3);
            // Runs the work each selection posts before looking for a started drop.
            // AppRun.next(drop.class) also consumes any other starts along the way.
            AppRun.idle();
            ad = AppRun.next(drop.class);
        }
        return ad;
    }

    @Test
    public void startDecodesTheSettingsAndFillsTheGallery() {
        nadin screen = AppRun.start().get();
        Gallery gallery = screen.findViewById(R.id.naked);
        // Three thumbnails, and the preview is the red first image at 320 pixels high.
        assertEquals(3, gallery.getCount());
        assertTrue(((ImageView) gallery.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals(RED, preview(screen).getPixel(0, 0));
        assertEquals(320, preview(screen).getHeight());
        long range = Long.parseLong(AppRun.setting("lynx"));
        // Each of these eight placement settings names a "banff" counter. Start must draw each one
        // between 1 and the "lynx" setting inclusive.
        for (String placement : new String[] {"leased", "supplier", "sliding", "inclined", "nashville", "passive", "vipul", "flashing"}) {
            long draw = AppRun.retro().getLong("banff" + AppRun.setting(placement), 0);
            assertTrue(placement, draw >= 1 && draw <= range);
        }
        assertTrue(AppRun.retro().getBoolean("verbal", false));
        assertEquals(AppRun.setting("orbitz"), AppRun.setting("evolving"));
    }

    @Test
    public void firstRunStoresTheDefaultSettings() {
        AppRun.start();
        // The "philosophy" setting holds the default settings as JSON. Read back, they match the
        // "june", "urine" and "hooks" settings.
        AppSettings local = new Gson().fromJson(AppRun.setting("philosophy"), AppSettings.class);
        assertEquals(Long.parseLong(AppRun.setting("june")), local.faux);
        assertEquals(Long.parseLong(AppRun.setting("urine")), local.anshuman);
        assertEquals(AppRun.setting("hooks"), local.methodist);
        // "sutej" is set to the "lynx" value on the first run.
        assertEquals(Long.parseLong(AppRun.setting("lynx")), AppRun.retro().getLong("sutej", 0));
    }

    @Test
    public void appliedSettingsScheduleTheAds() {
        // start(remote) publishes these settings as version 1000, newer than the bundled ones, so
        // they are applied at start.
        nadin screen = AppRun.start(AppRun.settings("10, 300, 3, 0, 1, 1000, admob, onload", "10, 300, 3, 0, 1, 1000, admob, preload")).get();
        Intent onLoad = AppRun.next(drop.class);
        assertEquals(drop.class.getName(), onLoad.getComponent().getClassName());
        // The on-load rule starts drop at once, with the rule's second field, 300, as "fest",
        // while the preload rule loads an AdMob ad.
        assertEquals(300, onLoad.getLongExtra("fest", 0));
        assertTrue(Interstitials.adMobPreloaded.isLoaded());
        assertTrue(AppRun.retro().getBoolean("verbal", false));
        // methodist "release" leaves "smoke" false.
        assertFalse(AppRun.retro().getBoolean("smoke", true));
    }

    @Test
    public void appliedSettingsTurnAdsOffOrDebugOn() {
        AppSettings noAds = AppRun.settings("10, 300, 3, 0, 1, 1000, admob, onload", "");
        // faux 0 turns "verbal" off, and even the on-load rule then starts no drop.
        noAds.faux = 0;
        nadin screen = AppRun.start(noAds).get();
        assertFalse(AppRun.retro().getBoolean("verbal", true));
        assertEquals(null, AppRun.next(drop.class));

        AppSettings debug = AppRun.settings("10, 300, 3, 0, 1, 1000, admob, onload", "");
        debug.methodist = "debug";
        // Version 2000 is newer than the 1000 applied at start, so the nadin opened next applies
        // these settings.
        AppRun.publish(2000, debug);
        screen = AppRun.open(nadin.class, null).get();
        // methodist "debug" sets "smoke", and again no drop is started.
        assertTrue(AppRun.retro().getBoolean("smoke", false));
        assertEquals(null, AppRun.next(drop.class));
    }

    @Test
    public void browsingPreviewsTheImageAndShowsAnAdEveryFewViews() {
        nadin screen = AppRun.start(AppRun.settings("", "10, 300, 3, 0, 1, 1000, admob, preload")).get();
        Gallery gallery = screen.findViewById(R.id.naked);
        // Selecting index 2 changes the preview to the blue image once the posted work runs.
        gallery.setSelection(2);
        AppRun.idle();
        assertEquals(BLUE, preview(screen).getPixel(0, 0));

        Intent ad = browseToAnAd(screen);
        assertEquals(drop.class.getName(), ad.getComponent().getClassName());
        // Reaching an ad counts one show under "inclined".
        assertEquals(1, Interstitials.shownToday(screen, AppRun.setting("inclined")));
    }

    @Test
    public void setWallpaperSetsTheSelectedImage() {
        nadin screen = AppRun.start().get();
        ((Gallery) screen.findViewById(R.id.naked)).setSelection(1);
        AppRun.idle();
        screen.findViewById(R.id.seamless).performClick();
        int colour = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
        assertEquals(GREEN, colour);
        // Setting a wallpaper stores "ticket" in "knowing", adds 1 to "hotmail" and starts
        // santana.
        assertEquals(AppRun.setting("ticket"), AppRun.setting("knowing"));
        assertEquals(1, AppRun.retro().getLong("hotmail", 0));
        assertEquals(santana.class.getName(), AppRun.next().getComponent().getClassName());
    }

    static File assertSaved(nadin screen) {
        // The selection stays at 0 in the save tests, so the red image is saved under
        // Downloads/Wallpapers.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wallpapers/_wallpaper_red.png");
        assertEquals(RED, BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
        ContentValues registered = shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), registered.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", registered.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // "knowing" keeps the "cameltoe" prefix plus the path relative to Downloads.
        assertEquals(AppRun.setting("cameltoe") + "Wallpapers/_wallpaper_red.png", AppRun.setting("knowing"));
        assertEquals(1, AppRun.retro().getLong("hughes", 0));
        // Consumes santana's start, so a later AppRun.next() sees only what comes after the save.
        assertEquals(santana.class.getName(), AppRun.next().getComponent().getClassName());
        return saved;
    }

    @Test
    public void saveCopiesTheImageToDownloads() {
        grantStorage();
        nadin screen = AppRun.start().get();
        screen.findViewById(R.id.spine).performClick();
        File saved = assertSaved(screen);
        long size = saved.length();
        // A second save of the same image leaves the file size unchanged.
        screen.findViewById(R.id.spine).performClick();
        assertEquals(size, saved.length());
    }

    static Intent assertShared() {
        // Share starts a chooser titled with the "cream" setting, wrapping a SEND intent for a
        // PNG.
        Intent chooser = AppRun.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(AppRun.setting("cream"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the package name, so the image goes through the app's
        // FileProvider.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), image.getAuthority());
        return send;
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        grantStorage();
        nadin screen = AppRun.start().get();
        screen.findViewById(R.id.charger).performClick();
        Uri image = assertShared().getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the shared URI back through the content resolver must give the red image.
        assertEquals(RED, BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(image)).getPixel(0, 0));
    }

    @Test
    public void permissionAnswerContinuesTheSaveOrShare() {
        // No permission is granted here, so the save click asks for storage first.
        nadin screen = AppRun.start().get();
        screen.findViewById(R.id.spine).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started intent. It is consumed here so
        // assertSaved next finds santana.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppRun.next().getAction());
        // The test passes request code 0 for both save and share. Which action continues follows
        // the last click, not the code.
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertSaved(screen);

        screen.findViewById(R.id.charger).performClick();
        // Drops the share's permission request intent.
        AppRun.next();
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        // A denial starts nothing. The grant below still shares, so the pending share outlives the
        // denial.
        assertEquals(null, AppRun.next());
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertShared();
    }

    @Test
    public void returningAfterTheAdPreloadsAgain() {
        ActivityController<nadin> run = AppRun.start(AppRun.settings("", "10, 300, 3, 0, 1, 1000, admob, preload"));
        Intent ad = browseToAnAd(run.get());
        // Keeps the ad that was shown, to check that it is used up and that a different instance
        // replaces it.
        InterstitialAd shown = Interstitials.adMobPreloaded;
        AdsTest.finishDrop(run.get(), ad);
        assertFalse(shown.isLoaded());

        // Pausing and resuming, then running the posted work, must preload a new AdMob ad that is
        // loaded.
        run.pause().resume();
        AppRun.idle();
        assertNotSame(shown, Interstitials.adMobPreloaded);
        assertTrue(Interstitials.adMobPreloaded.isLoaded());
    }
}
