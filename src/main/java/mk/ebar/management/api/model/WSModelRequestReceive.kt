package mk.ebar.management.api.model

import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

data class WSModelRequestReceive(
    val id: Long,
    val cmd: String,
    val params: Map<String, JsonElement>
) {
    // Serializes the parameter back to JSON text and parses it into the requested type
    inline fun <reified T> get(paramName: String): T =
        gson.fromJson(gson.toJson(params[paramName]), object : TypeToken<T>() {}.type)

    /**
     * Returns null when the parameter is absent or its JSON does not match T; other Gson errors
     * still propagate.
     */
    inline fun <reified T> getOrNull(paramName: String): T? =
        try {
            gson.fromJson<T?>(params[paramName], object : TypeToken<T>() {}.type)
        } catch (e: JsonSyntaxException) {
            null
        }
}
