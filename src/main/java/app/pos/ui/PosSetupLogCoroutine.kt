/*
 * Logs a SETUP event for the view model's POS under this terminal, storing the current fiscal,
 * marker and Wi-Fi values as a map.
 */
package app.pos.ui

import app.collections.CollectionUtils4

class PosSetupLogCoroutine(val viewModel: PosSetupViewModel) {
    /**
     * setPos must run first, because pos is lateinit.
     */
    fun invoke() {
        viewModel.database.posEventDao().logPosEvent(viewModel.repository.terminalUuid, viewModel.pos.id, "SETUP", CollectionUtils4.mapOfPairs(Pair("fiscal", viewModel.fiscalValue.value), Pair("marker", viewModel.markerValue.value), Pair("wifiSsid", viewModel.wifiSsid.value), Pair("wifiPass", viewModel.wifiPass.value)))
    }
}
