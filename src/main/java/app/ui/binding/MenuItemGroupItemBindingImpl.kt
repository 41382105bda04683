/*
 * Binds one menu item group item row: the product's name, price and image, its main-product
 * checkbox, a quantity spinner, a delete button and an option button. Clicks on these become calls
 * on the list adapter and its view model. Setters store a variable, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under the lock and refreshes only the
 * views whose bits are set. The selection state is a LiveData observed under local field 0, so its
 * changes come back through onFieldChange as bit 1 without a setter call.
 */
package app.ui.binding

import android.app.AlertDialog
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.menu.editor.MenuItemGroupItemClickListener
import app.menu.editor.MenuItemGroupItemImageListener
import app.pos.SetMainFlagAction
import app.pos.ui.DialogDismissListener
import app.receipt.DismissDialogListener2
import app.util2.ItemSelectionListener
import app.util2.bindSpinner
import app.util2.dispatch
import app.util2.loadImage
import app.util2.setLongClickListener
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible
import callback.CheckedCallbackListener
import callback.ClickCallback
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.Product
import pos.ui.DialogClickHandler

class MenuItemGroupItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : MenuItemGroupBinding(
    bindingComponent,
    root,
    bindings[4] as ImageButton,
    bindings[7] as CheckBox,
    bindings[1] as ImageView,
    bindings[6] as AppCompatSpinner,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[5] as ImageButton,
), ClickCallback.Listener, CheckedCallbackListener.CheckedChangeHandler {

    // The base binding holds these views and variables under other names; these read and write them.
    private val button get() = deleteButton
    private val checkBox get() = enabledCheckBox
    private val imageView get() = iconView
    private val priceText get() = priceView
    private val nameText get() = nameView
    private val optionButton get() = editButton
    /**
     * The bound MenuItemGroupItem, set through variable id 7 and tracked by dirty bit 2.
     */
    private var item
        get() = mMenuItemGroup
        set(value) { mMenuItemGroup = value }
    /**
     * Selection LiveData, variable id 9, dirty bit 1. Its negated value sets the delete button's
     * visibility, and its raw value goes to setVisibleOrGone for the option button.
     */
    private var isSelected
        get() = mVisibleLiveData
        set(value) { mVisibleLiveData = value }
    /**
     * The click listener set as variable 4, dirty bit 4. It supplies the spinner's quantities and
     * listener, the view model, and the owner used for dialogs and the image picker.
     */
    private var listAdapter
        get() = mListAdapter
        set(value) { mListAdapter = value }
    /**
     * Pending-change bits: 1 is the selection LiveData, 2 the item, 4 the list adapter and 8 a
     * full rebind. The value starts at -1 until init's invalidateAll replaces it with 8.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing the bits in one locked step means a setter on another thread either
        // lands in this pass or leaves a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemGroupItem = item
        val isSelectedLiveData = isSelected
        val listAdapter = listAdapter
        var isVisible = false
        var isSelectedValue: Boolean? = null
        var quantity = 0.0
        var aiHAddProductToListAdapterQuantities: List<Double>? = null
        var aiHAddProductToListAdapterQuantityListener: ItemSelectionListener<Any, Any>? = null
        var imagePath: String? = null
        var itemGroupItemMainProduct = false
        var itemGroupItemProductName: String? = null
        var itemGroupItemProductDisplayPrice: String? = null
        // 0xe covers bits 2, 4 and 8, the spinner's inputs: the item's quantity and the adapter's
        // quantity list and listener.
        if (dirtyFlags and 0xeL != 0L) {
            if (itemGroupItem != null) {
                quantity = itemGroupItem.quantity
            }
            if (listAdapter != null) {
                // read listAdapter.quantities
                aiHAddProductToListAdapterQuantities = listAdapter.quantities
                // read listAdapter.quantityListener
                aiHAddProductToListAdapterQuantityListener = listAdapter.quantityListener
            }
            // 0xa is bits 2 and 8. For example, setViewModel alone gives flags 4: 4 and 0xe is
            // nonzero, so the spinner updates, but 4 and 0xa is zero, so text, image and checkbox
            // are not touched.
            if (dirtyFlags and 0xaL != 0L) {
                var product: Product? = null
                if (itemGroupItem != null) {
                    // read itemGroupItem.imagePath
                    imagePath = itemGroupItem.imagePath
                    // read itemGroupItem.mainProduct
                    itemGroupItemMainProduct = itemGroupItem.mainProduct
                    // read itemGroupItem.product
                    product = itemGroupItem.product
                }
                if (product != null) {
                    // read itemGroupItem.product.name
                    itemGroupItemProductName = product.name
                    // read itemGroupItem.product.displayPrice
                    itemGroupItemProductDisplayPrice = product.displayPrice
                }
            }
        }
        // 9 is bits 1 and 8. A null LiveData or a null value unboxes to false, so isVisible
        // becomes true and the delete button stays shown.
        if (dirtyFlags and 9L != 0L) {
            if (isSelectedLiveData != null) {
                isSelectedValue = isSelectedLiveData.value
            }
            isVisible = !safeUnbox(isSelectedValue)
        }
        // Bit 8 is set only by invalidateAll, so the five listeners are attached on the first full
        // bind rather than on every change.
        if (dirtyFlags and 8L != 0L) {
            button.setOnClickListener(mCallback4)
            checkBox.setOnCheckedChangeListener(mCallback5)
            imageView.setOnClickListener(mCallback2)
            imageView.setLongClickListener(mCallback3)
            rootLayout.setOnClickListener(mCallback1)
        }
        if (dirtyFlags and 9L != 0L) {
            setVisibleOrInvisible(button, isVisible)
            setVisibleOrGone(optionButton, isSelectedValue)
        }
        if (dirtyFlags and 0xaL != 0L) {
            // setChecked fires the checkbox listener only when the state differs, and the new
            // state then equals item.mainProduct, which the checked callback treats as no change.
            CompoundButtonBindingAdapter.setChecked(checkBox, itemGroupItemMainProduct)
            // The default menu image drawable is passed along with the path; the three trailing
            // arguments stay null.
            imageView.loadImage(
                imagePath,
                AppCompatResources.getDrawable(imageView.context, R.drawable.ic_menu_image_default),
                null,
                null,
                null
            )
            TextViewBindingAdapter.setText(priceText, itemGroupItemProductDisplayPrice)
            TextViewBindingAdapter.setText(nameText, itemGroupItemProductName)
        }
        if (dirtyFlags and 0xeL != 0L) {
            // With a null item the quantity stays 0.0, and with a null adapter the list and
            // listener are null.
            bindSpinner(spinner, aiHAddProductToListAdapterQuantities, quantity, itemGroupItem, aiHAddProductToListAdapterQuantityListener)
        }
    }

    /**
     * Only bit 8 is set here, and every mask tested in executeBindings includes 8, so the next
     * pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes the generated variable ids: 7 is the item, 9 the selection LiveData and 4 the list
     * adapter. Any other id returns false so the caller knows it was not handled here.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            7 -> {
                item = value as MenuItemGroupItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                notifyPropertyChanged(7)
                requestRebind()
            }
            9 -> {
                setIsSelected(value as LiveData<Boolean>?)
            }
            4 -> {
                setViewModel(value as MenuItemGroupItemClickListener?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    fun setViewModel(listAdapter: MenuItemGroupItemClickListener?) {
        this.listAdapter = listAdapter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    fun setIsSelected(isSelected: LiveData<Boolean>?) {
        // Registering under local field 0 makes later value changes reach onFieldChange; storing
        // the field and setting bit 1 makes the next bind read the new LiveData.
        updateLiveDataRegistration(0, isSelected)
        this.isSelected = isSelected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int,
    ): Boolean {
        // Only local field 0, the selection LiveData, is ever registered; any other id reports no
        // change.
        when (localFieldId) {
            0 -> return onChangeIsSelected(`object` as LiveData<Boolean>?, fieldId)
        }
        return false
    }

    private fun onChangeIsSelected(isSelected: LiveData<Boolean>?, fieldId: Int): Boolean {
        // Field id 0 stands for the LiveData's whole value. Returning true makes the binding base
        // schedule a rebind, which then handles bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        // Source ids match the callbacks built in init: 1 is the root row, 2 an image click, 3 an
        // image long press and 4 the delete button. Each branch copies the fields to locals and
        // does nothing when no adapter is set.
        when (sourceId) {
            1 -> {
                val listAdapter = listAdapter
                val itemGroupItem = item
                if (listAdapter != null) {
                    // A tap on the row hands the item to the view model's selection listener.
                    listAdapter.viewModel.itemSelectionListener.onItemSelected(itemGroupItem)
                }
            }
            3 -> {
                val listAdapter = listAdapter
                val itemGroupItem: MenuItemGroupItem? = item
                if (listAdapter != null) {
                    val owner = listAdapter.owner
                    // A long press on the image asks for confirmation with the owner as context.
                    // The message names the product, or the word product when it has no product,
                    // and the positive button passes adapter and item to
                    // MenuItemGroupItemImageListener.
                    AlertDialog.Builder(owner)
                        .setTitle(R.string.title_delete_image_dialog)
                        .setMessage(owner.getString(R.string.message_delete_image_dialog, itemGroupItem!!.product?.name ?: "product"))
                        .setPositiveButton(2132017545, MenuItemGroupItemImageListener(listAdapter, itemGroupItem))
                        .setNegativeButton(R.string.action_no, DismissDialogListener2(1))
                        .create().show()
                }
            }
            2 -> {
                val listAdapter = listAdapter
                val itemGroupItem: MenuItemGroupItem? = item
                if (listAdapter != null) {
                    // The picker intent carries nothing naming this row, so the item is stored in
                    // selectedGroupItem before the chooser opens; the owner receives the result
                    // under request code 3.
                    listAdapter.viewModel.selectedGroupItem.value = itemGroupItem
                    Intent().apply {
                        setType("image/*")
                        setAction("android.intent.action.GET_CONTENT")
                    }.let {
                        listAdapter.owner.startActivityForResult(
                            Intent.createChooser(it, "Select Picture"), 3)
                    }
                }
            }
            4 -> {
                val listAdapter = listAdapter
                val itemGroupItem: MenuItemGroupItem? = item
                if (listAdapter != null) {
                    val context = view.context
                    // The delete button uses the view's context for its dialog. On yes,
                    // DialogClickHandler gets action 2 with the adapter and item; on no,
                    // DialogDismissListener gets 2.
                    AlertDialog.Builder(context)
                        .setTitle(R.string.title_delete_menu_item_group_item)
                        .setMessage(context.getString(R.string.message_delete_menu_item_group_item,
                                itemGroupItem!!.product?.name ?: "product"))
                        .setPositiveButton(R.string.action_yes, DialogClickHandler(2, listAdapter, itemGroupItem))
                        .setNegativeButton(R.string.action_no, DialogDismissListener(2))
                        .create().show()
                }
            }
        }
    }

    override fun _internalCallbackOnCheckedChanged(
        sourceId: Int,
        _button: CompoundButton,
        checked: Boolean,
    ) {
        // localize variables for thread safety
        val listAdapter = listAdapter
        val itemGroupItem = item
        if (listAdapter != null) {
            // only store the flag when it actually changed
            if (itemGroupItem!!.mainProduct != checked) {
                val repository = listAdapter.viewModel.restaurant
                val id: Long = itemGroupItem.id
                dispatch("setMenuItemGroupItemMainProduct",
                    SetMainFlagAction(repository, id, checked, null))
            }
        }
    }

    /**
     * Callbacks keyed by source id: 4 is the delete button, 2 the image click, 5 the checkbox, 3
     * the image long press and 1 the root layout. They are attached in executeBindings under bit
     * 8.
     */
    val mCallback4: ClickCallback
    val mCallback2: ClickCallback
    val mCallback5: CheckedCallbackListener
    val mCallback3: ClickCallback
    val mCallback1: ClickCallback
    /**
     * The root view, slot 0 of the bindings array.
     */
    val rootLayout: ConstraintLayout

    companion object {
        /**
         * Maps ids of views that have no binding expressions to slots 8 to 10 of the 11-slot array
         * that mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131428396, 8)
            sViewsWithIds.put(2131428323, 9)
            sViewsWithIds.put(2131428395, 10)
        }
    }

    /**
     * Clears the tags that mapBindings used to find the bound views. The callbacks are built
     * before invalidateAll schedules the first full bind that attaches them.
     */
    init {
        button.setTag(null)
        checkBox.setTag(null)
        imageView.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        spinner.setTag(null)
        priceText.setTag(null)
        nameText.setTag(null)
        optionButton.setTag(null)
        setRootTag(root)
        mCallback4 = ClickCallback(this, 4)
        mCallback2 = ClickCallback(this, 2)
        mCallback5 = CheckedCallbackListener(this, 5)
        mCallback3 = ClickCallback(this, 3)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }
}
