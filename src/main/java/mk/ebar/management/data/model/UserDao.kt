/*
 * Room data access for the user table and for customers linked to a restaurant through
 * restaurant_user. Customers are split by role: 'CUSTOMER' rows come back as IndividualCustomer
 * and 'COMMISSIONER' rows as LegalEntityCustomer. Each list or search query has a matching
 * single-row lookup that also filters by restaurant. Most lookups return LiveData, so results
 * refresh as the tables change. Writes go through BaseDao, and insertOrUpdate combines its update
 * and insert.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserDao: BaseDao<User> {
    @Transaction
    @Query("SELECT * FROM user WHERE id = :userId LIMIT 1")
    fun getByIdLiveData(userId: Long): UserProfile

    @Query("UPDATE user SET language = :lang WHERE id = :userId")
    fun setLanguage(userId: Long, lang:String)

    /**
     * The LEFT JOIN on individual_customer adds no selected columns. Users with no
     * individual_customer row still appear, sorted by name.
     */
    @Query("SELECT ru.user_id, ru.role, u.id, u.name, u.phone, u.mail, u.details FROM restaurant_user ru JOIN user u ON ru.user_id=u.id LEFT JOIN individual_customer ic ON u.id = ic.user_id WHERE ru.restaurant_id = :restaurantId AND role = 'CUSTOMER' ORDER BY name")
    fun getIndividualCustomersByRestaurantIdLiveData(restaurantId: Long): LiveData<List<IndividualCustomer>>

    /**
     * LIKE matches only what the caller passes, so any '%' wildcards must already be in query.
     * Mail must match exactly, and at most five rows come back.
     */
    @Query("SELECT ru.user_id, ru.role, u.id, u.name, u.phone, u.mail, u.details FROM restaurant_user ru JOIN user u ON ru.user_id=u.id WHERE ru.restaurant_id = :restaurantId AND role = 'CUSTOMER' AND (name LIKE :query OR phone LIKE :query OR mail=:query) LIMIT 5")
    fun searchIndividualCustomersByRestaurantIdLiveData(restaurantId: Long, query:String): LiveData<List<IndividualCustomer>>

    /** The receipt's customer, as ProfileDao reads it (callers reach it through customerDao()). */
    @Query("SELECT P.* FROM Profile P INNER JOIN Receipt R ON R.customerId = P.userId WHERE R.id = :receiptId")
    fun getCustomerByReceiptIdLiveData(receiptId: Long): LiveData<Profile?>

    /**
     * Returns a single row, not LiveData, with the non-null IndividualCustomer type. The user must
     * hold the 'CUSTOMER' role in that restaurant.
     */
    @Query("SELECT ru.user_id, ru.role, u.id, u.name, u.phone, u.mail, u.details FROM restaurant_user ru JOIN user u ON ru.user_id=u.id WHERE ru.restaurant_id = :restaurantId AND ru.user_id=:userId AND role = 'CUSTOMER' LIMIT 1")
    fun getIndividualCustomerById(restaurantId: Long, userId:Long): IndividualCustomer

    @Query("SELECT ru.user_id, ru.role, u.id, u.name, u.phone, u.mail, u.details FROM restaurant_user ru JOIN user u ON ru.user_id=u.id WHERE ru.restaurant_id = :restaurantId AND ru.user_id=:commissionerId AND role = 'COMMISSIONER' LIMIT 1")
    fun getLegalEntityCustomerById(restaurantId: Long, commissionerId:Long): LegalEntityCustomer

    @Query("SELECT ru.user_id, ru.role, u.id, u.name, u.phone, u.mail, u.details FROM restaurant_user ru JOIN user u ON ru.user_id=u.id WHERE ru.restaurant_id = :restaurantId AND role = 'COMMISSIONER' ORDER BY name")
    fun getLegalEntityCustomersByRestaurantIdLiveData(restaurantId: Long): LiveData<List<LegalEntityCustomer>>

    @Query("SELECT ru.user_id, ru.role, u.id, u.name, u.phone, u.mail, u.details FROM restaurant_user ru JOIN user u ON ru.user_id=u.id WHERE ru.restaurant_id = :restaurantId AND role = 'COMMISSIONER' AND (name LIKE :query OR phone LIKE :query OR mail=:query) LIMIT 5")
    fun searchLegalEntityCustomersByRestaurantIdLiveData(restaurantId: Long, query:String): LiveData<List<LegalEntityCustomer>>

    /**
     * updateOrIgnore returns the number of rows it changed. Zero means no row with that key
     * exists, so the item is inserted instead.
     */
    fun insertOrUpdate(item: User) {
        if(updateOrIgnore(item) == 0) insertOrIgnore(item)
    }
}
