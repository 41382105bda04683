package app.pos

import app.network.ApiClient2
import io.ktor.client.engine.okhttp.OkHttpConfig
import mk.ebar.management.data.model.InventoryCounterItem

/**
 * Kind 0 makes the OkHttp engine use the shared ApiClient2 client; any other kind picks an
 * inventory counter item from a list.
 */
class OkHttpEngineConfigurer(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val config = obj as OkHttpConfig
                config.preconfigured = ApiClient2.okHttpClient
                return Unit
            }
            else -> {
                // Latest item by time, only picked when the list holds more than one item
                val values = obj as List<InventoryCounterItem>
                // A single-item list gives null even though it has a maximum.
                return if (values.size > 1) values.maxByOrNull { it.time } else null
            }
        }
    }
}
