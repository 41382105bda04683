/*
 * The dialog shows itself when built, and onCreate fills the lazily built binding with the title,
 * hint, input type and preset text. The preset text is all selected, so typing replaces it. The
 * three buttons are wired to listener objects that hold the dialog, and a show listener runs once
 * the dialog is on screen.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.View
import androidx.annotation.StringRes
import app.ui.BaseDialog
import app.ui.binding.ThreeButtonInputBindingBase

/**
 * Asks for one line of text: the second button hands it to onResult (empty text is refused), the
 * first cancels, and the third, shown only when onClear is given, clears the value. Shown at once.
 */
class TextInputDialog(
    context: Context,
    val title: CharSequence,
    val hint: CharSequence?,
    val text: String?,
    val inputType: Int,
    @JvmField val onClear: (() -> Any?)?,
    @JvmField val onResult: (String) -> Any?
) : BaseDialog(context) {

    /**
     * This resource form passes no onClear, so the third button is hidden.
     */
    constructor(context: Context, @StringRes title: Int, @StringRes hint: Int, text: String?, inputType: Int, onResult: (String) -> Any?) :
        this(context, context.getText(title), context.getText(hint), text, inputType, null, onResult)

    /**
     * Starts with an empty field, since text is null.
     */
    constructor(context: Context, @StringRes title: Int, @StringRes hint: Int, inputType: Int, onResult: (String) -> Any?) :
        this(context, title, hint, null, inputType, onResult)

    /**
     * Here inputType comes before text, the other way round from the primary constructor.
     */
    constructor(context: Context, @StringRes title: Int, @StringRes hint: Int, inputType: Int, text: String?, onClear: (() -> Any?)?, onResult: (String) -> Any?) :
        this(context, context.getText(title), context.getText(hint), text, inputType, onClear, onResult)

    /**
     * Built on the first getBinding call and reused afterwards.
     */
    private val bindingLazy = lazy(LayoutBindingThunk(this, 0) as () -> ThreeButtonInputBindingBase)

    fun getBinding(): ThreeButtonInputBindingBase = bindingLazy.value

    init {
        // show in init triggers onCreate; bindingLazy is declared above, so it is already set when
        // onCreate calls getBinding.
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        with(getBinding()) {
            this.title.text = this@TextInputDialog.title
            input.hint = hint
            input.inputType = inputType
            input.setText(text ?: "")
            input.selectAll()
            firstButton.setOnClickListener(TextCancelClickListener(this@TextInputDialog))
            secondButton.setOnClickListener(TextConfirmClickListener(this@TextInputDialog))
            // A null onClear hides the third button and gives it no listener.
            if (onClear != null) thirdButton.setOnClickListener(TextActionClickListener(this@TextInputDialog))
            else thirdButton.visibility = View.GONE
            setContentView(root)
        }
        setOnShowListener(TextDialogShowListener(this))
    }
}
