/*
 * Binds one staff list row to an EmployeeItem and a StaffActions listener, and routes the row's
 * clicks back to that listener. Setters and LiveData change callbacks each OR a bit into
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock
 * and refreshes only the views whose inputs changed. The current user's LiveData and the
 * NFC-support LiveData are watched through registration slots 0 and 1, which onFieldChange maps
 * back to bits 0x1 and 0x2. The role toggle, the ID-code buttons and the delete button are set up
 * by comparing the row's employee with the current user.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.production.EmployeeItem
import app.production.RoleChangeDialog
import app.production.StaffActions
import app.util2.setVisibleOrGone
import callback.ClickCallback
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import mk.ebar.management.ui.views.ButtonDrawableCenter
import mk.ebar.management.ui.views.MultiStateTextButton

/**
 * Takes its views from the array filled by mapBindings: indexes 2 to 6 go to the parent's label,
 * toggle and three action buttons, and indexes 0, 1 and 7 go to the card, the root layout and the
 * delete button.
 */
class EmployeeItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemProductActionsBinding(component, view, os[4] as ButtonDrawableCenter, os[5] as ButtonDrawableCenter, os[6] as ButtonDrawableCenter, os[3] as MultiStateTextButton, os[2] as TextView),
    ClickCallback.Listener {

    /**
     * Asks mapBindings for 8 slots, matching the highest index, 7, that init reads.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, null))

    // bit flags of the bindings that still have to be evaluated
    var dirtyFlags: Long = -0x1

    // views
    val cardView: CardView
    public val rootLayout: ConstraintLayout

    val deleteButton: ImageButton

    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 is the row,
     * 2 the PIN button, 3 the pattern button, 4 the RFID button and 5 delete.
     */
    val rfidClickListener: ClickCallback
    val pinClickListener: ClickCallback
    val deleteClickListener: ClickCallback
    val patternClickListener: ClickCallback
    val itemClickListener: ClickCallback

    init {
        mButtonA.setTag(null)
        mButtonB.setTag(null)
        mButtonC.setTag(null)
        cardView = os[0] as CardView
        cardView.setTag(null)
        rootLayout = os[1] as ConstraintLayout
        rootLayout.setTag(null)
        deleteButton = os[7] as ImageButton
        deleteButton.setTag(null)
        mToggleButton.setTag(null)
        mLabel.setTag(null)
        setRootTag(view)
        rfidClickListener = ClickCallback(this, 4)
        pinClickListener = ClickCallback(this, 2)
        deleteClickListener = ClickCallback(this, 5)
        patternClickListener = ClickCallback(this, 3)
        itemClickListener = ClickCallback(this, 1)
        // Replaces the all-bits-set starting value with only the full-refresh bit 0x10, which
        // every input mask in executeBindings includes, so the first pass binds everything.
        invalidateAll()
    }

    /**
     * A click only runs its action when both the row item (mFirstModel) and the listener
     * (mSecondModel) are set; otherwise it is dropped. The button clicks pass the item's profile,
     * while the row click passes the clicked view and the whole item.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            4 -> {
                val setRfid: StaffActions? = mSecondModel
                val employeeProfileClickItem: EmployeeItem? = mFirstModel
                if (setRfid != null && employeeProfileClickItem != null) {
                    setRfid.onSetRfidClick(employeeProfileClickItem.profile)
                }
            }
            2 -> {
                val pin: StaffActions? = mSecondModel
                val employeeProfileClickItem1: EmployeeItem? = mFirstModel
                if (pin != null && employeeProfileClickItem1 != null) {
                    pin.onSetPinCodeClick(employeeProfileClickItem1.profile)
                }
            }
            5 -> {
                val delete: StaffActions? = mSecondModel
                val employeeProfileClickItem2: EmployeeItem? = mFirstModel
                if (delete != null && employeeProfileClickItem2 != null) {
                    delete.onDeleteClick(employeeProfileClickItem2.profile)
                }
            }
            3 -> {
                val setPattern: StaffActions? = mSecondModel
                val employeeProfileClickItem3: EmployeeItem? = mFirstModel
                if (setPattern != null && employeeProfileClickItem3 != null) {
                    setPattern.onSetPatternCodeClick(employeeProfileClickItem3.profile)
                }
            }
            1 -> {
                val connectEmployee: StaffActions? = mSecondModel
                val employeeProfileClickItem4: EmployeeItem? = mFirstModel
                if (connectEmployee != null && employeeProfileClickItem4 != null) {
                    connectEmployee.onItemClick(callbackArg_0, employeeProfileClickItem4)
                }
            }
        }
    }

    public override fun executeBindings() {
        var currentIsAdministrator = false
        // Reads and clears the pending bits in one locked step, so a change that arrives while
        // views are being updated sets a bit for the next pass instead of being lost.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val employeeItem: EmployeeItem? = mFirstModel
        val listener: StaffActions? = mSecondModel
        var role: Role?
        var name: String?
        var employeeProfile: EmployeeProfile?
        var employee: RestaurantEmployee?
        var alpha: Float
        // Mask 0x1d covers the current user (0x1), the item (0x4), the listener (0x8) and a full
        // refresh (0x10). The row's own name, role and alpha also need 0x14, which is a change of
        // the item or a full refresh.
        if (flags and 0x1dL != 0x0L) {
            employeeProfile = employeeItem?.profile
            if (flags and 0x14L != 0x0L) {
                val profile: Profile?
                if (employeeProfile != null) {
                    employee = employeeProfile.employee
                    profile = employeeProfile.profile
                } else {
                    employee = null
                    profile = null
                }
                role = employee?.role
                name = profile?.name
                val roleNone = role == Role.NONE
                if (flags and 0x14L != 0x0L) {
                    if (roleNone) {
                        flags = flags or 0x100L
                    } else {
                        flags = flags or 0x80L
                    }
                }
                // Rows whose role is NONE are faded to 0.8 opacity. For example, a profile with no
                // employee gives a null role, which is not NONE, so alpha stays 1.0.
                alpha = if (roleNone) 0.8f else 1.0f
            } else {
                alpha = 0f
                role = null
                name = null
                employee = null
            }
        } else {
            alpha = 0f
            role = null
            name = null
            employee = null
            employeeProfile = null
        }
        var currentRole: Role?
        var canChangeIdCodes: Boolean
        var currentProfile: EmployeeProfile?
        var isNfcSupported: Boolean?
        if (flags and 0x1fL != 0x0L) {
            if (flags and 0x1dL != 0x0L) {
                val currentUser = listener?.currentUser
                // Registering slot 0 makes later changes of currentUser call onFieldChange with
                // localFieldId 0. That sets bit 0x1 and schedules another pass.
                updateLiveDataRegistration(0, currentUser)
                currentProfile = currentUser?.value as EmployeeProfile?
                val currentEmployee: RestaurantEmployee? = currentProfile?.employee
                canChangeIdCodes = employeeProfile?.canChangeIdCodes(currentEmployee) ?: false
                currentRole = currentEmployee?.role
                // Administrator here means a role at least MANAGER. A missing listener, current
                // user or employee yields false.
                currentIsAdministrator = currentRole?.isAtLeast(Role.MANAGER) ?: false
                if (flags and 0x1dL != 0x0L) {
                    if (currentIsAdministrator) {
                        flags = flags or 0x40L
                    } else {
                        flags = flags or 0x20L
                    }
                }
            } else {
                currentIsAdministrator = false
                canChangeIdCodes = false
                currentRole = null
                currentProfile = null
            }
            // NFC support depends only on the listener, so it is re-read when bit 0x2 (its
            // LiveData changed), 0x8 or 0x10 is set.
            if (flags and 0x1aL != 0x0L) {
                val nfcSupported = listener?.isNfcSupported
                updateLiveDataRegistration(1, nfcSupported)
                isNfcSupported = nfcSupported?.value as Boolean?
            } else {
                isNfcSupported = null
            }
        } else {
            canChangeIdCodes = false
            currentProfile = null
            currentRole = null
            isNfcSupported = null
        }
        var bellow: Boolean
        // Bit 0x40 is set above only when the current user is at least MANAGER. Employee and role
        // are re-read from the profile here because they stay null when bit 0x14 was clear.
        if (flags and 0x40L != 0x0L) {
            if (employeeProfile != null) {
                employee = employeeProfile.employee
            }
            if (employee != null) {
                role = employee.role
            }
            // bellow is false when either the row's role or the current role is missing.
            bellow = currentRole?.let { role?.bellow(it) } ?: false
        } else {
            bellow = false
        }
        // After this reset, delete is enabled only for an administrator viewing a row whose role
        // passes the bellow check against their own.
        if (flags and 0x1dL == 0x0L || !currentIsAdministrator) {
            bellow = false
        }
        if (flags and 0x1dL != 0x0L) {
            // The three ID-code buttons share one enabled state: the row profile's
            // canChangeIdCodes check against the current employee. It is false when the row
            // profile is missing.
            mButtonA.setEnabled(canChangeIdCodes)
            mButtonB.setEnabled(canChangeIdCodes)
            mButtonC.setEnabled(canChangeIdCodes)
            deleteButton.setEnabled(bellow)
            // The role toggle is rebuilt only when the row, the listener and the current user are
            // all known; otherwise it keeps its previous options.
            if (employeeProfile != null && listener != null && currentProfile != null) {
                // a user may only hand out roles below their own, and never to themselves
                val options: List<Role> = if (currentProfile.employee.employeeId != employeeProfile.employee.employeeId &&
                    currentProfile.employee.role.compareTo(employeeProfile.employee.role) > 0
                ) {
                    // When the check passes for a MANAGER viewing an EMPLOYEE row, the list is
                    // NONE, EMPLOYEE, SHIFT_MANAGER and idx below becomes 1. Any other current
                    // role offers only the row's present role.
                    when (currentProfile.employee.role) {
                        Role.OWNER -> listOf(
                            Role.NONE, Role.EMPLOYEE, Role.SHIFT_MANAGER,
                            Role.MANAGER
                        )
                        Role.MANAGER -> listOf(Role.NONE, Role.EMPLOYEE, Role.SHIFT_MANAGER)
                        Role.SHIFT_MANAGER -> listOf(Role.NONE, Role.EMPLOYEE)
                        else -> listOf(employeeProfile.employee.role)
                    }
                } else {
                    listOf(employeeProfile.employee.role)
                }
                val idx: Int = options.indexOf(employeeProfile.employee.role)
                val messages: MutableList<String> = ArrayList(options.size)
                for (role in options) {
                    // Labels are resolved from each role's nameResId through the toggle's context,
                    // in the same order as options, so positions line up.
                    messages.add(mToggleButton.getContext().getString(role.nameResId))
                }
                // A role missing from options gives idx -1. The toggle then shows index 0, while
                // RoleChangeDialog still receives -1.
                mToggleButton.setOptions(if (idx >= 0) idx else 0, messages)
                mToggleButton.setOnSelectionChangeListener(
                    RoleChangeDialog(idx, mToggleButton, options, employeeProfile, listener)
                )
            }
        }
        // Click listeners are attached only on a full refresh. The callbacks read the current
        // models at click time, so later model changes need no rebinding.
        if (flags and 0x10L != 0x0L) {
            mButtonA.setOnClickListener(pinClickListener)
            mButtonB.setOnClickListener(patternClickListener)
            mButtonC.setOnClickListener(rfidClickListener)
            rootLayout.setOnClickListener(itemClickListener)
            deleteButton.setOnClickListener(deleteClickListener)
        }
        if (flags and 0x1aL != 0x0L) {
            setVisibleOrGone(mButtonC, isNfcSupported)
        }
        if (flags and 0x14L != 0x0L) {
            // Alpha is applied only on SDK 11 or later; the name label is updated on every pass
            // that includes bit 0x14.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                cardView.setAlpha(alpha)
            }
            TextViewBindingAdapter.setText(mLabel, name)
        }
    }

    /**
     * Returns true whenever any bit is still pending, including bits set after the last
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0x0L) {
                return false
            }
        }
        return true
    }

    /**
     * Drops all pending bits in favour of the full-refresh bit 0x10, then requests a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Slot 0 (current user) is handled by onChangeCurrentUser and slot 1 (NFC support) sets bit
     * 0x2. Only fieldId 0 counts as a change; anything else returns false and schedules nothing.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeCurrentUser(fieldId)
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Variable id 7 sets the row item and marks bit 0x4. Id 4 sets the listener through
     * setListener. Any other id is rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            mFirstModel = variable as EmployeeItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        if (4 == variableId) {
            setListener(variable as StaffActions?)
            return true
        }
        return false
    }

    fun onChangeCurrentUser(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 0x8, which is in the masks for the current user, the role toggle and NFC
     * visibility, so all of them are recomputed on the next pass.
     */
    fun setListener(listener: StaffActions?) {
        mSecondModel = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }
}
