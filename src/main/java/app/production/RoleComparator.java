package app.production;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import mk.ebar.management.data.model.EmployeeProfile;

// Orders profiles by their employee's role, in descending order.
public final class RoleComparator<T> implements Comparator
{
	@Override
	public final int compare(Object o1, Object o2)
	{
		// o2's role is passed first. Swapping the arguments is what makes the order descending.
		return ComparisonsKt.compareValues(((EmployeeProfile) o2)
						.getEmployee()
						.getRole(), ((EmployeeProfile) o1)
						.getEmployee()
						.getRole());
	}
}
