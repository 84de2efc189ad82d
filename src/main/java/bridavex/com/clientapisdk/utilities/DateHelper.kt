package bridavex.com.clientapisdk.utilities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateHelper {

    /**
     * Locale.US keeps the digits ASCII whatever the device locale; the time zone stays the device
     * default.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * @param integer seconds from now; defaults to 30 days.
     * @return the formatted date string in the "yyyy-MM-dd HH:mm:ss" format.
     */
    fun createRefreshTokenExpirationDate(integer: Int? = null): String {
        val calendar = Calendar.getInstance().apply {
            // Null means 30 days (2,592,000 seconds); a negative value gives a past date.
            add(Calendar.SECOND, integer
                    ?: TimeUnit.SECONDS.convert(30L, TimeUnit.DAYS).toInt())
        }
        return synchronized(dateFormat) { dateFormat.format(calendar.time) }
    }
}
