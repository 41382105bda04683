/*
 * Serves as an exception callback for a receipt filter binding and a FragmentActivity; kind is
 * ignored, and the returned Unit fills the Any result type.
 */
package pos.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import mk.ebar.management.R

/**
 * Handles a failure by clearing loading and showing a long other_error toast.
 */
internal class ErrorOrEndpointHandler(
    private val kind: Int,
    private val target: Any,
    private val arg: Any
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        // The cast throws ClassCastException if anything other than an Exception arrives.
        val it = value as Exception
        val owner = target as BaseReceiptFilterBinding
        owner.setLoading(false, false)
        val context = arg as FragmentActivity
        Toast.makeText(context, R.string.other_error, Toast.LENGTH_LONG).show()
        return Unit
    }
}
