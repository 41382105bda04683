/*
 * Declares shift data access only through BaseDao, adding no Shift-specific queries.
 */
package mk.ebar.management.data.model

interface ShiftDao : BaseDao<Shift>
