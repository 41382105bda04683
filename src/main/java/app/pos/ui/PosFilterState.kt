package app.pos.ui

import androidx.lifecycle.LiveData

/** Which points of sale a list shows: each POS id's flag adds it to the list or takes it out (ModelMediatorMapper kind 0). */
interface PosFilterState {
    val posFilters: Map<Long, LiveData<Boolean>>
}
