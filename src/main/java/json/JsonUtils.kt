package json

import mk.ebar.management.api.model.gson

/** JSON text of a value with the app's shared Gson (receipt log old/new values). */
object JsonUtils {
    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
