/*
 * Loads and shows full-screen interstitial ads through the AdMob, Facebook Audience Network or
 * Unity Ads SDK, picking one by comparing the string given to setNetwork with network names that
 * init reads from the "retro" preferences file. The class keeps all its state in static fields, so
 * init and setNetwork must run before any load or show call. Two paths exist: loadAndShow loads an
 * ad and shows it as soon as it arrives, while preload only loads one, and isPreloaded and
 * showPreloaded later check and show it. AdMob shows from either path, and Unity shows with an
 * already-ready on-load placement, through show(), which the showOnLoad flag sends to the on-load
 * or preloaded ad, either at once or after a drop activity launched for a nonzero delay returns
 * RESULT_OK through onActivityResult. Shows and clicks are counted per day in "retro" under the
 * "jayanta" and "electrode" key prefixes.
 */
package com.garriren.wallpaper.tortoisedulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Holds no instance state; every member is static, so a later load call overwrites the activity,
 * placement and ad objects left by an earlier one.
 */
public class Interstitials {
    /**
     * Activity passed to the most recent loadAndShow or preload; isPreloaded and showPreloaded
     * compare its class name with the caller's, and show() hands it to Unity.
     */
    private static Activity adActivity;
    /**
     * Set true by showLoaded and false by showPreloaded; show() reads it to pick the on-load ad or
     * the preloaded ad.
     */
    private static boolean showOnLoad;
    private static AdRequest adRequest;
    /**
     * Parsed from preferences in loadSettings and used both to launch the drop activity and to
     * recognise its result in onActivityResult.
     */
    private static int requestCode;
    /**
     * Incremented by every loadAndShow and preload call; isPreloaded answers false while it is
     * still zero after init.
     */
    private static int loadCount;
    private static InterstitialAd adMobInterstitial;
    private static Activity showActivity;
    public static String onLoadGameId = "";
    public static String onLoadPlacementId = "";
    public static String preloadGameId = "";
    public static String preloadPlacementId = "";
    public static String onLoadPlacement;
    /**
     * Network names read from preferences in loadSettings; the current network is matched against
     * each with equals, so a value read as an empty string matches only a network set to an empty
     * string.
     */
    public static String lastPlacement;
    public static String preloadPlacement;
    private static String networkAdMob;
    private static String networkFacebook;
    private static String networkUnity;
    /**
     * Lower-cased by setNetwork; it stays null until setNetwork runs, and then every equals call
     * on it throws inside the try blocks, where the exception is logged or shown as a toast.
     */
    private static String network;
    public static InterstitialAd adMobPreloaded;
    /**
     * Re-fetched at the start of most methods and after each counter update; listener callbacks
     * use whatever instance is here when they fire.
     */
    private static SharedPreferences prefs;
    private static com.facebook.ads.InterstitialAd fbInterstitialAdSecondary;
    private static com.facebook.ads.InterstitialAd fbInterstitialAd;
    private static Context appContext;
    private static Context toastContext;
    private static String emptyValue;
    private static String defaultRequestCode;
    private static String dateSeparator;
    private static String errorSuffix;
    /**
     * Placement of the ad last handed to showLoaded or showPreloaded.
     */
    public static String shownPlacement;
    /**
     * Lower-cases the name so that it matches the network names stored in preferences only if
     * those are lower case too; a null argument throws here.
     */
    public static void setNetwork(String network) {
        Interstitials.network = network.toLowerCase();
    }

    /**
     * Runs loadSettings only on the first call per process: loadSettings sets networkFacebook from
     * getString with an empty-string default, which is non-null, so later calls skip it.
     */
    public static void init(final Activity activity) {
        if(networkFacebook == null) {
            loadSettings(activity);
        }
    }
    /**
     * Reads today's show count for one placement, as written by showLoaded and showPreloaded. The
     * key is "jayanta", then the java.sql.Date text of the current day (yyyy-mm-dd) with its
     * dashes removed, then the placement, so the count starts again at zero each day.
     */
    public static long shownToday(final Activity activity, final String placement) {
        String date = new java.sql.Date(System.currentTimeMillis()).toString();
        String key = "jayanta" + date.replace(dateSeparator, emptyValue) + placement;
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0L);
    }

    /**
     * Reads today's click count for one placement, kept under the "electrode" prefix with the same
     * dashless date and placement suffix as shownToday.
     */
    public static long clickedToday(final Activity activity, final String placement) {
        String date = new java.sql.Date(System.currentTimeMillis()).toString();
        String key = "electrode" + date.replace(dateSeparator, emptyValue) + placement;
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0L);
    }

/**
 * Counts one more call for the placement and tells whether an ad should be shown:
 * after the first {@code offset} calls, on every {@code interval}-th call, while the
 * stored "banff" count of the placement is below {@code limit}.
 */
    public static Boolean shouldShow(final Activity activity, final String placement,final Long offset, final Long interval, final Long limit)
    {
        // The "bodhan" counter grows on every call, including calls that return false, so the
        // spacing counts requests, not shows.
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "bodhan" + placement;
        Long count = prefs.getLong(key, 0L) + 1L;
        editor.putLong(key, count);
        editor.apply();
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        key = "banff" + placement;
        Long shownCount = prefs.getLong(key, 0L);
        // Calls after the offset, counted from zero. Example: offset 2, interval 3, limit 5 gives
        // false for calls 1 and 2, true for call 3 (sinceOffset 0), false for 4 and 5, and true
        // for call 6 (sinceOffset 3), each true only while the "banff" count is below 5.
        Long sinceOffset = count - offset - 1;
        // An interval of zero makes the modulo throw ArithmeticException, which this method does
        // not catch; null offset, interval or limit arguments throw on unboxing.
        if (!(count > offset && sinceOffset % interval == 0 && shownCount < limit)) {
            return false;
        }
        return true;
    }

    /**
     * Loads one ad and shows it when it is ready: AdMob goes through showLoaded, so the delay and
     * show counting apply; Facebook shows straight from its load callback; Unity shows once its
     * SDK reports the placement ready. An unknown network leaves nothing loaded and reports
     * nothing.
     */
    public static void loadAndShow(final String apiKey, final Activity activity, final Long delay, final String placement){
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

        try
        {
            Interstitials.adActivity = activity;
            toastContext = activity;
            // Click counting in the listeners below reads this static field when the click
            // happens, so a later loadAndShow call changes which placement a click on an earlier
            // ad is credited to.
            Interstitials.onLoadPlacement = placement;
            lastPlacement = placement;
            loadCount++;
            if(network.equals(networkAdMob))
            {
                // A new AdMob object replaces any earlier one each call, and show() later uses
                // this field when showOnLoad is true.
                Interstitials.adMobInterstitial = new InterstitialAd(activity);
                Interstitials.adMobInterstitial.setAdUnitId(apiKey);
                Interstitials.adRequest = new AdRequest.Builder().build();
                Interstitials.adMobInterstitial.setAdListener(new AdListener() {

                    // Uses the delay and placement captured from this call, but the activity from
                    // the static field, which a later load may have replaced.
                    public void onAdLoaded() {

                        if ((Interstitials.adMobInterstitial != null) ){
                            showLoaded(adActivity,delay,placement);
                        }
                    }

                    // Failures are printed, and shown as toasts only while the "smoke" flag is set
                    // in preferences.
                    public void onAdFailedToLoad(int error) {
                        System.out.println(error + errorSuffix);
                        if (prefs.getBoolean("smoke", false))
                            Toast.makeText(toastContext, error + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    public void onAdOpened() {
                    }


                    // Leaving the app through the ad counts as a click: the "electrode" count for
                    // the current day and on-load placement goes up by one.
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + onLoadPlacement;
                        edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                        // A second counter uses the stored "watkins" string in place of the
                        // placement, so every click also adds to that shared per-day key.
                        String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);

                    }

                    public void onAdClosed() {
                    }

                });
                Interstitials.adMobInterstitial.loadAd(adRequest);
            }

            else if(network.equals(networkFacebook))
            {
                // Facebook uses a separate ad object on this path so that a preloaded Facebook ad
                // in fbInterstitialAd is not replaced.
                fbInterstitialAdSecondary = new com.facebook.ads.InterstitialAd(activity,apiKey);
                fbInterstitialAdSecondary.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // Shows directly without going through showLoaded, so the delay is ignored
                        // and no "jayanta" show count is written for this path.
                        if (fbInterstitialAdSecondary != null)
                            fbInterstitialAdSecondary.show();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("smoke", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + onLoadPlacement;
                        edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                        String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                });
                fbInterstitialAdSecondary.loadAd();
            }

            else if(network.equals(networkUnity)){
                // the key holds "gameId#placementId"
                String [] apiKeys = apiKey.split("#");
                // Cleared first so that a malformed key leaves the ids empty instead of keeping
                // those from an earlier call.
                onLoadGameId = "";
                onLoadPlacementId = "";
                if(apiKeys.length == 2){
                    onLoadGameId = apiKeys[0];
                    onLoadPlacementId = apiKeys [1];
                    // An already-ready placement is shown at once; otherwise the SDK is
                    // initialised with this game id and shows the placement from its ready
                    // callback. The last argument puts the SDK in test mode when "smoke" is set.
                    if(!UnityAds.isReady(onLoadPlacementId)) {
                        UnityAds.initialize(adActivity, onLoadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The ready callback can name other placements; only the placement
                                // from this call is shown.
                                if (s.equals(onLoadPlacementId))
                                    UnityAds.show(adActivity, onLoadPlacementId);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Both a completed and an errored Unity ad raise the click
                                // counters, a skipped one raises nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + onLoadPlacement;
                                    edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                                    String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + onLoadPlacement;
                                    edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                                    String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("smoke", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("smoke", false));
                    }
                    else
                        UnityAds.show(adActivity, onLoadPlacementId);
                }
                else{
                    // Reached when the key does not split into exactly two parts on "#", for
                    // example a key without "#" or with two of them; only a toast from the
                    // "marquette" preference is given.
                    if (prefs.getBoolean("smoke", false))
                        Toast.makeText(toastContext, prefs.getString("marquette",emptyValue), Toast.LENGTH_LONG).show();
                }
            }}
            catch (Exception e)
            {
                // Any exception from the SDK calls, or from a null network, ends up here; it is
                // printed and shown as a toast only in "smoke" mode.
                System.out.println(e.getMessage());
                if (prefs.getBoolean("smoke", false))
                    Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Loads an ad into the preload fields without showing it; showPreloaded shows it later. Unlike
     * loadAndShow, an unknown network gives the "marquette" toast, and a Unity key of the wrong
     * shape does nothing.
     */
    public static void preload(final String apiKey, final Activity activity, final String preloadPlacement){
        prefs = activity.getSharedPreferences("retro",Context.MODE_PRIVATE);
        try
        {
            Interstitials.adActivity = activity;
            toastContext = activity;
            // Click counting in this method's listeners reads this static field at click time, so
            // a later preload call changes which placement is credited.
            Interstitials.preloadPlacement = preloadPlacement;
            lastPlacement = preloadPlacement;
            loadCount++;
            if(network.equals(networkAdMob))
            {
                // The load callback below does nothing, so the ad waits in this field until show()
                // runs with showOnLoad false.
                Interstitials.adMobPreloaded = new InterstitialAd(activity);
                Interstitials.adMobPreloaded.setAdUnitId(apiKey);
                Interstitials.adRequest = new AdRequest.Builder().build();
                Interstitials.adMobPreloaded.setAdListener(new AdListener() {

                    public void onAdLoaded() {

                         }
                    public void onAdFailedToLoad(int error) {
                  Log.e("paving",(error + errorSuffix));
                 if (prefs.getBoolean("smoke", false))
                Toast.makeText(toastContext, error + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    public void onAdOpened() {
                    }

                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = prefs.edit();

                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        // Same two-counter click bookkeeping as in loadAndShow, keyed by the
                        // preload placement instead of the on-load one.
                        String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + Interstitials.preloadPlacement;
                        edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                        String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);


                    }
                    public void onAdClosed() {
                    }

                });
                Interstitials.adMobPreloaded.loadAd(adRequest);
            }
            else if(network.equals(networkFacebook)) {
            // Replaces any earlier preloaded Facebook ad; release destroys it.
            Interstitials.fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, apiKey);
            Interstitials.fbInterstitialAd.setAdListener(new InterstitialAdListener() {
              @Override
               public void onInterstitialDisplayed(Ad ad) {
              }
             public void onAdLoaded(Ad ad) {
              }
             public void onError(Ad ad, AdError adError) {
                   Log.e("paving",(adError.getErrorMessage()+errorSuffix));
                   if (prefs.getBoolean("smoke", false))
                    Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
             public void onAdClicked(Ad ad) {
                 SharedPreferences.Editor edit = prefs.edit();
                 String date = new java.sql.Date(System.currentTimeMillis()).toString();
                 String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + Interstitials.preloadPlacement;
                 edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                 String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                 edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                 edit.apply();
                 prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);
             }
             public void onLoggingImpression(Ad ad) {
              }
            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
         });
           fbInterstitialAd.loadAd();
    }
            else if(network.equals(networkUnity)){
                // the key holds "gameId#placementId"
                String [] apiKeys = apiKey.split("#");
                // Unity ids for the preload path are kept apart from the on-load ids, so show()
                // can pick between them by showOnLoad.
                preloadGameId = "";
                preloadPlacementId ="";
                if(apiKeys.length == 2){
                    preloadGameId = apiKeys[0];
                    preloadPlacementId = apiKeys [1];
                    // Only initialises the SDK; the ready callback does not show anything, and if
                    // the placement is already ready nothing further happens here.
                    if(!UnityAds.isReady(preloadPlacementId)) {
                        UnityAds.initialize(adActivity, preloadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }
                            @Override
                            public void onUnityAdsStart(String s) {
                            }
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // As on the on-load path, completed and errored ads both raise the
                                // click counters.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + Interstitials.preloadPlacement;
                                    edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                                    String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String placementKey = "electrode" + date.replace(dateSeparator, emptyValue) + Interstitials.preloadPlacement;
                                    edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
                                    String totalKey = "electrode" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("smoke", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("smoke", false));
                    }
                }
            }
                    else {
                        // Pairs with the network checks above, so it runs for a network that
                        // matches none of the three names.
                        if (prefs.getBoolean("smoke", false))
                            Toast.makeText(toastContext, toastContext.getSharedPreferences("retro",Context.MODE_PRIVATE).getString("marquette",emptyValue), Toast.LENGTH_LONG).show();
                    }
                }
                    catch (Exception e)
                        {
                            System.out.println(e.getMessage());
                            Log.e("paving",(e.getMessage()+errorSuffix));
                            if (prefs.getBoolean("smoke", false))
                                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
    }

    /**
     * Answers true only when an ad loaded by preload is ready and the caller is an activity of the
     * same class as the one that loaded it. A null activity, no load since init, or a missing ad
     * object all give false.
     */
    public static boolean isPreloaded(final Activity activity) {
        if(Interstitials.adActivity == null)
         return false;
        if(activity == null)
        return false;
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

        // Compared by local class name, so a different instance of the same activity class still
        // passes.
        if(!Interstitials.adActivity.getLocalClassName().equals(activity.getLocalClassName()))
           return false;
         try
             {
            // loadCount counts loadAndShow calls as well, so it is only a guard against no load at
            // all since init.
            if(loadCount == 0)
                return false;
            if(network.equals(networkAdMob))
            {
                if (adMobPreloaded == null)
                return false;

                return adMobPreloaded.isLoaded();
            }

            else if(network.equals(networkFacebook))
               {
                if (fbInterstitialAd == null)
                  return false;

             return fbInterstitialAd.isAdLoaded();
               }
            else if(network.equals(networkUnity)){
                // Unity readiness is checked for the preload placement id; the on-load ids are
                // also reset here.
                onLoadGameId = "";
                onLoadPlacementId ="";
                return UnityAds.isReady(preloadPlacementId);
            }
             else {
            if (prefs.getBoolean("smoke", false))
                Toast.makeText(appContext, prefs.getString("marquette",emptyValue), Toast.LENGTH_LONG).show();

        }
        return false;

        }catch (Exception e)
        {
            Log.e("paving",(e.getMessage()+errorSuffix));
             if (prefs.getBoolean("smoke", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

        }
        return false;
    }


    /**
     * Counts a show and then shows the preloaded ad, either at once when time is zero or after the
     * drop activity returns RESULT_OK. Callers are expected to have checked isPreloaded; if
     * nothing was loaded, adActivity is null and the resulting exception is only logged.
     */
    public static void showPreloaded(final Activity activity, final long time,final String placement) {


        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        // Must be false before show() runs so that it picks the preloaded ad objects.
        showOnLoad = false;
        try
        {

            Interstitials.showActivity = activity;
            appContext = activity.getApplicationContext();
            // A caller whose activity class differs from the one that preloaded gets only the
            // "econo" toast and no show or count.
            if(!Interstitials.adActivity.getLocalClassName().equals(Interstitials.showActivity.getLocalClassName()))
            {
                if (prefs.getBoolean("smoke", false))
                    Toast.makeText(appContext,prefs.getString("econo",emptyValue), Toast.LENGTH_LONG).show();
                return;
            }

            // The show is counted before the ad is actually displayed, so a delayed show that
            // never returns RESULT_OK is still counted.
            Interstitials.shownPlacement = placement;
            SharedPreferences.Editor edit = prefs.edit();
            String date = new java.sql.Date(System.currentTimeMillis()).toString();
            // Per-day show counter read by shownToday, for example "jayanta" plus the eight digits
            // of today plus the placement.
            String placementKey = "jayanta" + date.replace(dateSeparator, emptyValue) + placement;
            edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
            // A second per-day show counter keyed by the "watkins" string instead of the
            // placement, so it adds up shows across all placements.
            String totalKey = "jayanta" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
            edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
            edit.apply();

            prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

            // A nonzero time starts the drop activity with the delay in "fest" and the "evolving"
            // preference; its result must be passed to onActivityResult for the ad to be shown.
            if(time != 0) {
                // Started from the caller's activity, so that activity receives the result and
                // must forward it.
                Intent intent = new Intent(appContext, drop.class);
                intent.putExtra("fest",time);
                intent.putExtra("evolving",prefs.getString("evolving",emptyValue));
                Interstitials.showActivity.startActivityForResult(intent,requestCode);
            } else {
                // With no delay the ad is shown at once from the preloaded fields.
                show();
            }
        }catch (Exception e)
        {
            Log.e("paving", (e.getMessage() + errorSuffix));
            if (prefs.getBoolean("smoke", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Called from the AdMob load callback of loadAndShow; counts the show as showPreloaded does,
     * but with no activity class check and with the drop activity started from adActivity instead
     * of the caller.
     */
    public static void showLoaded(final Activity activity, final long time,final String placement) {
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        // Must be true before show() runs so that it picks the on-load ad objects.
        showOnLoad = true;
        try {

            Interstitials.shownPlacement = placement;
            SharedPreferences.Editor edit = prefs.edit();
            String date = new java.sql.Date(System.currentTimeMillis()).toString();
            String placementKey = "jayanta" + date.replace(dateSeparator, emptyValue) + placement;
            edit.putLong(placementKey, prefs.getLong(placementKey, 0) + 1);
            String totalKey = "jayanta" + date.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
            edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
            edit.apply();

            prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

            if (time != 0) {
                // Only this delayed path stores the "fossils" value under "bool" before the drop
                // activity; show() later overwrites "bool" with the "standing" value.
                prefs.edit().putString("bool", prefs.getString("fossils", emptyValue)).apply();
                Intent intent = new Intent(toastContext, drop.class);
                intent.putExtra("fest", time);
                intent.putExtra("evolving", prefs.getString("evolving", emptyValue));
                // Uses toastContext and adActivity, both set by the loadAndShow call that started
                // this load.
                Interstitials.adActivity.startActivityForResult(intent, requestCode);
            } else {
                show();
            }
        }catch (Exception e){
            if (prefs.getBoolean("smoke", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * AdMob objects are only dropped, Facebook objects are destroyed, and Unity state is left
     * alone; with no network set nothing happens.
     */
    public static void release(final Activity activity) {
        try {
            if (network != null) {
                // Setting a field that is already null has no effect, so the null checks only skip
                // a no-op.
                if (network.equals(networkAdMob)) {
                        if (adMobPreloaded != null)
                            adMobPreloaded = null;
                        if (adMobInterstitial != null)
                            adMobInterstitial = null;
                    }
                else if (network.equals(networkFacebook)) {
                        // Both Facebook objects are destroyed but the fields still point at them,
                        // so later calls can still reach the destroyed objects.
                        if (fbInterstitialAd != null)
                            fbInterstitialAd.destroy();
                        if (fbInterstitialAdSecondary != null)
                            fbInterstitialAdSecondary.destroy();
                    }
                else if (network.equals(networkUnity)) {

                    }
                else {
                            if (prefs.getBoolean("smoke", false))
                                Toast.makeText(activity, prefs.getString("marquette",emptyValue), Toast.LENGTH_LONG).show();
                        }
                }

        }catch (Exception e)
        {
            Log.e("paving",(e.getMessage()));
            if (prefs.getBoolean("smoke", false))
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Reads every network name and the request code from the "retro" preferences and resets the
     * load counter; run once from init.
     */
    private static void loadSettings(Activity activity) {
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        loadCount = 0;
        emptyValue = "";
        // Appended to AdMob error codes and log messages; empty when the preference is absent.
        Interstitials.errorSuffix = prefs.getString("alain",emptyValue);
        Interstitials.defaultRequestCode = prefs.getString("clerks",emptyValue);
        // Each network name is read from its own key; a missing key leaves an empty string.
        networkFacebook = prefs.getString("coolest",emptyValue);
        networkAdMob = prefs.getString("guitarist",emptyValue);
        networkUnity = prefs.getString("spotted", emptyValue);
        // Falls back to the "clerks" string when "resides" is absent; if neither parses as an int,
        // parseInt throws NumberFormatException and init does not catch it.
        requestCode = Integer.parseInt(prefs.getString("resides",Interstitials.defaultRequestCode));
        // Set last, so a failure above leaves it unset and the date-based keys cannot be built.
        dateSeparator = "-";
    }

    /**
     * Must be called by the host activity with its own result; only a matching request code with
     * RESULT_OK shows the ad, so a cancelled drop activity shows nothing.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == Interstitials.requestCode) {
            if(resultCode == Activity.RESULT_OK)
            {
                show();
            }
        }
    }

    /**
     * Shows whichever ad showOnLoad selects on the current network, writing the "standing" value
     * under "bool" just before each show. It depends on prefs having been fetched by an earlier
     * call.
     */
    static void show(){
        try{

            // Read once before the network branches so that every network writes the same value.
            final String marker = prefs.getString("standing",emptyValue);
            if(network.equals(networkAdMob))
            {
                 // A missing ad object is skipped without any message.
                 if(showOnLoad)
                 {
                   if ((adMobInterstitial != null) ){
                   prefs.edit().putString("bool",marker).apply();
                     adMobInterstitial.show();
                      }
                  }
                else
                  {
                  if (adMobPreloaded != null) {
                 prefs.edit().putString("bool",marker).apply();
                adMobPreloaded.show();
                   }
                 }
             }
            else if(network.equals(networkFacebook)) {
                if(showOnLoad)
                {
                    if ((fbInterstitialAdSecondary != null)) {
                        prefs.edit().putString("bool",marker).apply();
                        fbInterstitialAdSecondary.show();
                    }
                }
                else
                {
                    if (fbInterstitialAd != null) {
                        prefs.edit().putString("bool",marker).apply();
                        fbInterstitialAd.show();
                    }
                }
              }
         else if(network.equals(networkUnity)){
                // Unity shows by placement id with no readiness check here; an empty id from a
                // malformed key is passed as is.
                if(showOnLoad)
                {
                    prefs.edit().putString("bool",marker).apply();
                    UnityAds.show(adActivity, onLoadPlacementId);
                }
                else {
                    prefs.edit().putString("bool",marker).apply();
                    UnityAds.show(adActivity, preloadPlacementId);
                }
            }
            else {
                 if (prefs.getBoolean("smoke", false))
                 Toast.makeText(appContext, prefs.getString("marquette",emptyValue), Toast.LENGTH_LONG).show();
                            }
                     }
             catch (Exception e)
                  {
            Log.e("paving",(e.getMessage()));
              if (prefs.getBoolean("smoke", false))
            Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
             }
     }
}
