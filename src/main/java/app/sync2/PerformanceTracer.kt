package app.sync2

import com.google.android.gms.internal.measurement.G6_2
import com.google.android.gms.internal.measurement.H6_2
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import o2.W0_2
import o2.Z0_2

class PerformanceTracer : W0_2 {
    companion object {
        @JvmField
        var lastTraceStart: Long = 0L

        /**
         * Runs function inside a Firebase Performance trace named traceName and returns its
         * result. The trace starts before function runs and stops after it returns.
         */
        suspend fun runTraced(traceName: String, function: suspend () -> Any?): Any? {
            val trace =
                Firebase.performance.newTrace(traceName)
                    .also { it.start() }

            val result = function.invoke()

            trace.stop()

            return result
        }
    }

    override fun zza(): Any? {
        Z0_2.a
        return (G6_2.b.a.a as H6_2).zza()
    }
}
