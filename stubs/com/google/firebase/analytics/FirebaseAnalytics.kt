// Stand-in for Firebase Analytics (not served here): events and user properties go to the log only.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("Analytics", "$name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i("Analytics", "user $name=$value")
    }

    fun setUserId(id: String?) {
        Log.i("Analytics", "user id $id")
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        Log.i("Analytics", "collection enabled $enabled")
    }

    object Event {
        const val APP_OPEN = "app_open"
        const val LOGIN = "login"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get(): FirebaseAnalytics = instance
    }
}

/**
 * Takes only String, Long and Double values; the SDK's builder also takes a Bundle or an array of
 * bundles.
 */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
    fun param(key: String, value: Long) = bundle.putLong(key, value)
    fun param(key: String, value: Double) = bundle.putDouble(key, value)
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.get()

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
