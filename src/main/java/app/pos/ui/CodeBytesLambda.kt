package app.pos.ui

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
            // The other kind was Ktor's call-pipeline step, never created by the project.
            else -> throw IllegalArgumentException("kind")
        }
    }
}
