/*
 * Shows printer settings for one POS, backed by a ReceiptSettingsViewModel shared with the hosting
 * activity. On creation it reads the POS id from its arguments and starts an async load of that
 * POS from the database. It hands the loaded POS to a URL handler and forwards the view model's
 * enabled flag to a state handler. On start it fixes the window width.
 */
package app.pos.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.receipt3.ReceiptViewModel
import app.ui.BaseBindingDialogFragment
import app.ui.binding.ViewHolderBinding
import app.util2.AppUtils
import callbacks.DialogStateHandler
import mk.ebar.management.R
import mk.ebar.management.data.model.localize

class PrinterDialogFragment : BaseBindingDialogFragment<ViewHolderBinding>(R.layout.printer_settings_dialog)  {
    /**
     * The view model lives in the activity's store with the activity's creation extras, so it
     * outlives this dialog and is the instance other parts of that activity get.
     */
    val viewModel=
        ViewModelLazy(ReceiptSettingsViewModel::class,
            storeProducer = {
                requireActivity().viewModelStore
            },
            factoryProducer = AppListSupplier() as () -> androidx.lifecycle.ViewModelProvider.Factory,
            extrasProducer = {
                requireActivity().defaultViewModelCreationExtras
            }
        )

    override fun createViewModel(): ReceiptSettingsViewModel=viewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only missing arguments throw; a Bundle without pos_id returns 0 from getLong, so the
        // load then runs for id 0.
        val posId=arguments?.getLong("pos_id") ?: throw Exception("pos_id not set")

        with(viewModel.value) {
            AppUtils.subscribeAsync(database.posDao().getByIdSingle(posId).localize(database), PosFiscalUrlHandler(this))
        }

        val enabledHandler = DialogStateHandler(this, 1)
        // Observing with the fragment as owner stops updates once it is destroyed.
        viewModel.value.enabledFlag.observe(this) { enabled ->
            enabledHandler(enabled)
        }
    }

    override fun onStart() {
        super.onStart()

        val width = resources.getDimensionPixelSize(R.dimen.barcode_url_container_width)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Done in onStart because the dialog window exists by then; height follows the content.
        dialog?.window?.setLayout(width, height)
    }
}
