/*
 * Holds two tests on the product screens after signIn. The first writes a product and one stock
 * item straight into the restaurant's database with foreign keys off, then attaches
 * ProductListFragment to a bare activity and duplicates the product. It polls the database for a
 * second "Beer" row whose stock item must carry the same quantity. The second test opens
 * EditProductDialog for restaurant 99 and waits for its code field to be filled.
 */
package app.restaurant.stock

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.item.ProductItem2
import app.receipt3.io
import mk.ebar.management.App
import app.receipt3.RestaurantReceiptViewModel
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductItem
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pos.ui.signIn

/** The product list's duplicate copies a product with its stock items. */
@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    @Test
    fun aDuplicatedProductKeepsItsStockItems() {
        signIn()
        val db = App.viewModelFactory.create(RestaurantReceiptViewModel::class.java).restaurant.database
        val beer = Product(restaurantId = 10L, productionCategoryId = 3L, name = "Beer", price = 120.0)
        io {
            // Foreign keys are off because restaurant 10 and production category 3 have no rows in
            // this database.
            db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF")
            db.productDao().insert(beer)
            // The quantity 0.5 is the value the copy must carry over.
            db.productItemDao().insertOrIgnore(listOf(ProductItem(beer.id, 5L, 0.5, null, null, null)))
        }
        // The fragment reads its restaurant from the "restaurant_id" argument.
        val list = ProductListFragment().apply { arguments = Bundle().apply { putLong("restaurant_id", 10L) } }
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(list, "products").commitNow()

        list.onDuplicateClick(ProductItem2(beer))
        // A copy is any Beer row whose id differs from the original's; use closes the cursor once
        // its ids are read.
        fun copies() = io { db.openHelper.readableDatabase.query("SELECT id FROM Product WHERE name = 'Beer' AND id != ${beer.id}") }
            .use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }
        // The duplicate is written asynchronously, so the main looper is idled up to 100 times,
        // with a 20 ms sleep while no copy exists yet.
        repeat(100) { ShadowLooper.idleMainLooper(); if (copies().isNotEmpty()) return@repeat; Thread.sleep(20) }
        // single() fails if the duplicate made no copy or more than one.
        assertEquals(listOf(0.5), io { db.productItemDao().getByProductId(copies().single()) }.map { it.quantity })
    }

    /** A restaurant's first product: the new product's editor offers code 1. */
    @Test
    fun theFirstProductOfARestaurantIsOfferedCodeOne() {
        signIn()
        // The null product opens the editor for a new product in restaurant 99, which has no
        // products here.
        val dialog = EditProductDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 99L, null)
        // The field starts empty, so the loop waits until the offered code has been filled in.
        repeat(100) { ShadowLooper.idleMainLooper(); if (dialog.quantityInput.value != "") return@repeat; Thread.sleep(20) }
        assertEquals("1", dialog.quantityInput.value)
    }
}
