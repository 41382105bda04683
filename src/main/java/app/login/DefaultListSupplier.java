package app.login;

import io.ktor.client.request.forms.FormDslKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;
import mk.ebar.management.ui.LoginActivity;

/**
 * Index 0 yields the app view model factory. Every other value, negative included, returns
 * FormDslKt.f().
 */
public final class DefaultListSupplier implements Function0 {
    public final int index;

    public DefaultListSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                int defaultCode = LoginActivity.defaultCode;
                List<String> supportedLanguages = App.supportedLanguages;
                return App.AppCompanion.getViewModelFactory();
            default:
                return FormDslKt.f();
        }
    }
}
