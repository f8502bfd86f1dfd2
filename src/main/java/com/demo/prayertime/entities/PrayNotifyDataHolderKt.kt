/*
 * Persists each prayer's reminder settings in the default MMKV store under a fixed key per prayer
 * and turns them into alarms for the next four days. Every save function writes its holder and
 * then calls queryNotificationHolderForSetAlarm. That function reloads all six holders, using
 * defaults where nothing is stored, and builds one PrayerTimeReminderEntity per day. For each
 * enabled prayer it asks createAlarmXFromNotificationDataHolder for an AlarmTimerX and drops
 * prayers that have no time or whose alert moment has passed. It then hands the list to setAlarms
 * and starts the alarm manager with PrayerTimeSDK.app.
 */
@file:JvmName("PrayNotifyDataHolderKt")

package com.demo.prayertime.entities

import com.demo.alarm.model.AlarmTimerX
import com.demo.alarm.model.ListAlarmValueX
import com.demo.alarm.model.setAlarms
import com.demo.alarm.model.startSetAlarmManager
import com.demo.prayertime.PrayerTimeSDK
import com.demo.prayertime.Times
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Calendar

/**
 * These are keys in the default MMKV instance, and changing one leaves settings already stored
 * under the old key unread.
 */
private const val KEY_PRAY_NOTIFY_DATA_HOLDER_FAJR = "PrayerNotifyDataHolderFajr"
private const val KEY_PRAY_NOTIFY_DATA_HOLDER_SUNRISE = "PrayerNotifyDataHolderSunrise"
private const val KEY_PRAY_NOTIFY_DATA_HOLDER_DHUHR = "PrayerNotifyDataHolderDhuhr"
private const val KEY_PRAY_NOTIFY_DATA_HOLDER_ASR_SHAFI = "PrayerNotifyDataHolderAsrShafi"
private const val KEY_PRAY_NOTIFY_DATA_HOLDER_MAGHRIB = "PrayerNotifyDataHolderMaghrib"
private const val KEY_PRAY_NOTIFY_DATA_HOLDER_ISHAA = "PrayerNotifyDataHolderIshaa"

fun savePrayerNotifyDataHolderFajr(prayNotifyDataHolder: PrayNotifyDataHolder) {
    // MMKV encodes a Parcelable through its writeToParcel, so the stored bytes follow
    // PrayNotifyDataHolder's field order.
    MMKV.defaultMMKV().encode(KEY_PRAY_NOTIFY_DATA_HOLDER_FAJR, prayNotifyDataHolder)
    queryNotificationHolderForSetAlarm()
}

fun getPrayerNotifyDataHolderFajr(): PrayNotifyDataHolder {
    // The decode returns null when nothing is stored under the key, and the fallback is built
    // fresh on each call without being written back.
    val decodePrayerNotifyDataHolderFajr =
        MMKV.defaultMMKV().decodeParcelable(KEY_PRAY_NOTIFY_DATA_HOLDER_FAJR, PrayNotifyDataHolder::class.java)
    if (decodePrayerNotifyDataHolderFajr == null) {
        val prayerNotifyDataHolderFajr = PrayNotifyDataHolder(Times.Fajr)
        return prayerNotifyDataHolderFajr
    } else {
        return decodePrayerNotifyDataHolderFajr
    }
}

fun savePrayerNotifyDataHolderSunrise(prayNotifyDataHolder: PrayNotifyDataHolder) {
    MMKV.defaultMMKV().encode(KEY_PRAY_NOTIFY_DATA_HOLDER_SUNRISE, prayNotifyDataHolder)
    queryNotificationHolderForSetAlarm()
}

fun getPrayerNotifyDataHolderSunrise(): PrayNotifyDataHolder {
    val decodePrayerNotifyDataHolderSunrise =
        MMKV.defaultMMKV().decodeParcelable(KEY_PRAY_NOTIFY_DATA_HOLDER_SUNRISE, PrayNotifyDataHolder::class.java)

    if (decodePrayerNotifyDataHolderSunrise == null) {
        // Unlike the other prayers, Sunrise defaults to reminders off, so with nothing saved it
        // contributes no alarms.
        return PrayNotifyDataHolder(Times.Sunrise).apply {
            isEnableReminder = false
        }
    } else {
        return decodePrayerNotifyDataHolderSunrise
    }
}

fun savePrayerNotifyDataHolderDhuhr(prayNotifyDataHolder: PrayNotifyDataHolder) {
    MMKV.defaultMMKV().encode(KEY_PRAY_NOTIFY_DATA_HOLDER_DHUHR, prayNotifyDataHolder)
    queryNotificationHolderForSetAlarm()
}

fun getPrayerNotifyDataHolderDhuhr(): PrayNotifyDataHolder {
    val decodePrayerNotifyDataHolderDhuhr =
        MMKV.defaultMMKV().decodeParcelable(KEY_PRAY_NOTIFY_DATA_HOLDER_DHUHR, PrayNotifyDataHolder::class.java)
    if (decodePrayerNotifyDataHolderDhuhr == null) {
        return PrayNotifyDataHolder(Times.Dhuhr)
    } else {
        return decodePrayerNotifyDataHolderDhuhr
    }
}

fun savePrayerNotifyDataHolderAsrShafi(prayNotifyDataHolder: PrayNotifyDataHolder) {
    MMKV.defaultMMKV().encode(KEY_PRAY_NOTIFY_DATA_HOLDER_ASR_SHAFI, prayNotifyDataHolder)
    queryNotificationHolderForSetAlarm()
}

fun getPrayerNotifyDataHolderAsrShafi(): PrayNotifyDataHolder {
    val decodePrayerNotifyDataHolderAsrShafi =
        MMKV.defaultMMKV().decodeParcelable(KEY_PRAY_NOTIFY_DATA_HOLDER_ASR_SHAFI, PrayNotifyDataHolder::class.java)
    if (decodePrayerNotifyDataHolderAsrShafi == null) {
        return PrayNotifyDataHolder(Times.AsrShafi)
    } else {
        return decodePrayerNotifyDataHolderAsrShafi
    }
}

fun savePrayerNotifyDataHolderMaghrib(prayNotifyDataHolder: PrayNotifyDataHolder) {
    MMKV.defaultMMKV().encode(KEY_PRAY_NOTIFY_DATA_HOLDER_MAGHRIB, prayNotifyDataHolder)
    queryNotificationHolderForSetAlarm()
}

fun getPrayerNotifyDataHolderMaghrib(): PrayNotifyDataHolder {
    val decodePrayerNotifyDataHolderMaghrib =
        MMKV.defaultMMKV().decodeParcelable(KEY_PRAY_NOTIFY_DATA_HOLDER_MAGHRIB, PrayNotifyDataHolder::class.java)
    if (decodePrayerNotifyDataHolderMaghrib == null) {
        return PrayNotifyDataHolder(Times.Maghrib)
    } else {
        return decodePrayerNotifyDataHolderMaghrib
    }
}

fun savePrayerNotifyDataHolderIshaa(prayNotifyDataHolder: PrayNotifyDataHolder) {
    MMKV.defaultMMKV().encode(KEY_PRAY_NOTIFY_DATA_HOLDER_ISHAA, prayNotifyDataHolder)
    queryNotificationHolderForSetAlarm()
}

fun getPrayerNotifyDataHolderIshaa(): PrayNotifyDataHolder {
    val decodePrayerNotifyDataHolderIshaa =
        MMKV.defaultMMKV().decodeParcelable(KEY_PRAY_NOTIFY_DATA_HOLDER_ISHAA, PrayNotifyDataHolder::class.java)
    if (decodePrayerNotifyDataHolderIshaa == null) {
        return PrayNotifyDataHolder(Times.Isha)
    } else {
        return decodePrayerNotifyDataHolderIshaa
    }
}


/**
 * Calendar.getInstance() uses the device's default time zone, so the result is a local hour from 0
 * to 23. For example, a timestamp at 05:12 local time gives 5 here and 12 from getMinutesOfMillis.
 */
private fun getHourOfMillis(milli: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milli
    return calendar.get(Calendar.HOUR_OF_DAY)
}

private fun getMinutesOfMillis(milli: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milli
    return calendar.get(Calendar.MINUTE)
}

private fun transformDataToAlarmTimerX(
    prayNotifyDataHolder: PrayNotifyDataHolder,
    alarmTimerX: AlarmTimerX
) {
    // This copies the user's settings onto the alarm, while the title and description are set to a
    // fixed text instead of coming from the holder.
    alarmTimerX.apply {
        this.enable = prayNotifyDataHolder.isEnableReminder
        this.vibration = prayNotifyDataHolder.isVibration
        this.silent = prayNotifyDataHolder.isSilent
        this.shortBeep = prayNotifyDataHolder.isShortBeep
        this.alarmSound = prayNotifyDataHolder.athanSong
        this.alarmMessTitle = "DevUser"
        this.alarmMessageDesc = "DevUser"
        this.timeInAdvance = prayNotifyDataHolder.inAdvanceTime
    }
}

private fun createAlarmXFromNotificationDataHolder(
    prayerTimeReminderEntity: PrayerTimeReminderEntity,
    prayNotifyDataHolder: PrayNotifyDataHolder,
    times: Times
): AlarmTimerX? {


    // No alarm is made when the entity's map has no entry for this prayer on that day.
    val timerMs = prayerTimeReminderEntity.mapMilliseconds[times] ?: return null

    // The alert fires inAdvanceTime ms before the prayer, and if that moment is now or already
    // past the prayer is skipped. For example, a prayer at 12:00 with inAdvanceTime 600000 alerts
    // at 11:50, so at 11:55 this returns null, while the 12:00 entries of later days still pass.
    if ((timerMs - prayNotifyDataHolder.inAdvanceTime) <= System.currentTimeMillis()) return null

    // The hour and min come from the prayer time itself, not from the advanced moment, because the
    // offset travels separately in timeInAdvance. The id is the System.nanoTime() value at
    // creation.
    val alarmTimerX = AlarmTimerX(
        id = System.nanoTime(),
        hour = getHourOfMillis(timerMs),
        min = getMinutesOfMillis(timerMs),
        timeInEpocMili = timerMs,

        )

    transformDataToAlarmTimerX(prayNotifyDataHolder, alarmTimerX)


    // The whole holder is attached as JSON via Gson, so the alarm carries the prayer and all of
    // its settings.
    val dataExtra = Gson().toJson(prayNotifyDataHolder)
    alarmTimerX.extraData = dataExtra
    return alarmTimerX

}

fun queryNotificationHolderForSetAlarm() {
    // Each holder is read once here and reused for all four days.
    val prayerNotifyDataHolderFajr = getPrayerNotifyDataHolderFajr()
    val prayerNotifyDataHolderSunrise = getPrayerNotifyDataHolderSunrise()
    val prayerNotifyDataHolderDhuhr = getPrayerNotifyDataHolderDhuhr()
    val prayerNotifyDataHolderAsrShafi = getPrayerNotifyDataHolderAsrShafi()
    val prayerNotifyDataHolderMaghrib = getPrayerNotifyDataHolderMaghrib()
    val prayerNotifyDataHolderIshaa = getPrayerNotifyDataHolderIshaa()

    val prayerAlarms = mutableListOf<AlarmTimerX>()

    // Midnight of today and the next three days
    val calendars = mutableListOf<Calendar>()
    for (i in 0 until 4) {
        // Each calendar starts from the current instant, and zeroing the hour, minute and second
        // before adding i days lands on that day's midnight. The add call rolls over month and
        // year ends, so January 31 plus 1 gives February 1.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.add(Calendar.DAY_OF_MONTH, i)
        calendars.add(calendar)
    }
    for (calendar in calendars) {
        // The entity is built from that day's calendar and supplies mapMilliseconds for it.
        val prayerTimeReminderEntity = PrayerTimeReminderEntity(
            calendar = calendar
        )

        // Disabled prayers are skipped before any time lookup, and with six prayers over four days
        // there are at most 24 alarms.
        if (prayerNotifyDataHolderFajr.isEnableReminder) {
            createAlarmXFromNotificationDataHolder(
                prayerTimeReminderEntity,
                prayerNotifyDataHolderFajr,
                Times.Fajr
            )?.let {
                prayerAlarms.add(it)
            }
        }
        if (prayerNotifyDataHolderSunrise.isEnableReminder) {
            createAlarmXFromNotificationDataHolder(
                prayerTimeReminderEntity,
                prayerNotifyDataHolderSunrise,
                Times.Sunrise
            )?.let {
                prayerAlarms.add(it)
            }
        }
        if (prayerNotifyDataHolderDhuhr.isEnableReminder) {
            createAlarmXFromNotificationDataHolder(
                prayerTimeReminderEntity,
                prayerNotifyDataHolderDhuhr,
                Times.Dhuhr
            )?.let {
                prayerAlarms.add(it)
            }
        }
        if (prayerNotifyDataHolderAsrShafi.isEnableReminder) {
            createAlarmXFromNotificationDataHolder(
                prayerTimeReminderEntity,
                prayerNotifyDataHolderAsrShafi,
                Times.AsrShafi
            )?.let {
                prayerAlarms.add(it)
            }
        }
        if (prayerNotifyDataHolderMaghrib.isEnableReminder) {
            createAlarmXFromNotificationDataHolder(
                prayerTimeReminderEntity,
                prayerNotifyDataHolderMaghrib,
                Times.Maghrib
            )?.let {
                prayerAlarms.add(it)
            }
        }
        if (prayerNotifyDataHolderIshaa.isEnableReminder) {
            createAlarmXFromNotificationDataHolder(
                prayerTimeReminderEntity,
                prayerNotifyDataHolderIshaa,
                Times.Isha
            )?.let {
                prayerAlarms.add(it)
            }
        }
    }


    // The full list, which is empty when every reminder is disabled or past, is passed on in one
    // ListAlarmValueX.
    setAlarms(
        listAlarmValueX = ListAlarmValueX(
            prayerAlarms
        )
    )

    // This is called after setAlarms has received the new list and uses PrayerTimeSDK.app as the
    // context.
    startSetAlarmManager(
        context = PrayerTimeSDK.app
    )
}
