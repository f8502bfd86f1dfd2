// Stand-in for Google Mobile Ads' AdMob adapter (com.google.ads.mediation.admob), which the registry does not serve.
package com.google.ads.mediation.admob;

/** Names the AdMob network in AdRequest.Builder.addNetworkExtrasBundle. */
public final class AdMobAdapter {
}
