/*
 * Holds per-employee preferences decoded from a JSON string, falling back to an instance with no
 * hidden groups.
 */
package mk.ebar.management.data.model

import mk.ebar.management.api.model.gson

data class EmployeeUserData(
    val hiddenGroups: List<String> = listOf()
) {
    companion object {
        /**
         * Empty input and any exception thrown while parsing both become null, which the elvis
         * replaces with a default instance, so callers never receive null.
         */
        fun parseOrDefault(data: String): EmployeeUserData {
            return try {
                if (data.isNotEmpty()) {
                    gson.fromJson(data, EmployeeUserData::class.java)
                } else{
                    null
                }
            } catch (_: Exception) {
                null
            } ?: EmployeeUserData()
        }
    }
}
