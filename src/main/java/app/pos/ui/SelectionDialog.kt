/*
 * Dialog offering the receipt selection options from a string array and reporting through
 * listener. It shows itself when constructed, so onCreate runs with every field set. The initial
 * option is index 0 when customers are enabled and 1 otherwise. Only while customers are disabled
 * does a selection reach listener, as null, and index 2 never does; enabledState is read at each
 * selection, not fixed at creation.
 */
package app.pos.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.receipt3.RestaurantReceiptViewModel
import app.ui.BaseDialog
import app.ui.binding.FormBindingBase
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.Customer

class SelectionDialog(context: Context, val sessionId: Long, val customersEnabled: Boolean, val listener: ((Customer?) -> Unit)?): BaseDialog(context) {

    companion object {
        const val DEFAULT_FLAG = 0

        /** The same flag under the name the Java callers read. */
        const val defaultValue = DEFAULT_FLAG
    }

    /**
     * Obtained by calling the factory's create directly rather than through a ViewModelProvider.
     */
    val apiService : RestaurantReceiptViewModel = App.viewModelFactory.create(RestaurantReceiptViewModel::class.java)
    /**
     * Starts from customersEnabled; onCreate reads it for the initial option and for whether
     * selections are passed on.
     */
    val enabledState = MutableLiveData(customersEnabled)
    lateinit var viewDataBinding: FormBindingBase

    init {
        show()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        val inflater = LayoutInflater.from(context)
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.form_binding_base, null, false)
        setContentView(viewDataBinding.root)
        // The layout's handler variable is this dialog.
        viewDataBinding.handler = this

        val items = context.resources.getStringArray(R.array.receipt_selection_list).toList()
        viewDataBinding.selectionView.setOptions(if (enabledState.value == true) 0 else 1, items)
        viewDataBinding.selectionView.setOnSelectionChangeListener({ selected ->
            when (selected) {
                2 -> {
                }
                else -> {
                    // enabledState is created with a value, so the !! holds unless it is later set
                    // to null.
                    if (!enabledState.value!!) {
                        listener?.invoke(null)
                    }
                }
            }
        })

        viewDataBinding.lifecycleOwner = this
        viewDataBinding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()
        // Same sizing as the connector dialog: fixed width, full height.
        window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.printer_settings_width), ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
