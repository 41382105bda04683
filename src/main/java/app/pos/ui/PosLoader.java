/*
 * Callback that takes a loaded Pos, stores it on PosSetupViewModel and fills the view model's live
 * data from it, including Wi-Fi credentials read from the Pos sync URI. A null Pos raises an
 * exception that names the requested id, rethrown unchecked through sneakyThrow.
 */
package app.pos.ui;

import android.content.Context;
import android.net.Uri;

import app.util2.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.Pos;

public final class PosLoader implements Function1 {
    public final PosSetupViewModel owner;
    public final long id;
    public final Context context;

    public PosLoader(PosSetupViewModel posSetupViewModel, long id, Context context) {
        this.owner = posSetupViewModel;
        this.id = id;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PosSetupViewModel posSetupViewModel = this.owner;
        try {
            Pos pos = (Pos) obj;
            if (pos != null) {
                posSetupViewModel.pos = pos;
                // The mapping follows the getters, not the live data names: fiscal value gets the
                // fiscal printer URL, marker value the printer URL and extra value the localized
                // name; setValue means this must run on the main thread.
                posSetupViewModel.getFiscalValue().setValue(pos.getFiscalPrinterUrl());
                posSetupViewModel.getMarkerValue().setValue(pos.getPrinterUrl());
                posSetupViewModel.getExtraValue().setValue(pos.getLocalizedName());
                Uri syncUri = pos.getSyncUri();
                androidx.lifecycle.MutableLiveData ssidLiveData = posSetupViewModel.getWifiSsid();
                String ssid;
                // The ssid comes from the sync URI's ssid query parameter; if there is no URI or
                // no such parameter, it falls back to AppUtilsKt.getWifiSsid with the stored
                // context.
                if (syncUri == null || (ssid = AppUtilsKt.getQueryParam(syncUri, "ssid")) == null) {
                    ssid = AppUtilsKt.getWifiSsid(this.context);
                }
                ssidLiveData.setValue(ssid);
                androidx.lifecycle.MutableLiveData passLiveData = posSetupViewModel.getWifiPass();
                String password;
                // The password has no device fallback: a missing URI or a missing pass parameter
                // leaves it as the empty string.
                if (syncUri == null || (password = AppUtilsKt.getQueryParam(syncUri, "pass")) == null) {
                    password = "";
                }
                passLiveData.setValue(password);
                return Unit.INSTANCE;
            }
            throw new Exception("Pos " + this.id + " doesn't exist");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
