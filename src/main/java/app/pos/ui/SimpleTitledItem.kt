/*
 * A TitledItem that adds nothing and passes its arguments straight through.
 */
package app.pos.ui

import androidx.lifecycle.MutableLiveData

class SimpleTitledItem(itemId: Long, title: String, enabled: MutableLiveData<Boolean>?) : TitledItem(itemId, title, enabled)
