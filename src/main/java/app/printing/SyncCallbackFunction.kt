package app.printing

import android.util.Log
import io.ktor.server.auth.g
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.routing.Route
import io.netty.bootstrap.ServerBootstrap
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.ReceiptOrder

class SyncCallbackFunction(
    val kind : Int,
   ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = p1 as List<*>
                Log.i(
                    "BackgroundSyncService",
                    list.joinToString(transform = PosMapperFunction(0) as (Any?) -> CharSequence)
                )
                Unit
            }
            1 -> {
                // A null list yields an empty list, and orders without items get an empty item
                // list instead of null.
                val list = p1 as List<Order>?
                list?.map { ReceiptOrder(it, it.items ?: emptyList()) } ?: emptyList()
            }
            2 -> g(p1 as Route)
            else -> NettyApplicationEngine.Configuration.a(p1 as ServerBootstrap)
        }
    }
}
