/*
 * Gives each order provider type a display kind that carries a drawable icon. STAFF has no
 * OrderProviderType source, so from never returns it.
 */
package mk.ebar.management.data.model

import androidx.annotation.DrawableRes
import mk.ebar.management.R

enum class DerivedOrderProviderType(@DrawableRes val iconResId: Int) {
    STAFF(R.drawable.ic_person_24),
    TAKE_AWAY(R.drawable.ic_outlined_take_away_24),
    WEB(R.drawable.ic_baseline_language_24),
    QR(R.drawable.ic_qr_code_24),
    RESERVATION(R.drawable.ic_baseline_book_online_24),
    PROMOTION(R.drawable.ic_baseline_stars_24),
    CREDIT(R.drawable.ic_credit_24),
    POS_TRANSFER(R.drawable.ic_transfer_24);

    companion object {
        /**
         * With no else branch, every OrderProviderType value needs a case here. REGULAR becomes
         * TAKE_AWAY and TRANSFER becomes POS_TRANSFER.
         */
        fun from(type: OrderProviderType) = when (type) {
            OrderProviderType.REGULAR -> TAKE_AWAY
            OrderProviderType.WEB -> WEB
            OrderProviderType.QR -> QR
            OrderProviderType.RESERVATION -> RESERVATION
            OrderProviderType.PROMOTION -> PROMOTION
            OrderProviderType.CREDIT -> CREDIT
            OrderProviderType.TRANSFER -> POS_TRANSFER
        }
    }
}
