/*
 * Contract for a model that holds a numeric name id and accepts the localized text for that name.
 */
package mk.ebar.management.data.model

interface Localizable {
  val nameId: Long

  fun setLocalizedName(value: String)
}
