/*
 * Binds one employee row. It shows the profile picture, the profile name and the role label taken
 * from an EmployeeProfile, and reports taps on the row to an ItemEventListener. Each setter
 * records which input changed as a bit in dirtyFlags and schedules a binding pass; executeBindings
 * then refreshes only the views whose mask matches those bits. Bit 0x1 is the listener, 0x2 the
 * employee and 0x4 a full refresh. The listener and employee are read again when the row is
 * tapped, so a new listener on its own needs no view update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallback;
import app.ui.ItemEventListener;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Profile;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.Role;

public final class EmployeeProfileItemBinding extends EmployeeProfileBinding implements ClickCallback.Listener {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4, so the
     * first pass refreshes everything.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * The single click handler for the root layout; it forwards taps to _internalCallbackOnClick
     * with source id 1.
     */
    public final ClickCallback clickListener;

    public EmployeeProfileItemBinding(final DataBindingComponent _bindingComponent, final View _root) {
        // mapBindings collects the four views of the layout (the root layout plus three children)
        // into an array indexed by binding slot.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private EmployeeProfileItemBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] bindings) {
        super(_bindingComponent, _root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.setRootTag(_root);
        this.clickListener = new ClickCallback(this, 1);
        // Forces the first pass to load all views and attach the click listener.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EmployeeProfile employee = this.employee;
        RestaurantEmployee employeeData = null;
        Profile profile = null;
        Role role = null;
        String profileName = null;
        String profileImage = null;
        int roleNameResId = 0;
        // Mask 6 covers the employee bit 0x2 and the full-refresh bit 0x4. For example,
        // setEmployeeProfile leaves 0x2, and 2 & 6 = 2, so the texts and the image are reloaded.
        if ((dirtyFlags & ((6L
        ))) != 0) {
            // Each link of the employee, profile and role chain is null-checked; a missing link
            // leaves the name and picture null and the role resource id 0.
            if (employee != null) {
                // read employee.employee
                employeeData = employee.getEmployee();
                // read employee.profile
                profile = employee.getProfile();
            }
            if (employeeData != null) {
                // read employee.employee.role
                role = employeeData.getRole();
            }
            if (profile != null) {
                // read employee.profile.name
                profileName = profile.getName();
                // read employee.profile.picture
                profileImage = profile.getPicture();
            }
            if (role != null) {
                // read employee.employee.role.nameResId
                roleNameResId = role.getNameResId();
            }
        }


        if ((dirtyFlags & ((6L
        ))) != 0) {
            // Loads the picture into the avatar with a drawable resource passed as the extra image
            // argument, then sets the role text by resource id and the name text.
            ViewBindingsKt.loadImage(this.avatarImage, profileImage, AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131231246), null, null, null);
            ViewBindingsKt.setTextResource(this.roleText, roleNameResId);
            TextViewBindingAdapter.setText(this.nameText, profileName);
        }
        // Only a full refresh (0x4) attaches the click listener; a new employee (2 & 4 = 0) keeps
        // the listener already set.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags!= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so nothing reported here can dirty the binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 stores the listener and sets bit 0x1, which no mask in executeBindings includes;
        // the new listener is simply used on the next tap.
        if (4 == variableId) {
            this.viewModel = (ItemEventListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == variableId) {
            setEmployeeProfile((EmployeeProfile) variable);
            return true;
        }
        return false;
    }

    public final void setEmployeeProfile(EmployeeProfile EmployeeProfile) {
        this.employee = EmployeeProfile;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at tap time. With no listener the tap is ignored, while a null
        // employee is passed on unchanged.
        final ItemEventListener viewModel = this.viewModel;
        final EmployeeProfile employee = this.employee;

        if (viewModel != null) {
            viewModel.onItemClick(callbackArg_0, employee);
        }
    }
}
