package app.pos

import app.tellezo.SharedStore

/** The process-wide store the sync merge rules defer their follow-up work to. */
object SharedInstances {
    @JvmField
    val sharedStore = SharedStore()
}
