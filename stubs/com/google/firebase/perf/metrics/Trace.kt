// Stand-in for Firebase Performance's Trace (not served here): measures its time and logs it.
package com.google.firebase.perf.metrics

import android.util.Log

class Trace(private val name: String) {
    private var started = 0L
    private val attributes = HashMap<String, String>()

    fun start() {
        started = System.nanoTime()
    }

    fun stop() {
        Log.d("Trace", "$name ${(System.nanoTime() - started) / 1_000_000} ms $attributes")
    }

    fun putAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun incrementMetric(name: String, by: Long) {}
}
