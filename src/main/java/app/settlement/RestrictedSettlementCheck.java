/*
 * Two-argument function deciding whether settlement is restricted for a profile: it returns true
 * only when the restaurant config enables restricted employee settlement and the profile's
 * employee has a role at most Role.EMPLOYEE.
 */
package app.settlement;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.RestaurantConfigKt;
import mk.ebar.management.data.model.RestaurantEmployee;
import mk.ebar.management.data.model.Role;

public final class RestrictedSettlementCheck implements Function2 {
	@Override
	public final Object invoke(Object config, Object employeeProfile) {
		Map settings = (Map) config;
		EmployeeProfile profile = (EmployeeProfile) employeeProfile;

		boolean restrictedEmployeeSettlement = RestaurantConfigKt.restrictedEmployeeSettlement(settings);

		boolean isEmployee = false;
		RestaurantEmployee employee;
		Role role = null;

		if (profile != null) {

			if ((employee = profile.getEmployee()) == null) {
				role = null;
			}
			else role = employee.getRole();
		}
		// A null profile, employee or role counts as not an employee, so the result is then false.
		isEmployee = (role == null || !role.isAtMost(Role.EMPLOYEE)) ? false : true;

		return (restrictedEmployeeSettlement && isEmployee) ? true : false;
	}
}
