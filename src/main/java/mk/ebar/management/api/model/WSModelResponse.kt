/*
 * Holds one server message: parse reads whole JSON text into this class, and getData converts its
 * data element into whatever type the caller names.
 */
package mk.ebar.management.api.model

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

data class WSModelResponse(
    val id: Int,
    val cmd: String,
    val data: JsonElement,
    val grp: String?,
    val grpId: Long?
) {
    inline fun <reified T> getData(): T =
        gson.fromJson(data, object : TypeToken<T>() {}.type)


    companion object {
        fun parse(data: String): WSModelResponse =
            gson.fromJson(data, WSModelResponse::class.java)
    }
}
