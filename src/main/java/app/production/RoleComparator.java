package app.production;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import mk.ebar.management.data.model.EmployeeProfile;

// Orders profiles by their employee's role, in descending order.
public final class RoleComparator<T> implements Comparator
{
	@Override
	public final int compare(Object obj, Object obj2)
	{
		// obj2's role is passed first. Swapping the arguments is what makes the order descending.
		return ComparisonsKt.compareValues(((EmployeeProfile) obj2)
						.getEmployee()
						.getRole(), ((EmployeeProfile) obj)
						.getEmployee()
						.getRole());
	}
}
