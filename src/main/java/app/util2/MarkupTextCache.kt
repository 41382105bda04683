/*
 * Bounds a minutes-to-text cache by total text length plus per-entry overhead.
 */
package app.util2

import android.util.LruCache

class MarkupTextCache(capacity: Int) : LruCache<Int, String>(capacity) {
    override fun sizeOf(minutesLeft: Int, value: String?): Int {
        return 4 + (value?.length ?: 0)
    }
}
