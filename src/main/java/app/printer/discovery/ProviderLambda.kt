/*
 * Deferred provider whose result depends on kind: 0 fetches the UsbManager from the scanner's
 * context, and any other value inflates the discount-percent dialog layout unattached.
 */
package app.printer.discovery

import android.content.Context
import android.hardware.usb.UsbManager
import app.R
import app.ui.binding.ActionButtonsBinding2
import app.ui.dialog.DiscountDialog
import androidx.databinding.ViewDataBinding

internal class ProviderLambda(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // target must be a DeviceScanner for kind 0 and a DiscountDialog otherwise, or the cast
        // throws ClassCastException.
        0 -> (target as DeviceScanner).context.getSystemService(Context.USB_SERVICE) as UsbManager
        else -> ViewDataBinding.inflateInternal(
            (target as DiscountDialog).layoutInflater,
            R.layout.dialog_discount_percent,
            null,
            false,
            null
        ) as ActionButtonsBinding2
    }
}
