/*
 * Room entity for one menu item inside a category, deleted along with its MenuCategory by cascade,
 * with name and description stored as Translation ids. Derived getters turn price and discount
 * into display text. A discount above 1 is treated as an amount in denars, and a discount from 0
 * to 1 as a fraction.
 */
package mk.ebar.management.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

import math.MathUtil

import app.util2.AppUtils

@Entity(
  foreignKeys = [
    ForeignKey(entity = MenuCategory::class, parentColumns = ["id"], childColumns = ["menuCategoryId"], onDelete = ForeignKey.CASCADE),
    ForeignKey(entity = Translation::class, parentColumns = ["id"], childColumns = ["name_id"]),
    ForeignKey(entity = Translation::class, parentColumns = ["id"], childColumns = ["descriptionId"])
  ]
)
data class MenuItem(
  @PrimaryKey
    override var id: Long = AppUtils.nextId(),
  val menuCategoryId: Long,
  @ColumnInfo(name = "name_id")
    override var name: Long,
  val displayIndex: Int,
  var descriptionId: Long,
  val image: String,
  val price: Double,
  val code: Int,
  val discount: Double,
  val active: Boolean = true,
  val webOrder: Boolean = true,
  val printable: MenuItemPrintDisplay = MenuItemPrintDisplay.DEFAULT,
  val offer: MenuItemOffer = MenuItemOffer.NONE,
  val video: String = "",
  val bulk: Double = 0.0
): DelTranslatablelIdModel() {

  /**
   * Room does not persist this field.
   */
  @Ignore var localizedNameAlt = ""

  /**
   * Whole prices print without decimals through AppUtils.toIntIfWholeChecked, followed by the
   * "ден" suffix.
   */
  val displayPrice: String
    get() = "${AppUtils.toIntIfWholeChecked(priceWithDiscount)}ден"

  // A discount above 1 is an absolute amount, otherwise a fraction of the price.
  val priceWithDiscount: Double
    get() = if (discount > 1) {
      // A price of 250 with a discount of 50 gives 200, and this branch is not rounded.
      price.minus(discount)
    } else {
      // A price of 250 with a discount of 0.2 gives MathUtil.round(200.0).
      MathUtil.round(price.times(1-discount))
    }

  val imagePath: String get() =
    if (image.isNotEmpty()) {
      // Values with a colon, or starting with "/", pass through; any other name gets the image host
      // prefix.
      if (image.contains(":") || image.startsWith("/")) image else "https://images.menuapp.example/" + image
    } else { "" }

  /**
   * BigDecimal keeps 0.15 times 100 at exactly 15 instead of a binary value just below it, and
   * toInt then truncates. An amount such as 30.5 shows as 30.
   */
  val displayDiscountVal: String get() = if (discount > 0) (
    if (discount > 1) discount else (discount.toBigDecimal() * 100.toBigDecimal()).toDouble()
  ).toInt().toString() else "0"

  /**
   * This uses the same threshold as priceWithDiscount, so a discount of exactly 1 counts as a
   * fraction and shows "%".
   */
  val displayDiscountCurrency: String get() = if (discount > 1) "ден" else "%"

}
