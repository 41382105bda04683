/*
 * Kinds of restaurant text setting, stored by constant name; every constant here keeps an empty
 * defaultValue.
 */
package mk.ebar.management.data.model

enum class RestaurantConfigTxtType(
        val defaultValue: String = "",
) {

        NULL(),
        INVOICE_FOOTER(),
        APP_ARTICLE_SEARCH_HINT()

}
