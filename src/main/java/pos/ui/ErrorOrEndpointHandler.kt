package pos.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.tls.TLSConfigBuilder
import mk.ebar.management.R

/**
 * kind 0 handles a failure by clearing loading and showing a long other_error toast. Any other
 * kind forwards the Endpoint, address and TLSConfigBuilder to Endpoint.c and returns its result.
 */
internal class ErrorOrEndpointHandler(
    private val kind: Int,
    private val target: Any,
    private val arg: Any
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val it = value as Exception
                val owner = target as BaseReceiptFilterBinding
                owner.setLoading(false, false)
                val context = arg as FragmentActivity
                Toast.makeText(context, R.string.other_error, Toast.LENGTH_LONG).show()
                Unit
            }
            else -> {
                val builder = value as TLSConfigBuilder
                Endpoint.c(target as Endpoint, arg as InetSocketAddress, builder)
            }
        }
    }
}
