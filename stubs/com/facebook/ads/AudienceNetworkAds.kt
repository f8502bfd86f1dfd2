// Stand-in for Meta Audience Network (com.facebook.ads), which the registry does not serve.
package com.facebook.ads

import android.content.Context

/** No mediation network to start. */
object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
