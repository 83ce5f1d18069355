// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the AdMob network's adapter,
// named only as the key of its extras in an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
