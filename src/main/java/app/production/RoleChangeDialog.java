/*
 * Reacts to a new index picked on a role button by asking the user to confirm the role change in
 * an alert dialog. Picking the current index does nothing. Otherwise the message names the profile
 * and the new role, and the positive button hands the listener, profile and role to
 * RoleChangeClickListener. Both the negative button and cancelling set the button back to
 * currentRoleIndex.
 */
package app.production;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Role;
import mk.ebar.management.ui.views.MultiStateTextButton;

public final class RoleChangeDialog implements Function1<Integer, Unit>
{
	public final int currentRoleIndex;
	public final MultiStateTextButton button;
	public final List roles;
	public final EmployeeProfile profile;
	public final StaffActions listener;
	public RoleChangeDialog(int currentRoleIndex, MultiStateTextButton button, List roles, EmployeeProfile profile, StaffActions listener)
	{
		this.currentRoleIndex = currentRoleIndex;
		this.button = button;
		this.roles = roles;
		this.profile = profile;
		this.listener = listener;
	}

	@Override
	public final Unit invoke(final Integer index)
	{
		// A null index would throw NullPointerException on unboxing.
		int newIndex = (Integer) index;
		int currentIndex = this.currentRoleIndex;
		// An unchanged index means there is nothing to confirm, so no dialog opens.
		if (newIndex == currentIndex)
		{
			return Unit.INSTANCE;
		}

		MultiStateTextButton button = this.button;
		Context context = button.getContext();
		// newIndex must be a valid position in roles, or get throws IndexOutOfBoundsException.
		Role role = (Role) this.roles.get(newIndex);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(2132017428);
		EmployeeProfile profile = this.profile;
		// The role's display name comes from its resource id through context.getString. The
		// negative and cancel paths both pass currentIndex, so the button's earlier selection is
		// restored either way.
		builder.setMessage(context.getString(2132017429, profile.getProfile().getName(), context.getString(role.getNameResId()))).setPositiveButton(2132017420, new RoleChangeClickListener(this.listener, profile, role)).setNegativeButton(2132017411, new DismissAndSelectClickListener(button, currentIndex)).setOnCancelListener(new RestoreSelectionOnCancel(button, currentIndex)).create().show();
		return Unit.INSTANCE;
	}
}
