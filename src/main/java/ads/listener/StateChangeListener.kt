/*
 * A plain interface, not a fun interface, so Kotlin callers must implement it with an object.
 */
package ads.listener

import com.android.fullhd.adssdk.model.AdStatus

/** Told of each state an AdLoader moves to. */
interface StateChangeListener {
    fun onChange(adState: AdStatus)
}
