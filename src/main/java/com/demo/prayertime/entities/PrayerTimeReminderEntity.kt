/*
 * Builds one notification per daily prayer time for the calendar day it is given. The inherited
 * per-prayer data holders are copied into six holder fields. Each holder is then paired with its
 * prayer's display time and millisecond value, read from maps keyed by Times, in a
 * PrayNotification during construction. getPrayNotificationByTimes lets callers look a
 * notification up by its Times value instead of naming the field.
 */
package com.demo.prayertime.entities

import android.annotation.SuppressLint
import android.os.Parcelable

import com.demo.prayertime.Times

import java.util.Calendar

@SuppressLint("ParcelCreator")
data class PrayerTimeReminderEntity(val cal: Calendar) : InformationPrayerTimeEntity(cal),
    Parcelable {
    lateinit var notificationHolderFajr: PrayNotifyDataHolder
    lateinit var notificationHolderSunrise: PrayNotifyDataHolder
    lateinit var notificationHolderDhuhr: PrayNotifyDataHolder
    lateinit var notificationHolderAsrShafi: PrayNotifyDataHolder
    lateinit var notificationHolderMaghrib: PrayNotifyDataHolder
    lateinit var notificationHolderIshaa: PrayNotifyDataHolder

    var notificationFajr: PrayNotification
    var notificationSunrise: PrayNotification
    var notificationDhuhr: PrayNotification
    var notificationAsrShafi: PrayNotification
    var notificationMaghrib: PrayNotification
    var notificationIshaa: PrayNotification

    init {
        // Create notifications
        notificationHolderFajr = prayerNotifyDataHolderFajr
        notificationHolderSunrise = prayerNotifyDataHolderSunrise
        notificationHolderDhuhr = prayerNotifyDataHolderDhuhr
        notificationHolderAsrShafi = prayerNotifyDataHolderAsrShafi
        notificationHolderMaghrib = prayerNotifyDataHolderMaghrib
        notificationHolderIshaa = prayerNotifyDataHolderIshaa

        // A prayer missing from either map still gets a notification, with an empty time string
        // and 0L milliseconds rather than null.
        notificationFajr = PrayNotification(
            mapHourMinute[Times.Fajr] ?: "",
            mapMilliseconds[Times.Fajr] ?: 0L, notificationHolderFajr
        )
        notificationSunrise = PrayNotification(
            mapHourMinute[Times.Sunrise] ?: "",
            mapMilliseconds[Times.Sunrise] ?: 0L, notificationHolderSunrise
        )
        notificationDhuhr = PrayNotification(
            mapHourMinute[Times.Dhuhr] ?: "",
            mapMilliseconds[Times.Dhuhr] ?: 0L, notificationHolderDhuhr
        )
        notificationAsrShafi = PrayNotification(
            mapHourMinute[Times.AsrShafi] ?: "",
            mapMilliseconds[Times.AsrShafi] ?: 0L, notificationHolderAsrShafi
        )
        notificationMaghrib = PrayNotification(
            mapHourMinute[Times.Maghrib] ?: "",
            mapMilliseconds[Times.Maghrib] ?: 0L, notificationHolderMaghrib
        )
        notificationIshaa = PrayNotification(
            mapHourMinute[Times.Isha] ?: "",
            mapMilliseconds[Times.Isha] ?: 0L, notificationHolderIshaa
        )
    }

    fun getPrayNotificationByTimes(times: Times): PrayNotification? {
        return when (times) {
            Times.Fajr -> notificationFajr
            Times.Sunrise -> notificationSunrise
            Times.Dhuhr -> notificationDhuhr
            Times.AsrShafi -> notificationAsrShafi
            Times.Maghrib -> notificationMaghrib
            Times.Isha -> notificationIshaa
            else -> null
        }
    }
}
