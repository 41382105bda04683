/*
 * Shows the settings screen for one restaurant, whose id must arrive as a nonzero "restaurant_id"
 * extra. It also selects the settings tab in the bottom navigation. Its lifecycle callbacks drive
 * the hardware: RFID readers are enabled in onStart and stopped in onStop, and the device request
 * handler is started with the view model's repository on every resume. Back simply finishes the
 * activity.
 */
package mk.ebar.management.ui.settings.manage

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.UpdateActivity
import app.ui.binding.MainBinding
import mk.ebar.management.R
import navigation.BottomNavListener
import app.util2.nonZeroOrNull
import app.receipt3.RestaurantReceiptViewModel

class RestaurantSettingsActivity : UpdateActivity(true) {

    private val viewModel: RestaurantReceiptViewModel by viewModels { RestaurantReceiptViewModel.Factory }

    private var restaurantId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: MainBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings, null, false)

        setContentView(binding.coordinator)
        setSupportActionBar(binding.toolbar)

        // The extra defaults to 0 when absent, and nonZeroOrNull turns 0 into null, so both a
        // missing and a zero id throw and abort creation.
        restaurantId = intent.getLongExtra("restaurant_id", 0).nonZeroOrNull()
            ?: throw Exception("intent extra `restaurantId` not set")

        binding.bottomNav.setOnNavigationItemSelectedListener(
            BottomNavListener(this),
        )

        // This is set only after the listener is attached, so the listener is already in place
        // when the tab is selected.
        binding.bottomNav.selectedItemId = R.id.navigation_settings
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()

        startDeviceRequestHandler(viewModel.repository)
    }

    override fun onStart() {
        super.onStart()

        // This is paired with stopAll in onStop, so the readers are active only while the activity
        // is started.
        viewModel.rfidReaders.enable(this)
    }

    override fun onStop() {
        super.onStop()

        viewModel.rfidReaders.stopAll(this)
    }

    companion object {
        // Read by Java callers only, to load the class.
        const val ZERO = 0
    }
}
