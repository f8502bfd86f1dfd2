/*
 * Declares the Retrofit endpoint that fetches weather for one coordinate as a suspend call
 * returning WeatherResponseKt. Every query parameter except lon and lat defaults to a field of
 * WeatherRetrofitConst. Default arguments are evaluated on each call, so reassigning those fields
 * changes later requests.
 */
package com.ralretia.vn.data.service.api

import com.ralretia.vn.data.models.WeatherResponseKt
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServices {
    /**
     * The relative path weather is resolved against the Retrofit instance's base URL. Longitude
     * comes before latitude in the parameter list, so positional callers must pass lon first. The
     * ftime default is read per call, so each request carries its own send time in milliseconds.
     */
    @GET("weather")
    suspend fun getWeatherCoroutine(
        @Query("lon") longitude: Double,
        @Query("lat") latitude: Double,
        @Query("appid") appid: Int = WeatherRetrofitConst.appId,
        @Query("token") token: String = WeatherRetrofitConst.token,
        @Query("warning") warning: String = WeatherRetrofitConst.warning,
        @Query("version") version: Int = WeatherRetrofitConst.version,
        @Query("spkg") spkg: String = WeatherRetrofitConst.spkg,
        @Query("cc") cc: String = WeatherRetrofitConst.cc,
        @Query("lang") lang: String = WeatherRetrofitConst.lang,
        @Query("uid") uid: String = WeatherRetrofitConst.uid,
        @Query("sw") sw: Int = WeatherRetrofitConst.sw,
        @Query("sh") sh: Int = WeatherRetrofitConst.sh,
        @Query("brand") brand: String = WeatherRetrofitConst.brand,
        @Query("model") model: String = WeatherRetrofitConst.model,
        @Query("os_ver") osVer: String = WeatherRetrofitConst.osVer,
        @Query("os_vcode") osVcode: Int = WeatherRetrofitConst.osVcode,
        @Query("ftime") timeInMillis: Long = System.currentTimeMillis(),
    ): WeatherResponseKt
}
