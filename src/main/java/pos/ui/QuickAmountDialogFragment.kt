/*
 * Lets the user add a payment amount to a receipt. onCreate loads the receipt named by the
 * receipt_id argument into receiptSource. The typed amount string is mapped into amountLiveData,
 * and both are merged into combinedState. onBindingReady builds a 2×5 grid of preset amounts: a
 * tap reports the preset, and a long press opens a keyboard dialog and reports the typed value.
 * Results go out through onAmountSelected, which Factory.show sets.
 */
package pos.ui

import androidx.lifecycle.map
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.printing.PosValueMapper
import app.collections.ListUtils2
import app.receipt3.BaseViewModel
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.ui.BaseBindingDialogFragment
import app.ui.binding.DualButtonBinding
import androidx.databinding.ViewDataBinding
import app.database.MergeLiveData
import app.database.SwitchableLiveData
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.formatDisplayPriceShort

class QuickAmountDialogFragment :
    BaseBindingDialogFragment<ViewDataBinding>(R.layout.dialog_quick_amount) {

    /**
     * Each fragment instance creates its own model straight from App.viewModelFactory, and
     * createViewModel returns it.
     */
    val api: QuickAmountViewModel =
        App.viewModelFactory.create(QuickAmountViewModel::class.java)
    private val timeoutMillis = 300000
    val receiptSource = SwitchableLiveData<Receipt>(3);
    /**
     * Starts at "0"; PosValueMapper(2) turns each string into the value held by amountLiveData.
     */
    val amountInput = MutableLiveData<String>("0")
    val amountLiveData =
        this.amountInput.map(PosValueMapper(2))
    @Suppress("UNCHECKED_CAST")
    /** The change: the amount received less the receipt's total (the dialog's binding shows it). */
    val combinedState = MergeLiveData.mergeSources(
        this.receiptSource as MediatorLiveData<Any?>,
        this.amountLiveData as LiveData<Any?>,
        ChangeAmountCalculator()
    );

    /**
     * Receives amounts as whole-unit Longs; the listeners read it at click time, so it can be
     * assigned after show, and if it is null, taps do nothing.
     */
    var onAmountSelected: ((Long) -> Unit)? = null

    /** The paid amount, as the dialog's binding reads it. */
    val paymentAmount get() = amountLiveData

    companion object {
        /**
         * Holds exactly ten values, one for each cell of the 2×5 grid; index r * 5 + c runs from 0
         * to 9.
         */
        val quickAmounts = ListUtils2.listOf(arrayOf(1, 2, 5, 10, 50, 100, 200, 500, 1000, 2000))
    }

    override fun createViewModel() = api

    override fun onBindingReady(binding: ViewDataBinding) {
        // The cast throws if the layout's binding is not a DualButtonBinding.
        val dualButtonBinding = binding as DualButtonBinding

        // Two rows of five quick-amount buttons
        for (r in 0 until 2) {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            for (c in 0 until 5) {
                val textView =
                    (layoutInflater.inflate(R.layout.item_payment, row, false) as? TextView)
                        ?.apply {
                            // For example, r = 1 and c = 2 give index 7, which is 200.
                            val amount = quickAmounts[r * 5 + c]
                            text = "+" + amount.toDouble().formatDisplayPriceShort()
                            // A tap reports the preset itself, so 50 is reported as 50L.
                            setOnClickListener { onAmountSelected?.invoke(amount.toLong()) }
                            setOnLongClickListener {
                                AlphaNumericKeyboardDialogFragment.Factory.show(
                                    requireActivity().supportFragmentManager,
                                    null
                                ) { value ->
                                    value?.toDoubleOrNull()?.toLong()?.let {
                                        onAmountSelected?.invoke(it)
                                    }
                                }
                                // Returning true consumes the long press, so no click fires after
                                // it.
                                true
                            }
                            setTag(R.id.constraintSet, amount)
                        }
                // If the inflated root is not a TextView, the cell is skipped and the row is left
                // short.
                textView?.let { row.addView(it) }
            }
            // With a null container the rows are built but never shown.
            dualButtonBinding.container?.addView(
                row, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key fall back to receipt id 0.
        val receiptId = this.arguments?.getLong("receipt_id", 0L) ?: 0L
        // The DAO's LiveData becomes a source of receiptSource, which feeds the change calculation
        // in combinedState.
        api.database.receiptDao().getByIdLiveData(receiptId).also { receiptSource.addSource(it) }
    }

    override fun onStart() {
        super.onStart()
        // On small screens the dialog stretches to full width; on large screens it wraps its
        // content.
        if (!resources.getBoolean(R.bool.large_screen)){
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }else{
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }


    object Factory {
        fun show(
            fo: FragmentManager,
            receiptId: Long,
            fn: ((Long) -> Unit)?
        ) {
            QuickAmountDialogFragment().apply {
                // Arguments are set before show so that onCreate can read receipt_id.
                arguments = Bundle().apply { putLong("receipt_id", receiptId) }
                show(fo, "input-payment-close-receipt")
                onAmountSelected = fn
            }
        }
    }
}

/** The payment dialog's model: the session's receipt manager (its profile pays) and database. */
class QuickAmountViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {
    val viewModel: OrderViewModel get() = orderViewModel
}
