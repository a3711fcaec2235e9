// Stand-in for the ad network SDK's listener, which can't be had here.
package com.google.android.gms.ads;

/**
 * The SDK's listener also has onAdFailedToLoad and others.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
