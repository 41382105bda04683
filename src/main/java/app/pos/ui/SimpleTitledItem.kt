package app.pos.ui

import androidx.lifecycle.C_2

/**
 * Adds nothing of its own, so itemIdCode follows the TitledItem rule.
 */
class SimpleTitledItem(itemId: Long, title: String, enabled: C_2<Boolean>?) : TitledItem(itemId, title, enabled)
