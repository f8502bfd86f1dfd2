/*
 * Data-binding adapters and View helpers for the forecast screens: visibility switches, date and
 * temperature labels, debounced clicks and image loading through Glide. Each adapter runs whenever
 * the bound value of its layout attribute changes. It writes straight into the view and keeps no
 * state between calls.
 */
package com.ralretia.vn.compass.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import app.ui.click.setDebouncedClickListener

import com.bumptech.glide.Glide
import com.ralretia.vn.compass.R
import com.ralretia.vn.data.models.ForeCastDayKt

import app.core.applySystemBarsPadding

import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar

import com.ralretia.vn.compass.utils.weather.WeatherUtils

@BindingAdapter(
    "isShowLoading", requireAll = true
)
/**
 * A false value does nothing, so padding added by an earlier true value stays in place.
 */
fun View.setShowLoading(
    isShowLoading: Boolean
) {
    if (isShowLoading) {
        applySystemBarsPadding(
            top = true
        )
    }
}

@BindingAdapter("gone")
fun View.setGone(gone: Boolean) {
    // This is the inverse of setVisible: true gives GONE.
    this.visibility = if (gone) View.GONE else View.VISIBLE
}

fun ImageView.loadWeatherIcon(loadIconWeatherByDay: ForeCastDayKt) {
    // The icon is turned to text, mapped by WeatherUtils, and whatever that returns is handed to
    // Glide for this view.
    val data = WeatherUtils.getDrawableByIconCode(loadIconWeatherByDay.icon.toString())
    Glide.with(this@loadWeatherIcon)
        .load(data)
        .into(this@loadWeatherIcon)
}

/**
 * Only the first non-null source in parameter order is loaded. For example, if url and file are
 * both set, url wins. If all are null, the view is left as it was.
 */
fun ImageView.bindImageUrl(
    url: String? = null,
    uri: Uri? = null,
    file: File? = null,
    resourceId: Int? = null,
    drawable: Drawable? = null,
    bitmap: Bitmap? = null,
    byteArray: ByteArray? = null,
    byteBuffer: ByteBuffer? = null
) {
    when {
        url != null -> {
            Glide.with(context)
                .load(url)
                .into(this)
        }
        uri != null -> {
            Glide.with(context)
                .load(uri)
                .into(this)
        }
        file != null -> {
            Glide.with(context)
                .load(file)
                .into(this)
        }
        resourceId != null -> {
            Glide.with(context)
                .load(resourceId)
                .into(this)
        }
        drawable != null -> {
            Glide.with(context)
                .load(drawable)
                .into(this)
        }
        bitmap != null -> {
            Glide.with(context)
                .load(bitmap)
                .into(this)
        }
        byteArray != null -> {
            Glide.with(context)
                .load(byteArray)
                .into(this)
        }
        byteBuffer != null -> {
            Glide.with(context)
                .load(byteBuffer)
                .into(this)
        }

    }
}

/**
 * Passes 500 to setDebouncedClickListener and forwards each click it delivers to onItemPress, with
 * this view as the argument.
 */
fun View.setOnSafeClickListener(onItemPress: View.OnClickListener) {
    setDebouncedClickListener(500) {
        onItemPress.onClick(this)
    }
}

@BindingAdapter("activated")
fun View.setActivatedAndLayout(activated: Boolean) {
    this.isActivated = activated
    this.requestLayout()
}

@BindingAdapter("setDayOfMonth")
fun TextView.setDayOfMonthText(setDayOfMonth: String) {
    // The text is an offset in days from today. For example, "2" shows the date two days ahead as
    // abbreviated month then two-digit day, in the default locale. Text that isn't a number leaves
    // the view unchanged.
    setDayOfMonth.toIntOrNull()?.let {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, it)
        this.text = SimpleDateFormat("MMM, dd").format(c.time)
    }
}

@BindingAdapter("setDayOfWeek")
fun TextView.setDayOfWeekText(setDayOfWeek: String) {
    setDayOfWeek.toIntOrNull()?.let {
        // An offset of 0 shows the localized today string. Any other offset is added to the
        // current day and shown as a full weekday name, so 1 gives tomorrow's weekday.
        this.text = if (it == 0) {
            this.context.resources.getString(R.string.to_day_2)
        } else {
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_WEEK, it)
            SimpleDateFormat("EEEE").format(c.time)
        }
    }
}

@BindingAdapter("setTemperatureRange")
fun TextView.setTemperatureRangeText(setTemperatureRange: ForeCastDayKt?) {

    // The maximum comes first. With a null forecast both values print as "null".
    this.text = "${setTemperatureRange?.tempMax}° - ${setTemperatureRange?.tempMin}°"
}

@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisible")
fun View.setInvisible(visible: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike setVisible, which uses GONE.
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
