/*
 * Binds an IdentificationUserIdProgram to a loyalty user row. Name, address, description and
 * picture come from the program, and its active flag sets the row's alpha, the star tint and the
 * visibility of a second image. A tap on the row calls the handler's onLoyaltyUserClick and a long
 * press calls onLoyaltyUserEditClick. Both go through ClickCallback ids 1 and 2 into
 * _internalCallbackOnClick. Variables are plain fields, so rebinding happens only after
 * setVariable or invalidateAll.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.employees.ui.IdentificationListView;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;

import mk.ebar.management.data.model.identification.IdentificationUserIdProgram;

public final class LoyaltyUserItemBinding extends LoyaltyUserItemBaseBinding implements ClickCallback.Listener  {

    public final LinearLayout mboundView1;
    public final ImageView mboundView3;
    public final ImageView starIcon;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;

    public LoyaltyUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight tagged views are gathered into an array indexed by tag number.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private LoyaltyUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.pictureView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.starIcon = (ImageView) bindings[7];
        this.starIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on. 1 is the
        // tap and 2 is the long press.
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Sets the flags to 0x8, which is in both masks 0x9 and 0x8, so the first pass binds
        // content and listeners.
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
        // Bit 0x1 is in mask 0x9, so a new program redraws every content view.
        if (7 == variableId) {
            this.mUserProgram = (IdentificationUserIdProgram) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
        }
        else if (4 == variableId) {
            setClickHandler((IdentificationListView) variable);
        }
        else if (6 == variableId) {
            // the layout id is not bound in this layout
        }
        else {
            // Ids other than 7, 4 and 6 return false. Id 6 counts as accepted even though nothing
            // is stored.
            variableSet = false;
        }
        return variableSet;
    }

    public final void setClickHandler(IdentificationListView ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested in executeBindings. The handler is read only at
            // click time, so no view changes when it is replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8, replacing any pending bits.
            mDirtyFlags = 0x8L;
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
        IdentificationUserIdProgram userProgram = mUserProgram;
        String userProgramName = null;
        String userProgramDescription = null;
        String userProgramAddress = null;
        String userProgramUserPicture = null;
        boolean userProgramActive = false;
        float userProgramActiveAlpha = 0.0F;
        int userProgramActiveStarTint = 0;
        boolean userProgramActiveInv = false;
        if ((dirtyFlags & 0x9L) != 0) {
            if (userProgram != null) {
                // The description needs a Context, which is taken from the root view.
                userProgramDescription = userProgram.getDescription(this.getRoot().getContext());
                userProgramUserPicture = userProgram.getUserPicture();
                userProgramAddress = userProgram.getAddress();
                userProgramName = userProgram.getName();
                // With no program, all strings stay null and active stays false, so the row is
                // drawn as inactive.
                userProgramActive = userProgram.getActive();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (userProgramActive) {
                    dirtyFlags |= 0xa0L;
                }
                else {
                    dirtyFlags |= 0x50L;
                }
            }
            userProgramActiveInv = !userProgramActive;
            // The tint comes from one of two color resources, chosen by the active flag.
            userProgramActiveStarTint = androidx.databinding.ViewDataBinding.getColorFromResource(this.starIcon, userProgramActive ? 2131099730 : 2131099695);
            // An active program gives full opacity, 1.0. An inactive one dims the row to 0.8.
            userProgramActiveAlpha = userProgramActive ? 1.0F : 0.8F;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The same resource id is passed both as a drawable and as a plain id, next to the
            // picture URL, which may be null.
            ViewBindingsKt.loadImage(this.pictureView, userProgramUserPicture, AppCompatResources.getDrawable(this.pictureView.getContext(), 2131231196), 2131231196, null, null);
            // Driven by the inverse flag, so this image tracks the inactive state.
            ViewBindingsKt.setVisibleOrInvisible(this.mboundView3, userProgramActiveInv);
            ViewBindingsKt.setImageTint(this.starIcon, userProgramActiveStarTint);
            ViewBindingsKt.setTextIfEnabled(this.descriptionText, userProgramDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, userProgramAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userProgramName);
            // setAlpha exists only from API 11, and the check keeps older builds from calling it.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(userProgramActiveAlpha);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Both listeners never change, so they are set only on the invalidate pass. The long
            // press goes through a helper instead of a direct setter.
            this.mboundView1.setOnClickListener(mCallback1);
            ViewBindingsKt.setLongClickListener(this.mboundView1, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                IdentificationListView clickHandler = mClickHandler;
                IdentificationUserIdProgram userProgram = mUserProgram;
                // A click with no handler does nothing. The program may be null and is passed on
                // as null.
                if (clickHandler != null) {
                    clickHandler.onLoyaltyUserClick(callbackArg_0, userProgram);
                }
                break;
            }
            case 2: {
                IdentificationListView clickHandler = mClickHandler;
                IdentificationUserIdProgram userProgram = mUserProgram;
                if (clickHandler != null) {
                    clickHandler.onLoyaltyUserEditClick(callbackArg_0, userProgram);
                }
                break;
            }
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userProgram
        flag 1 (0x2L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
