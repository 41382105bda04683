package device

import java.io.File
import shell.Shell

/** Root checks, and the USB permissions a rooted terminal keeps for the app across reboots. */
object DeviceUtils {
    private const val PACKAGE = "mk.ebar.management"
    private const val USB_PERMISSIONS_FILE = "/data/system/users/0/usb_permissions.xml"

    private fun xmlEscape(s: String): String =
        s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    @JvmStatic
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }

    /** True when su runs a command (the user may have to allow it first). */
    @JvmStatic
    fun hasRootAccess(): Boolean = isRooted() && try {
        Shell.execute("id") == 0
    } catch (e: Exception) {
        false
    }

    /** Grants the app these devices in the system's USB permission file; it takes effect after a reboot. */
    @JvmStatic
    fun writeSettings(entries: List<UsbDeviceEntry>) {
        val xml = buildString {
            append("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<permissions>\n")
            for (entry in entries) {
                append("  <permission package=\"$PACKAGE\" granted=\"true\">\n")
                append("    <usb-device vendor-id=\"${entry.vendorId}\" product-id=\"${entry.productId}\"")
                entry.manufacturerName?.let { append(" manufacturer-name=\"${xmlEscape(it.replace("\"", ""))}\"") }
                entry.productName?.let { append(" product-name=\"${xmlEscape(it.replace("\"", ""))}\"") }
                append(" />\n  </permission>\n")
            }
            append("</permissions>\n")
        }
        val status = Shell.execute("echo '${xml.replace("'", "")}' > $USB_PERMISSIONS_FILE")
        if (status != 0) throw IllegalStateException("Writing $USB_PERMISSIONS_FILE failed ($status)")
    }
}
