/*
 * Builds the discount dialog's views when it is created. The type selector starts on percent when
 * the incoming discount is below 1, and the field shows that discount. Listener objects handle the
 * three buttons and five quick-pick buttons, and they read the field and selector through
 * getBinding. When a restaurant id is given, its configs are observed and each update replaces the
 * caps in maxPercentDiscount and maxFixedDiscount.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.pos.RestaurantSyncController
import app.ui.BaseDialog
import app.ui.binding.ActionButtonsBinding2
import mk.ebar.management.R
import mk.ebar.management.data.model.maxDiscountFixed
import mk.ebar.management.data.model.maxDiscountPercent
import mk.ebar.management.ui.views.MultiStateTextButton

/**
 * Asks for a receipt's discount, as a percent or a fixed amount, capped by the restaurant's
 * configured maximums; the result (a fraction for a percent) goes to onValueChanged. Shown at once.
 */
class DiscountDialog(
    context: Context,
    val container: RestaurantSyncController,
    val restaurantId: Long?,
    val discount: Double,
    @JvmField val onValueChanged: (Double) -> Unit
) : BaseDialog(context) {

    /** The views the click listeners read. */
    class Views(@JvmField val input: EditText, @JvmField val typeSelector: MultiStateTextButton)

    /**
     * This cap holds until the restaurant's configs arrive.
     */
    @JvmField
    var maxPercentDiscount: Double = 0.5

    /**
     * Stays zero until configs arrive, and for good when restaurantId is null.
     */
    @JvmField
    var maxFixedDiscount: Double = 0.0

    /**
     * Inflated without a parent on first use, so setContentView in onCreate attaches it.
     */
    private val layout by lazy {
        DataBindingUtil.inflate<ActionButtonsBinding2>(layoutInflater, R.layout.dialog_input_discount, null, false)
    }

    private val views by lazy { Views(layout.editText, layout.multiStateButton) }

    fun getBinding(): Views = views

    init {
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // A value below 1 counts as a percent fraction: 0.25 selects % and shows 25.0, 150.0
        // selects the fixed option and shows 150.0, and 0.0 selects % with an empty field.
        val percent = discount < 1.0
        layout.multiStateButton.setOptions(if (percent) 0 else 1, listOf("%", context.getString(R.string.discount_fixed)))
        layout.editText.setText(if (discount == 0.0) "" else if (percent) (discount * 100).toString() else discount.toString())
        layout.firstButton.setOnClickListener(DismissOrActionClickListener(this, 0))
        layout.secondButton.setOnClickListener(DoubleConfirmClickListener(this))
        layout.thirdButton.setOnClickListener(DoubleZeroClickListener(this))
        // Quick picks: 5, 10, 15, 20 and 25.
        for (value in listOf(5, 10, 15, 20, 25)) {
            // Width 0 with weight 1 gives each quick pick an equal share of the row.
            layout.container.addView(Button(context).apply {
                text = value.toString()
                setOnClickListener(DoubleDigitClickListener(this@DiscountDialog, value))
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(layout.root)
        // With a null restaurantId no configs are observed, so the defaults stay.
        restaurantId?.let { id ->
            container.getRestaurantConfigs(id).observe(this) {
                maxPercentDiscount = it.maxDiscountPercent()
                maxFixedDiscount = it.maxDiscountFixed()
            }
        }
    }
}
