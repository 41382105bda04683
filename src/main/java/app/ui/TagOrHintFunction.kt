/*
 * Gives a value chosen by kind. Kind 0 gives a fragment's tag, or its class's simple name when the
 * tag is null. Any other kind gives the configured article search hint when it isn't empty, and
 * otherwise a localized string resource.
 */
package app.ui

import androidx.fragment.app.Fragment
import mk.ebar.management.App
import mk.ebar.management.data.model.RestaurantConfigTxt
import mk.ebar.management.data.model.RestaurantConfigTxtType

internal class TagOrHintFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?) = when (kind) {
        0 -> (value as Fragment).run { tag ?: this::class.java.simpleName }
        else -> (value as Map<RestaurantConfigTxtType, RestaurantConfigTxt?>)[RestaurantConfigTxtType.APP_ARTICLE_SEARCH_HINT]?.value?.takeIf { it.isNotEmpty() }
            ?: App.localeContext.getString(2132017258)
    }
}
