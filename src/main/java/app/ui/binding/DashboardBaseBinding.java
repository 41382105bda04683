/*
 * Holds the views of a dashboard layout so that a subclass can bind data to them. The constructor
 * receives every view already looked up, stores each in a public final field, and passes the
 * observable slot count unchanged to ViewDataBinding. The class has no binding logic of its own.
 * mHeader and footer are the two variable fields a subclass fills and reads while binding, and
 * dataHolder is a binding object of its own rather than a plain view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.ReceiptDetailFragment;
import app.receipt.ReceiptViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mk.ebar.management.ui.views.MultiStateTextButton;
import mk.ebar.management.ui.views.NestedRecyclerView;
import mk.ebar.management.ui.views.OutlinedLayout;

public abstract class DashboardBaseBinding extends androidx.databinding.ViewDataBinding {
    public final FloatingActionButton addButton;
    public final ImageButton backBtn;
    public final View divider;
    public final ImageButton editBtn;
    public final View overlay;
    public final ImageButton deleteBtn;
    public final ImageButton shareBtn;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final View separator;
    public final ImageView avatarImg;
    public final OutlinedLayout firstOutlined;
    public final OutlinedLayout secondOutlined;
    public final MultiStateTextButton nextBtn;
    public final MultiStateTextButton prevBtn;
    public final OutlinedLayout thirdOutlined;
    public final CardView fourthCard;
    public final RecyclerView receiptList;
    public final NestedRecyclerView tableList;
    public final TextView name;
    public final TextView address;
    public final TextView phone;
    public final TextView email;
    public final View separator6;
    /**
     * A nested binding, not a view, so its variables are set through that object and not through
     * this class.
     */
    public final CustomerCountBinding dataHolder;
    public final View relLayout;

    public ReceiptViewModel mHeader;
    /**
     * Holds a fragment reference rather than a view, so the fragment stays reachable for as long
     * as this binding is reachable.
     */
    public ReceiptDetailFragment footer;

    /**
     * Views are passed by position. Several arguments share a type, such as the four CardViews,
     * the ImageButtons and the OutlinedLayouts, so swapping two of them still compiles but wires
     * the wrong view to the field.
     */
    public DashboardBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                FloatingActionButton addButton,
                                ImageButton backBtn, View divider, ImageButton editBtn,
                                View overlay, ImageButton deleteBtn, ImageButton shareBtn,
                                CardView firstCard, CardView secondCard, CardView thirdCard,
                                View separator, ImageView avatarImg,
                                OutlinedLayout firstOutlined, OutlinedLayout secondOutlined,
                                MultiStateTextButton nextBtn, MultiStateTextButton prevBtn,
                                OutlinedLayout thirdOutlined, CardView fourthCard,
                                RecyclerView receiptList, NestedRecyclerView tableList,
                                TextView name, TextView address, TextView phone, TextView email,
                                View separator6,
                                CustomerCountBinding dataHolder, View relLayout) {
        // The slot count fixes how many observers the base class can hold, so any slot id a
        // subclass registers later must stay below it.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.backBtn = backBtn;
        this.divider = divider;
        this.editBtn = editBtn;
        this.overlay = overlay;
        this.deleteBtn = deleteBtn;
        this.shareBtn = shareBtn;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.separator = separator;
        this.avatarImg = avatarImg;
        this.firstOutlined = firstOutlined;
        this.secondOutlined = secondOutlined;
        this.nextBtn = nextBtn;
        this.prevBtn = prevBtn;
        this.thirdOutlined = thirdOutlined;
        this.fourthCard = fourthCard;
        this.receiptList = receiptList;
        this.tableList = tableList;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.separator6 = separator6;
        this.dataHolder = dataHolder;
        this.relLayout = relLayout;
    }
}
