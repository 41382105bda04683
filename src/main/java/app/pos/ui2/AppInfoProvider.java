/*
 * Supplies the application object: invoke reads the supported-language list, discards it, and
 * returns the instance from App.Companion.getInstance().
 */
package app.pos.ui2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppInfoProvider implements Function0 {
    @Override
    public final Object invoke() {
        List<String> list = App.supportedLanguages;
        return App.Companion.getInstance();
    }
}
