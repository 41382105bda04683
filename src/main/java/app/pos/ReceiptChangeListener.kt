/*
 * Posts the float from each change callback to the receipts LiveData and ignores the other
 * arguments.
 */
package app.pos

class ReceiptChangeListener(
    private val owner: ReceiptsLiveData
) : (String, String, String, Long, Float) -> Unit {
    override fun invoke(_type: String, _id: String, _json: String, _version: Long, value: Float) {
        owner.postValue(value)
    }
}
