/*
 * Holds the base URL plus the app, locale, display and build values used as default query
 * parameters for weather requests. Apart from BASE_URL, the values are captured once when the
 * object first initializes, and since they are vars callers can overwrite them before requests go
 * out.
 */
package com.ralretia.vn.data.service.api

import android.content.res.Resources
import android.os.Build
import java.util.Locale

object WeatherRetrofitConst {
    // The weather server is a setting (system property "weather.base.url"); by default the
    // stand-in server on this machine (stubs/weatherserver)
    val BASE_URL: String
        get() = System.getProperty("weather.base.url", "http://127.0.0.1:8089/api/v1/")

    // App id and token issued by the weather service
    var appId: Int = 0
    var token: String = "YOUR_API_TOKEN"
    var warning: String = "1"
    var version: Int = 401
    var spkg: String = "mobi.infolife.ezweather"
    var cc = Locale.getDefault().country
    /**
     * Locale.toString joins the language and country, for example en_US, while cc holds only the
     * country part.
     */
    var lang: String = Locale.getDefault().toString()
    var uid: String = "null"
    /**
     * Width and height come from the system display metrics read once at initialization, so a
     * later rotation does not update them.
     */
    var sw: Int = Resources.getSystem().displayMetrics.widthPixels
    var sh: Int = Resources.getSystem().displayMetrics.heightPixels
    var brand = Build.BRAND
    /**
     * Spaces become underscores, so a model named "Model A 1" is sent as "Model_A_1".
     */
    var model: String = Build.MODEL.replace(" ", "_")
    var osVer = android.os.Build.VERSION.RELEASE
    var osVcode: Int = android.os.Build.VERSION.SDK_INT
    var net: String = "WIFI"
    var osType: String = "Android"
}
