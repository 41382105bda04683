/*
 * Converts CommentData to and from JSON with the shared gson instance; any exception is sent to
 * the crash reporter and null is returned instead.
 */
@file:JvmName("ReceiptPaymentKt")

package mk.ebar.management.data.model

import app.crash.CrashReporter
import mk.ebar.management.api.model.gson

fun String?.parse(): CommentData? {
    // Null or empty text returns null without parsing.
    if (this.isNullOrEmpty()) return null
    try {
        return gson.fromJson(this, CommentData::class.java) as CommentData?
    } catch (e: Exception) {
        CrashReporter.instance().report(e)
        return null
    }
}

fun CommentData.toJson(): String? {
    try {
        return gson.toJson(this)
    } catch (e: Exception) {
        CrashReporter.instance().report(e)
        return null
    }
}
