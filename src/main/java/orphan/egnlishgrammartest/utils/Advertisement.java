/*
 * Loads one interstitial ad and shows it as soon as it arrives, logging a readable reason when
 * loading fails. The ad object lives in a static field, so each call to initializeAdMob replaces
 * the previous one.
 */
package orphan.egnlishgrammartest.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Advertisement {

    private static InterstitialAd iAd;

    public boolean IS_ADD_SHOW = true;
    public boolean IS_COMMON_ADD_SHOW = true;
    public boolean IS_ADD_SHOW_AFTER_TOPIC_TEST = true;

    /**
     * The listener is set before loadAd, so onAdLoaded, which calls show, fires for this request;
     * the unit ID comes from Constants.
     */
    public static void initializeAdMob(final Context context) {
        iAd = new InterstitialAd(context);
        iAd.setAdUnitId(Constants.GOOGLE_INTERSTITIAL_ADD_ID);
        iAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("AppLog", "Ad loaded successfully");
                iAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("AppLog", "Faild To Load" + errorCode);
                Log.e("TAG", "Failed to load ad : " + getAdMobErrorReason(errorCode));

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        iAd.loadAd(adRequest);
    }

    /**
     * Maps the four AdRequest error codes to short text; any other code yields "unknown error".
     */
    private static String getAdMobErrorReason(int errorCode) {
        String error = "unknown error";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                error = "internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                error = "invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                error = "network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                error = "no fill";
                break;
        }
        return error;
    }
}
