package app.pos.ui

import android.content.Context
import android.net.Uri
import app.pos.RestaurantSyncController

/** The device search under the name the department settings open it by. */
fun DialogWizard(context: Context, isWifiFilter: Boolean, repo: RestaurantSyncController, ownerId: Long?, callback: (Any?) -> Any?) =
    ConnectorDialog(context, isWifiFilter, repo, ownerId) { callback(it) }

/** The ticket printer's settings under the name the department settings open them by. */
fun EditConnectionDialog(context: Context, uri: Uri, callback: (Any?) -> Any?) =
    PrinterSettingsDialog2(context, uri) { callback(it) }
