package app.util2

import C3.i_2
import V6.M_2
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance

class TraceRunnerAlt(
    private val name: String,
    private val block: suspend (M_2) -> Unit
) : suspend (M_2) -> Unit {

    override suspend fun invoke(item: M_2) {
        val trace = Firebase
            .performance
            .newTrace(name)

        trace.start()
        try {
            block.invoke(item)
        } catch (e: Exception) {
            // Exceptions are printed and passed to i_2.a().c, not rethrown.
            e.printStackTrace()
            i_2.a().c(e)
        } finally {
            // In finally so the trace stops even when block throws.
            trace.stop()
        }
    }
}
