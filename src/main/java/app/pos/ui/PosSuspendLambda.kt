package app.pos.ui

import kotlinx.coroutines.CoroutineScope

/** Coroutine block bound to this view model; it does no work of its own. */
fun ReceiptSettingsViewModel.idleBlock(): suspend CoroutineScope.() -> Unit = { }
