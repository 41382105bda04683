/*
 * Binds one group of tables to a row. The group's key, name and tables LiveData come from
 * TablesReceiptsGroups, and the current employee's profile LiveData comes from the handler's
 * repository. The profile decides whether the group is hidden, and that choice sets the toggle
 * icon, shows or hides the nested list, and feeds the status and subtitle counts. Setters and
 * LiveData changes set dirty bits under a lock, and executeBindings clears them and redraws only
 * the views whose masks match. A toggle click passes the group and the current profile to the
 * handler's onHideGroupClick.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.OrderViewModel;
import app.pos2.OrdersCallbacks;
import app.pos2.ReceiptsBindings;
import app.pos2.TablesReceiptsGroups;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;

import java.util.List;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.RestaurantEmployee;

public final class EmployeeGroupBinding extends EmployeeGroupBaseBinding implements ClickCallback.Listener  {

    public final RecyclerView mboundView5;
    public final ClickCallback mCallback3;

    public EmployeeGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six tagged views are gathered into an array indexed by tag number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private EmployeeGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.toggleButton.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.groupName.setTag(null);
        this.status.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // The only click source. Its id, 1, is not checked in _internalCallbackOnClick.
        mCallback3 = new ClickCallback(this, 1);
        // Sets the flags to 0x10, which every mask in executeBindings includes, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 7 is stored inline with bit 0x4. That bit is in masks 0x1f, 0x1e, 0x1d and 0x14
        // but not in 0x1a, so new group data leaves the toggle button's visibility as it was,
        // since that depends only on the profile.
        if (7 == variableId) {
            this.mGroupData = (TablesReceiptsGroups) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
        }
        else if (4 == variableId) {
            setGroupHandler((OrdersCallbacks) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setGroupHandler(OrdersCallbacks GroupHandler) {
        this.mGroupHandler = GroupHandler;
        synchronized(this) {
            // Bit 0x8 is in every mask except 0x14, so a new handler rebinds everything except the
            // group name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the group's tables and slot 1 is the profile, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupDataData(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        // Bit 0x2 is in masks 0x1e, 0x1a and 0x1f. A profile change therefore
                        // updates the icon, the list visibility, the toggle visibility and the
                        // counts, but not the list contents or the name.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeGroupDataData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is only in masks 0x1d and 0x1f, so new tables rebind the nested list and
                // the two counts.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x10, replacing any pending bits.
            mDirtyFlags = 0x10L;
        }
        requestRebindInternal();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TablesReceiptsGroups groupData = mGroupData;
        OrdersCallbacks groupHandler = mGroupHandler;
        boolean groupHidden = false;
        long profileEmployeeId = 0L;
        String groupDataGroup = null;
        boolean profileAvailable = false;
        List groupDataDataValue = null;
        Drawable toggleDrawable = null;
        boolean groupVisible = false;
        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            String groupDataKey = null;
            LiveData groupDataData = null;
            if (groupData != null) {
                groupDataKey = groupData.getKey();
                groupDataData = groupData.getTables();
            }
            // Registered even when null, which drops the observer of an earlier group's tables.
            updateLiveDataRegistration(0, groupDataData);
            OrderViewModel groupHandlerRepository = null;
            if (groupHandler != null) {
                groupHandlerRepository = groupHandler.getRepository();
            }
            if (groupDataData != null) {
                groupDataDataValue = (List) groupDataData.getValue();
            }
            LiveData groupHandlerRepositoryProfile = null;
            if (groupHandlerRepository != null) {
                groupHandlerRepositoryProfile = groupHandlerRepository.profile;
            }
            // The profile is reached through the handler. Bit 0x8 is in mask 0x1f, so replacing
            // the handler re-registers this slot with the new repository's profile.
            updateLiveDataRegistration(1, groupHandlerRepositoryProfile);
            EmployeeProfile profile = null;
            if (groupHandlerRepositoryProfile != null) {
                profile = (EmployeeProfile) groupHandlerRepositoryProfile.getValue();
            }
            RestaurantEmployee profileEmployee = null;
            if (profile != null) {
                // With no profile, groupHidden stays false, so the list is shown with the
                // non-hidden icon.
                groupHidden = profile.isGroupHidden(groupDataKey);
                profileEmployee = profile.getEmployee();
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                dirtyFlags |= groupHidden ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                toggleDrawable = AppCompatResources.getDrawable(this.toggleButton.getContext(), groupHidden ? 2131231022 : 2131230981);
                // The inverse flag drives the nested list. A hidden group collapses its tables.
                groupVisible = !groupHidden;
            }
            if (profileEmployee != null) {
                // Stays 0L when there is no profile or the profile has no employee.
                profileEmployeeId = profileEmployee.getEmployeeId();
            }
            // The toggle is shown only once a profile has loaded. Without one the user cannot hide
            // the group.
            profileAvailable = (dirtyFlags & 0x1aL) != 0 && profile != null;
            if ((dirtyFlags & 0x14L) != 0 && groupData != null) {
                groupDataGroup = groupData.getGroup();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is set only on the invalidate pass.
            this.toggleButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.toggleButton.setImageDrawable(toggleDrawable);
            ViewBindingsKt.setVisibleOrGone(this.mboundView5, groupVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.toggleButton, profileAvailable);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            ReceiptsBindings.bindReceiptsList(this.mboundView5, groupDataDataValue, groupHandler, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupDataGroup);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Both counts depend on the tables, the employee id and the hidden flag, so they run
            // under the full mask.
            ReceiptsBindings.bindEmployeeCount(this.status, groupDataDataValue, profileEmployeeId, groupHidden);
            ReceiptsBindings.bindTableCount(this.subtitle, groupDataDataValue, profileEmployeeId, groupHidden);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Nothing happens when the handler, its repository or the profile LiveData is null. The
        // profile value itself and groupData may still be null when passed on.
        OrdersCallbacks groupHandler = mGroupHandler;
        TablesReceiptsGroups groupData = mGroupData;
        if (groupHandler != null) {
            OrderViewModel groupHandlerRepository = groupHandler.getRepository();
            if (groupHandlerRepository != null) {
                LiveData profile = groupHandlerRepository.profile;
                if (profile != null) {
                    groupHandler.onHideGroupClick(callbackArg_0, groupData, (EmployeeProfile) profile.getValue());
                }
            }
        }
    }

    /**
     * All ones at first, so the first executeBindings() runs every branch.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupData.data
        flag 1 (0x2L): groupHandler.getRepository().profile
        flag 2 (0x4L): groupData
        flag 3 (0x8L): groupHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
