package app.production

import pos.ui.await
import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import pos.ui.signIn
import mk.ebar.management.data.model.TaxType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Restaurant settings: a production category added on its page is listed there, and found by the filter. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @Test
    fun anAddedProductionCategoryIsListedAndFiltered() {
        signIn()
        val viewModel = App.viewModelFactory.create(ProductionCategoriesViewModel::class.java)
        runBlocking(Dispatchers.IO) {
            // The restaurant's country gives the new category its tax type.
            val db = viewModel.database
            db.insertRestaurant(viewModel.restaurant.id)
            db.taxTypeDao().insert(TaxType(name = "DDV A", countryId = 1, code = "A", rate = 18f))
            viewModel.restaurantRepository.addProductionCategory("Topli napitoci")
            viewModel.restaurantRepository.addProductionCategory("Bar")
        }
        val items = viewModel.getItemsLiveData().await { it?.size == 2 }!!
        assertEquals(setOf("Topli napitoci", "Bar"), items.map { it.category.localizedName }.toSet())
        assertEquals(listOf("Topli napitoci"), viewModel.filter("nap", items).map { it.category.localizedName })
    }
}
