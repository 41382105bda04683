/*
 * These tests drive the production categories view model against the app's database once signIn
 * has run. Each test first seeds a restaurant and tax types on the IO dispatcher, then reads the
 * model's items LiveData through await, which waits for a predicate to match. The first test adds
 * two categories through the restaurant repository, then checks the list and the text filter. The
 * second test stores a category whose tax types differ, fires the take-away and catering selection
 * listeners, and waits on the DAO's LiveData until both stored ids change.
 */
package app.production

import pos.ui.await
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.insertRestaurant
import pos.ui.signIn
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.TaxType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Restaurant settings: a production category added on its page is listed there, and found by the filter. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @Test
    fun anAddedProductionCategoryIsListedAndFiltered() {
        signIn()
        val viewModel = App.viewModelFactory.create(ProductionCategoriesViewModel::class.java)
        // runBlocking waits for every insert on Dispatchers.IO, so the seeded rows exist before
        // the items LiveData is read.
        runBlocking(Dispatchers.IO) {
            // The restaurant's country gives the new category its tax type.
            val db = viewModel.database
            db.insertRestaurant(viewModel.restaurant.id)
            db.taxTypeDao().insert(TaxType(name = "DDV A", countryId = 1, code = "A", rate = 18f))
            viewModel.restaurantRepository.addProductionCategory("Topli napitoci")
            viewModel.restaurantRepository.addProductionCategory("Bar")
        }
        // The predicate skips any emission with fewer than both categories, so the assertions
        // below see the full list.
        val items = viewModel.getItemsLiveData().await { it?.size == 2 }!!
        assertEquals(setOf("Topli napitoci", "Bar"), items.map { it.category.localizedName }.toSet())
        // "nap" occurs inside "Topli napitoci" and not inside "Bar", so only the first category
        // survives the filter.
        assertEquals(listOf("Topli napitoci"), viewModel.filter("nap", items).map { it.category.localizedName })
    }

    /** A category's take-away and catering tax types take the in-restaurant one when it is picked for them. */
    @Test
    fun takeAwayAndCateringTakeTheInRestaurantTaxType() {
        signIn()
        val viewModel = App.viewModelFactory.create(ProductionCategoriesViewModel::class.java)
        val db = viewModel.database
        val full = TaxType(name = "DDV A", countryId = 1, code = "A", rate = 18f)
        val reduced = TaxType(name = "DDV B", countryId = 1, code = "B", rate = 5f)
        runBlocking(Dispatchers.IO) {
            db.insertRestaurant(viewModel.restaurant.id)
            db.taxTypeDao().insert(full)
            db.taxTypeDao().insert(reduced)
            // The category starts with the in-restaurant type set to full and the take-away and
            // catering types set to reduced, so a switch to full can be seen in the stored row.
            db.productionCategoryDao().insert(ProductionCategory(name = db.translationDao().getOrCreate("Bar"),
                restaurantId = viewModel.restaurant.id, irTaxTypeId = full.id, taTaxTypeId = reduced.id, ctTaxTypeId = reduced.id))
        }
        val item = viewModel.getItemsLiveData().await { it?.size == 1 }!!.single()
        // A plain View built on the application context serves as the source view passed to both
        // listeners.
        val view = View(RuntimeEnvironment.getApplication())
        // The trailing empty lambda is the callback argument; the test does not use it and checks
        // the database instead.
        item.takeAwayTaxSelectionListener.onSelectionChanged(view, full) {}
        item.cateringTaxSelectionListener.onSelectionChanged(view, full) {}
        // The test waits until the stored row shows both ids as full.id instead of reading it
        // once, because the listeners' saves land later.
        val saved = db.productionCategoryDao().getByRestaurantIdLiveData(viewModel.restaurant.id)
            .await { it?.single()?.run { taTaxTypeId == full.id && ctTaxTypeId == full.id } == true }!!.single()
        assertEquals(listOf(full.id, full.id), listOf(saved.taTaxTypeId, saved.ctTaxTypeId))
    }
}
