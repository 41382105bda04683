/*
 * Shows the settings sections of an activity-scoped SettingsListViewModel and receives RFID scans
 * only between onResume and onPause, where the reader registration is added and removed as a pair.
 */
package app.production

import android.nfc.Tag
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.receipt3.PrefsViewModel
import app.restaurant.ui.GridMenuFragment
import app.restaurant.ui.ItemListViewModel
import mk.ebar.management.rfid.reader.RfidScanListener

class BaseRfidFragment : GridMenuFragment(2131166079, false), RfidScanListener {

    /**
     * Shared by all fragments of the same activity; getViewModel and createViewModel both return
     * this one instance.
     */
    private val viewModel: SettingsListViewModel by activityViewModels { ModeSwitchLoader(0)() as ViewModelProvider.Factory }

    override fun getViewModel(): ItemListViewModel<KindedItem> {
        return viewModel
    }

    override fun createViewModel(): PrefsViewModel {
        return viewModel
    }

    override fun onPause() {
        super.onPause()
        activity?.let { viewModel.rfidReaders.unregister(it, this) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { viewModel.rfidReaders.register(it, this) }
    }

    /**
     * Only logs the scanned tag id as hex, then returns false.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        Log.i("BaseFragment", "onScan ${tagId.toHexString()}")
        return false
    }
}
