/*
 * Whenever it is invoked with an exception, shows a short toast with a fixed error message on the
 * owning fragment's context; the exception itself is never read.
 */
package pos.ui

import android.content.Context
import android.widget.Toast

internal class CloseErrorToast(
    private val owner: QuickAmountDialogFragment
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        val list: List<Int?>? = QuickAmountDialogFragment.quickAmounts
        val context: Context? = owner.context
        val message = "Се појави грешка при затворањето на сметката, обидете се повторно!"
        // 0 equals Toast.LENGTH_SHORT.
        val duration = 0
        Toast.makeText(context, message, duration).show()
    }
}
