// Stand-in for Firebase Performance (not served here): traces measure their time and log it.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    private var enabled = true

    val isPerformanceCollectionEnabled: Boolean get() = enabled

    fun setPerformanceCollectionEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun newTrace(name: String): Trace = Trace(name)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance

        @JvmStatic
        fun startTrace(name: String): Trace = Trace(name).also { it.start() }
    }
}
