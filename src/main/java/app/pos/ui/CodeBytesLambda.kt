package app.pos.ui

import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.e
import kotlin.jvm.functions.Function0

/** Function object whose behaviour is chosen by [caseIndex]. */
internal class CodeBytesLambda(
    private val caseIndex: Int,
    private val fragment: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
        // Throws ClassCastException unless the argument is a ByteArray.
        val tagBytes = p1 as ByteArray
        (fragment as EmployeeDialogFragment).createViewModel().nfcTagBytes.postValue(tagBytes)
        Unit
    
            }
            else -> {
        // In this case the second argument holds a Function0, not a fragment; the generic cast is
        // unchecked.
        val l = fragment as Function0<Unit>
        val pipeline = p1 as ApplicationCallPipeline
        e(l, pipeline)
    
            }
        }
    }
}
