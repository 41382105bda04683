/*
 * Zero-argument function that returns the view model factory from App.AppHelper when invoked; the
 * index given at construction is stored but does not affect the result.
 */
package app.login;


import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;
import mk.ebar.management.ui.MainActivity;

public final class ScreenListSupplier implements Function0 {
    public final int index;

    public ScreenListSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same App.AppHelper.getViewModelFactory(), so the index never
        // changes the result.
        switch (index) {
            case 0:
                {
                    return App.AppHelper.getViewModelFactory();
                }
            // Any index other than 0, negative ones included, lands here instead of failing.
            default:
                {
                    return App.AppHelper.getViewModelFactory();
                }
        }
    }
}
