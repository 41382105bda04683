/*
 * Gives every caller the same Firebase Analytics object: each property and function here goes
 * through getInstance, which reads Firebase.analytics, so they differ only in name.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Hands out the app's Firebase Analytics instance; the callers name the accessor in several ways.
 */
object AnalyticsProvider {
    /**
     * Without JvmName this getter would compile to getInstance() and clash with the function of
     * that name.
     */
    @get:JvmName("instanceRef")
    val instance: FirebaseAnalytics get() = getInstance()

    /**
     * The renamed getter avoids a clash with getAnalytics() below.
     */
    @get:JvmName("analyticsRef")
    val analytics: FirebaseAnalytics get() = getInstance()

    @JvmStatic
    fun getInstance(): FirebaseAnalytics = Firebase.analytics

    @JvmStatic
    fun instance(): FirebaseAnalytics = getInstance()

    @JvmStatic
    fun get(): FirebaseAnalytics = getInstance()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics = getInstance()

    @JvmStatic
    fun analytics(): FirebaseAnalytics = getInstance()

    @JvmStatic
    fun firebase(): FirebaseAnalytics = getInstance()
}
