// Stand-in for Google Mobile Ads' InterstitialAd (an ad service: no ad is ever loaded, so
// isLoaded() is false and every caller takes its no-ad branch).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
