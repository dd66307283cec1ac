/*
 * Stand-in for the ad service's interstitial ad, which is not rebuilt here: only the members that
 * utils.Advertisement calls. A load never finds an ad: the listener hears ERROR_CODE_NO_FILL.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * No ad is ever fetched, so the unit id is not kept.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports no fill at once, within the call, whereas the real ad answers later and throws if no
     * ad unit id was set.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * There is never a loaded ad to show.
     */
    public void show() {
    }
}
