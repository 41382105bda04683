package app.pos.ui

import android.net.Uri

// Whether the URI uses one of the device connection schemes.
fun isDeviceScheme(flowItemUri: Uri) = flowItemUri.scheme?.lowercase()
    .let {
        // The scheme is compared in lower case. A URI with no scheme gives null, which matches no
        // entry.
        it in ("tcp,ble,bt,usb,null"
            .split(',')
            .toSet())
    }
