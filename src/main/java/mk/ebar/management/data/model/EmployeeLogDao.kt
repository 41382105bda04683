/*
 * Declares the data-access contract for EmployeeLog records, adding nothing of its own beyond
 * BaseDao.
 */
package mk.ebar.management.data.model

interface EmployeeLogDao: BaseDao<EmployeeLog> {
}
