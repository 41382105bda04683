/*
 * Shows a modal dialog that creates a new product for a restaurant, or edits an existing one when
 * productId is given, along with the product's stock item rows. Form state lives in LiveData
 * fields that data binding reads and writes. Constructing the dialog shows it, which runs
 * onCreate, and onCreate fills those fields from database queries. save() turns the fields into a
 * Product with its ProductItem list and writes it through productDao().update. The first invalid
 * input aborts the save and is reported on its EditText or in a toast. Deleting a row asks for
 * confirmation and then removes it from itemRows.
 */
package mk.ebar.management.ui.settings.manage.warehouse.products

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.BaseDialog
import app.ui.binding.EditProductDialogBinding
import app.item.DismissDialogListener
import app.item.ItemManagementView
import app.item.ItemSelectListener
import app.item.ProductListAdapter
import app.item.ProductListItem
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductItem
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.localizeLocalizableList
import app.util2.action
import app.util2.AppUtils.distinctLiveData
import app.util2.nextId
import app.util2.subscribeSingle
import io.reactivex.Single
import mk.ebar.management.data.model.UniqueItem
import app.receipt3.RestaurantReceiptViewModel

class EditProductDialog(
    holder: FragmentActivity,
    val restaurantId: Long,
    private val productId: Long?,
) : BaseDialog(holder) ,
    ItemManagementView {

    /**
     * The view model is scoped to the host activity through holder.viewModels, so the dialog
     * shares the instance any other user of that activity obtains.
     */
    val viewModel: RestaurantReceiptViewModel by holder.viewModels { RestaurantReceiptViewModel.Factory }
    /**
     * Inflation is deferred until the first getBinding() call, which happens in onCreate.
     */
    private val binding = lazy { EditProductDialogBinding.inflate(layoutInflater) }
    private val database = lazy { AppDatabase.getInstance(context) }

    /**
     * This is a live query of the restaurant's categories. distinctLiveData filters out repeated
     * identical emissions before the list is localized.
     */
    val categories: LiveData<List<ProductionCategory>> = distinctLiveData(
        getDatabase().productionCategoryDao().getByRestaurantIdLiveData(restaurantId),
    ).localizeList(getDatabase())
    val nameInput = MutableLiveData<String>("")
    val quantityInput = MutableLiveData("")
    val selectedDiscountId = MutableLiveData<Long?>()
    val priceInput = MutableLiveData("10")
    val minQuantityInput = MutableLiveData("0")

    val isActive: MutableLiveData<Boolean> = MutableLiveData(false)

    val isVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDeleted: MutableLiveData<Boolean> = MutableLiveData(false)

    val selectedCategoryId = MutableLiveData<Long?>()

    val itemRows = MutableLiveData<List<ProductListItem>>(listOf())

    val itemAdapter = ProductListAdapter(this)

    val unitLabel = MutableLiveData("ден")

    override fun getRepository() = viewModel.restaurant


    /**
     * postValue lets a selection arrive from any thread; the value is applied later on the main
     * thread.
     */
    val categoryListener: ItemSelectListener<ProductionCategory> = object : ItemSelectListener<ProductionCategory> {
        override fun onItemSelect(item: ProductionCategory) {
            selectedCategoryId.postValue(item.id)
        }

    }

    fun getBinding() = binding.value
    private fun getDatabase() = database.value

    /**
     * This block runs after every property initializer above, so all fields exist before show()
     * triggers onCreate. Because the dialog cannot be cancelled by back or an outside touch, it
     * closes only when dismiss is called, as save does on success.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getBinding().root)

        // Setting the lifecycle owner is what lets the bound LiveData update the views.
        // executePendingBindings then applies the first binding pass immediately instead of on the
        // next frame.
        getBinding().lifecycleOwner = this
        getBinding().bindDialog(this)
        getBinding().executePendingBindings()

        if (productId != null) {
            getDatabase()
                .productDao()
                .getByIdSingle(productId)
                .subscribeAsync { product ->
                    nameInput.value = product.name
                    // The product's code is held in quantityInput, and save parses it back from
                    // that field as the code.
                    quantityInput.value = product.code.toString()
                    isActive.value = product.active
                    selectedCategoryId.value = product.productionCategoryId
                    priceInput.value = product.price.toString()

                }

            // Each stored item becomes a row of string LiveData. A null min, max or step becomes
            // "", which save treats as blank and turns back into null.
            getDatabase().productItemDao()
                .getByProductIdSingle(productId)
                .localizeLocalizableList(getDatabase())
                .subscribeAsync { rows ->
                    itemRows.postValue(rows.map {
                        ProductListItem(it.stockType, MutableLiveData(it.productItem.quantity.toString()),
                            MutableLiveData(it.productItem.minQuantity?.toString() ?: ""),
                            MutableLiveData(it.productItem.maxQuantity?.toString() ?: ""),
                            MutableLiveData(it.productItem.quantityStep?.toString() ?: ""))
                    })
                }
        } else {

            // A new product takes the next code after the restaurant's highest one. For example, a
            // max of 41 gives "42", and no products (null) gives "1".
            getDatabase().productDao().getMaxCodeSingle(restaurantId)
                .subscribeAsync { maxCode ->
                    nameInput.value = ""
                    quantityInput.value = ((maxCode ?: 0) + 1).toString()
                    isActive.value = false
                    isVisible.value = false
                    selectedDiscountId.value = null
                    priceInput.value = "10"
                }

            // Preselecting some category of the restaurant lets save pass the category check
            // without a manual choice.
            getDatabase().productionCategoryDao()
                .getAnyIdByRestaurantIdSingle(restaurantId)
                .subscribeAsync { categoryId ->
                    selectedCategoryId.value = categoryId
                }

        }

    }

    /**
     * Inputs are checked in this order: category, name, code, min quantity, price, then each item
     * row. The first bad value throws ValidationException, which is caught below, and nothing is
     * written.
     */
    fun save() {
        try {
            // One id, either the edited product's or a fresh nextId(), is used for the product and
            // as productId on every item.
            val id = productId ?: nextId()

            val categoryId = selectedCategoryId.value
                ?: throw ValidationException(null, R.string.error_editproduct_invalidcategory)

            // A null or empty name is rejected with the error shown on the name field.
            val name = nameInput.value
                ?.let { if (it.isNotEmpty()) it else null }
                ?: throw ValidationException(getBinding().nameEdit, R.string.error_editproduct_invalidname)

            // A blank or non-numeric code becomes 0 instead of failing validation.
            val code = quantityInput.value?.toIntOrNull() ?: 0

            val minQuantity = minQuantityInput.value?.toIntOrNull()
                ?: throw ValidationException(getBinding().priceEdit, R.string.error_editproduct_price_int)

            val price = priceInput.value?.toDoubleOrNull()
                ?: throw ValidationException(getBinding().barcodeEdit, R.string.error_editproduct_price_int)

            // Every row's quantity must parse, and min, max and step when not blank (blank stays
            // null). A failure names the field and the 1-based row, so the second row reports "2".
            // Any throw aborts the save before anything is written.
            val itemsList = itemRows.value ?.mapIndexed { index, mItem ->
                ProductItem(
                    productId = id,
                    stockTypeId = mItem.stockType.id,
                    quantity = mItem.quantity.value?.toDoubleOrNull()
                        ?: throw ValidationException(null, R.string.error_editproduct_invalid_item_quantity, context.getString(R.string.unit_quantity), (index + 1).toString()),
                    minQuantity = if (mItem.minQuantity.value.isNullOrBlank()) null else mItem.minQuantity.value?.toDoubleOrNull()
                        ?: throw ValidationException(null, R.string.error_editproduct_invalid_item_quantity, context.getString(R.string.unit_min_quantity), (index + 1).toString()),
                    maxQuantity = if (mItem.maxQuantity.value.isNullOrBlank()) null else mItem.maxQuantity.value?.toDoubleOrNull()
                        ?: throw ValidationException(null, R.string.error_editproduct_invalid_item_quantity, context.getString(R.string.unit_max_quantity), (index + 1).toString()),
                    quantityStep = if (mItem.quantityStep.value.isNullOrBlank()) null else mItem.quantityStep.value?.toDoubleOrNull()
                        ?: throw ValidationException(null, R.string.error_editproduct_invalid_item_quantity, context.getString(R.string.unit_quantity_step), (index + 1).toString()),
                )
            } ?: listOf()

            // The id and the items list are assigned after construction, and a missing active flag
            // counts as false.
            Product(
                id = id,
                restaurantId = restaurantId,
                productionCategoryId = categoryId,
                name = name,
                code = code,
                price = price,
                active = isActive.value ?: false,
                ).let { product ->
                product.id = id
                product.items = itemsList

                val repository = viewModel.restaurant
                // The write goes through the repository's database under the action label
                // "updateProduct".
                action("updateProduct") {
                    repository.database.productDao().update(repository.database, product)
                }
            }

            // Dismissal is reached only when no validation step threw.
            dismiss()

        } catch (e: ValidationException) {
            val args = e.formatArgs
            val msgId = e.messageId
            val view = e.view

            // When the error names a field, the message is set as that EditText's error. Otherwise
            // it is shown as a long toast, with the format arguments spread into getString.
            if (view != null) {
                view.error = context.getString(msgId, args)
            } else {
                Toast.makeText(context, context.getString(msgId, *args), Toast.LENGTH_LONG).show()
            }
        }

    }

    override fun release() {

    }

    /**
     * Carries the field to mark (null when there is none), the string resource for the message,
     * and that string's format arguments.
     */
    class ValidationException(
        val view: EditText?,
        val messageId: Int,
        vararg formatArgs: String
    ) : Exception() {
        /**
         * The vararg parameter is stored as an Array<String> so the catch block can spread it into
         * getString.
         */
        val formatArgs: Array<String> = formatArgs.toList().toTypedArray()
    }

    override fun onStart() {
        super.onStart()

        // The dialog takes the width from R.dimen.dialog_width and the full height of the window.
        // The soft keyboard stays hidden when the dialog opens.
        window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onItemClick(view: View, item: UniqueItem) {
    }

    override fun onDeleteClick(item: ProductListItem) {
        // Removal happens only on OK. It assigns a new list without the row, removed by equality,
        // through value, so it must run on the main thread, as this click callback does.
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_title_delete_product_item)
            .setMessage(context.getString(R.string.dialog_message_delete_product_item, item.stockType.localizedName))
            .setPositiveButton(R.string.ok) { _, _ ->
                itemRows.value = itemRows.value.orEmpty() - item
            }
            .setNegativeButton(R.string.cancel, DismissDialogListener())
            .create()
            .show()
    }
}

/** Runs callback with the query's result on the main thread (the dialog's loads). */
private fun <T> Single<T>.subscribeAsync(callback: (T) -> Unit) = subscribeSingle(this, callback)
