// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve.
package com.google.android.gms.ads;

/** The activity that full-screen ads run in. The stand-in shows nothing, so nothing starts it. */
public class AdActivity extends android.app.Activity {
}
