/*
 * Fetches weather for a coordinate pair and publishes the result through the weatherData state
 * flow. A coroutine on the IO dispatcher emits Loading, calls ApiServices and then emits Success
 * or Error. Collectors see Ideal, then Loading, then a final state.
 */
package com.ralretia.vn.compass.ui

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.ralretia.vn.compass.base.BaseViewModel
import com.ralretia.vn.data.models.Resource
import com.ralretia.vn.data.models.WeatherResponseKt
import com.ralretia.vn.data.service.api.ApiServices

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WeatherViewModel @Inject constructor(private val api: ApiServices) :BaseViewModel() {
    val weatherData = MutableStateFlow<Resource<WeatherResponseKt>>(Resource.Ideal())
    var curLat: Double = 0.0
    var curLon: Double = 0.0
    fun getWeather(lat: Double?, lon: Double?) {
        // Once a fetch is loading or has succeeded, later calls do nothing; only the Ideal and
        // Error states start a request.
        if (weatherData.value is Resource.Success || weatherData.value is Resource.Loading) {
            return
        }
        Log.e("DevTag---", "Start fetch")
        // A null coordinate reuses the last stored value, which starts at 0.0.
        curLat = lat ?: curLat
        curLon = lon ?: curLon
        viewModelScope.launch(Dispatchers.IO) {
            weatherData.emit(Resource.Loading())
            var data = WeatherResponseKt()
            val response = try {
                api.getWeatherCoroutine(curLon, curLat)
            } catch (e: Exception) {
                // An exception becomes an Error with code -1 and ends the coroutine.
                weatherData.emit(Resource.Error(null, e.message.toString(), -1))
                return@launch
            }
            // Only the status "ok" counts as success; a null status becomes an Error with an empty
            // message.
            if (response.status == "ok") {
                weatherData.emit(Resource.Success(response))
                Log.e("DevTag---", "fetch succes")
            } else {
                Log.e("DevTag---", "fetch Error")
                weatherData.emit(Resource.Error(null, response.status ?: "", -1))
            }
        }
    }
}
