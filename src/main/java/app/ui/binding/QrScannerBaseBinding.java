/*
 * Abstract holder for the QR scanner screen's button and CodeScannerView, with an activity field
 * that a subclass sets through the abstract setActivity. It reserves two observable slots. Both
 * inflate overloads build the activity_register_table_code layout through inflateInternal with no
 * binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.budiyev.android.codescanner.CodeScannerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.ui.qr.QRScannerActivity;

public abstract class QrScannerBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final Button button;
    public QRScannerActivity activity;
    public final CodeScannerView scannerView;

    public abstract void setActivity(QRScannerActivity qRScannerActivity);

    public QrScannerBaseBinding(DataBindingComponent bindingComponent, View root, Button button2, CodeScannerView scannerView2) {
        super(bindingComponent, root, 2);
        this.button = button2;
        this.scannerView = scannerView2;
    }

    public static QrScannerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.activity_register_table_code, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static QrScannerBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
