/*
 * Builds remote-config keys from an ad model's space name and reads their string values. The
 * has*Key checks report whether a key exists, but only after setEnabled(true). The getters pass
 * the stored string to DynamicLayoutInflater to get height values.
 */
package app.ads

import android.content.Context
import com.android.fullhd.adssdk.model.AdModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object AdConfig {
    /**
     * Starts false, so every has*Key check returns false until setEnabled(true) is called.
     */
    private var enabled = false

    fun hasCollapseKey(adModel: AdModel): Boolean {
        // The && short-circuits, so while disabled the remote config map is never read.
        return enabled && Firebase.remoteConfig.all.containsKey(getCollapseKey(adModel))
    }

    fun hasExpandKey(adModel: AdModel): Boolean {
        return enabled && Firebase.remoteConfig.all.containsKey(getExpandKey(adModel))
    }

    fun hasSpaceKey(adModel: AdModel): Boolean {
        return enabled && Firebase.remoteConfig.all.containsKey(getSpaceName(adModel))
    }

    fun getCollapseKey(adModel: AdModel): String {
        // A space name of banner yields banner_collapse, and getExpandKey gives banner_expand the
        // same way.
        return "${adModel.spaceName}_collapse"
    }

    fun getExpandKey(adModel: AdModel): String {
        return "${getSpaceName(adModel)}_expand"
    }

    fun getSpaceName(adModel: AdModel): String {
        return adModel.spaceName
    }

    fun getExpandValue(context: Context, adsModel: AdModel): Int? {
        return DynamicLayoutInflater(context).parseLayoutMinHeight(getRemoteString(getExpandKey(adsModel)))
    }

    fun getInt(context: Context, keyRemote: String): Int {
        return DynamicLayoutInflater(context).parseLayoutHeight(getRemoteString(keyRemote))
    }

    fun getRemoteString(keyRemote: String): String {
        return Firebase.remoteConfig.getString(keyRemote)
    }

    fun setEnabled(enabled: Boolean) {
        AdConfig.enabled = enabled
    }
}
