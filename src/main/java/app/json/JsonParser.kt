package app.json

import app.sync2.RecordDataAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The shared Gson of the sync messages (text frames), with the compact RecordData form. */
object JsonParser {
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(RecordDataAdapter()).create()
}
