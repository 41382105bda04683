/*
 * Binds an inventory counter card: a title, a table of rows, three amount texts with their date
 * labels and a print button. It draws on the LiveData fields of an InventoryCounterInfo item and
 * on a print flag from a TicketPrintListener. Setting the item or the listener raises a dirty bit
 * and requests a rebind, and emissions from the seven observed sources come back through
 * onFieldChange as their own bits. executeBindings takes and clears the bits and reads each source
 * only when its mask matches, registering it again. It then writes only the affected views. Taps,
 * long-presses and print taps reach the listener through three ClickCallback ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.inventory.ui.InventoryCounterInfo;
import app.inventory.ui.TagViewsKt;
import app.inventory.ui.TicketPrintListener;
import app.orders.PriceTextFormatter;
import app.util2.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import mk.ebar.management.R;
import mk.ebar.management.data.model.InventoryCounterItem;
import mk.ebar.management.data.model.TranslatableModel;

public final class InventoryCounterCardBinding extends TableBaseBinding implements ClickCallback.Listener {
    /**
     * Lets mapBindings place the image_layout view at index 10 of its 11-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickCallback optionsCallback;
    public final ConstraintLayout rootLayout;
    public final ClickCallback itemCallback;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView openedAtText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView stockLabel;
    @NonNull
    public final TextView timeLabel;
    public final ClickCallback printCallback;
    /**
     * The -1 is replaced by the initial-bind bit 512 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image_layout, 10);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map: 0 summary→1, 1 yearMonth→2, 2 startDate→4, 3 canPrintTickets→8, 4
        // items→16, 5 endDate→32, 6 startUsage→64. These slot numbers must match the updateLiveDataRegistration(n, ...)
        // calls in executeBindings().
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) object;
                return onChangeTotal(fieldId);
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                return onChangeItems(fieldId);
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                return onChangeTime(fieldId);
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                return onChangePrintable(fieldId);
            }
            case 4: {
                LiveData liveData = (LiveData) object;
                return onChangeAmount(fieldId);
            }
            case 5: {
                LiveData liveData = (LiveData) object;
                return onChangeStock(fieldId);
            }
            case 6: {
                LiveData liveData = (LiveData) object;
                // Slot 6 is handled inline; as in the helpers, only field id 0 counts as a change,
                // and any other id falls through to false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Each helper sets one bit and returns true only for field id 0. Bit 1 feeds amountText and
     * the table rows (masks 641 and 643).
     */
    public final boolean onChangeTotal(int int1) {
        if (int1 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 feeds the table rows (mask 643).
     */
    public final boolean onChangeItems(int int1) {
        if (int1 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 feeds the date shown in stockLabel (mask 644).
     */
    public final boolean onChangeTime(int int1) {
        if (int1 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 feeds the print button's visibility (mask 776).
     */
    public final boolean onChangePrintable(int int1) {
        if (int1 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 feeds openedAtText and the visibility of openedAtText and timeLabel (mask 656).
     */
    public final boolean onChangeAmount(int int1) {
        if (int1 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 feeds stockText and the visibility of stockText and stockLabel (mask 672).
     */
    public final boolean onChangeStock(int int1) {
        if (int1 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public InventoryCounterCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: indices 0 to 9 for the bound views and index 10 for image_layout from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private InventoryCounterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In TableBaseBinding, index 9 becomes the print button, 3 the table and 2 the title. The
        // card, the root layout and the five text views come from indices 0, 1 and 4 to 8.
        super(bindingComponent, root, (ImageButton) bindings[9], (TableLayout) bindings[3], (TextView) bindings[2]);
        ImageButton imageButton = (ImageButton) bindings[9];
        LinearLayout linearLayout = (LinearLayout) bindings[10];
        this.button.setTag(null);
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.stockText = textView;
        this.stockText.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        this.openedAtText = textView2;
        this.openedAtText.setTag(null);
        TextView textView3 = (TextView) bindings[6];
        this.amountText = textView3;
        this.amountText.setTag(null);
        TextView textView4 = (TextView) bindings[7];
        this.stockLabel = textView4;
        this.stockLabel.setTag(null);
        TextView textView5 = (TextView) bindings[8];
        this.timeLabel = textView5;
        this.timeLabel.setTag(null);
        this.table.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ids 2, 1 and 3 select the options, item and print branches in _internalCallbackOnClick.
        this.optionsCallback = new ClickCallback(this, 2);
        this.itemCallback = new ClickCallback(this, 1);
        this.printCallback = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 512, so this bit alone passes all of them. It
            // forces a full rebind and attaches the three click listeners again.
            this.dirtyFlags = 512;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 7 stores the item (bit 128) and id 4 the listener (bit 256); other ids return false.
        if (7 == variableId) {
            this.item = (InventoryCounterInfo) variable;
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
            return true;
        }
        if (4 == variableId) {
            setListener((TicketPrintListener) variable);
            return true;
        }
        return false;
    }

    public final void setListener(@Nullable TicketPrintListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(4);
        requestRebindInternal();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View v) {
        // Id 1 is a row tap, 2 a long-press and 3 a print-button tap. Each branch reads the
        // listener and item at click time and passes a possibly null item. Without a listener it
        // does nothing.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    TicketPrintListener ticketPrintListener = this.listener;
                    InventoryCounterInfo inventoryCounterInfo = this.item;
                    if (ticketPrintListener != null) {
                        ticketPrintListener.onPrintClick(v, inventoryCounterInfo);
                    }
                }
            } else {
                TicketPrintListener ticketPrintListener2 = this.listener;
                InventoryCounterInfo inventoryCounterInfo2 = this.item;
                if (ticketPrintListener2 != null) {
                    ticketPrintListener2.onOptionsClick(v, inventoryCounterInfo2);
                }
            }
        } else {
            TicketPrintListener ticketPrintListener3 = this.listener;
            InventoryCounterInfo inventoryCounterInfo3 = this.item;
            if (ticketPrintListener3 != null) {
                ticketPrintListener3.onItemClick(v, inventoryCounterInfo3);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Dirty bits: 1..64 = observed live data, 128 = item, 256 = listener, 512 = initial bind.
        InventoryCounterInfo inventoryCounterInfo = this.item;
        TicketPrintListener ticketPrintListener = this.listener;
        Double totalValue;
        boolean hasTotal;
        String str;
        long itemTime;
        Double amount;
        boolean hasAmount;
        Double stock;
        boolean hasStock;
        long usageTime;
        List rows;
        // 759 is every item-derived bit (1, 2, 4, 16, 32, 64, 128) plus 512. A pass caused only by
        // the listener or the print flag skips all item work; for example, j = 256 gives 759 & 256
        // = 0.
        if ((759 & j) != 0) {
            // 643 = 512 + 128 + 2 + 1: the rows depend on both the summary and the yearMonth
            // source, so an emission from either rebuilds them.
            if ((j & 643) != 0) {
                LiveData totalLiveData;
                LiveData rowsLiveData;
                if (inventoryCounterInfo != null) {
                    totalLiveData = inventoryCounterInfo.summary;
                    rowsLiveData = inventoryCounterInfo.yearMonth;
                } else {
                    totalLiveData = null;
                    rowsLiveData = null;
                }
                // Both sources are registered again on every matching pass, so a newly set item
                // replaces the observed ones; with a null item, null is registered.
                updateLiveDataRegistration(0, totalLiveData);
                updateLiveDataRegistration(1, rowsLiveData);
                if (totalLiveData != null) {
                    totalValue = (Double) totalLiveData.getValue();
                } else {
                    totalValue = null;
                }
                List rowItems = rowsLiveData != null ? (List) rowsLiveData.getValue() : null;
                // The 641 test keeps hasTotal false when only yearMonth changed, and amountText
                // stays untouched because its own check below also uses 641. Example: j = 2
                // rebuilds the rows with the current total but skips amountText.
                hasTotal = (j & 641) != 0 && totalValue != null;
                if (inventoryCounterInfo != null) {
                    // The rows are built from the total and the yearMonth list together, and
                    // either may be null.
                    rows = InventoryCounterInfo.buildRows(this.getRoot().getContext(), totalValue, rowItems);
                } else {
                    rows = null;
                }
            } else {
                rows = null;
                totalValue = null;
                hasTotal = false;
            }
            // Only the item or initial bits (640) refresh the title, since it is a plain field and
            // is not observed.
            if ((j & 640) != 0) {
                TranslatableModel title2;
                if (inventoryCounterInfo != null) {
                    title2 = inventoryCounterInfo.title;
                } else {
                    title2 = null;
                }
                if (title2 != null) {
                    str = title2.getLocalizedName();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // startDate holds an InventoryCounterItem whose time goes to stockLabel; the time is 0
            // when there is no item or no value.
            if ((j & 644) != 0) {
                LiveData startDateLiveData;
                if (inventoryCounterInfo != null) {
                    startDateLiveData = inventoryCounterInfo.startDate;
                } else {
                    startDateLiveData = null;
                }
                updateLiveDataRegistration(2, startDateLiveData);
                InventoryCounterItem inventoryCounterItem;
                if (startDateLiveData != null) {
                    inventoryCounterItem = (InventoryCounterItem) startDateLiveData.getValue();
                } else {
                    inventoryCounterItem = null;
                }
                if (inventoryCounterItem != null) {
                    itemTime = inventoryCounterItem.getTime();
                } else {
                    itemTime = 0;
                }
            } else {
                itemTime = 0;
            }
            // The items source is read as a Double, and a non-null value makes openedAtText and
            // timeLabel visible.
            if ((j & 656) != 0) {
                LiveData itemsLiveData;
                if (inventoryCounterInfo != null) {
                    itemsLiveData = inventoryCounterInfo.items;
                } else {
                    itemsLiveData = null;
                }
                updateLiveDataRegistration(4, itemsLiveData);
                if (itemsLiveData != null) {
                    amount = (Double) itemsLiveData.getValue();
                } else {
                    amount = null;
                }
                if (amount != null) {
                    hasAmount = true;
                } else {
                    hasAmount = false;
                }
            } else {
                amount = null;
                hasAmount = false;
            }
            // The endDate source is read as a Double, and a non-null value makes stockText and
            // stockLabel visible.
            if ((j & 672) != 0) {
                LiveData endDateLiveData;
                if (inventoryCounterInfo != null) {
                    endDateLiveData = inventoryCounterInfo.endDate;
                } else {
                    endDateLiveData = null;
                }
                updateLiveDataRegistration(5, endDateLiveData);
                if (endDateLiveData != null) {
                    stock = (Double) endDateLiveData.getValue();
                } else {
                    stock = null;
                }
                if (stock != null) {
                    hasStock = true;
                } else {
                    hasStock = false;
                }
            } else {
                stock = null;
                hasStock = false;
            }
            // startUsage holds an InventoryCounterItem whose time goes to timeLabel; the time is 0
            // when it is absent.
            if ((j & 704) != 0) {
                LiveData startUsageLiveData;
                if (inventoryCounterInfo != null) {
                    startUsageLiveData = inventoryCounterInfo.startUsage;
                } else {
                    startUsageLiveData = null;
                }
                updateLiveDataRegistration(6, startUsageLiveData);
                InventoryCounterItem inventoryCounterItem2;
                if (startUsageLiveData != null) {
                    inventoryCounterItem2 = (InventoryCounterItem) startUsageLiveData.getValue();
                } else {
                    inventoryCounterItem2 = null;
                }
                if (inventoryCounterItem2 != null) {
                    usageTime = inventoryCounterItem2.getTime();
                } else {
                    usageTime = 0;
                }
            } else {
                usageTime = 0;
            }
        } else {
            itemTime = 0;
            usageTime = 0;
            rows = null;
            hasStock = false;
            amount = null;
            totalValue = null;
            str = null;
            hasTotal = false;
            hasAmount = false;
            stock = null;
        }
        // 776 = 512 + 256 + 8. The print flag comes from the listener, not the item, so it is
        // looked up again on a listener change, on an emission from its LiveData or on the initial
        // bind.
        long j5 = j & 776;
        Boolean canPrint;
        if (j5 != 0) {
            LiveData<Boolean> canPrintTickets;
            if (ticketPrintListener != null) {
                canPrintTickets = ticketPrintListener.getCanPrintTickets();
            } else {
                canPrintTickets = null;
            }
            updateLiveDataRegistration(3, canPrintTickets);
            if (canPrintTickets != null) {
                canPrint = canPrintTickets.getValue();
            } else {
                canPrint = null;
            }
        } else {
            canPrint = null;
        }
        // Listeners are attached only on the initial bind. The callbacks read the listener and
        // item when clicked, so they need no new attachment when those change.
        if ((j & 512) != 0) {
            this.button.setOnClickListener(this.printCallback);
            this.rootLayout.setOnClickListener(this.itemCallback);
            ViewBindingsKt.setLongClickListener(this.rootLayout, this.optionsCallback);
        }
        // canPrint is null when there is no listener or the LiveData holds no value yet.
        if (j5 != 0) {
            ViewBindingsKt.setVisibleOrGone(this.button, canPrint);
        }
        if ((j & 672) != 0) {
            PriceTextFormatter.setRawAmount(this.stockText, stock);
            ViewBindingsKt.setVisibleOrGone(this.stockText, hasStock);
            ViewBindingsKt.setVisibleOrGone(this.stockLabel, hasStock);
        }
        if ((j & 656) != 0) {
            PriceTextFormatter.setRawAmount(this.openedAtText, amount);
            ViewBindingsKt.setVisibleOrGone(this.openedAtText, hasAmount);
            ViewBindingsKt.setVisibleOrGone(this.timeLabel, hasAmount);
        }
        if ((641 & j) != 0) {
            PriceTextFormatter.setRawAmount(this.amountText, totalValue);
            ViewBindingsKt.setVisibleOrGone(this.amountText, hasTotal);
        }
        // stockLabel and timeLabel get their date here and their visibility above under separate
        // masks, so a date update leaves their visibility as it was.
        if ((j & 644) != 0) {
            ViewBindingsKt.setFormattedDate(this.stockLabel, itemTime);
        }
        if ((j & 704) != 0) {
            ViewBindingsKt.setFormattedDate(this.timeLabel, usageTime);
        }
        // Hands the rows built above to replaceTaggedChildren; rows is null when there is no item.
        if ((j & 643) != 0) {
            TagViewsKt.replaceTaggedChildren(this.table, rows);
        }
        if ((j & 640) != 0) {
            TextViewBindingAdapter.setText(this.title, str);
        }
    }
}
