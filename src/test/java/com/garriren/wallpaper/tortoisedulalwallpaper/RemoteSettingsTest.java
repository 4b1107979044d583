/*
 * Robolectric tests of the startup sync between local settings and the published RemoteSettings
 * record. With nothing stored, the defaults are uploaded; settings passed to start are downloaded.
 * Local settings stay when the published version equals the local one, when Play services are
 * absent, or when there is no network. Versions are read as the long under sutej in
 * AppRun.retro().
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    /**
     * Parses the JSON kept under setting philosophy, which holds the applied settings, into
     * AppSettings.
     */
    static AppSettings applied() {
        return new Gson().fromJson(AppRun.setting("philosophy"), AppSettings.class);
    }

    @Test
    public void nothingStoredUploadsTheDefaults() {
        AppRun.playServices();
        AppRun.start();
        RemoteSettings uploaded = AppRun.remote();
        // The uploaded lambert equals the local sutej version, and its leopard field serializes to
        // the same JSON as the local settings.
        assertEquals(AppRun.retro().getLong("sutej", 0), uploaded.lambert);
        assertEquals(AppRun.setting("philosophy"), new Gson().toJson(uploaded.leopard));
    }

    @Test
    public void newerVersionIsDownloaded() {
        AppRun.start(AppRun.settings("remote on load", "remote preload"));
        assertEquals("remote on load", applied().antiques21);
        assertEquals("remote preload", applied().antiques22);
        assertEquals(1000, AppRun.retro().getLong("sutej", 0));
    }

    @Test
    public void sameVersionKeepsTheLocalSettings() {
        AppRun.start();
        AppRun.playServices();
        // Publishing at the local version leaves antiques21 at its local empty value after a new
        // nadin start.
        AppRun.publish(AppRun.retro().getLong("sutej", 0), AppRun.settings("remote on load", ""));
        Robolectric.buildActivity(nadin.class).setup();
        assertEquals("", applied().antiques21);
    }

    @Test
    public void withoutPlayServicesTheLocalSettingsStay() {
        // No playServices call here, so the app starts without Play services.
        AppRun.newProcess();
        AppRun.publish(1000, AppRun.settings("remote on load", ""));
        Robolectric.buildActivity(nadin.class).setup();
        assertEquals("", applied().antiques21);
        assertEquals(1000, AppRun.remote().lambert);
    }

    @Test
    public void withoutNetworkTheLocalSettingsStay() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        AppRun.start(AppRun.settings("remote on load", ""));
        assertEquals("", applied().antiques21);
    }
}
