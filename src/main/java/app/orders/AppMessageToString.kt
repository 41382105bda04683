/*
 * Wraps AppMessage.toString as a function object that maps a message to text.
 */
package app.orders

import mk.ebar.management.data.model.AppMessage

class AppMessageToString : (AppMessage) -> String {
    override fun invoke(message: AppMessage): String {
        return message.toString()
    }
}
