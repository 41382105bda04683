package app.receipt

import app.crash.CrashReporter

/* synthetic lambdas */
internal class CertificateErrorLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind 0 reports the exception and returns Unit. Any other kind was
     * a library's own step (Ktor's certificate builder) and throws.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val exception = p1 as Exception
            CrashReporter.getInstance().logException(exception)
            Unit
        }

        else -> throw IllegalArgumentException("kind")
    }
}
