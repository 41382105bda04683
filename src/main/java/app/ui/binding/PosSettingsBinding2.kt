/*
 * Binds a card of point-of-sale settings views to a PosItem view model, and sends the card's
 * clicks and check changes on to background jobs and dialogs. Changes are recorded as bits in
 * mDirtyFlags, under a lock on the binding, by setVariable, setFragmentManager and onFieldChange.
 * executeBindings then takes and clears those bits and refreshes only the groups of views whose
 * mask they hit. Each numbered listener built in init calls back into _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged, which switch on that number. Text typed into nameEdit flows
 * into the name LiveData through NameChangeListener and returns as a name rebind.
 */
package app.ui.binding

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import callback.CheckedCallbackListener
import callback.ClickCallback
import app.pos.ui.PosDetailDialog
import mk.ebar.management.R
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantMenu
import mk.ebar.management.data.model.localizeList
import app.pos.RenamePosItemJob
import app.pos.SetOrderTypeCtJob
import app.pos.SetOrderTypeTaxEnabledCoroutine
import app.pos.UpdateOrderTypeTask
import app.production.CloseDialogListener
import app.production.DismissDialogListener
import app.production.MenuPickerAction
import app.production.PosDeleteClickListener
import app.production.PosItem
import app.production.PosResetClickListener
import app.production.ReceiptOrderOption
import app.ui.RecyclerViewBinder
import app.util2.AppUtils
import app.util2.ViewBindingsKt

/**
 * Implements both callback handler interfaces itself. Each listener field is therefore only a
 * small object that carries this binding and an id, and the id picks the branch taken when the
 * listener fires.
 */
class PosSettingsBinding2(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View
) : FragmentBinding(bindingComponent, view, 3),
    CheckedCallbackListener.CheckedChangeHandler,
    ClickCallback.Listener {
    /**
     * Inverse side of the name binding. It is attached to nameEdit during the full rebind only.
     */
    val nameListener: NameChangeListener = NameChangeListener()

    /**
     * Ids given in init: irCheck 3, taCheck 4 and ctCheck 5 go to the check handler. renameClick 1
     * (delete dialog), settingsClick 2 (rename job), editClick 6 (detail dialog), deleteLongClick
     * 7 (reset dialog) and menuClick 8 (menu picker) go to the click handler.
     */
    val irCheckListener: CheckedCallbackListener
    val renameClickListener: ClickCallback
    val deleteLongClickListener: ClickCallback
    val ctCheckListener: CheckedCallbackListener
    val settingsClickListener: ClickCallback
    val menuClickListener: ClickCallback
    val taCheckListener: CheckedCallbackListener
    val editClickListener: ClickCallback
    /**
     * View fields are filled by fixed index from the mapBindings array in init, for example
     * nameEdit from index 1 and settingsLabel from index 9.
     */
    val nameEdit: EditText
    val statusIcon: ImageView
    val menuList: RecyclerView
    val menuLabel: TextView
    val renameButton: ImageButton
    val settingsButton: Button
    val orderTypeSpinner: Spinner
    val irOrderTypeCheck: CheckBox
    val taOrderTypeCheck: CheckBox
    val ctOrderTypeCheck: CheckBox
    val printerList: RecyclerView
    val settingsLabel: TextView

    /**
     * All bits set until the first invalidateAll() call narrows it to 0x20.
     */
    var mDirtyFlags: Long = -0x1

    /**
     * Each box writes its flag only when the new state differs from the value pos already holds.
     * executeBindings sets these boxes from pos itself, so a change it causes reports the stored
     * value and is stopped here instead of launching a job.
     */
    override fun _internalCallbackOnCheckedChanged(
        v: Int,
        button: CompoundButton,
        checked: Boolean
    ) {
        when (v) {
            // Id 3, the ir box. With item as receiver, the job gets the item's own
            // viewModel.restaurant, the pos id and the new state. Example: pos.irOrderType is
            // false and the box is ticked, so checked is true and one job with true is launched.
            3 -> {
                val item = viewModel
                if (item != null) {
                    with(item) {
                        val value = pos.irOrderType
                        if (value != checked) {
                            val posId = pos.id
                            AppUtils.launchOnIoNamed("setPosOrderTypeIrEnabled",
                                UpdateOrderTypeTask(
                                    this.viewModel.restaurant,
                                    posId, checked, null
                                )
                            )
                        }
                    }
                }
            }
            // Id 4 follows the same pattern for taOrderType, with its own job type.
            4 -> {
                val item = viewModel
                if (item != null) {
                    with(item) {
                        val value = pos.taOrderType
                        if (value != checked) {
                            val posId = pos.id
                            AppUtils.launchOnIoNamed("setPosOrderTypeTaEnabled",
                                SetOrderTypeTaxEnabledCoroutine(
                                    this.viewModel.restaurant,
                                    posId, checked, null
                                )
                            )
                        }
                    }
                }
            }
            // Id 5 does the same for ctOrderType.
            5 -> {
                val item = viewModel
                if (item != null) {
                    with(item) {
                        val value = pos.ctOrderType
                        if (value != checked) {
                            val posId = pos.id
                            AppUtils.launchOnIoNamed("setPosOrderTypeCtEnabled",
                                SetOrderTypeCtJob(
                                    this.viewModel.restaurant,
                                    posId, checked, null
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every branch does nothing while viewModel is null, so clicks that arrive before
     * setVariable(7, ...) are ignored.
     */
    override fun _internalCallbackOnClick(v: Int, callbackArg: View) {
        when (v) {
            // Id 1 comes from renameClickListener on renameButton and asks the user to confirm
            // deleting the pos. Only the positive button, through PosDeleteClickListener, acts on
            // the item.
            1 -> {
                val item = viewModel
                if (item != null) {
                    run {
                        val builder = AlertDialog.Builder(callbackArg.context)
                            .setTitle(R.string.pos_item_delete_dialog_title)
                            .setMessage(
                                callbackArg.context.getString(
                                    R.string.pos_item_delete_dialog_msg,
                                    item.pos.localizedName
                                ))
                            .setPositiveButton(R.string.pos_item_delete_dialog_accept,
                                PosDeleteClickListener(item))
                            .setNegativeButton(R.string.dialog_cancel,
                                CloseDialogListener())
                            .create()
                        builder.show()
                    }
                }
            }
            // Id 2 comes from settingsButton, which executeBindings shows only while the typed
            // name differs from pos.localizedName. It saves the current name LiveData value, which
            // NameChangeListener keeps in step with nameEdit. A null name LiveData ends the branch
            // without a job.
            2 -> {
                val item = viewModel
                if (item != null) {
                    val name = item.name
                    if (name != null) {
                        val stateValue = name.value as String
                        with(item) {
                            AppUtils.launchOnIoNamed("setPosName",
                                RenamePosItemJob(
                                    pos.id,
                                    this.viewModel.restaurant,
                                    stateValue,
                                    null
                                )
                            )
                        }
                    }
                }
            }
            // Id 6 comes from a plain click on settingsLabel and opens PosDetailDialog with the
            // pos id under "pos_id". fragment must be set through setVariable(5, ...) first,
            // because the !! on it throws otherwise. It is read here at click time.
            6 -> {
                val item = viewModel
                val fragmentManager = fragment
                if (item != null) {
                    with(item) {
                        val posId = pos.id
                        PosDetailDialog()
                            .run {
                                arguments = Bundle().apply {
                                    putLong("pos_id", posId)
                                }
                                this.show(fragmentManager!!, "dialog_pos_settings")
                            }
                    }
                }
            }
            // Id 7 is the long click on settingsLabel. It offers a reset only when the item is the
            // current device; on any other device the long click shows nothing.
            7 -> {
                val item = viewModel
                if (item != null) {
                    with(item) {
                        if (isCurrentDevice) {
                            run {
                                val context = callbackArg.context
                                val builder = AlertDialog.Builder(context)
                                    .setTitle(R.string.pos_item_reset_dialog_title)
                                    .setMessage(
                                        context.getString(
                                            R.string.pos_item_reset_dialog_msg,
                                            pos.localizedName
                                        ))
                                    .setPositiveButton(R.string.pos_item_reset_dialog_accept,
                                        PosResetClickListener(item))
                                    .setNegativeButton(R.string.dialog_cancel,
                                        DismissDialogListener())
                                    .create()
                                builder.show()
                            }
                        }
                    }
                }
            }
            // Id 8 comes from menuLabel. It loads the restaurant's menus from the database,
            // localizes them and passes the list to MenuPickerAction together with the current
            // menus selection. That selection must already hold a value because of the !!.
            8 -> {
                val item = viewModel
                if (item != null) {
                    val menus = item.menus
                    if (menus != null) {
                        val stateValue = menus.value!!
                        AppUtils.subscribeAsync(
                            with(item) {
                                database
                                    .restaurantMenuDao()
                                    .getByRestaurantIdSingle(restaurantId)
                                    .localizeList(database)
                            },
                            MenuPickerAction(
                                callbackArg.context,
                                item,
                                stateValue
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Flags are read and cleared in one synchronized block, so a change that lands while views are
     * being bound sets fresh bits for the next pass. Each block tests its own bit plus 0x8 and
     * 0x20, so a new view model or a full rebind refreshes everything. Example: a typed name sets
     * only 0x4. Mask 0x2c matches, so nameEdit and settingsButton update, while the 0x28, 0x2a and
     * 0x29 blocks are skipped.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = viewModel
        // Dirty flag bits: 0x1 merged state, 0x2 menus, 0x4 name, 0x8 view model, 0x10 fragment manager, 0x20 all
        var item_isCurrentDevice = false
        var item_orderTypeOptions: ArrayList<ReceiptOrderOption>? = null
        var item_orderType: ReceiptOrderOption? = null
        // Device state and order type options change only with the view model, so they are read
        // under 0x28 only.
        if ((dirtyFlags and 0x28L) != 0L && item != null) {
            item_isCurrentDevice = item.isCurrentDevice
            val context = root.context
            // The spinner gets one option per ReceiptOrderType value, in the enum's declared
            // order, labelled with its localized name. The selected option is rebuilt from
            // pos.defOrderType with the same kind of label.
            val dataValues = ReceiptOrderType.values()
            val optionsList = ArrayList<ReceiptOrderOption>(dataValues.size)
            for (type in dataValues) {
                optionsList.add(ReceiptOrderOption(type, context.getString(type.nameResId)))
            }
            item_orderTypeOptions = optionsList
            item_orderType = ReceiptOrderOption(
                item.pos.defOrderType,
                root.context.getString(item.pos.defOrderType.nameResId))
        }
        var menusValue: List<RestaurantMenu>? = null
        // 0x2a is menus (0x2) plus view model and full rebind. updateLiveDataRegistration(1, ...) registers the menus so
        // later changes arrive in onFieldChange() as localFieldId 1.
        val receiptItemListener = if ((dirtyFlags and 0x2aL) != 0L) {
            val menus = item?.menus
            updateLiveDataRegistration(1, menus)
            menusValue = menus?.value
            item?.adapter
        } else {
            null
        }
        var mergedStateValue: List<*>? = null
        val adapter = if ((dirtyFlags and 0x29L) != 0L) {
            val mergedState = item?.mergedState
            // Registered as local field 0, so a new merged state value reaches onFieldChange as id
            // 0 and sets bit 0x1.
            updateLiveDataRegistration(0, mergedState)
            mergedStateValue = mergedState?.value as List<*>?
            item?.mergedStateAdapter
        } else {
            null
        }
        var nameValue: String? = null
        var doesNameDiffer = false
        var item_irOrderType = false
        var item_taOrderType = false
        var item_ctOrderType = false
        if ((dirtyFlags and 0x2cL) != 0L) {
            val pos = item?.pos
            val name = item?.name
            // Registered as local field 2, so a new name value comes back as bit 0x4.
            updateLiveDataRegistration(2, name)
            // The three order type flags come from pos, so they are read only under 0x28, even
            // though this block also runs for name changes. When only 0x4 is set they stay false,
            // but they are not applied, since the check block below needs 0x28.
            if ((dirtyFlags and 0x28L) != 0L && pos != null) {
                item_irOrderType = pos.irOrderType
                item_taOrderType = pos.taOrderType
                item_ctOrderType = pos.ctOrderType
            }
            val pos_localizedName = pos?.localizedName
            // doesNameDiffer is true unless the typed name matches pos.localizedName exactly.
            // Example: "Bar 1" against "Bar 1" gives false and hides settingsButton, while "Bar 2"
            // gives true and shows it. A null name value makes the elvis yield false, so
            // doesNameDiffer is true in that case as well.
            nameValue = name?.value as String?
            doesNameDiffer = !(nameValue?.contentEquals(pos_localizedName) ?: false)
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameEdit, nameValue)
            ViewBindingsKt.setVisible(settingsButton, doesNameDiffer)
        }
        // Listeners are attached only on a full rebind (0x20), which happens once from init
        // through invalidateAll().
        if ((dirtyFlags and 0x20L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.d(nameEdit, nameListener)
            menuLabel.setOnClickListener(menuClickListener)
            renameButton.setOnClickListener(renameClickListener)
            settingsButton.setOnClickListener(settingsClickListener)
            irOrderTypeCheck.setOnCheckedChangeListener(irCheckListener)
            taOrderTypeCheck.setOnCheckedChangeListener(taCheckListener)
            ctOrderTypeCheck.setOnCheckedChangeListener(ctCheckListener)
            settingsLabel.setOnClickListener(editClickListener)
            ViewBindingsKt.setOnLongClick(settingsLabel, deleteLongClickListener)
        }
        // statusIcon shows only for the current device, the same condition that gates the reset
        // dialog under id 7.
        if ((dirtyFlags and 0x28L) != 0L) {
            ViewBindingsKt.setVisible(statusIcon, item_isCurrentDevice)
            ViewBindingsKt.bindOrderTypeSpinner(orderTypeSpinner, item_orderTypeOptions, item_orderType,
                item)
            // Changing these boxes fires their check listeners. _internalCallbackOnCheckedChanged
            // drops those calls because the state already matches pos.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(irOrderTypeCheck, item_irOrderType)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(taOrderTypeCheck, item_taOrderType)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(ctOrderTypeCheck, item_ctOrderType)
        }
        // The two lists rebind separately, menus on 0x2a and merged state on 0x29, so a change in
        // one LiveData leaves the other list untouched.
        if ((dirtyFlags and 0x2aL) != 0L) {
            RecyclerViewBinder.setupRecyclerView(menuList, menusValue, receiptItemListener, null,
                null)
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            RecyclerViewBinder.setupRecyclerView(printerList, mergedStateValue, adapter, null, null)
        }
    }

    /**
     * Reports whether any change is still waiting for the next executeBindings() pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Marks only the full-rebind bit. Every mask in executeBindings() includes 0x20, so the next pass refreshes
     * every view and attaches every listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebindInternal()
    }

    /**
     * Routes LiveData changes by the registration id used in executeBindings: 0 is merged state, 1
     * is menus and 2 is name. Only fieldId 0 is accepted, and the Boolean result reports whether a
     * dirty bit was set.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeListLiveData(fieldId)
            }
            1 -> {
                onChangeMenusLiveData(fieldId)
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    /**
     * Variable 7 is the view model. It sets 0x8, which every data mask in executeBindings
     * contains, and then requests a rebind. Variable 5 goes to setFragmentManager. Any other id
     * returns false and leaves the flags untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        if (7 == variableId) {
            viewModel = variable as PosItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            variableSet = true
            notifyPropertyChanged(7)
            super.requestRebindInternal()
        } else if (5 == variableId) {
            setFragmentManager(variable as FragmentManager?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 appears only in the 0x2a mask, so this refreshes menuList alone. Other field ids are
     * ignored.
     */
    fun onChangeMenusLiveData(id: Int): Boolean {
        return when (id) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Bit 0x1 appears only in the 0x29 mask, so this refreshes printerList alone.
     */
    fun onChangeListLiveData(id: Int): Boolean {
        return when (id) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The manager is not bound to any view. It is stored in fragment and read when id 6 is
     * clicked.
     */
    fun setFragmentManager(Value: FragmentManager?) {
        fragment = Value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(5)
        super.requestRebindInternal()
    }

    /**
     * Each text change in nameEdit copies the text into the name LiveData. The change then returns
     * through onFieldChange id 2 as bit 0x4 and refreshes settingsButton visibility. Nothing is
     * written while viewModel or name is null.
     */
    inner class NameChangeListener : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val nameAdapter = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit)
            viewModel?.name?.setValue(nameAdapter)
        }
    }

    init {
        // mapBindings collects 13 views from the layout. Index 0 is the root CardView, and the
        // rest are cast by fixed index to the types the layout must provide; a mismatch throws
        // ClassCastException.
        val bindings =
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 13, null, null)
        var v: View = bindings[0] as CardView
        v.tag = null
        nameEdit = bindings[1] as EditText
        nameEdit.tag = null
        statusIcon = bindings[10] as ImageView
        statusIcon.tag = null
        menuList = bindings[11] as RecyclerView
        menuList.tag = null
        menuLabel = bindings[12] as TextView
        menuLabel.tag = null
        renameButton = bindings[2] as ImageButton
        renameButton.tag = null
        settingsButton = bindings[3] as Button
        settingsButton.tag = null
        orderTypeSpinner = bindings[4] as Spinner
        orderTypeSpinner.tag = null
        irOrderTypeCheck = bindings[5] as CheckBox
        irOrderTypeCheck.tag = null
        taOrderTypeCheck = bindings[6] as CheckBox
        taOrderTypeCheck.tag = null
        ctOrderTypeCheck = bindings[7] as CheckBox
        ctOrderTypeCheck.tag = null
        printerList = bindings[8] as RecyclerView
        printerList.tag = null
        settingsLabel = bindings[9] as TextView
        settingsLabel.tag = null
        setRootTag(view)
        // Each listener carries this binding and the id that selects its branch. These ids must
        // stay in step with the when cases in the two callback handlers.
        irCheckListener = CheckedCallbackListener(this, 3)
        renameClickListener = ClickCallback(this, 1)
        deleteLongClickListener = ClickCallback(this, 7)
        ctCheckListener = CheckedCallbackListener(this, 5)
        settingsClickListener = ClickCallback(this, 2)
        menuClickListener = ClickCallback(this, 8)
        editClickListener = ClickCallback(this, 6)
        taCheckListener = CheckedCallbackListener(this, 4)
        // Called last, after every view and listener field is assigned, so the first executeBindings() pass has
        // them all.
        invalidateAll()
    }
}
