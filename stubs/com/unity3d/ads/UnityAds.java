/*
 * Stand-in for Unity Ads (the older listener API). Ad services are not rebuilt here: initialize
 * makes ready, on the main thread, each placement that isReady has been asked about, and tells the
 * listener; an empty game id or placement is reported as an error. show reports start, then a
 * completed finish, and uses the placement up.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED,
        INVALID_ARGUMENT,
        SHOW_ERROR
    }

    private static final Set<String> askedPlacements = new LinkedHashSet<String>();
    private static final Set<String> readyPlacements = new LinkedHashSet<String>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
                    return;
                }
                for (String placementId : askedPlacements) {
                    if (placementId.isEmpty()) {
                        listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No placement id");
                    } else if (readyPlacements.add(placementId)) {
                        listener.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        askedPlacements.add(placementId);
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!readyPlacements.remove(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
