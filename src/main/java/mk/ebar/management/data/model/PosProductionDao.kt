/*
 * Assigns production departments to a POS and reads them back, either per production category or
 * for the whole POS. setCategoryProductionDepartment replaces a category's assignment: it deletes
 * the category's other departments for that POS, then inserts the chosen one.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PosProductionDao: BaseDao<PosProduction> {
    /**
     * Example: for posId 5, category 2 and department 7, the POS 5 rows for the other category-2
     * departments are deleted, then (5, 7) is inserted. A department id of 0 or below only clears
     * the category. The transaction keeps the delete and the insert together.
     */
    @Transaction
    fun setCategoryProductionDepartment(posId: Long, productionCategoryId: Long, productionDepartmentId: Long) {
        removeCategoryProductionDepartment(posId, productionCategoryId, productionDepartmentId)
        if (productionDepartmentId>0L)
            addCategoryProductionDepartment(posId, productionDepartmentId)
    }
    @Query("""
        INSERT INTO PosProduction (posId, productionDepartmentId)
        VALUES (:posId,:productionDepartmentId)""")
    fun addCategoryProductionDepartment(posId: Long, productionDepartmentId: Long)

    /**
     * The subquery picks the category's departments by productionCategoryId and leaves out
     * exceptDepartmentId.
     */
    @Query("""
        DELETE FROM PosProduction
        WHERE posId=:posId
        AND productionDepartmentId IN (
          SELECT id FROM ProductionDepartment
          WHERE productionCategoryId=:productionCategoryId
          AND id<>:exceptDepartmentId
        );
        """)
    fun removeCategoryProductionDepartment(posId: Long, productionCategoryId: Long, exceptDepartmentId: Long)

    @Query("""
        SELECT pd.*
        FROM ProductionDepartment pd
        JOIN PosProduction pp ON pp.productionDepartmentId=pd.id
        WHERE pp.posId=:posId
        AND pd.productionCategoryId=:productionCategoryId
        ;
        """)
    fun getProductionDepartments(posId: Long, productionCategoryId: Long): ProductionDepartment?
    @Query("""
        SELECT pd.*
        FROM ProductionDepartment pd
        JOIN PosProduction pp ON pp.productionDepartmentId=pd.id
        WHERE pp.posId=:posId
        ;
        """)
    fun getProductionDepartmentsByPosId(posId: Long): List<ProductionDepartment>
    @Query("""
        SELECT * FROM PosProduction WHERE posId=:posId
    """)
    fun getByPosIdLiveData(posId: Long): LiveData<List<PosProduction>>
}
