// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the screens override onAdClosed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
