/*
 * Builds the flat row list for the identification screen from program and identification lists in
 * two sections: employees grouped by role, then each non-employee program with its own users.
 * Identifications are first bucketed by program type; the EMPLOYEE bucket feeds the role section,
 * while the other buckets are filtered per program id. Both inputs must be non-null to get rows,
 * and a null in either yields an empty list. Only kind 0 is handled.
 */
package app.employees.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collections.CollectionAdditions;
import app.collections.CollectionSizes;
import app.collections.ListFactory;
import app.collections.ListOperations;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.Role;
import mk.ebar.management.data.model.identification.EmployeeUser;
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram;
import mk.ebar.management.data.model.identification.UserIdProgram;
import mk.ebar.management.data.model.identification.UserIdProgramType;
import mk.ebar.management.data.model.identification.UserIdentification;

/**
 * Kind 0 turns programs and identifications into one flat list of typed items.
 */
public final class UserProgramGrouper implements Function2 {
    /**
     * Selects the behaviour of invoke; 0 is the only value that produces a result, and anything
     * else throws.
     */
    public final int kind;

    public UserProgramGrouper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // The casts are unchecked: first must hold UserIdProgram elements and second
                // UserIdentification elements, or the loops below fail with ClassCastException.
                List<UserIdProgram> programs = (List) first;
                List<UserIdentification> identifications = (List) second;
                List result;
                if (identifications != null) {
                    // identifications grouped by program type
                    Map byType = new LinkedHashMap();
                    for (UserIdentification identification : identifications) {
                        UserIdProgramType identificationType = identification.getType();
                        Object group = byType.get(identificationType);
                        if (group == null) {
                            group = new ArrayList();
                            byType.put(identificationType, group);
                        }
                        ((List) group).add(identification);
                    }
                    // A null program list yields no rows, even when identifications were bucketed.
                    if (programs == null) {
                        result = EmptyList.INSTANCE;
                    } else {
                        // Employees come from identifications of type EMPLOYEE, not from programs,
                        // and with no such bucket the employee section is empty.
                        List employeeGroup = (List) byType.get(UserIdProgramType.EMPLOYEE);
                        Collection employeeItems;
                        if (employeeGroup != null) {
                            ArrayList employees = new ArrayList();
                            for (Object element : employeeGroup) {
                                // Only EmployeeUser instances in that bucket become rows; other
                                // identification objects of type EMPLOYEE are dropped.
                                if (element instanceof EmployeeUser) {
                                    employees.add(element);
                                }
                            }
                            // employees grouped by role
                            Map byRole = new LinkedHashMap();
                            // Roles keep the order in which their first employee occurs, because
                            // the map is a LinkedHashMap. For example, employees with roles A, B,
                            // A give two groups: A with two users, then B.
                            for (Object element : employees) {
                                Role role = ((EmployeeUser) element).getRole();
                                Object group = byRole.get(role);
                                if (group == null) {
                                    group = new ArrayList();
                                    byRole.put(role, group);
                                }
                                ((List) group).add(element);
                            }
                            employeeItems = new ArrayList();
                            for (Map.Entry entry : (Set<Map.Entry>) byRole.entrySet()) {
                                // Each role contributes one ROLE_EMPLOYEES item wrapping the role,
                                // plus one EMPLOYEE_PROFILE item per employee in that role.
                                UserIdentificationView acceptItemsAction = new UserIdentificationView(IdentificationItemType.ROLE_EMPLOYEES, new RoleEmployeesItem((Role) entry.getKey()));
                                Iterable<EmployeeUser> roleEmployees = (Iterable) entry.getValue();
                                ArrayList profileItems = new ArrayList(CollectionSizes.sizeOrDefault(roleEmployees, 10));
                                for (EmployeeUser employeeUser : roleEmployees) {
                                    profileItems.add(new UserIdentificationView(IdentificationItemType.EMPLOYEE_PROFILE, employeeUser));
                                }
                                // The role item and its profile items are joined with
                                // ListOperations.plus, and the result is added to employeeItems
                                // role by role.
                                CollectionAdditions.addAll(ListOperations.plus(profileItems, (Collection) ListFactory.listOf(acceptItemsAction)), employeeItems);
                            }
                        } else {
                            employeeItems = EmptyList.INSTANCE;
                        }
                        // Programs of type EMPLOYEE are left out here because their users already
                        // appear in the role section.
                        ArrayList otherPrograms = new ArrayList();
                        for (Object element : programs) {
                            if (((UserIdProgram) element).getType() != UserIdProgramType.EMPLOYEE) {
                                otherPrograms.add(element);
                            }
                        }
                        // The remaining programs are ordered by
                        // IdentificationViewModel.ProgramTypeComparator before rows are built, so
                        // this section follows that comparator rather than the input order.
                        Iterable<UserIdProgram> sortedPrograms = (Iterable) ListOperations.sortedWith(otherPrograms, new IdentificationViewModel.ProgramTypeComparator<>());
                        ArrayList programItems = new ArrayList();
                        for (UserIdProgram userIdProgram : sortedPrograms) {
                            // Every program gets a USER_PROGRAM header wrapping it, whether or not
                            // it has users.
                            UserIdentificationView headerItem = new UserIdentificationView(IdentificationItemType.USER_PROGRAM, new UserProgramHeaderItem(userIdProgram));
                            UserIdProgramType type = userIdProgram.getType();
                            IdentificationItemType itemType;
                            // CREDIT programs tag their user rows with the credit item type, and
                            // every other type uses the generic IDENTIFICATION_USER_PROGRAM type.
                            switch (type) {
                                case CREDIT:
                                    itemType = IdentificationItemType.IDENTIFICATION_USER_PROGRAM_CREDIT;
                                    break;
                                default:
                                    itemType = IdentificationItemType.IDENTIFICATION_USER_PROGRAM;
                                    break;
                            }
                            // Users are looked up in the bucket for the program's type, then
                            // narrowed twice: first to IdentificationUserIdProgram instances, then
                            // to those whose userIdProgramId equals this program's id.
                            List typeGroup = (List) byType.get(userIdProgram.getType());
                            ArrayList programUsers;
                            if (typeGroup != null) {
                                programUsers = new ArrayList();
                                for (Object element : typeGroup) {
                                    if (element instanceof IdentificationUserIdProgram) {
                                        programUsers.add(element);
                                    }
                                }
                            } else {
                                programUsers = null;
                            }
                            List userItems;
                            if (programUsers != null) {
                                ArrayList matching = new ArrayList();
                                for (Object element : programUsers) {
                                    // The id check separates programs that share a type. For
                                    // example, with two programs of one type, ids 4 and 7, a user
                                    // whose userIdProgramId is 7 appears only under program 7.
                                    if (((IdentificationUserIdProgram) element).getUserIdProgramId() == userIdProgram.getId()) {
                                        matching.add(element);
                                    }
                                }
                                ArrayList mappedItems = new ArrayList(CollectionSizes.sizeOrDefault(matching, 10));
                                userItems = mappedItems;
                                for (IdentificationUserIdProgram identificationUserIdProgram : (ArrayList<IdentificationUserIdProgram>) matching) {
                                    mappedItems.add(new UserIdentificationView(itemType, identificationUserIdProgram));
                                }
                            } else {
                                // No bucket for this type means no user rows, which for a CREDIT
                                // program leads to the placeholder below.
                                userItems = EmptyList.INSTANCE;
                            }
                            UserIdProgramType programType = userIdProgram.getType();
                            List extraItems;
                            switch (programType) {
                                case CREDIT:
                                    // a credit program without users still shows one empty entry
                                    if (userItems.isEmpty()) {
                                        // The placeholder is built with 0L and the program id and
                                        // has the program attached, giving a credit program with
                                        // no matching users one row. A non-credit program without
                                        // users shows only its header.
                                        IdentificationUserIdProgram emptyUser = new IdentificationUserIdProgram(0L, userIdProgram.getId());
                                        emptyUser.setUserIdProgram(userIdProgram);
                                        extraItems = ListFactory.listOf(new UserIdentificationView(itemType, emptyUser));
                                        break;
                                    }
                                    extraItems = EmptyList.INSTANCE;
                                    break;
                                default:
                                    extraItems = EmptyList.INSTANCE;
                                    break;
                            }
                            // The header, the user rows and any placeholder are combined with
                            // ListOperations.plus and added to programItems, one program after
                            // another in sorted order.
                            Collection header = (Collection) ListFactory.listOf(headerItem);
                            ArrayList withHeader = ListOperations.plus((Iterable) userItems, header);
                            CollectionAdditions.addAll(ListOperations.plus((Iterable) extraItems, withHeader), programItems);
                        }
                        // The employee section and the program section are joined into the final
                        // list.
                        result = ListOperations.plus((Iterable) employeeItems, programItems);
                    }
                } else {
                    // A null identification list yields no rows, even if programs were given.
                    result = EmptyList.INSTANCE;
                }
                return result;
            }
            default:
                // The exception message carries the offending kind value.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
