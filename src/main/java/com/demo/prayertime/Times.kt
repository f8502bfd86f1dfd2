package com.demo.prayertime

/** The day's prayer times (Sunrise marks the end of Fajr), in the order of the day. */
enum class Times { Fajr, Sunrise, Dhuhr, AsrShafi, Maghrib, Isha }
