/*
 * Test helper: starts the app the way its host does and gives the tests what a person or the
 * device around the app would.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.Map;

class AppRun {

    /** Where the bundled settings point nadin's remote settings ("fourth" + "crossover"). */
    static final String REMOTE = "settings/gallery";

    static SharedPreferences retro() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("retro", 0);
    }

    static String setting(String key) {
        return retro().getString(key, "");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /** Remote settings like the bundled defaults, with the two ad settings of the gallery. */
    static AppSettings settings(String onLoad, String preloaded) {
        AppSettings settings = new AppSettings();
        settings.faux = 100;
        settings.twist = 10;
        settings.edges = 2;
        settings.dame = "single";
        settings.playful = "none";
        settings.ballad = "wallpaper";
        settings.methodist = "release";
        settings.antiques21 = onLoad;
        settings.antiques22 = preloaded;
        return settings;
    }

    static void publish(long version, AppSettings settings) {
        RemoteSettings stored = new RemoteSettings();
        stored.lambert = version;
        stored.leopard = settings;
        FirebaseDatabase.getInstance().getReference(REMOTE).setValue(stored);
    }

    /** What the remote database holds at REMOTE, read as the app reads it. */
    static RemoteSettings remote() {
        final RemoteSettings[] read = new RemoteSettings[1];
        FirebaseDatabase.getInstance().getReference(REMOTE).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.getValue(RemoteSettings.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return read[0];
    }

    /**
     * A new process on a device: one JVM runs every test, so what a process keeps in statics is
     * dropped first (the remote database, FileProvider's roots).
     */
    static void newProcess() {
        FirebaseDatabase.getInstance().getReference(REMOTE).setValue(null);
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static ActivityController<nadin> start() {
        newProcess();
        return Robolectric.buildActivity(nadin.class).setup();
    }

    /** Starts the app with Play services and these remote settings, newer than the bundled ones. */
    static ActivityController<nadin> start(AppSettings remote) {
        newProcess();
        playServices();
        publish(1000, remote);
        return Robolectric.buildActivity(nadin.class).setup();
    }

    /** The store app ("amulya"), handling the store's links. */
    static void storeApp() {
        ComponentName store = new ComponentName(setting("amulya"), "Store");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(Uri.parse(setting("unofficial")).getScheme());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, links);
    }

    /** From the app's start, the after-action screen that setting a wallpaper opens. */
    static ActivityController<santana> afterAction(AppSettings remote) {
        nadin gallery = remote == null ? start().get() : start(remote).get();
        gallery.findViewById(R.id.seamless).performClick();
        return open(santana.class, next(santana.class));
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next start of this screen, passing over the others started before it; null where none. */
    static Intent next(Class<? extends Activity> screen) {
        for (Intent started = next(); started != null; started = next()) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                return started;
            }
        }
        return null;
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
