/*
 * Shows a dark, untitled dialog for typing a code, or a QR mode where the text field is hidden,
 * and leaves submission to SubmitEditorActionListener. While the dialog lives it keeps the
 * restaurant's configs from the controller, which that listener reads for the minimum code
 * lengths.
 */
package app.ui.pin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.pos.RestaurantSyncController
import app.ui.BaseDialog
import app.ui.binding.SearchBarBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

class CodeEntryDialog(
    context: Context,
    val repository: RestaurantSyncController,
    val restaurantId: Long,
    val isQrMode: Boolean,
    var onSubmit: ((String) -> Unit)?
) : BaseDialog(context) {

    val binding by lazy { SearchBarBinding.inflate(layoutInflater) }
    /**
     * Replaced whole on each LiveData update, and empty until the first update arrives.
     */
    var configs: Map<RestaurantConfigType, RestaurantConfig> = emptyMap()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.setBackgroundDrawableResource(R.color.dark_transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.subtitleView.setText(R.string.restaurant_code_entry_title)
        binding.countView.visibility = View.GONE
        binding.clearButton.visibility = View.GONE
        binding.editTextPin.setOnEditorActionListener(SubmitEditorActionListener(this))
        binding.editTextPin.visibility = if (isQrMode) View.GONE else View.VISIBLE
        repository.getRestaurantConfigs(restaurantId).observe(this) { this.configs = it }
    }
}
