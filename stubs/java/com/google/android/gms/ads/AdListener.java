// Stand-in for Google Mobile Ads' AdListener (an ad service: never serves an ad here, so no
// callback is ever made).
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
