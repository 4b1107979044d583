/*
 * Stand-in for AdMob's AdListener (Google Mobile Ads, older interstitial API): the callbacks an
 * InterstitialAd reports to.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
