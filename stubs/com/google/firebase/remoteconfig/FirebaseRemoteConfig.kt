// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which the registry does not serve.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * No server: the values are the defaults (set from a map or parsed from a res/xml defaults
 * resource); a fetch completes with nothing new to activate.
 */
class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults = LinkedHashMap<String, String>()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        // The Task is already complete here, while the service's completes only once its defaults
        // are stored.
        return Tasks.forResult(null)
    }

    /** Reads `<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>`. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val map = LinkedHashMap<String, Any>()
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) map[key!!] = value
                    if (parser.name == "entry") { key = null; value = "" }
                    tag = null
                }
            }
        }
        return setDefaultsAsync(map)
    }

    /**
     * The settings are dropped; the real one keeps them for later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Completes successfully; false: no fetched values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = defaults[key]?.let { TRUE.matches(it) } ?: false

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    fun reset(): Task<Void> {
        defaults.clear()
        return Tasks.forResult(null)
    }

    companion object {
        private val TRUE = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private var instance: FirebaseRemoteConfig? = null

        /** Needs the default FirebaseApp, as the service does. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
            ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200
        var fetchTimeoutInSeconds: Long = 60

        /**
         * build ignores both values, which the real builder carries into the settings.
         */
        fun build() = FirebaseRemoteConfigSettings()
    }
}
