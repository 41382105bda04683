/*
 * One function object whose behaviour kind selects. owner is cast to the type that kind needs.
 */
package app.pos

import app.pos.ui.EmployeeDialogFragment
import app.receipt2.ReceiptListFragment
import app.util2.nowMillis
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos

class DeviceFilterFunction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		// True when any Pos in the list has this device's UUID.
		0 -> (p1 as List<Pos>).any { it.deviceUUID == (owner as RestaurantSyncController).deviceUuid }
		1 -> {
			val newProfile = p1 as EmployeeProfile?
			with((owner as EmployeeDialogFragment).employeeProfile) {
				if (newProfile != null) {
					// A null profile leaves the current value as it is.
					setValue(newProfile)
				}
			}
		}

		2 -> throw IllegalArgumentException("kind")
		3 -> {
			(owner as ReceiptListFragment).timestamp.postValue(nowMillis())
			Unit
		}

		else -> throw IllegalArgumentException("kind")
	}
}
