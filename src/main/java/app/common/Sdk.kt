package app.common

import app.logging.EventHubHolder
import app.logging.Logger2

/** Gives a class the sync engine's logger (GraphQueryBuilder's companion). */
interface Sdk {
    companion object {
        @JvmStatic
        fun getLogger(): Logger2 = EventHubHolder.defaultLogger()
    }
}

fun Logger2.w(message: () -> String) = warn(">", message)
