package app.pos

class RenamePosItemJob(
    val itemId: Long,
    val owner: PosRepository,
    val name: String,
) {
    suspend operator fun invoke() {
        // Stores the text id from getOrCreate, not the name string itself.
        owner.getDatabase().posDao().updateName(itemId, 
            owner.getDatabase().translationDao().getOrCreate(name))
    }
}
