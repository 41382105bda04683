/*
 * Defines the Room row for a point of sale: its restaurant, the order types it allows, its device,
 * its printer and sync addresses, and its feature flags. Each instance also builds a working-time
 * window that is not stored in the database. Equality checks that window in addition to the base
 * class comparison. The sync helpers all read the same syncUrl string, which syncUrlVersion splits
 * on "|" into several addresses.
 */
package mk.ebar.management.data.model

import android.net.Uri

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import org.jetbrains.annotations.NotNull

import app.pos.WorkingTime
import app.util2.AppUtils
import app.util2.getQueryParam
import app.util2.parseWssUris
import app.database.EnumConverters

import mk.ebar.management.data.model.identification.UserIdProgramAccess

@Entity(tableName = "pos")
@TypeConverters(EnumConverters::class)
data class Pos(
    @PrimaryKey override var id: Long = AppUtils.nextId(),
    val restaurantId: Long,
    @NotNull override var name: Long,
    val defaultInvoiceTitleId: Long? = null,
    val irOrderType: Boolean = true,
    val taOrderType: Boolean = true,
    val ctOrderType: Boolean = false,
    val deviceUUID: String? = null,
    val printerUrl: String? = null,   //POS Printer URL
    val active: Boolean = true,
    val fiscalPrinterUrl: String? = null,     //FP Printer URL
    val syncUrl : String? = null,
    val syncNetwork: SyncNetworkType = SyncNetworkType.WIFI_ONLY,
    val defOrderType: ReceiptOrderType = ReceiptOrderType.IN_RESTAURANT,
    val webOrders: Boolean = false,
    val tableOrders: Boolean = false,
    val memOrders: Boolean = false,
    val webMenu: Boolean = false,
    val userIdProgramAccess: UserIdProgramAccess = UserIdProgramAccess.USE_AND_RECHARGE,
) : DelTranslatablelIdModel() {
    /*Working time in this Point Of Sale*/
    @Ignore
    val workingTime = WorkingTime(
        AppUtils.previousFiveAmFromNow(),
        AppUtils.nextFiveAmFromNow()
    )

    /**
     * copy() only carries constructor properties, so localizedName from the base class has to be
     * set by hand, and the copy gets a freshly built workingTime.
     */
    fun deepCopy(): Pos {
        val pos = this.copy()
        pos.localizedName = this.localizedName
        return pos
    }

    /**
     * For two Pos instances the working-time windows must also match, so instances created at
     * different moments can compare unequal even when every column is the same.
     */
    override fun equals(other: Any?): Boolean {
        if(other is Pos) {
            return  super.equals(other) && other.workingTime == this.workingTime
        } else {
            return super.equals(other)
        }
    }

    @Deprecated("Url field can have multiple URLs. Use @syncUris instead!")
    val syncUri: Uri?
        get() = syncUrl?.let{
            try {
                // Takes the first parsed URI. Any exception, including an empty result, gives
                // null.
                it.parseWssUris()?.let{ it.toList().get(0) }
            } catch(e: Exception) {
                null
            }
        }

    val syncUris: List<Uri>?
        get() = syncUrl.parseWssUris()

    val syncUrlVersion: Int? // If @syncUrl is null then implicitly null is returned
        get() = (syncUrl
                ?.split("|")
                // keeps the non-empty entries that parse to a ws URI
                ?.mapNotNull{
                    try {
                        if (it.isNotEmpty()) Uri.parse(it)?.takeIf{ uri -> uri.scheme.equals("ws", true) } else null
                    } catch(e: Exception) {
                        null
                    }
                }
                .orEmpty())
            .mapNotNull{ it ->
                it.getQueryParam("v")?.let{ it.toIntOrNull() }
            }
            .maxOrNull()
}
