/*
 * Wraps one private SharedPreferences file, named "app" unless another name is given, with typed
 * reads and writes for the language, restaurant, last department, employee, POS and table, the
 * sync URL and timestamp, and ids stored as string sets. Reads fall back to fixed defaults: 0 for
 * ids, null for the sync URL, and the app locale's language for the language code. Writes go
 * through an editor; most use apply, which persists in the background, but lastPos uses commit.
 * Several methods are plain aliases, for example putLastPos and setPosId both write lastPos.
 */
package app.database

import android.content.Context
import android.content.SharedPreferences
import app.util2.AppUtils
import java.util.Locale

class AppSettings(context: Context, prefFileName: String) {
    /** The device-wide settings, in the preferences file AppPreferences keeps. */
    constructor(context: Context) : this(context, "app")

    /**
     * Read once at construction and used only as the fallback for languageCode.
     */
    private val locale: Locale = AppUtils.getAppLocale(context)
    val preferences: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    val prefs: SharedPreferences get() = preferences

    /**
     * Falls back to the locale's language both when the "locale" key is absent and when getString
     * returns null.
     */
    val languageCode: String
        get() = preferences.getString("locale", this.locale.language) ?: this.locale.language

    // Stored as a two-element string set; anything else yields two nulls
    fun lastFiscalDocNumbers(printerId: String): List<Long?> {
        // Any set size but two gives two nulls; an entry that fails to parse gives null in its
        // slot.
        // The set keeps no order, so each entry starts with its slot, 0: or 1:.
        return preferences.getStringSet("lastFiscalDocNum_$printerId", emptySet())?.takeIf { strings -> strings.size == 2 }?.let { strings ->
                listOf(strings.find { it.startsWith("0:") }?.let { it.substring(2).toLongOrNull() },
                strings.find { it.startsWith("1:") }?.let { it.substring(2).toLongOrNull() })
            } ?: listOf(null, null)
    }

    /**
     * Each set entry is parsed as a Long and entries that fail to parse are dropped, so {"5", "x",
     * "7"} gives 5 and 7. String sets keep no order, so the ids come back in no fixed order. A
     * missing key gives an empty list; null comes back only if getStringSet itself returns null.
     */
    val lastSettlementIds: ArrayList<Long>?
        get() {
            val set = preferences.getStringSet("lastSettlementsPoss", emptySet())
            if (set == null) {
                return null
            } else {
                val ids = ArrayList<Long>()
                for (str in set) {
                    val longValue = str.toLongOrNull()
                    if (longValue != null) {
                        ids.add(longValue)
                    }
                }
                return ids
            }
        }

    val localSyncUrl: String?
        get() = preferences.getString("localSyncUrl", null)

    /**
     * 0 means no restaurant has been stored yet.
     */
    val restaurantId: Long
        get() = preferences.getLong("restaurantId", 0L)

    var lastDepartment: Long
        get() = preferences.getLong("lastDepartment", 0L)
        set(value) {
            val editor = preferences.edit()
            editor.putLong("lastDepartment", value)
            editor.apply()
        }

    var lastEmployee: Long
        get() = preferences.getLong("lastEmployee", 0L)
        set(value) {
            val editor = preferences.edit()
            editor.putLong("lastEmployee", value)
            editor.apply()
        }

    var lastPos: Long
        get() = preferences.getLong("lastPos", 0L)
        set(value) {
            val editor = preferences.edit()
            editor.putLong("lastPos", value)
            // commit writes to disk synchronously and blocks the calling thread until it is done,
            // unlike the other setters here, which use apply.
            editor.commit()
        }

    fun setRestaurantId(value: Long) {
        val editor = preferences.edit()
        editor.putLong("restaurantId", value)
        editor.apply()
    }

    fun setShouldStartQrScannerCamera(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("shouldStartQrScannerCamera", value)
        editor.apply()
    }

    /**
     * Alias that writes the same "shouldStartQrScannerCamera" key.
     */
    fun setScannerCameraEnabled(value: Boolean) = setShouldStartQrScannerCamera(value)

    fun language(): String = languageCode

    fun restaurantId(): Long = restaurantId

    val syncUrl: String? get() = localSyncUrl

    fun getLocalSyncUrls(): String? = localSyncUrl

    fun putLastPos(value: Long) {
        lastPos = value
    }

    fun setPosId(value: Long) {
        lastPos = value
    }

    fun setEmployeeId(value: Long) {
        lastEmployee = value
    }

    /**
     * Nothing in this class reads "lastTable" back.
     */
    fun setTableId(value: Long) {
        preferences.edit().putLong("lastTable", value).apply()
    }

    /** The time of the last sync; the dashboard's reset sets it back. */
    fun setSyncTimestamp(time: Long) {
        preferences.edit().putLong("syncTimestamp", time).apply()
    }
}
