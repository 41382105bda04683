package app.sync2

import app.receipt3.ReceiptsViewModel2
import io.ktor.client.engine.cio.ConnectionFactory
import io.ktor.server.http.content.JarFileContent
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuItemPrintDisplay
import mk.ebar.management.ui.pos.ProductionOrdersActivity

class LazyInvoker(val target: Any?, val kind: Int):( () -> Any? ) {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val target = target as WSMessage
                "WS Received (Binary): " + target.id + "\t" + target.action
            }
            1 -> {
                val target = target as ProductionOrdersActivity
                target.viewModel.database
            }
            2 -> {
                val target = target as ConnectionFactory
                ConnectionFactory.a(target)
            }
            3 -> {
                val target = target as JarFileContent
                JarFileContent.b(target)
            }
            4 -> {
                val target = target as MenuItemPrintDisplay
                MenuItemPrintDisplay.receiptKeyOf(target)
            }
            else -> {
                val target = target as ReceiptsViewModel2
                target.model.getString(R.string.order_provider_service_place)
            }
        }
    }
}
