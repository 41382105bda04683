/*
 * A restaurant's identification program: its type, name translation id, active window, enabled
 * flag and a JSON config string. The discount is read by parsing that config with Gson into a
 * MembershipConfig, and written by serializing a new one into a copy. getDescription turns the
 * type into a display label, and only MEMBERSHIP uses the parsed discount. The top-level factory
 * and copy overload map the identification screens' parameter names onto the constructor, and the
 * overload also stamps the update time.
 */
package mk.ebar.management.data.model.identification

import android.content.Context
import com.google.gson.reflect.TypeToken
import math.MathUtil
import mk.ebar.management.R
import mk.ebar.management.api.model.gson
import mk.ebar.management.data.model.DelTranslatablelIdModel
import app.util2.nextId
import app.util2.nowMillis
import java.io.StringReader

data class UserIdProgram(
    override var id: Long = nextId(),
    val restaurantId: Long,
    override var name: Long,
    val slug: String? = null,
    val type: UserIdProgramType,
    val startTime: Long = 0L,
    val endTime: Long = 4102441200000L,
    val enabled: Boolean = false,
    val config: String = "",
    val createdById: Long? = null,
    val updatedById: Long? = null,
    val created: Long = nowMillis(),
    val updated: Long = nowMillis(),
    val seen: Long? = null
) : DelTranslatablelIdModel() {

    // Parses the JSON config; null when it is blank or cannot be parsed.
    fun getConfigDiscount(): MembershipConfig? {
        return try {
            if (!config.isNullOrBlank()) gson.fromJson(
                StringReader(config),
                TypeToken.get(MembershipConfig::class.java)
            ) as MembershipConfig? else null
        } catch (e: Exception) {
            null
        }
    }

    fun getDefaultConfigDiscount(): Double? {
        return getConfigDiscount()?.discount
    }
    val defaultConfigDiscount: Double? @JvmName("defaultConfigDiscountValue") get() = getDefaultConfigDiscount()

    fun getDescription(context: Context): String {
        return when (type) {
            // The discount is a fraction, so 0.15 becomes 15.0, is rounded by MathUtil.roundToInt
            // to 15 and is formatted into discount_d; a missing config or discount shows "n/a".
            UserIdProgramType.MEMBERSHIP -> getConfigDiscount()?.discount?.let { 100 * it }
                ?.let { MathUtil.roundToInt(it).let { str -> context.getString(R.string.discount_d, str) } }
                ?: "n/a"

            UserIdProgramType.EMPLOYEE -> context.getString(R.string.employee)
            UserIdProgramType.CREDIT -> context.getString(R.string.credit_card)
            UserIdProgramType.LOYALTY -> context.getString(R.string.loyalty)
        }
    }

    /**
     * The new config holds only the discount, so anything else in the previous config string is
     * not carried over.
     */
    fun withDefaultConfigDiscount(discount: Double): UserIdProgram {
        val config = gson.toJson(MembershipConfig(discount))
        // The id and the updated timestamp stay as they were.
        return copy(config = config)
    }
}

/** A program under the names the identification screens use: the name's translation id, enabled as active. */
fun UserIdProgram(
    restaurantId: Long = 0L,
    storeId: Long = restaurantId,
    nameTranslationId: Long,
    type: UserIdProgramType,
    active: Boolean,
    createdByEmployeeId: Long?,
    updatedByEmployeeId: Long?,
) = UserIdProgram(restaurantId = storeId, name = nameTranslationId, type = type, enabled = active,
    createdById = createdByEmployeeId, updatedById = updatedByEmployeeId)

/**
 * Unlike the plain data-class copy, this overload also resets updated to the current time.
 */
fun UserIdProgram.copy(nameTranslationId: Long, type: UserIdProgramType, updatedByEmployeeId: Long?) =
    copy(name = nameTranslationId, type = type, updatedById = updatedByEmployeeId, updated = nowMillis())
