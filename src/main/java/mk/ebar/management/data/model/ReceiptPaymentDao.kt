/*
 * Room queries over payment rows: list unapplied payments, total payments of one type, mark a
 * payment applied, read credit payments through a view, and move all payments from one receipt to
 * another.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query
import app.util2.AppUtils

@Dao
interface ReceiptPaymentDao : BaseDao<ReceiptPayment> {
    /**
     * Rows with created of zero or below are skipped, as are applied ones.
     */
    @Query("SELECT * FROM ReceiptPayment WHERE receiptId=:receiptId AND applied=0 AND created>0")
    fun getNotAppliedByReceiptId(receiptId: Long): List<ReceiptPayment>

    /**
     * SUM yields null when no row matches, hence the nullable result.
     */
    @Query("SELECT SUM(amount) FROM ReceiptPayment WHERE receiptId=:receiptId AND type=:type")
    fun getCashPaid(receiptId: Long, type: ReceiptPaymentType = ReceiptPaymentType.CASH): Double?

    @Query("UPDATE ReceiptPayment SET applied=:time WHERE id=:id AND applied=0")
    fun setApplied(id: Long, time: Long = AppUtils.nowMillis())

    @Query("SELECT * FROM v_creditpayment WHERE creditReceiptId=:receiptId AND type=:type")
    fun getCreditPaymentsByReceiptId(receiptId: Long, type: ReceiptPaymentType = ReceiptPaymentType.CREDITS): List<CreditPayment>

    @Query("UPDATE ReceiptPayment SET receiptId=:toReceiptId WHERE receiptId=:fromReceiptId")
    fun transfer(fromReceiptId: Long, toReceiptId: Long)
}
