package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * DateUtils is an object that provides utility functions for handling dates and timestamps.
 *
 * @property clientLocale The locale for the client.
 * @property serverLocale The locale for the server.
 * @property serverTimeZone The time zone for the server.
 * @property clientTimeZone The time zone for the client.
 * @property serverCalendar The calendar for the server.
 */
object DateUtils {

    /**
     * SimpleDateFormat is not thread-safe and neither is this HashMap. Every access goes through
     * the synchronized blocks below.
     */
    private val formatCache = HashMap<String, SimpleDateFormat>()
    var clientLocale = Locale.ENGLISH
    var serverLocale = Locale.ENGLISH
    var serverTimeZone = TimeZone.getDefault()
    var clientTimeZone = TimeZone.getDefault()
    private val serverCalendar = Calendar.getInstance(serverTimeZone, serverLocale)

    /**
     * Formats a timestamp in milliseconds to a string with a specified date format, locale, and time zone.
     *
     * @param timestamp The timestamp in milliseconds.
     * @param dateFormat The date format.
     * @param locale The locale for the date format.
     * @param timeZone The time zone for the date format.
     * @return The formatted timestamp as a string, or "-" if there was an error.
     */
    private fun formatTimestamp(timestamp: Long, dateFormat: String, locale: Locale, timeZone: TimeZone): String {
        // The lock covers both the cache lookup and the format call, since a cached instance is
        // shared between callers. Any failure yields "-" instead of throwing.
        return synchronized(DateUtils::class.java) {
            try {
                getCachedFormat(dateFormat, locale, timeZone)!!.format(Date(timestamp))
            } catch (e: Exception) {
                "-"
            }
        }
    }

    /**
     * Gets a cached SimpleDateFormat instance for the specified date format, locale, and time zone.
     * If the format is not cached, a new instance is created and cached.
     *
     * @param dateFormat The date format.
     * @param locale The locale for the date format.
     * @param timeZone The time zone for the date format.
     * @return The cached SimpleDateFormat instance.
     */
    private fun getCachedFormat(dateFormat: String, locale: Locale, timeZone: TimeZone): SimpleDateFormat? {
        // The key is the pattern, the locale language and the time zone, e.g. "d MMMM yyyy-en-UTC".
        val formatKey = "$dateFormat-${locale.language}-${timeZone.id}"
        return if (formatCache.containsKey(formatKey)) {
            formatCache[formatKey]
        } else {
            val newFormat = SimpleDateFormat(dateFormat, locale)
            newFormat.timeZone = timeZone
            formatCache[formatKey] = newFormat
            newFormat
        }
    }

    /**
     * Parses a timestamp string and a date format string into a timestamp in milliseconds.
     *
     * @param timestamp The timestamp string.
     * @param dateFormat The date format string.
     * @param deltaTime An optional delta time string in the format of "hours:minutes".
     * @return The parsed timestamp in milliseconds, or the current system time if there was an error.
     */
    private fun parseTimestamp(timestamp: String, dateFormat: String, deltaTime: String?): Long {
        // Parsing uses the shared cached instance, so it takes the same lock as formatting.
        return synchronized(DateUtils::class.java) {
            try {
                var date = getCachedFormat(dateFormat, serverLocale, serverTimeZone)!!.parse(timestamp)
                // For deltaTime "2:30", 2 hours and 30 minutes are added, and "-1:-15" subtracts
                // them. Without a colon there is no shift. A non-numeric part throws and falls to
                // the catch.
                if (deltaTime != null && deltaTime.contains(":")) {
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    calendar.add(Calendar.HOUR_OF_DAY, deltaTime.split(":".toRegex())
                        .toTypedArray()[0].toInt())
                    calendar.add(Calendar.MINUTE, deltaTime.split(":".toRegex())
                        .toTypedArray()[1].toInt())
                    date = calendar.time
                }
                date.time
            } catch (e: Exception) {
                // Any parse failure returns the current time, so callers cannot tell bad input
                // from "now".
                System.currentTimeMillis()
            }
        }
    }

    /**
     * Formats a timestamp in milliseconds to a date string with a specified date format.
     *
     * @param timestamp The timestamp in milliseconds.
     * @param dateFormat The date format string.
     * @return The formatted date string, or "∞" if the timestamp lies beyond the year 9900.
     */
    fun formatDate(timestamp: Long, dateFormat: String): String {
        // The deprecated Date constructor counts years from 1900 and months from 0, so this is 1
        // February 9900 in the default time zone.
        return if (timestamp > Date(8000, 1, 1).time) {
            "∞"
        } else {
            formatTimestamp(timestamp, dateFormat, clientLocale, clientTimeZone)
        }
    }

    /**
     * Parses a date string in the format "yyyy-MM-dd" into a timestamp in milliseconds.
     *
     * @param date The date string.
     * @return The parsed timestamp in milliseconds, or the current system time if there was an error.
     */
    fun parseDate(date: String): Long {
        // The date is read in serverTimeZone, so the result is midnight in that zone.
        return parseTimestamp(date, "yyyy-MM-dd", null)
    }

    /**
     * Parses an ISO date time string into a timestamp in milliseconds.
     *
     * @param timestamp The ISO date time string.
     * @return The parsed timestamp in milliseconds, or the current system time if there was an error.
     */
    fun parseIsoDateTime(timestamp: String): Long {
        // Z expects a numeric offset such as +0100. Input that does not match yields the current
        // time.
        return parseTimestamp(timestamp, "yyyy-MM-dd'T'HH:mm:ssZ", null)
    }
}
