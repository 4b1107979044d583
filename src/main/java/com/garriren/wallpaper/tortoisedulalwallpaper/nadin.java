/*
 * Shows a horizontal gallery of bundled wallpaper images with a large preview, and lets the user
 * set the selected image as wallpaper, save it to the public Downloads folder, or share it through
 * a chooser. onCreate first copies key/value strings from a bundled raw resource into the "retro"
 * preferences and reads many of them into fields. It then builds the gallery and checks a cached
 * settings JSON against a version number in Firebase Realtime Database, downloading newer settings
 * before applying them. applySettings, onResume and the adapter's getView use counters, random
 * draws and AdRule values parsed from those settings to decide when Interstitials loads, preloads
 * or shows an ad. The "retro" preferences are the shared state: nearly every method re-reads them
 * and writes through the shared editor field. Selecting a gallery item starts a BitmapLoader that
 * decodes the full image off the main thread and swaps it into the preview.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as both the gallery's selection listener and the click listener for the three action
 * buttons wired in showGallery.
 */
public class nadin extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Thumbnail and full-image resource ids, filled by loadImageIds; a gallery position indexes
     * both lists, and save also uses it to index R.array.coherent, so all three must stay in the
     * same order.
     */
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> imageIds;
    /**
     * Bitmap currently in the preview; BitmapLoader recycles it when a newer decode replaces it.
     */
    private Bitmap currentBitmap;
    private ImageView preview;
    private Gallery gallery;
    /**
     * In-flight preview decode; cancelled when another item is selected or the activity is
     * destroyed, and set back to null once its result is shown.
     */
    private BitmapLoader loadTask;
    /**
     * onItemSelected starts a preview decode only while this is false, which is its default value.
     */
    boolean boxes;
    int permissionRequestCode;
    /**
     * Action to replay after the storage permission is granted: 1 means save, 2 means share.
     */
    int pendingAction;
    SharedPreferences prefs;
    /**
     * Random draw from 1 to percent, taken once per onCreate; applySettings clears "verbal" when
     * it exceeds settings.faux. With percent 100 and faux 30, draws 1 to 30 keep "verbal" set and
     * draws 31 to 100 clear it.
     */
    long percentDraw;
    AppSettings mLocalConfig;
    AppSettings settings;
    String imageName;
    String cacheFolder;
    String afterActionMarker;
    String selectedName;
    String dot;
    String underscore;
    String intentFlags;
    String afterActionLoadPlacement;
    String graduallyMarker;
    String adShownMarker;
    String afterActionPreloadPlacement;
    String galleryMarker;
    String debugValue;
    String flashingPlacement;
    String pngExtension;
    String defaultNumber;
    String moreAppsPlacement;
    String leasedPlacement;
    String supplierPlacement;
    String galleryPreloadPlacement;
    String moreAppsMarker;
    String firebasePath;
    String dropMarker;
    String defaultMethodist;
    String imageExtension;
    /**
     * Cached settings and version read from the "philosophy" and "sutej" preferences.
     */
    RemoteSettings localSettings;
    RemoteSettings chaotic;
    Long localVersion;
    Long remoteVersion;
    String assignment;
    String errorSuffix;
    String properly;
    RemoteSettings remoteSettings;
    boolean partnering;
    /**
     * Number of ads the adapter has triggered; while it is 0 the anshuman threshold applies, and
     * after that the twist threshold.
     */
    long galleryAdCount;
    /**
     * getView calls since the last ad triggered from the gallery.
     */
    int viewCount = 0;
    String emptyValue;

    @Override
    public void onCreate(Bundle extras) {
        super.onCreate(extras);
        // Both counters restart for every new instance of the activity.
        galleryAdCount = 0;
        resumeCount = 0;
        prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Must run before the reads below, because it writes the preference keys they read;
        // without it each of those fields is left as the empty string.
        loadBundledSettings();

        emptyValue = "";

        // Used as the fallback when the numeric keys below are missing.
        defaultNumber = prefs.getString("clerks", emptyValue);
        intentFlags = prefs.getString("shamindra", emptyValue);
        graduallyMarker = prefs.getString("gradually", emptyValue);
        leasedPlacement = prefs.getString("leased", emptyValue);
        supplierPlacement = prefs.getString("supplier", emptyValue);
        galleryMarker = prefs.getString("agnikumara", emptyValue);
        galleryLoadPlacement = prefs.getString("sliding", emptyValue);
        galleryPreloadPlacement = prefs.getString("inclined", emptyValue);
        afterActionMarker = prefs.getString("logistics", emptyValue);
        afterActionLoadPlacement = prefs.getString("nashville", emptyValue);
        afterActionPreloadPlacement = prefs.getString("passive", emptyValue);
        moreAppsMarker = prefs.getString("suite", emptyValue);
        moreAppsPlacement = prefs.getString("vipul", emptyValue);
        flashingPlacement = prefs.getString("flashing", emptyValue);
        firebasePath = prefs.getString("fourth", emptyValue);
        adShownMarker = prefs.getString("standing", emptyValue);
        dropMarker = prefs.getString("fossils", emptyValue);
        debugValue = prefs.getString("extracted", emptyValue);
        defaultMethodist = prefs.getString("hooks", emptyValue);
        errorSuffix = prefs.getString("alain", emptyValue);
        imageName = prefs.getString("blocker", emptyValue);
        cacheFolder = prefs.getString("brigade", emptyValue);
        dot = prefs.getString("shifted", emptyValue);
        underscore = prefs.getString("attempts", emptyValue);
        received = prefs.getString("received", emptyValue);
        separator = prefs.getString("sakai", emptyValue);
        pngExtension = prefs.getString("cheer", emptyValue);
        imageExtension = prefs.getString("rajasthan", emptyValue);
        dataColumn = prefs.getString("wore", emptyValue);
        dateColumn = prefs.getString("harmendra", emptyValue);
        mimeColumn = prefs.getString("weiss", emptyValue);
        assignment = prefs.getString("assignment", emptyValue);
        resourceType = prefs.getString("lars", emptyValue);
        chooserTitle = prefs.getString("cream", emptyValue);

        // These parses throw NumberFormatException and abort onCreate if the key and defaultNumber
        // are both missing or not numeric. percent is read from the same "lynx" key as
        // defaultVersion, so the two hold the same number.
        defaultVersion = Long.parseLong(prefs.getString("lynx", defaultNumber));
        networking = Long.parseLong(prefs.getString("networking", defaultNumber));
        percent = Integer.parseInt(prefs.getString("lynx", defaultNumber));
        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewCount = 0;

        Interstitials.init(this);
        Random rand = new Random();
        // nextInt needs percent above zero and would throw otherwise; adding 1 gives a range of 1
        // to percent.
        percentDraw = rand.nextInt(percent) + 1;
        editor = prefs.edit();

        editor.putString("bool", galleryMarker);
        // "usability" counts launches across sessions; "polyester", "tuner" and "biscuits" restart
        // at 0 each time. afterWallpaperSet and afterSave later increment "polyester" and "tuner".
        editor.putLong("usability", prefs.getLong("usability", 0) + 1);
        editor.putLong("polyester", 0);

        editor.putLong("tuner", 0);
        editor.putLong("biscuits", 0);

        // Each placement gets its own draw from 1 to percent, stored under "banff" plus the
        // placement string. If two placement strings are equal, the later write overwrites the
        // earlier one.
        Random leasedRandom = new Random();
        long leasedShown = leasedRandom.nextInt(percent) + 1;
        editor.putLong("banff" + leasedPlacement, leasedShown);

        Random supplierRandom = new Random();
        long supplierShown = supplierRandom.nextInt(percent) + 1;
        editor.putLong("banff" + supplierPlacement, supplierShown);

        Random galleryLoadRandom = new Random();
        long galleryLoadShown = galleryLoadRandom.nextInt(percent) + 1;
        editor.putLong("banff" + galleryLoadPlacement, galleryLoadShown);

        Random galleryPreloadRandom = new Random();
        long galleryPreloadShown = galleryPreloadRandom.nextInt(percent) + 1;
        editor.putLong("banff" + galleryPreloadPlacement, galleryPreloadShown);

        Random afterActionLoadRandom = new Random();
        long afterActionLoadShown = afterActionLoadRandom.nextInt(percent) + 1;
        editor.putLong("banff" + afterActionLoadPlacement, afterActionLoadShown);

        Random afterActionPreloadRandom = new Random();
        long afterActionPreloadShown = afterActionPreloadRandom.nextInt(percent) + 1;
        editor.putLong("banff" + afterActionPreloadPlacement, afterActionPreloadShown);

        Random moreAppsRandom = new Random();
        long moreAppsShown = moreAppsRandom.nextInt(percent) + 1;
        editor.putLong("banff" + moreAppsPlacement, moreAppsShown);

        Random flashingRandom = new Random();
        long flashingShown = flashingRandom.nextInt(percent) + 1;
        editor.putLong("banff" + flashingPlacement, flashingShown);

        // Each launch turns "verbal" back on and the "smoke" debug flag off; applySettings can
        // then turn "verbal" off again or "smoke" on.
        editor.putBoolean("verbal", true);
        editor.putBoolean("smoke", false);

        editor.putString("evolving", prefs.getString("orbitz", emptyValue));
        // apply updates the in-memory preferences at once and writes to disk later, so reads made
        // right after it already see the new values.
        editor.apply();
        prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);

        // The gallery is built before the settings are resolved, so the UI appears without waiting
        // for the network.
        showGallery();

        Gson gson = new Gson();
        String jsonLocalConfig = prefs.getString("philosophy", emptyValue);
        localSettings = new RemoteSettings();
        localVersion = 0L;

        // The settings JSON is cached under "philosophy" and its version under "sutej"; an empty
        // cache leaves localVersion at 0.
        if (!jsonLocalConfig.equals(emptyValue)) {
            localSettings.leopard = gson.fromJson(jsonLocalConfig, AppSettings.class);
            localVersion = prefs.getLong("sutej", 0);
            localSettings.lambert = localVersion;
        }
        // With no cache, storeDefaults writes settings built from the bundled keys, and the local
        // version is treated as defaultVersion.
        if (localVersion.longValue() == 0) {
            storeDefaults();
            localVersion = defaultVersion;
        }

        if (isOnline()) {
            try {
                if (hasPlayServices(this)) {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The listener below is attached to a new reference built from the same path
                    // plus "lambert", not to versionReference.
                    versionReference = database.getReference(firebasePath + prefs.getString("crossover", emptyValue)).child("lambert");
                    remoteAnswered = false;
                    // The callback runs once on the main thread after onCreate has returned, so
                    // applySettings may run noticeably later than the gallery appears.
                    database.getReference(firebasePath + prefs.getString("crossover", emptyValue)).child("lambert").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // A missing version node means nothing is stored remotely yet, so the
                            // whole default node is uploaded and its version is taken as the
                            // remote one.
                            if (remoteVersion == null) {
                                uploadDefaults();
                                remoteVersion = defaultVersion;
                            }

                            // Equal versions reuse the cache without a download. For example,
                            // local 3 and remote 3 apply the cache, while local 3 and remote 4
                            // call downloadSettings.
                            if (remoteVersion.equals(localVersion)) {
                                applySettings();
                            } else {
                                // A remote version of 999 keeps the cache when the local version
                                // is at least defaultVersion; any other mismatch, or a lower local
                                // version, downloads the remote node.
                                if (remoteVersion == 999) {
                                    if (localVersion >= defaultVersion) {
                                        applySettings();
                                        return;
                                    }
                                }
                                downloadSettings();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // On a read error the cache is applied only if its version is at least
                            // defaultVersion; the error text is shown only when the "smoke" debug
                            // flag is set.
                            remoteAnswered = true;

                            boolean debug = getSharedPreferences("retro", Context.MODE_PRIVATE).getBoolean("smoke", false);
                            if (debug) {

                                Toast.makeText(nadin.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            if (localVersion >= defaultVersion) {
                                applySettings();
                            }

                        }
                    });
                } else {
                    // Without Play Services no Firebase call is made, and the cache is used under
                    // the same version rule.
                    boolean debug = getSharedPreferences("retro", Context.MODE_PRIVATE).getBoolean("smoke", false);
                    if (debug) {

                        Toast.makeText(this, "ford", Toast.LENGTH_LONG).show();
                    }
                    if (localVersion >= defaultVersion) {
                        applySettings();
                    }
                }
            } catch (Exception e) {
                // Any exception while setting up Firebase falls back to the same local rule as the
                // offline branch.
                boolean debug = getSharedPreferences("retro", Context.MODE_PRIVATE).getBoolean("smoke", false);
                if (debug) {

                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (localVersion >= defaultVersion) {
                    applySettings();
                }
            }
        } else {
            if (localVersion >= defaultVersion) {
                applySettings();
            }
        }
    }

    private void requestStoragePermission() {
        // Asks for write and read storage access; the answer comes to onRequestPermissionsResult,
        // which replays pendingAction.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, permissionRequestCode);
    }

    /**
     * Builds the same defaults as storeDefaults and writes them, with defaultVersion, as a whole
     * node at the settings path, replacing anything already there. It uses the database field, so
     * it can run only after onCreate has set that field. The parseLong calls throw if the bundled
     * numeric keys are missing.
     */
    private void uploadDefaults() {
        defaults = new AppSettings();
        defaults.faux = Long.parseLong(prefs.getString("june", emptyValue));
        defaults.soon = 0;
        defaults.anshuman = Long.parseLong(prefs.getString("urine", emptyValue));
        defaults.twist = Long.parseLong(prefs.getString("arav", emptyValue));
        defaults.edges = Long.parseLong(prefs.getString("wheel", emptyValue));
        defaults.dame = prefs.getString("copper", emptyValue);
        defaults.playful = prefs.getString("dolby", emptyValue);
        defaults.ballad = prefs.getString("raghav", emptyValue);
        defaults.methodist = defaultMethodist;

        // The antiques pairs start empty; the applySettings and showPreloadedAd paths turn null
        // values, but not empty ones, into empty strings before building an AdRule.
        defaults.antiques11 = emptyValue;
        defaults.antiques12 = emptyValue;

        defaults.antiques21 = emptyValue;
        defaults.antiques22 = emptyValue;

        defaults.antiques31 = emptyValue;
        defaults.antiques32 = emptyValue;

        defaults.antiques41 = emptyValue;
        defaults.antiques42 = emptyValue;

        RemoteSettings node = new RemoteSettings();
        node.lambert = defaultVersion;
        node.leopard = defaults;

        database.getReference(firebasePath + prefs.getString("crossover", emptyValue)).setValue(node);
    }

    /**
     * Writes the default settings JSON and defaultVersion into the local cache, so applySettings
     * finds a config to parse even when the device never reaches Firebase.
     */
    private void storeDefaults() {
        defaults = new AppSettings();
        defaults.faux = Long.parseLong(prefs.getString("june", emptyValue));
        defaults.soon = 0;
        defaults.anshuman = Long.parseLong(prefs.getString("urine", emptyValue));
        defaults.twist = Long.parseLong(prefs.getString("arav", emptyValue));
        defaults.edges = Long.parseLong(prefs.getString("wheel", emptyValue));
        defaults.dame = prefs.getString("copper", emptyValue);
        defaults.playful = prefs.getString("dolby", emptyValue);
        defaults.ballad = prefs.getString("raghav", emptyValue);
        defaults.methodist = defaultMethodist;

        defaults.antiques11 = emptyValue;
        defaults.antiques12 = emptyValue;

        defaults.antiques21 = emptyValue;
        defaults.antiques22 = emptyValue;

        defaults.antiques31 = emptyValue;
        defaults.antiques32 = emptyValue;

        defaults.antiques41 = emptyValue;
        defaults.antiques42 = emptyValue;

        Gson gson = new Gson();

        String json = gson.toJson(defaults);

        editor.putLong("sutej", defaultVersion);
        editor.putString("philosophy", json);
        editor.apply();
        prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
    }

    /**
     * Reads the whole remote node once; if it deserializes to null, the cache is left unchanged
     * and nothing is applied. Otherwise the leopard settings and lambert version replace the cache
     * before applySettings runs. A read error shows a toast whether or not debug is on.
     */
    private void downloadSettings() {
        database.getReference(firebasePath + prefs.getString("crossover", emptyValue)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteSettings = null;
                remoteSettings = dataSnapshot.getValue(RemoteSettings.class);

                if (remoteSettings != null) {
                    editor = prefs.edit();

                    Gson gson = new Gson();

                    String json = gson.toJson(remoteSettings.leopard);
                    editor.putString("philosophy", json);
                    editor.putLong("sutej", remoteSettings.lambert);
                    editor.apply();

                    prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
                    applySettings();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(nadin.this, "jacobs", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parses the cached JSON, which storeDefaults or downloadSettings must already have written;
     * Gson returns null for an empty string, and the next line would then throw. When methodist
     * equals debugValue, only the debug flag is turned on and no ad work happens. Otherwise
     * antiques21 governs an immediate load-and-show for the gallery load placement, and antiques22
     * governs a preload that showPreloadedAd and onResume use later.
     */
    private void applySettings() {
        String jsonLocalConfig = prefs.getString("philosophy", emptyValue);
        Gson gson = new Gson();
        settings = gson.fromJson(jsonLocalConfig, AppSettings.class);

        // Turns ads off for this session when the launch draw exceeds faux, which makes faux
        // roughly the percentage of launches that may show ads.
        if (percentDraw > settings.faux) {
            editor.putBoolean("verbal", false);
            editor.apply();
            prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
        }

        if (settings.methodist.equals(debugValue)) {
            editor.putBoolean("smoke", true);
            editor.apply();
            prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
        } else {
            // Null rule strings become empty strings, so AdRule is never built from null.
            if (settings.antiques21 == null) {
                settings.antiques21 = "";
            }
            AdRule rule = new AdRule(settings.antiques21);
            // The placement must stay under the rule's daily show and click limits, "printers"
            // must be below 1, and "verbal" must be set; shouldShow then applies the rule's goal,
            // interval and delay.
            if (Interstitials.shownToday(this, galleryLoadPlacement) < rule.threshold && Interstitials.clickedToday(this, galleryLoadPlacement) < rule.minimum) {
                if (prefs.getLong("printers", 0) < 1L && prefs.getBoolean("verbal", false)) {
                    if (Interstitials.shouldShow(this, galleryLoadPlacement, rule.goal, rule.interval, rule.delay)) {
                        Interstitials.setNetwork(rule.kind);
                        Interstitials.loadAndShow(rule.target, this, rule.limit, galleryLoadPlacement);
                    }
                }
            }

            if (settings.antiques22 == null) {
                settings.antiques22 = "";
            }
            rule = new AdRule(settings.antiques22);
            // Preloading skips the shouldShow pacing check, so an ad can be readied even when one
            // would not be shown yet.
            if (Interstitials.shownToday(this, galleryPreloadPlacement) < rule.threshold && Interstitials.clickedToday(this, galleryPreloadPlacement) < rule.minimum) {
                if (prefs.getLong("printers", 0) < 1L && prefs.getBoolean("verbal", false)) {
                    Interstitials.setNetwork(rule.kind);
                    Interstitials.preload(rule.target, this, galleryPreloadPlacement);
                }
            }
        }
    }

    /**
     * Only the write permission is checked, although requestStoragePermission also asks for read
     * access.
     */
    public boolean hasStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used by BitmapLoader to update the activity's preview bitmap.
     */
    static void setBitmap(nadin activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
    }

    static void setLoadTask(nadin activity, BitmapLoader task) {
        activity.loadTask = task;
    }

    /**
     * Streams the raw image straight into setWallpaper. On IOException the error is logged and
     * afterWallpaperSet is not called, so the counters and the move to santana are skipped. With
     * no selection, getSelectedItemPosition returns -1 and imageIds.get throws.
     */
    private void applyWallpaper(int position) {
        try {
            InputStream wallpaper = getResources().openRawResource(imageIds.get(position));
            setWallpaper(wallpaper);
            wallpaper.close();
            setResult(RESULT_OK);
            afterWallpaperSet();
        } catch (IOException e) {
            Log.e("principals", e.getMessage());
        }
    }

    /**
     * Shows an ad only if one is already preloaded and the antiques22 rule, the "printers" and
     * "verbal" gates and shouldShow all allow it; otherwise it does nothing.
     */
    private void showPreloadedAd() {
        String jsonLocalConfig = prefs.getString("philosophy", emptyValue);
        Gson gson = new Gson();
        settings = gson.fromJson(jsonLocalConfig, AppSettings.class);
        if (settings.antiques22 == null) {
            settings.antiques22 = "";
        }
        AdRule rule = new AdRule(settings.antiques22);
        if (Interstitials.shownToday(this, galleryPreloadPlacement) < rule.threshold && Interstitials.clickedToday(this, galleryPreloadPlacement) < rule.minimum) {
            if (prefs.getLong("printers", 0) < 1L && prefs.getBoolean("verbal", false)) {
                if (Interstitials.shouldShow(this, galleryPreloadPlacement, rule.goal, rule.interval, rule.delay)) {
                    if (Interstitials.isPreloaded(this)) {
                        Interstitials.showPreloaded(this, rule.limit, galleryPreloadPlacement);
                    }
                }
            }
        }
    }

    /**
     * Turns the resource names in each string array into ids of type resourceType in the app
     * package. getIdentifier returns 0 for unknown names, and those are skipped in each list
     * separately, so a missing name shifts later positions between the lists.
     */
    private void addImageIds(Resources res, String appPackage, int imagesId, int thumbsId) {
        String[] images = res.getStringArray(imagesId);
        for (String image : images) {
            int imageRes = res.getIdentifier(image, resourceType, appPackage);
            if (imageRes != 0) {
                imageIds.add(imageRes);
            }
        }

        String[] thumbnails = res.getStringArray(thumbsId);
        for (String thumbnail : thumbnails) {
            int thumbRes = res.getIdentifier(thumbnail, resourceType, appPackage);
            if (thumbRes != 0) {
                thumbIds.add(thumbRes);
            }
        }
    }

    private void loadImageIds() {
        // 24 is only an initial capacity; the lists grow for larger arrays.
        thumbIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);
        final Resources res = getResources();
        final String appPackage = getApplication().getPackageName();

        // R.array.coherent lists the full images and R.array.fairly the thumbnails; save also
        // reads coherent by position to build the file name.
        addImageIds(res, appPackage, R.array.coherent, R.array.fairly);
    }

    /**
     * Records "knowing" from "ticket", bumps "polyester", which restarts each onCreate, and
     * "hotmail", which keeps growing across sessions, then opens santana.
     */
    public void afterWallpaperSet() {
        editor = prefs.edit();

        editor.putString("knowing", prefs.getString("ticket", emptyValue));
        editor.putLong("polyester", prefs.getLong("polyester", 0) + 1);
        editor.putLong("hotmail", prefs.getLong("hotmail", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
        startActivity(new Intent(nadin.this, santana.class));
    }

    /**
     * Rebuilds the saved file's name from "cameltoe" plus the same parts save uses after the
     * Downloads path. It depends on selectedName, which save sets, so it must run after save; it
     * runs even if the copy failed.
     */
    public void afterSave() {
        editor = prefs.edit();

        editor.putString("knowing", prefs.getString("cameltoe", emptyValue) + prefs.getString("iraqi", emptyValue) + underscore + selectedName + dot + imageExtension);
        editor.putLong("tuner", prefs.getLong("tuner", 0) + 1);
        editor.putLong("hughes", prefs.getLong("hughes", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);
        startActivity(new Intent(nadin.this, santana.class));
    }

    @Override
    public void onClick(View v) {
        // On API 23 and above, share and save need runtime storage permission; without it the
        // action is remembered and permission requested. Older versions grant it at install.
        // Setting the wallpaper needs no storage permission.
        switch (v.getId()) {
            case R.id.charger:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    share(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.seamless:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.spine:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        save(gallery.getSelectedItemPosition());
                        afterSave();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    save(gallery.getSelectedItemPosition());
                    afterSave();
                }
                break;

        }
    }


    /**
     * Decodes the full image, writes it as PNG into a cache subfolder under one fixed name that
     * each share overwrites, then exposes that file through FileProvider with read permission and
     * opens a chooser.
     */
    private void share(int position) {
        InputStream wallpaper = getResources().openRawResource(imageIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(wallpaper);
        try {
            wallpaper.close();
            File cachePath = new File(getCacheDir(), cacheFolder);
            cachePath.mkdirs();
            // This path and newFile below point to the same file only when separator is the path
            // separator "/".
            FileOutputStream stream = new FileOutputStream(cachePath + separator + imageName + dot + pngExtension);
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, percent, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), cacheFolder);
        File newFile = new File(imagePath, imageName + dot + pngExtension);
        // getUriForFile throws IllegalArgumentException when the file is not under a path
        // configured for this authority's provider.
        Uri contentUri = FileProvider.getUriForFile(this, "com.garriren.wallpaper.tortoisedulalwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {
        // Unfinished decodes are cancelled so they do not deliver a bitmap to a destroyed
        // activity.
        Interstitials.release(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // cancelDecode aborts the decode for the previous position so its result cannot overwrite
        // the newer selection.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!boxes) {
            loadTask = (BitmapLoader) new BitmapLoader(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);

        // The first resume does nothing here, since applySettings handles the first ad setup. From
        // the second resume on, for example after returning from santana or the share chooser, the
        // gallery preload placement is given a preloaded ad. This relies on settings having
        // already been parsed by applySettings or getView.
        resumeCount = (resumeCount + 1);
        boolean returned = resumeCount > 1;
        boolean preloadAgain = false;
        if (resumeCount == 2) {
            preloadAgain = true;
        }
        if (resumeCount > 2) {
            preloadAgain = true;
        }

        if (preloadAgain) {
            if (settings.antiques22 == null) {
                settings.antiques22 = "";
            }
            AdRule rule = new AdRule(settings.antiques22);
            if (Interstitials.shownToday(this, galleryPreloadPlacement) < rule.threshold && Interstitials.clickedToday(this, galleryPreloadPlacement) < rule.minimum) {
                if (prefs.getLong("printers", 0) < 1L && prefs.getBoolean("verbal", false)) {
                    if (Interstitials.isPreloaded(this)) {
                        // An ad preloaded for another placement is released and replaced; one
                        // already preloaded for this placement is kept.
                        if (!Interstitials.preloadPlacement.equals(galleryPreloadPlacement)) {
                            Interstitials.release(this);
                            Interstitials.setNetwork(rule.kind);
                            Interstitials.preload(rule.target, this, galleryPreloadPlacement);
                        }
                    } else {
                        Interstitials.setNetwork(rule.kind);
                        Interstitials.preload(rule.target, this, galleryPreloadPlacement);
                    }
                }
            }

        }

        if (returned && !preloadAgain) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, WRITE_EXTERNAL_STORAGE, is checked; a denial leaves the action
        // undone.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (pendingAction == 1) {
                save(gallery.getSelectedItemPosition());
                afterSave();
            }
            if (pendingAction == 2) {
                share(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ad results are forwarded to Interstitials; super is not called.
        Interstitials.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw bytes of the resource whose name is at this position in R.array.coherent, not
     * a re-encoded bitmap, into public Downloads as separator, "iraqi", underscore, the name, dot
     * and imageExtension. copy closes istr.
     */
    private void save(int position) {
        InputStream wallpaper = getResources().openRawResource(imageIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(wallpaper);
        selectedName = getResources().getStringArray(R.array.coherent)[position];
        String rootPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + prefs.getString("iraqi", emptyValue)) + underscore + selectedName + dot + imageExtension;
        File downloadFile = new File(rootPath);

        InputStream istr = getResources().openRawResource(getResources().getIdentifier(selectedName, resourceType, getPackageName()));
        try {
            wallpaper.close();
            copy(istr, downloadFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent folders and the file, copies in 1 KB chunks until read returns 0 or -1,
     * and closes both streams even on failure. The MediaStore entry is added only after a copy
     * without errors.
     */
    public void copy(InputStream is, File targetFile) throws IOException {
        targetFile.getParentFile().mkdirs();
        targetFile.createNewFile();

        FileOutputStream fos = new FileOutputStream(targetFile);

        byte buffer[] = new byte[1024];
        int read;

        try {
            while ((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
        } finally {
            is.close();
            fos.close();
        }
        addToMediaStore(targetFile);
    }


    private void addToMediaStore(File imageFile) {
        ContentValues values = new ContentValues();
        values.put(underscore + dataColumn, imageFile.getAbsolutePath());
        values.put(mimeColumn, imageName + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder exists or was created, and false, with a log line, when mkdirs
     * fails.
     */
    public static boolean makeDirs(String path) {
        boolean ret = true;
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("whipping :: ", "timor");
                ret = false;
            }
        }
        return ret;
    }

    public boolean hasPlayServices(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Every result other than SUCCESS, such as missing or outdated Play Services, counts as
        // unavailable.
        if (result != ConnectionResult.SUCCESS) {

            return false;
        }
        return true;
    }

    // Decodes the bundled config resource and stores its quoted key/value pairs in the preferences
    private String loadBundledSettings() {
        BufferedReader reader = null;
        try {
            InputStream is = getResources().openRawResource(R.raw.cyclic);
            reader = new BufferedReader(new InputStreamReader(is));

            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            char[] buffer = new char[size];

            reader.read(buffer);

            reader.close();

            String hex = new String(buffer);

            // The key is the hex output of xorToHex over two fixed strings, so it is the same on
            // every run; xorFromHex uses its characters to turn the resource's hex text into
            // JSON-like lines.
            String key = xorToHex("com.garriren.wallpaper.tortoisedulalwallpapergoogle", "repapllawlaludesiotrot.repapllaw.esiotrot.moc");
            String json = xorFromHex(hex, key);

            editor = prefs.edit();

            String[] lines = json.split("\n");

            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];

                // Each line is split on double quotes. The line  "a": "b",  gives the parts
                // [spaces, a, ": ", b, ","], so a is stored with value b. Braces and blank lines
                // have fewer than four parts and are skipped, and a value containing a quote is
                // cut short.
                String[] parts = line.split("\"");

                if (parts.length > 3) {
                    String name = parts[1];
                    String value = parts[3];

                    editor.putString(name, value);
                }
            }

            editor.apply();

            prefs = getSharedPreferences("retro", Context.MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // Always returns an empty string; onCreate ignores it.
        return "";
    }

    private void showGallery() {
        viewCount = 0;
        // loadImageIds must run before the adapter is set, because getCount reads thumbIds.
        loadImageIds();
        setContentView(R.layout.withdraw);
        gallery = findViewById(R.id.naked);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // Gallery then sends selection callbacks only after a fling settles, so a preview decode
        // does not start for every item passed over.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.seamless).setOnClickListener(this);
        findViewById(R.id.spine).setOnClickListener(this);
        findViewById(R.id.charger).setOnClickListener(this);

        preview = findViewById(R.id.processed);
    }

    // XORs each hex-encoded byte of str with the repeated key
    private static String xorFromHex(String str, String key) {
        StringBuilder iString = new StringBuilder();
        int c;
        char ck;
        int ci;
        char chara;
        // The key is doubled until it has a character for every two hex digits. An odd-length str
        // makes substring throw, and non-hex digits make parseInt throw.
        while (key.length() < str.length() / 2) {
            key = key + key;
        }

        for (int i = 0; i < str.length(); i += 2) {
            String sub = str.substring(i, i + 2);
            // Each pair of hex digits is one byte, XORed with the key character at the same byte
            // index; for example, "4a" is 74, and 74 XOR 'A' (65) is 11.
            c = Integer.parseInt(sub, 16);
            chara = (char) c;
            ck = key.charAt(i / 2);

            ci = chara ^ ck;
            iString.append(Character.toString((char) ci));
        }

        return iString.toString();
    }

    // XORs str with the repeated key and returns the result as hex
    private static String xorToHex(String str, String key) {
        String iString = "";
        int c, ck, ci;
        char chara;

        while (key.length() < str.length())
            key = key + key;

        for (int i = 0; i < str.length(); i++) {
            chara = str.charAt(i);
            c = Integer.valueOf(chara);
            ck = Integer.valueOf(key.charAt(i));
            ci = c ^ ck;
            String sub = Integer.toHexString(ci);

            if (sub.length() < 2)
                sub = "0" + sub;

            if (i == 0)
                iString = sub;
            else
                iString = iString + sub;
        }

        return iString;
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    @Override
    public void onNothingSelected(AdapterView arg0) {
    }

    /**
     * A single editor is shared by all methods; several of them replace it with a fresh
     * prefs.edit() before writing.
     */
    SharedPreferences.Editor editor;
    int percent;
    AppSettings defaults;
    long networking;
    boolean remoteAnswered;
    long defaultVersion;
    String resourceType;
    FirebaseDatabase database;
    DatabaseReference versionReference;
    String mimeColumn;
    String dateColumn;
    String chooserTitle;
    String received;
    long resumeCount;
    String galleryLoadPlacement;
    String separator;
    String dataColumn;

    /**
     * Decodes one full image per task, in ARGB_8888 without dithering, and delivers it to the
     * activity's preview on the main thread.
     */
    class BitmapLoader extends AsyncTask<Integer, Void, Bitmap> {
        nadin activity;
        BitmapFactory.Options options;

        BitmapLoader(nadin activity) {
            this.activity = activity;

            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode makes an in-progress decode return early, and cancel(true) marks the
         * task cancelled, so AsyncTask calls onCancelled instead of onPostExecute.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... wallpapers) {
            // A task cancelled before it starts skips decoding altogether.
            if (isCancelled()) return null;

            try {

                return BitmapFactory.decodeResource(activity.getResources(), activity.imageIds.get(wallpapers[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {

                return;
            }

            // mCancel is set by requestCancelDecode; a cancelled result is recycled instead of
            // shown.
            if (!isCancelled() && !options.mCancel) {

                // The old bitmap is recycled to free its memory, so nothing else may still be
                // drawing it.
                if (activity.currentBitmap != null) {
                    activity.currentBitmap.recycle();
                }

                final ImageView view = activity.preview;
                view.setImageBitmap(result);

                setBitmap(activity, result);

                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clearing the task stops onItemSelected and onDestroy from cancelling a decode
                // that has already finished.
                setLoadTask(activity, null);
            } else {
                result.recycle();
            }
        }
    }

    /**
     * Backs the gallery with thumbIds; the item and id of each entry are simply its position.
     */
    private class ImageAdapter extends BaseAdapter {
        nadin activity;
        private LayoutInflater inflater;

        ImageAdapter(nadin activity) {
            this.activity = activity;

            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call also paces gallery ads. The first ad comes when viewCount exceeds anshuman
         * plus 5, and later ones when it exceeds twist. With anshuman 10, the 16th call triggers
         * it; with twist 8, the 9th call after each reset does. If the cached JSON is empty,
         * settings is null and pacing is skipped.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            viewCount++;
            String json = prefs.getString("philosophy", emptyValue);
            Gson gson = new Gson();
            settings = gson.fromJson(json, AppSettings.class);
            if (settings != null) {
                if (galleryAdCount == 0) {
                    if (viewCount - 5 > settings.anshuman) {
                        showPreloadedAd();
                        viewCount = 0;
                        galleryAdCount = galleryAdCount + 1;
                    }
                } else {
                    if (viewCount > settings.twist) {
                        showPreloadedAd();
                        viewCount = 0;
                        galleryAdCount = galleryAdCount + 1;
                    }
                }
            }
            final ImageView picture;
            // Reuses the recycled view when the gallery supplies one, inflating a new one only
            // otherwise.
            if (convertView == null) {
                picture = (ImageView) inflater.inflate(R.layout.herbal, parent, false);

            } else {
                picture = (ImageView) convertView;
            }

            int thumbnailResId = activity.thumbIds.get(position);
            picture.setImageResource(thumbnailResId);

            Drawable thumbnail = picture.getDrawable();
            // Thumbnails are dithered; a thumbnail id that gives no drawable is only logged.
            if (thumbnail != null) {
                thumbnail.setDither(true);
            } else {
                Log.e("specialist", String.format(
                        "siberian", thumbnailResId, position));
            }
            return picture;
        }

    }

}
