/*
 * Implementers receive the employee's id, name, profile and restaurant list on login. logout
 * carries no data.
 */
package app.receipt3;

import java.util.List;

import mk.ebar.management.api.model.EmployeeRestaurant;
import mk.ebar.management.data.model.UserProfile;

// Session callbacks for login and logout.
public interface SessionListener {

    void setLoggedInUser(long employeeId, String employeeName, UserProfile profile, List<EmployeeRestaurant> restaurants);

    void logout();
}
