/*
 * Binds the restaurant screen's views to a RestaurantItemViewModel and a RestaurantFragment, and
 * redraws only the views whose inputs changed, using a bitmask of dirty flags. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears the mask, reads the affected values, re-registers the
 * LiveData observers and pushes results into the lists, texts, toolbar title and language spinner.
 * Only the full-refresh bit 0x200 attaches the action button listener and the grid layout
 * managers. Clicking the action button either opens restaurant settings or builds an employee
 * login dialog.
 */
package app.ui.binding

import android.content.Intent
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import mk.ebar.management.R
import mk.ebar.management.data.model.Role
import mk.ebar.management.ui.settings.manage.RestaurantSettingsActivity
import mk.ebar.management.ui.views.NestedScrollView
import app.pos.ui2.RestaurantItemViewModel
import app.pos.ui2.RestaurantFragment
import app.pos.ui2.bindProgress
import app.restaurant.LanguageChangeHandler
import app.ui.RecyclerViewBinder
import callback.ClickCallback
import app.ui.pin.EmployeeLoginDialog
import app.ui.spinner.SpinnerSelectionCallback
import app.util2.loadImage
import app.util2.pickIf
import app.util2.setBackgroundColorFromHex
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible
import app.util2.setupSpinner
import app.orders.CaseFunction2

/**
 * The class passes slots from mapBindings, cast to the shared view types, up to ListScreenBinding,
 * and it is its own ClickCallback listener, so action button clicks reach
 * _internalCallbackOnClick. Dirty bits: 0x1 restaurant item, 0x2 restaurant list, 0x4 device list,
 * 0x8 rating, 0x10 terminal list, 0x20 user profile, 0x40 role, 0x80 list model, 0x100 view model
 * and 0x200 full refresh. Bits 0x400 and 0x800 are set only on the local copy inside
 * executeBindings.
 */
@kotlin.Suppress("USELESS_CAST", "SyntheticAccessor", "ENUM_ORDINAL", "DEPRECATION", "NAME_SHADOWING")
class RestaurantFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ListScreenBinding(
    component,
    view,
    bindings[5] as ImageButton,
    bindings[6] as ImageView,
    bindings[13] as ProgressBar,
    bindings[9] as RecyclerView,
    bindings[12] as RecyclerView,
    bindings[10] as RecyclerView,
    bindings[2] as AppCompatSpinner,
    bindings[11] as TextView,
    bindings[1] as Toolbar,
), ClickCallback.Listener {
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x200.
     * Every write locks on this, so the take-and-clear in executeBindings cannot drop a bit that
     * is set at the same moment.
     */
    var mDirtyFlags: Long = -1

    val mEmptyText: TextView
    val mStatusText: TextView
    val mScrollView: NestedScrollView
    val mNameText: TextView
    val mAddressText: TextView
    /**
     * The single click listener for the action button, with source id 1; it is attached only
     * during a full refresh.
     */
    val mCallback: ClickCallback

    // ListScreenBinding holds these views and variables under other names; these read and write them.
    private val mActionButton: ImageButton get() = actionButton
    private val mIconView: ImageView get() = iconView
    private val mItemList: RecyclerView get() = itemList
    private val mGridList: RecyclerView get() = gridList
    private val mFooterList: RecyclerView get() = footerList
    private val mSpinner: AppCompatSpinner get() = spinner
    private var mViewModel: RestaurantItemViewModel?
        get() = viewModel
        set(value) { viewModel = value }
    private var mListModel: RestaurantFragment?
        get() = listModel
        set(value) { listModel = value }

    /**
     * mapBindings fills 22 slots from the view tree; sViewsWithIds supplies the slots of views
     * that are located by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 22, null, sViewsWithIds),
    )

    init {
        val appBarLayout0 = bindings[15] as AppBarLayout
        val mboundView16 = bindings[17] as LinearLayout
        val mboundView18 = bindings[16] as LinearLayout
        val mboundView19 = bindings[19] as TextView
        val mboundView20 = bindings[18] as TextView
        val mboundView21 = bindings[21] as TextView
        val mboundView22 = bindings[20] as TextView

        // Clearing the tags removes the binding tags that mapBindings used to find these views.
        mActionButton.setTag(null)
        mIconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mEmptyText = (bindings[14] as TextView).also { it.setTag(null) }
        mStatusText = (bindings[3] as TextView).also { it.setTag(null) }
        mScrollView = (bindings[4] as NestedScrollView).also { it.setTag(null) }
        mNameText = (bindings[7] as TextView).also { it.setTag(null) }
        mAddressText = (bindings[8] as TextView).also { it.setTag(null) }
        progressBar.setTag(null)
        mItemList.setTag(null)
        mFooterList.setTag(null)
        mGridList.setTag(null)
        mSpinner.setTag(null)
        titleView.setTag(null)
        toolbar.setTag(null)
        setRootTag(view)
        // listeners
        mCallback = ClickCallback(this, 1)
        // Queues the first full rebind; without it the click listener and layout managers are
        // never attached, because only bit 0x200 installs them.
        invalidateAll()
    }

    companion object {
        @kotlin.jvm.JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.toolbar, 15)
            put(R.id.titleBar, 16)
            put(R.id.logoView, 17)
            put(R.id.propertiesBar, 18)
            put(R.id.propertiesView, 19)
            put(R.id.editBar, 20)
            put(R.id.editView, 21)
        }
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings except the status-text one (0x280), so a
     * new model refreshes nearly every view; setVariable also routes id 16 here.
     */
    fun setViewModel(viewModel: RestaurantItemViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Does nothing unless both variables, the restaurant item and the fragment's activity are
     * present. If the session is not a peripheral terminal and its device UUID is not in the
     * device list, it opens RestaurantSettingsActivity with the restaurant id. Otherwise it builds
     * an EmployeeLoginDialog with the repository, the restaurant id and CaseFunction2(1, activity,
     * restaurant) as onSuccess.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val listModel = mListModel
        val viewModel = mViewModel
        if (viewModel != null && listModel != null) {
            val activity = listModel.activity
            val restaurantItem = viewModel.restaurantItem.value
            if (restaurantItem != null) {
                // `!!` throws if the item wraps no restaurant.
                val restaurant = restaurantItem.value!!
                if (activity != null) {
                    val session = viewModel.session
                    // Peripheral terminals and registered devices have to log in with a PIN first
                    if (!session.settings.preferences.getBoolean("isPeripheralTerminal", false)) {
                        val devices = viewModel.deviceList.value.value
                        // Comparing with `!= true` also treats a null device list as not
                        // containing this device.
                        if (devices?.any { it.device.deviceUUID == session.deviceUuid } != true) {
                            val intent = Intent(activity, RestaurantSettingsActivity::class.java)
                            intent.putExtra("restaurant_id", restaurant.id)
                            activity.startActivity(intent)
                            return
                        }
                    }
                    val uin = restaurant.id
                    val pin = CaseFunction2(1, activity, restaurant)
                    val repository = viewModel.restaurant
                    EmployeeLoginDialog(activity, repository, uin, onSuccess = pin)
                }
            }
        }
    }

    /**
     * The mask is copied and cleared under the lock, so changes that arrive during this pass set
     * fresh bits for the next one. Every block's mask combines its own bit with 0x100 and 0x200.
     * Values are computed first and written to views afterwards, in mask order.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val listModel = mListModel
        val viewModel = mViewModel

        val deviceFlags = dirtyFlags and 0x384L
        // The status text comes from the fragment, so it changes only with 0x80 or 0x200; a new
        // view model alone (0x100) leaves it unchanged.
        val statusText = if (deviceFlags != 0L && (dirtyFlags and 0x280L) != 0L) listModel?.statusText else null
        val deviceAdapter = if (deviceFlags != 0L) listModel?.deviceAdapter else null

        var imageLogoBg: String? = null
        var imageLogo: String? = null
        var localizedName: String? = null
        var address: String? = null
        if ((dirtyFlags and 0x301L) != 0L) {
            val restaurantItem = viewModel?.restaurantItem?.value
            // The observer slot ids passed here match the localFieldId cases in onFieldChange;
            // re-registering moves the observer to the current LiveData.
            updateLiveDataRegistration(0, restaurantItem)
            val restaurant = restaurantItem?.value
            if (restaurant != null) {
                imageLogoBg = restaurant.imageLogoBg
                imageLogo = restaurant.imageLogo
                localizedName = restaurant.localizedName
                address = restaurant.address
            }
        }

        val restaurantListFlags = (dirtyFlags and 0x302L) != 0L
        val restaurantListData = if (restaurantListFlags) viewModel?.restaurantList?.value else null
        val restaurantAdapter = if (restaurantListFlags) viewModel?.restaurantAdapter else null
        if (restaurantListFlags) {
            updateLiveDataRegistration(1, restaurantListData)
        }
        val restaurants = restaurantListData?.value
        // Trace: with the list flagged and its value null, !(false) gives true, so the footer and
        // title view are shown; an empty list gives false and hides both.
        val hasRestaurants = restaurantListFlags && !(restaurants?.isEmpty() ?: false)

        val deviceListData = if (deviceFlags != 0L) viewModel?.deviceList?.value else null
        if (deviceFlags != 0L) {
            updateLiveDataRegistration(2, deviceListData)
        }
        val devices = deviceListData?.value

        val profileFlags = (dirtyFlags and 0x320L) != 0L
        val session = if (profileFlags) viewModel?.session else null
        // A var, because the 0x800 block below may re-read it when this block was skipped.
        var userProfileData = if (profileFlags) viewModel?.userProfile else null
        if (profileFlags) {
            updateLiveDataRegistration(5, userProfileData)
        }
        var profile = userProfileData?.value

        var rating: Float? = null
        var showContent = false
        var showEmptyText = false
        // The mask includes the profile bit 0x20, so a profile change alone also recomputes
        // showContent and the title.
        if ((dirtyFlags and 0x328L) != 0L) {
            val ratingData = viewModel?.rating
            updateLiveDataRegistration(3, ratingData)
            rating = ratingData?.value
            val ratingValue = rating ?: 0.0f
            // Example: a rating of 2.0f sets showContent and bit 0x800, so showEmptyText is false.
            // A null rating counts as 0.0f, which sets 0x400, and with 0x8 or 0x100 dirty it makes
            // showEmptyText true.
            showContent = ratingValue == 2.0f
            // 0x800: the title needs the user's name
            dirtyFlags = dirtyFlags or if (showContent) 0x800L else 0x400L
            showEmptyText = (dirtyFlags and 0x308L) != 0L && ratingValue != 2.0f
        }

        val terminalFlags = (dirtyFlags and 0x310L) != 0L
        val terminalListData = if (terminalFlags) viewModel?.terminalList?.value else null
        val terminalAdapter = if (terminalFlags) viewModel?.terminalAdapter else null
        if (terminalFlags) {
            updateLiveDataRegistration(4, terminalListData)
        }
        val terminals = terminalListData?.value

        var canManage = false
        if ((dirtyFlags and 0x340L) != 0L) {
            val roleData = viewModel?.role?.value
            updateLiveDataRegistration(6, roleData)
            val role = roleData?.value
            // A null role or view model gives false, which hides the action button.
            canManage = role?.isAtLeast(Role.SHIFT_MANAGER) ?: false
        }

        var title: String? = null
        // Runs only when the rating block set 0x800. The profile is re-read because profileFlags
        // may be false, for example when only the rating changed.
        if ((dirtyFlags and 0x800L) != 0L) {
            if (viewModel != null) {
                userProfileData = viewModel.userProfile
            }
            updateLiveDataRegistration(5, userProfileData)
            if (userProfileData != null) {
                profile = userProfileData.value
            }
            val name = profile?.profile?.name
            title = toolbar.resources.getString(R.string.welcome_user, name)
        }
        // If the rating block ran, the title is the welcome string when content shows and the
        // empty-layout error otherwise; if it did not run, the title stays null and the toolbar is
        // left alone.
        val titleFlags = dirtyFlags and 0x328L
        if (titleFlags != 0L) {
            if (!showContent) {
                title = toolbar.resources.getString(R.string.error_empty_layout)
            }
        } else {
            title = null
        }

        // Full refresh only: attaches the click listener and two-column grids for the device and
        // terminal lists.
        if ((dirtyFlags and 0x200L) != 0L) {
            mActionButton.setOnClickListener(mCallback)
            mItemList.setLayoutManager(GridLayoutManager(mItemList.context, 2))
            mItemList.setHasFixedSize(false)
            mGridList.setLayoutManager(GridLayoutManager(mGridList.context, 2))
            mGridList.setHasFixedSize(false)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            mActionButton.setVisibleOrGone(canManage)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            mIconView.setBackgroundColorFromHex(imageLogoBg)
            mIconView.loadImage(
                imageLogo,
                null,
                null,
                null,
                null,
            )

            TextViewBindingAdapter.setText(mNameText, localizedName)
            TextViewBindingAdapter.setText(mAddressText, address)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            mEmptyText.setVisibleOrInvisible(showEmptyText)
            mScrollView.setVisibleOrInvisible(showContent)
            // The raw nullable rating is passed on, not the 0.0f default.
            bindProgress(progressBar, rating)
            mSpinner.setVisibleOrInvisible(showContent)
        }
        if ((dirtyFlags and 0x280L) != 0L) {
            TextViewBindingAdapter.setText(mStatusText, statusText)
        }
        if ((dirtyFlags and 0x384L) != 0L) {
            // Devices go into mItemList, restaurants into mFooterList and terminals into
            // mGridList, each with its adapter from the fragment or the view model.
            RecyclerViewBinder.setupRecyclerView(mItemList, devices, deviceAdapter, null, null)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            mFooterList.setVisibleOrGone(hasRestaurants)
            RecyclerViewBinder.setupRecyclerView(mFooterList, restaurants, restaurantAdapter, null, null)
            titleView.setVisibleOrGone(hasRestaurants)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            RecyclerViewBinder.setupRecyclerView(mGridList, terminals, terminalAdapter, null, null)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            val spinner = mSpinner
            // The language handler needs both profile and session; without them the spinner gets a
            // single "-" entry at index 0 with SpinnerSelectionCallback(1).
            if (profile != null && session != null) {
                Log.i("user.language", profile.toString())
                val context = spinner.context
                val languages = listOf("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438", "English")
                // A case-insensitive match on "mk"; pickIf receives index 0 paired with this flag
                // and 1 as the other index.
                val isMacedonian = profile.user.lang.equals("mk", true)
                // Macedonian is the first entry, English the second
                setupSpinner(spinner, context, languages, pickIf(Pair(isMacedonian, 0), 1),
                    LanguageChangeHandler(profile, session))
            } else {
                val context = spinner.context
                setupSpinner(spinner, context, listOf("-"), 0, SpinnerSelectionCallback(1))
            }
        }
        if (titleFlags != 0L) {
            toolbar.setTitle(title)
        }
    }

    /**
     * True while any bit, including the initial all-ones value, is waiting for executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the mask instead of ORing into it, since 0x200 alone is part of every mask in
     * executeBindings.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200
        }
        requestRebind()
    }

    /**
     * Id 14 stores the fragment and marks 0x80, and id 16 goes through setViewModel. Any other id
     * returns false, telling the caller that this binding has no such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var result = true
        if (14 == variableId) {
            this.mListModel = variable as RestaurantFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }
            notifyPropertyChanged(14)
            requestRebind()
        } else if (16 == variableId) {
            setViewModel(variable as RestaurantItemViewModel?)
        } else {
            result = false
        }
        return result
    }

    /**
     * Like the other onChange handlers, this marks its bit only for field id 0 and returns true,
     * which lets the base class schedule a rebind; any other field id returns false.
     */
    fun onChangeViewModelRestaurantItem(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    fun onChangeViewModelRating(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    fun onChangeViewModelRestaurantList(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    fun onChangeViewModelDeviceList(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    fun onChangeViewModelTerminalList(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    fun onChangeViewModelProfile(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 item, 1 restaurant list, 2
     * device list, 3 rating, 4 terminal list, 5 profile, 6 role. Slot 6 marks 0x40 inline, and
     * unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelRestaurantItem(fieldId)
            1 -> return onChangeViewModelRestaurantList(fieldId)
            2 -> return onChangeViewModelDeviceList(fieldId)
            3 -> return onChangeViewModelRating(fieldId)
            4 -> return onChangeViewModelTerminalList(fieldId)
            5 -> return onChangeViewModelProfile(fieldId)
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40
                    }
                    return true
                }
                return false
            }
        }
        return false
    }
}
