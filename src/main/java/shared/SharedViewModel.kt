package shared

import androidx.lifecycle.ViewModel

/** The POS screen's activity-scoped view model that its fragments may share. */
class SharedViewModel : ViewModel()
