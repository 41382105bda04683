/*
 * Runs a command, then calls the owner's scheduleNext even if the command throws.
 */
package app.concurrent

class CompletionRunnable(val command: java.lang.Runnable, val owner: EntityMapper) : java.lang.Runnable {
    override fun run() {
        try {
            command.run()
        } finally {
            owner.scheduleNext()
        }
    }
}
