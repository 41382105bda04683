package app.pos

class DelayedCallJob(private val store: PosRepository, private val id: Long) {

    /**
     * Hands the stored id to the repository's job queue for processing.
     */
    suspend fun run() {
        store.jobs.process(id)
    }
}
