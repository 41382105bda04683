/*
 * Dialog for choosing a unit of measure for a posId, built on a SpinnerFormBinding plus two live
 * data values, one for a title and one for the chosen unit. The constructor gets a
 * RestaurantReceiptViewModel from the app factory, sets up the lazy binding and the live data, and
 * then shows itself; onCreate inflates the binding, binds the dialog into it and makes the dialog
 * its lifecycle owner.
 */
package app.pos.ui;

import android.content.Context;
import android.os.Bundle;

import app.receipt3.RestaurantReceiptViewModel;
import app.sync.BindingFactory;
import app.ui.BaseDialog;
import app.ui.binding.SpinnerFormBinding;

import java.util.List;

import mk.ebar.management.App;
import mk.ebar.management.data.model.UnitOfMeasure;

public final class UnitOfMeasureDialog extends BaseDialog {
    public final long posId;
    public final RestaurantReceiptViewModel api;
    public final kotlin.Lazy bindingLazy;
    public final androidx.lifecycle.MutableLiveData<String> titleLive;
    public final androidx.lifecycle.MutableLiveData<UnitOfMeasure> unitLive;

    public UnitOfMeasureDialog(Context context, long j) {
        super(context);
        this.posId = j;
        List<String> languages = App.supportedLanguages;
        this.api = App.AppCompanion.getViewModelFactory().create(RestaurantReceiptViewModel.class);
        this.api.getDatabase();
        BindingFactory bindingFactory = new BindingFactory(this, 1);
        // The binding is built on the first getBinding call, through BindingFactory kind 1.
        this.bindingLazy = kotlin.LazyKt.lazy(bindingFactory);
        this.titleLive = new androidx.lifecycle.MutableLiveData<>("");
        this.unitLive = new androidx.lifecycle.MutableLiveData<>(UnitOfMeasure.PIECE);
        // show() must stay last, because it triggers onCreate, which reads bindingLazy and
        // unitLive; called any earlier, those fields would still be null.
        show();
    }

    public final SpinnerFormBinding getBinding() {
        return (SpinnerFormBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        getBinding().setSelectedItem(this);
        getBinding().setLifecycleOwner(this);
        getBinding().executePendingBindings();
        // unitLive goes back to PIECE on each create; postValue delivers the value after onCreate
        // returns.
        this.unitLive.postValue(UnitOfMeasure.PIECE);
    }
}
