// Stand-in for Firebase Crashlytics (not served here): reports go to the log only.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    fun recordException(error: Throwable) {
        Log.w("Crashlytics", "recorded", error)
    }

    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    fun setCustomKey(key: String, value: Any?) {
        Log.i("Crashlytics", "$key=$value")
    }

    fun setUserId(id: String) {
        Log.i("Crashlytics", "user id $id")
    }

    /**
     * Does nothing, so the calls above keep logging after collection is turned off, whereas the
     * SDK stops collecting.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: Any?) = crashlytics.setCustomKey(key, value)
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

fun FirebaseCrashlytics.setCustomKeys(block: KeyValueBuilder.() -> Unit) = KeyValueBuilder(this).block()
