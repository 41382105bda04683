/*
 * Keeps only the messages whose seen field is null, in their original order.
 */
package app.receipts.ui

import mk.ebar.management.data.model.AppMessage

class MessageMapperFunction : Function1<List<AppMessage>, List<AppMessage>> {
    override fun invoke(source: List<AppMessage>): List<AppMessage> {
        return source.filter { it.seen == null }
    }
}
