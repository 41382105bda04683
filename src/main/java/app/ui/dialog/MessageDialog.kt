package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import app.ui.BaseDialog

/** Shows a title and a message with one button that closes it. Shown at once. */
class MessageDialog(context: Context, title: CharSequence?, msg: CharSequence?) : BaseDialog(context) {
    init {
        setTitle(title)
        setMessage(msg)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(android.R.string.ok)) { _, _ -> }
        show()
        getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener(DialogCancelClickListener(this))
    }
}
