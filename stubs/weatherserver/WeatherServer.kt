/*
 * Stand-in for the weather service that ApiServices calls (GET weather), which can't be had: a small
 * HTTP server on the JDK's com.sun.net.httpserver. It answers GET <any path>/weather with the JSON
 * shape that WeatherResponseKt, CurrentWeatherKt, ForeCastDayKt and ForecastHourKt read; every value
 * is computed from the request's lat, lon and ftime (a simple climate model: latitude, season, hour
 * of the day at that longitude). A location off the globe answers status "invalid_location".
 * Run it with `java -cp <class path> weatherserver.WeatherServer [port]` (port 8089 by default, the
 * port of WeatherRetrofitConst.BASE_URL's default).
 */
package weatherserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

class WeatherServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The base URL to give the app: http://127.0.0.1:<port>/api/v1/ */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/api/v1/"

    init {
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val found = exchange.requestMethod == "GET" && exchange.requestURI.path.endsWith("/weather")
            val body = Gson().toJson(
                weather(query["lat"]?.toDoubleOrNull(), query["lon"]?.toDoubleOrNull(),
                    query["ftime"]?.toLongOrNull() ?: System.currentTimeMillis())
            ).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        private const val HOUR = 3_600_000L
        private const val DAY = 24 * HOUR
        private val WINDS = listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
        private val SKIES = listOf("000" to "Clear", "100" to "Partly cloudy", "300" to "Cloudy", "410" to "Light rain")

        @JvmStatic
        fun main(args: Array<String>) {
            val server = WeatherServer(args.firstOrNull()?.toInt() ?: 8089).start()
            println("Weather stand-in at ${server.baseUrl}")
        }

        /** The answer for a place and a time (milliseconds). */
        fun weather(lat: Double?, lon: Double?, time: Long): Map<String, Any> {
            if (lat == null || lon == null || abs(lat) > 90 || abs(lon) > 180) {
                return mapOf("status" to "invalid_location")
            }
            // Local solar time: UTC shifted by the longitude
            val offset = (lon / 15 * HOUR).toLong()
            val format = { pattern: String, at: Long ->
                SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(at + offset)
            }
            val hour = ((time + offset) % DAY + DAY) % DAY / HOUR.toDouble()
            val sky = { at: Long -> SKIES[((abs(lat * 7 + lon * 3) + at / DAY) % SKIES.size).toInt()] }
            val (code, text) = sky(time)
            val humidity = (55 + 30 * cos(lat * PI / 180) * sin(time / DAY + lon)).roundToInt()
            val wind = ((abs(sin(lat + lon + time / DAY)) * 9 + 1) * 10).roundToInt() / 10.0
            val temp = temperature(lat, time, hour)
            val days = (0 until 7).map { i ->
                val at = time + i * DAY
                val daylight = daylightHours(lat, at)
                val (dayCode, dayText) = sky(at)
                mapOf(
                    "dt" to format("yyyy-MM-dd", at), "s" to "d$dayCode", "txt" to dayText,
                    "tx" to temperature(lat, at, 14.0), "tn" to temperature(lat, at, 4.0),
                    "pp" to if (dayCode == "410") 70 else humidity / 3, "pr" to if (dayCode == "410") 4.2 else 0.0,
                    "rh_avg" to humidity.toDouble(), "wsx" to wind, "wn" to WINDS[(abs(lon).toInt() + i) % 8],
                    "p" to (1013 - abs(lat) / 10).roundToInt(), "uv" to uvIndex(lat, at, 12.0).toString(),
                    "rise" to "%02d:%02d".format(((12 - daylight / 2) * 60).toInt() / 60, ((12 - daylight / 2) * 60).toInt() % 60),
                    "set" to "%02d:%02d".format(((12 + daylight / 2) * 60).toInt() / 60, ((12 + daylight / 2) * 60).toInt() % 60)
                )
            }
            val hours = (0 until 24).map { i ->
                val at = time + i * HOUR
                mapOf("dt" to format("yyyy-MM-dd HH:00", at), "t" to temperature(lat, at, (hour + i) % 24),
                    "s" to (if ((hour + i) % 24 in 6.0..18.0) "d" else "n") + sky(at).first)
            }
            return mapOf(
                "status" to "ok",
                "cc" to mapOf(
                    "station" to "%.2f, %.2f".format(Locale.US, lat, lon), "dt" to format("yyyy-MM-dd HH:mm", time),
                    "t" to temp, "s" to (if (hour in 6.0..18.0) "d" else "n") + code, "txt" to text,
                    "rh" to humidity, "td" to temp - (100 - humidity) / 5.0, "p" to 1013 - abs(lat) / 10,
                    "ws" to wind, "wn" to WINDS[abs(lon).toInt() % 8], "v" to 20000.0 - humidity * 150,
                    "uv" to uvIndex(lat, time, hour)
                ),
                "fch" to hours, "fcd" to days, "update" to time / 1000.0
            )
        }

        // The sun's declination (radians) on the day of the given time
        private fun declination(time: Long) = -23.44 * PI / 180 * cos(2 * PI * ((time / DAY) % 365 + 10) / 365)

        // Warmest at the equator, cooler by season away from it, warmest at 15:00 and coolest at 03:00
        private fun temperature(lat: Double, time: Long, hour: Double): Int =
            (28 - 0.4 * abs(lat) + 12 * sin(declination(time)) * lat / 23.44 - 5 * cos((hour - 3) / 24 * 2 * PI)).roundToInt()

        private fun daylightHours(lat: Double, time: Long): Double {
            val x = -tan(lat * PI / 180) * tan(declination(time))
            return 24 / PI * acos(x.coerceIn(-1.0, 1.0))
        }

        // 0 at night; by day from the sun's height at that hour
        private fun uvIndex(lat: Double, time: Long, hour: Double): Int {
            val noon = cos(lat * PI / 180 - declination(time)).coerceAtLeast(0.0)
            return (11 * noon * sin((hour - 6) / 12 * PI).coerceAtLeast(0.0)).roundToInt()
        }
    }
}
