package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: the callbacks of an ad load, empty by default.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
