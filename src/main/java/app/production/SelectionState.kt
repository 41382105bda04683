package app.production

import androidx.lifecycle.MutableLiveData

/** A POS row's chosen default order type (its spinner's selection). */
class SelectionState : MutableLiveData<ReceiptOrderOption?>()
