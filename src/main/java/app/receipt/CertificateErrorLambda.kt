package app.receipt

import app.crash.CrashReporter
import app.utf82.CertificateOptions
import io.ktor.network.tls.certificates.l

/* synthetic lambdas */
internal class CertificateErrorLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind 0 reports the exception and returns Unit. Any other kind passes the options to l.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val exception = p1 as Exception
            CrashReporter.getInstance().logException(exception)
            Unit
        }

        else -> l(p1 as CertificateOptions)
    }
}
