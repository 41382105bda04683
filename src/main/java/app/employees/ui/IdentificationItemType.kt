package app.employees.ui

/**
 * Row kinds of the identification (ID card) screen.
 */
enum class IdentificationItemType {
    EMPLOYEE_PROFILE,
    ROLE_EMPLOYEES,
    USER_PROGRAM,
    IDENTIFICATION_USER_PROGRAM,
    IDENTIFICATION_USER_PROGRAM_CREDIT
}
