/*
 * Turns a signed minute offset into a localized relative-time phrase, negative for past and
 * positive for future, and returns the interned string. Thresholds are in minutes: 60 per hour,
 * 1440 per day and 43200 per 30 days.
 */
package app.util2

import mk.ebar.management.R
import android.content.Context
import kotlin.jvm.functions.Function0

internal class RelativeTimeText(
    val context: Context,
    private val minutes: Int
) : Function0<String> {
    override fun invoke(): String {
        val minutes = minutes
        val absMinutes = Math.abs(minutes)

        // The first matching branch wins, so order matters. Example: -3000 gives days_ago with
        // 3000 / 1440 = 2, and -2000 gives yesterday. Both -1 and 0 fall through to just_now, and
        // 59 gives minutes_later while 60 gives hours_later with 1.
        val intern = when {
            minutes < -43200 -> context.getString(R.string.month_ago, "${absMinutes / 43200}")
            minutes < -2880 -> context.getString(R.string.days_ago, "${absMinutes / 1440}")
            minutes < -1440 -> context.getString(R.string.yesterday)
            minutes < -60 -> context.getString(R.string.hours_ago, "${absMinutes / 60}")
            minutes < -1 -> context.getString(R.string.minutes_ago, "$absMinutes")
            minutes < 1 -> context.getString(R.string.just_now)
            minutes < 60 -> context.getString(R.string.minutes_later, absMinutes)
            minutes < 1440 -> context.getString(R.string.hours_later, "${absMinutes / 60}")
            minutes < 2880 -> context.getString(R.string.tomorrow)
            minutes < 43200 -> context.getString(R.string.days_later, "${absMinutes / 1440}")
            else -> context.getString(R.string.month_later, "${absMinutes / 43200}")
        }.intern()

        return intern

    }
}
