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

public class kara {
    private static Activity adActivity;
    private static boolean showOnLoad;
    private static AdRequest adRequest;
    private static int requestCode;
    private static int loadCount;
    private static InterstitialAd adMobInterstitial;
    private static Activity showActivity;
    public static String edi = "";
    public static String tamonash = "";
    public static String gateways = "";
    public static String tiffany = "";
    public static String industries;
    public static String vikas;
    public static String indexes;
    private static String networkAdMob;
    private static String networkFacebook;
    private static String networkUnity;
    private static String network;
    public static InterstitialAd manikandan;
    private static SharedPreferences prefs;
    private static com.facebook.ads.InterstitialAd fbInterstitialAdSecondary;
    private static com.facebook.ads.InterstitialAd fbInterstitialAd;
    private static Context appContext;
    private static Context toastContext;
    private static String emptyValue;
    private static String defaultRequestCode;
    private static String dateSeparator;
    private static String errorSuffix;
    public static String breakfast;
    public static void cest(String network) {
        kara.network = network.toLowerCase();
    }

    public static void concern(final Activity activity) {
        if(networkFacebook == null) {
            loadSettings(activity);
        }
    }
    public static long evening(final Activity activity, final String placement) {
        String date = new java.sql.Date(System.currentTimeMillis()).toString();
        String c = "jayanta" + date.replace(dateSeparator, emptyValue) + placement;
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        return prefs.getLong(c, 0L);
    }

    public static long precedence(final Activity activity, final String placement) {
        String date = new java.sql.Date(System.currentTimeMillis()).toString();
        String c = "electrode" + date.replace(dateSeparator, emptyValue) + placement;
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        return prefs.getLong(c, 0L);
    }

/**
 * Counts one more call for the placement and tells whether an ad should be shown:
 * after the first {@code offset} calls, on every {@code interval}-th call, while the
 * stored "banff" count of the placement is below {@code limit}.
 */
    public static Boolean confirming(final Activity activity, final String placement,final Long offset, final Long interval, final Long limit)
    {
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "bodhan" + placement;
        Long count = prefs.getLong(key, 0L) + 1L;
        editor.putLong(key, count);
        editor.apply();
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        key = "banff" + placement;
        Long shownCount = prefs.getLong(key, 0L);
        Long sinceOffset = count - offset - 1;
        if (!(count > offset && sinceOffset % interval == 0 && shownCount < limit)) {
            return false;
        }
        return true;
    }

    public static void great(final String apiKey, final Activity activity, final Long delay, final String placement){
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

        try
        {
            kara.adActivity = activity;
            toastContext = activity;
            kara.industries = placement;
            vikas = placement;
            loadCount++;
            if(network.equals(networkAdMob) == true)
            {
                kara.adMobInterstitial = new InterstitialAd(activity);
                kara.adMobInterstitial.setAdUnitId(apiKey);
                kara.adRequest = new AdRequest.Builder().build();
                kara.adMobInterstitial.setAdListener(new AdListener() {

                    public void onAdLoaded() {

                        if ((kara.adMobInterstitial != null) ){
                            ayushman(adActivity,delay,placement);
                        }
                    }

                    public void onAdFailedToLoad(int error) {
                        System.out.println(error + errorSuffix);
                        if (prefs.getBoolean("smoke", false))
                            Toast.makeText(toastContext, error + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    public void onAdOpened() {
                    }


                    public void onAdLeftApplication() {

                        SharedPreferences.Editor edit = prefs.edit();
                        String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
                        String attributes = "electrode" + concrete.replace(dateSeparator, emptyValue) + industries;
                        edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                        String occupy = "electrode" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                        edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);

                    }

                    public void onAdClosed() {
                    }

                });
                kara.adMobInterstitial.loadAd(adRequest);
            }

            else if(network.equals(networkFacebook) == true)
            {
                fbInterstitialAdSecondary = new com.facebook.ads.InterstitialAd(activity,apiKey);
                fbInterstitialAdSecondary.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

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
                        String c = new java.sql.Date(System.currentTimeMillis()).toString();
                        String attributes = "electrode" + c.replace(dateSeparator, emptyValue) + industries;
                        edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                        String occupy = "electrode" + c.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                        edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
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

            else if(network.equals(networkUnity) == true){
                // the key holds "gameId#placementId"
                String [] apiKeys = apiKey.split("#");
                edi = "";
                tamonash = "";
                if(apiKeys.length == 2){
                    edi = apiKeys[0];
                    tamonash = apiKeys [1];
                    if(!UnityAds.isReady(tamonash)) {
                        UnityAds.initialize(adActivity, edi, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                if (s.equals(tamonash))
                                    UnityAds.show(adActivity, tamonash);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String attributes = "electrode" + concrete.replace(dateSeparator, emptyValue) + industries;
                                    edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                                    String occupy = "electrode" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String attributes = "electrode" + concrete.replace(dateSeparator, emptyValue) + industries;
                                    edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                                    String occupy = "electrode" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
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
                        UnityAds.show(adActivity, tamonash);
                }
                else{
                    if (prefs.getBoolean("smoke", false))
                        Toast.makeText(toastContext, prefs.getString("marquette",emptyValue), Toast.LENGTH_LONG).show();
                }
            }}
            catch (Exception e)
            {
                System.out.println(e.getMessage());
                if (prefs.getBoolean("smoke", false))
                    Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
    }

    public static void clocks(final String apiKey, final Activity activity, final String indexes){
        prefs = activity.getSharedPreferences("retro",Context.MODE_PRIVATE);
        try
        {
            kara.adActivity = activity;
            toastContext = activity;
            kara.indexes = indexes;
            vikas = indexes;
            loadCount++;
            if(network.equals(networkAdMob) == true)
            {
                kara.manikandan = new InterstitialAd(activity);
                kara.manikandan.setAdUnitId(apiKey);
                kara.adRequest = new AdRequest.Builder().build();
                kara.manikandan.setAdListener(new AdListener() {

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

                        String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
                        String attributes = "electrode" + concrete.replace(dateSeparator, emptyValue) + kara.indexes;
                        edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                        String occupy = "electrode" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                        edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
                        edit.apply();
                        prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);


                    }
                    public void onAdClosed() {
                    }

                });
                kara.manikandan.loadAd(adRequest);
            }
            else if(network.equals(networkFacebook) == true) {
            kara.fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, apiKey);
            kara.fbInterstitialAd.setAdListener(new InterstitialAdListener() {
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
                 String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
                 String attributes = "electrode" + concrete.replace(dateSeparator, emptyValue) + kara.indexes;
                 edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                 String occupy = "electrode" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                 edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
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
            else if(network.equals(networkUnity) == true){
                // the key holds "gameId#placementId"
                String [] apiKeys = apiKey.split("#");
                gateways = "";
                tiffany ="";
                if(apiKeys.length == 2){
                    gateways = apiKeys[0];
                    tiffany = apiKeys [1];
                    if(!UnityAds.isReady(tiffany)) {
                        UnityAds.initialize(adActivity, gateways, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }
                            @Override
                            public void onUnityAdsStart(String s) {
                            }
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String attributes = "electrode" + concrete.replace(dateSeparator, emptyValue) + kara.indexes;
                                    edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                                    String occupy = "electrode" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
                                    edit.apply();
                                    prefs = adActivity.getSharedPreferences("retro", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String attributes = "electrode" + concrete.replace(dateSeparator, emptyValue) + kara.indexes;
                                    edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
                                    String occupy = "electrode" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
                                    edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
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

    public static boolean speeds(final Activity activity) {
        if(kara.adActivity == null)
         return false;
        if(activity == null)
        return false;
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

        if(!kara.adActivity.getLocalClassName().toString().equals(activity.getLocalClassName().toString()))
           return false;
         try
             {
            if(loadCount == 0)
                return false;
            if(network.equals(networkAdMob) == true)
            {
                if (manikandan == null)
                return false;

                return manikandan.isLoaded();
            }

            else if(network.equals(networkFacebook) == true)
               {
                if (fbInterstitialAd == null)
                  return false;

             return fbInterstitialAd.isAdLoaded();
               }
            else if(network.equals(networkUnity) == true){
                edi = "";
                tamonash ="";
                return UnityAds.isReady(tiffany);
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


    public static void neville(final Activity activity, final long time,final String placement) {


        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        showOnLoad = false;
        try
        {

            kara.showActivity = activity;
            appContext = activity.getApplicationContext();
            if(!kara.adActivity.getLocalClassName().toString().equals(kara.showActivity.getLocalClassName().toString()))
            {
                if (prefs.getBoolean("smoke", false))
                    Toast.makeText(appContext,prefs.getString("econo",emptyValue), Toast.LENGTH_LONG).show();
                return;
            }

            kara.breakfast = placement;
            SharedPreferences.Editor edit = prefs.edit();
            String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
            String attributes = "jayanta" + concrete.replace(dateSeparator, emptyValue) + placement;
            edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
            String occupy = "jayanta" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
            edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
            edit.apply();

            prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

            if(time != 0) {
                Intent intent = new Intent(appContext, drop.class);
                intent.putExtra("fest",time);
                intent.putExtra("evolving",prefs.getString("evolving",emptyValue));
                kara.showActivity.startActivityForResult(intent,requestCode);
            } else {
                sandeepan();
            }
        }catch (Exception e)
        {
            Log.e("paving", (e.getMessage() + errorSuffix));
            if (prefs.getBoolean("smoke", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    public static void ayushman(final Activity activity, final long time,final String placement) {
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        showOnLoad = true;
        try {

            kara.breakfast = placement;
            SharedPreferences.Editor edit = prefs.edit();
            String concrete = new java.sql.Date(System.currentTimeMillis()).toString();
            String attributes = "jayanta" + concrete.replace(dateSeparator, emptyValue) + placement;
            edit.putLong(attributes, prefs.getLong(attributes, 0) + 1);
            String occupy = "jayanta" + concrete.replace(dateSeparator, emptyValue) + prefs.getString("watkins", emptyValue);
            edit.putLong(occupy, prefs.getLong(occupy, 0) + 1);
            edit.apply();

            prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);

            if (time != 0) {
                prefs.edit().putString("bool", prefs.getString("fossils", emptyValue)).apply();
                Intent intent = new Intent(toastContext, drop.class);
                intent.putExtra("fest", time);
                intent.putExtra("evolving", prefs.getString("evolving", emptyValue));
                kara.adActivity.startActivityForResult(intent, requestCode);
            } else {
                sandeepan();
            }
        }catch (Exception e){
            if (prefs.getBoolean("smoke", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static void guitars(final Activity activity) {
        try {
            if (network != null) {
                if (network.equals(networkAdMob) == true) {
                        if (manikandan != null)
                            manikandan = null;
                        if (adMobInterstitial != null)
                            adMobInterstitial = null;
                    }
                else if (network.equals(networkFacebook) == true) {
                        if (fbInterstitialAd != null)
                            fbInterstitialAd.destroy();
                        if (fbInterstitialAdSecondary != null)
                            fbInterstitialAdSecondary.destroy();
                    }
                else if (network.equals(networkUnity) == true) {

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
    private static void loadSettings(Activity activity) {
        prefs = activity.getSharedPreferences("retro", Context.MODE_PRIVATE);
        loadCount = 0;
        emptyValue = "";
        kara.errorSuffix = prefs.getString("alain",emptyValue);
        kara.defaultRequestCode = prefs.getString("clerks",emptyValue);
        networkFacebook = prefs.getString("coolest",emptyValue);
        networkAdMob = prefs.getString("guitarist",emptyValue);
        networkUnity = prefs.getString("spotted", emptyValue);
        requestCode = Integer.parseInt(prefs.getString("resides",kara.defaultRequestCode));
        dateSeparator = "-";
    }

    static void cucumber(int requestCode, int resultCode, Intent data) {
        if(requestCode == kara.requestCode) {
            if(resultCode == Activity.RESULT_OK)
            {
                sandeepan();
            }
        }
    }

    static void sandeepan(){
        try{

            final String x = prefs.getString("standing",emptyValue);
            if(network.equals(networkAdMob) == true)
            {
                 if(showOnLoad)
                 {
                   if ((adMobInterstitial != null) ){
                   prefs.edit().putString("bool",x).apply();
                     adMobInterstitial.show();
                      }
                  }
                else
                  {
                  if (manikandan != null) {
                 prefs.edit().putString("bool",x).apply();
                manikandan.show();
                   }
                 }
             }
            else if(network.equals(networkFacebook) == true) {
                if(showOnLoad)
                {
                    if ((fbInterstitialAdSecondary != null)) {
                        prefs.edit().putString("bool",x).apply();
                        fbInterstitialAdSecondary.show();
                    }
                }
                else
                {
                    if (fbInterstitialAd != null) {
                        prefs.edit().putString("bool",x).apply();
                        fbInterstitialAd.show();
                    }
                }
              }
         else if(network.equals(networkUnity) == true){
                if(showOnLoad)
                {
                    prefs.edit().putString("bool",x).apply();
                    UnityAds.show(adActivity, tamonash);
                }
                else {
                    prefs.edit().putString("bool",x).apply();
                    UnityAds.show(adActivity, tiffany);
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
