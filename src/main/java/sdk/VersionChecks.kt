package sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * Utility class to check API and extension versions.
 */
object VersionChecks {

    /**
     * Set once when the object is initialised. It is always 0.
     */
    @JvmField
    val baseLevel = getBaseLevel()

    /**
     * Returns whether the active code name is `targetCodename` or a codename that comes after it.
     */
    @JvmStatic
    fun isCodenameAtLeast(targetCodename: String): Boolean {
        val activeCodename = Build.VERSION.CODENAME
        // On a release build (CODENAME "REL") this always returns false.
        if (activeCodename != "REL") {
            // Only BAKLAVA has a known version; other codenames are compared by name.
            val activeVal: Int? = if (activeCodename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
            val targetVal: Int? = if (targetCodename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null

            if (activeVal != null && targetVal != null) {
                // Both names are BAKLAVA here, so they are equal and the check passes.
                if (activeVal < targetVal) {
                    return false
                }
            } else if (activeVal == null && targetVal == null) {
                // Unknown names compare in uppercase string order. For example, active "VANILLA"
                // against target "UPSIDE" passes because V sorts after U.
                if (activeCodename.uppercase(Locale.ROOT) < targetCodename.uppercase(Locale.ROOT)) {
                    return false
                }
            } else if (activeVal == null) {
                // An unknown active codename never counts as reaching BAKLAVA.
                return false
            }
            // Also reached when the active codename is BAKLAVA and the target is unknown.
            return true
        }
        return false
    }

    private fun getBaseLevel(): Int {
        val baseLevel = 0
        // Extension versions are queried on API 30+, but their results are not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.queryExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.queryExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.queryExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionHelper.queryExtensionVersion(SdkExtensions.AD_SERVICES)
        }
        return baseLevel
    }

    /**
     * Wrapper for SdkExtensions.getExtensionVersion(), only called on API 30 or above.
     */
    object SdkExtensionHelper {
        @JvmStatic
        fun queryExtensionVersion(extension: Int) {
            SdkExtensions.getExtensionVersion(extension)
        }
    }
}
