/*
 * Binding adapters that let layout XML drive views: visibility flags, click throttling, Glide
 * image loading, and formatting of weather data into text and colours. Data binding calls each
 * adapter whenever its bound expression changes, and the adapters share no state. Weather adapters
 * turn fields of WeatherResponseKt, CurrentWeatherKt or ForeCastDayKt into strings with units.
 * Date adapters treat the bound string as a day offset from today. Several adapters leave the view
 * as it was when the input is null or cannot be parsed, so a rebound view keeps its old value.
 */
package com.ralretia.vn.compass.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.ralretia.vn.compass.utils.view.setPreventDoubleClick
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.utils.weather.WeatherUtils
import com.ralretia.vn.data.models.CurrentWeatherKt
import com.ralretia.vn.data.models.ForeCastDayKt
import com.ralretia.vn.data.models.WeatherResponseKt

import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * True shows the view; false sets GONE, so the view takes no space in layout.
 */
@BindingAdapter("visible")
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Unlike visible, false keeps the view's layout space by using INVISIBLE.
 */
@BindingAdapter("visible_invisible")
fun View.visible_invisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("invisible")
fun View.invisible(isInvisible: Boolean) {
    // True hides the view but keeps its space (INVISIBLE), false shows it
    // (VISIBLE).
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("gone")
fun View.gone(
    isGone: Boolean,
) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * Sets the activated state, which state-list drawables can react to, then asks for a new layout
 * pass.
 */
@BindingAdapter("setActivated")
fun View.setActivated(
    value: Boolean,
) {
    isActivated = value
    requestLayout()
}

/**
 * Passes 500 and a wrapper to setPreventDoubleClick; the wrapper forwards the click to the bound
 * listener with this view as the source.
 */
@BindingAdapter("onSingleClick")
fun View.onSingleClick(
    onItemPress: View.OnClickListener,
) {
    setPreventDoubleClick(500) {
        onItemPress.onClick(this)
    }
}

/**
 * Because requireAll is false, any subset of the attributes may be bound, and the unset ones
 * arrive as null.
 */
@BindingAdapter("url", "uri", "file", "drawableRes", "drawable", "bitmap", "byteArray", "byteBuffer", requireAll = false)
fun ImageView.loadImage(
    url: String? = null,
    uri: Uri? = null,
    file: File? = null,
    drawableRes: Int? = null,
    drawable: Drawable? = null,
    bitmap: Bitmap? = null,
    byteArray: ByteArray? = null,
    byteBuffer: ByteBuffer? = null,
) {
    // Sources are tried in parameter order and only the first non-null one loads. For example,
    // with both url and drawableRes set, only the url loads. If every source is null, nothing
    // loads and the current image stays.
    url?.let {
        Glide.with(context).load(url).into(this)
        return
    }

    uri?.let {
        Glide.with(context).load(uri).into(this)
        return
    }

    file?.let {
        Glide.with(context).load(file).into(this)
        return
    }

    drawableRes?.let {
        Glide.with(context).load(drawableRes).into(this)
        return
    }

    drawable?.let {
        Glide.with(context).load(drawable).into(this)
        return
    }

    bitmap?.let {
        Glide.with(context).load(bitmap).into(this)
        return
    }

    byteArray?.let {
        Glide.with(context).load(byteArray).into(this)
        return
    }

    byteBuffer?.let {
        Glide.with(context).load(byteBuffer).into(this)
        return
    }
}


@BindingAdapter("loadIconWeatherLive")
fun ImageView.loadIconWeatherLive(weather: WeatherResponseKt?) {
    Glide.with(this).load(WeatherUtils.getDrawableByIconCode(weather?.currentWeather?.icon)).into(this)
}

@BindingAdapter("loadIconWeatherByDay", requireAll = true)
fun ImageView.loadIconWeatherByDay(forecast: ForeCastDayKt) {
    Glide.with(this).load(WeatherUtils.getDrawableByIconCode(forecast.icon.toString())).into(this)
}

@BindingAdapter("setTextStation")
fun TextView.setTextStation(weather: WeatherResponseKt) {
    // With no current weather, the text is left unchanged.
    weather.currentWeather?.let {
        text = it.station
    }
}

@BindingAdapter("setTextDescLive")
fun TextView.setTextDescLive(weather: WeatherResponseKt?) {
    weather?.currentWeather?.let {
        text = it.description
    }
}

@BindingAdapter("setTextDescDay", requireAll = false)
fun TextView.setTextDescDay(forecast: ForeCastDayKt) {
    text = "${forecast.description}°"

}

/**
 * A null at any level leaves the text unchanged; otherwise the Celsius unit is appended.
 */
@BindingAdapter("setCurrentTemp")
fun TextView.setCurrentTemp(weather: WeatherResponseKt?) {
    weather?.currentWeather?.temp?.let { temp ->
        text = "$temp°C"
    }
}

/**
 * A string template prints a null forecast as the word null, so this always overwrites the text.
 */
@BindingAdapter("setMaxTempDay")
fun TextView.setMaxTempDay(forecast: ForeCastDayKt?) {
    text = "${forecast?.tempMax}°"
}

@BindingAdapter("setMinTemp")
fun TextView.setMinTemp(forecast: ForeCastDayKt?) {
    text = "${forecast?.tempMin}°"
}

@BindingAdapter("setMinMaxTemp", requireAll = false)
fun TextView.setMinMaxTemp(forecast: ForeCastDayKt?) {
    // Shows min then max; for example, tempMin 21 and tempMax 30 give "21° - 30°".
    text = "${forecast?.tempMin}° - ${forecast?.tempMax}°"
}

@BindingAdapter("setDayOfWeek", requireAll = false)
fun TextView.setDayOfWeek(setDayOfWeek: String) {
    // A value that is not an integer leaves the text unchanged.
    setDayOfWeek.toIntOrNull()?.let {
        // Offset 0 shows the to_day_2 string. Any other offset is added to the day-of-week field
        // of a calendar set to now, and the result is formatted as the full weekday name in the
        // default locale.
        val nextDay = if (it == 0) {
            context.resources.getString(R.string.to_day_2)
        } else {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_WEEK, it)
            SimpleDateFormat("EEEE").format(calendar.time)
        }
        text = nextDay
    }

}

@BindingAdapter("setDayOfMonth", requireAll = false)
fun TextView.setDayOfMonth(setDayOfMonth: String) {
    // Shifts today by the offset in days and formats the result as an abbreviated month, a comma
    // and a two-digit day.
    setDayOfMonth.toIntOrNull()?.let {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, it)
        val nextDay = SimpleDateFormat("MMM, dd").format(calendar.time)
        text = nextDay
    }
}

@BindingAdapter("setRain")
fun TextView.setRain(forecast: ForeCastDayKt?) {
    text = "${forecast?.precipitation} %"
}

@BindingAdapter("setWind")
fun TextView.setWind(forecast: ForeCastDayKt?) {
    text = "${forecast?.windSpeed} m/s"
}

@BindingAdapter("setAvgHumidity")
fun TextView.setAvgHumidity(forecast: ForeCastDayKt?) {
    text = "${forecast?.avgHumidity} %"
}

@BindingAdapter("setUV")
fun TextView.setUV(forecast: ForeCastDayKt?) {
    // The text and colour change only if uv parses as an integer.
    forecast?.uv?.let {
        it.toIntOrNull()?.let {
            text = "$it"

            // Bands are checked from low to high: up to 2, 3–5, 6–7, 8–10, then above 10, each
            // with its own colour. For example, "6" passes the 5 check and lands in the third
            // band.
            val color = when {
                it <= 2 -> Color.parseColor("#B5EAF8")
                it <= 5 -> Color.parseColor("#FFEB5B")
                it <= 7 -> Color.parseColor("#FFBF33")
                it <= 10 -> Color.parseColor("#FE8A27")
                else -> Color.parseColor("#FF500A")
            }
            setTextColor(color)
        }
    }
}

@BindingAdapter("setPressure")
fun TextView.setPressure(forecast: ForeCastDayKt?) {
    text = "${forecast?.pressure} mp"
}

@BindingAdapter("setVisibility")
fun TextView.setVisibility(weather: CurrentWeatherKt?) {
    // vision goes through toInt before " m" is appended; a null weather prints null.
    text = "${weather?.vision?.toInt()} m"
}
