package app.ui

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import app.utf82.CertificateOptions
import app.ui.dialog.MessageDialog
import io.ktor.network.tls.certificates.i
import pos.ui.MenuItemRow
import R.b_2

/**
 * kind selects the action. os, os2 and obj must have the types that branch casts them to, or
 * invoke throws ClassCastException.
 */
class MultiActionLambda(val kind: Int, val os: Any?, val os2: Any?) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> {
            (obj as DialogInterface)
            (os as FragmentManager).removeFragmentOnAttachListener(os2 as FragmentAttachListener)
            Unit
        }
        1 -> {
            (obj as String)
            val context = (os as View).context
            MessageDialog(
                context = context,
                title = (os2 as MenuItemRow).menuItem.localizedName,
                msg = b_2.a(0, obj)
            )
            Unit
        }
        else -> {
            // Every kind other than 0 and 1 takes this branch.
            obj as CertificateOptions
            os2 as List<CapReference>
            os as List<CapReference>
            i(os, os2, obj)
        }
    }
}
