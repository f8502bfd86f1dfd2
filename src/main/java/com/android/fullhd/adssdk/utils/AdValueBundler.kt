/*
 * Converts an ad's paid value into a revenue Bundle.
 */
package com.android.fullhd.adssdk.utils

import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/**
 * Turns a paid event into the revenue Bundle handed to AdEventListener.onAdPaidValueListener, with
 * the keys of an ad-impression analytics event (value in the currency's units, not micros).
 */
object AdValueBundler {
    fun createBundle(adValue: AdValue, adUnitId: String, adType: String, responseInfo: ResponseInfo?): Bundle =
        Bundle().apply {
            putString("ad_platform", "admob")
            // The network name is worked out from the response info, which may be null.
            putString("ad_source", AdResponseHelper.resolveNetworkName(responseInfo))
            putString("ad_format", adType)
            putString("ad_unit_name", adUnitId)
            putString("currency", adValue.currencyCode)
            // Divides micros by one million; for example, 1_500_000 micros gives 1.5.
            putDouble("value", adValue.valueMicros / 1_000_000.0)
            // Passes the SDK's precision constant through unchanged as an int.
            putInt("precision_type", adValue.precisionType)
        }
}
