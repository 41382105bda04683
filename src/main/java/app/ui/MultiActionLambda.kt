package app.ui

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.dialog.MessageDialog
import pos.ui.MenuItemRow
import androidx.core.text.HtmlCompat

/**
 * kind selects the action. os, os2 and value must have the types that branch casts them to, or
 * invoke throws ClassCastException.
 */
class MultiActionLambda(val kind: Int, val os: Any?, val os2: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (value as DialogInterface)
            (os as FragmentManager).removeFragmentOnAttachListener(os2 as FragmentAttachListener)
            Unit
        }
        1 -> {
            (value as String)
            val context = (os as View).context
            MessageDialog(
                context = context,
                title = (os2 as MenuItemRow).menuItem.localizedName,
                msg = HtmlCompat.fromHtml(value, 0)
            )
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
