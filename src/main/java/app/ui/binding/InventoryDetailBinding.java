/*
 * Binds an InventoryCounterInfo item and a TicketPrintListener to an inventory card. The item's
 * LiveData values fill a title, a table of rows, two amounts with their counter times and a total,
 * and the listener's canPrintTickets LiveData drives the print button's visibility. Each change
 * becomes a bit in dirtyFlags: setVariable() and setListener() set the item and listener bits,
 * LiveData changes reach onFieldChange() as one bit per local field, and invalidateAll() sets
 * 0x200. executeBindings() then takes the mask, re-reads only the sources whose bits are set and
 * writes only the views they feed. Card clicks, long clicks and print clicks go back to the
 * listener with the current item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.inventory.ui.InventoryCounterInfo;
import app.inventory.ui.TagViewsKt;
import app.inventory.ui.TicketPrintListener;
import app.orders.PriceTextFormatter;
import app.util2.ViewBindingsKt;
import callback.ClickCallback;
import mk.ebar.management.data.model.InventoryCounterItem;
import mk.ebar.management.data.model.TranslatableModel;

public final class InventoryDetailBinding extends TableBaseBinding implements ClickCallback.Listener {
    /**
     * mapBindings() collects views into an 11-slot array; this table puts the view with the listed
     * id at index 10, and the constructor reads indices 0 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then narrows it to 0x200.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootView0;
    public final TextView nameView;
    public final TextView valueView;
    public final TextView totalView;
    public final TextView timeView;
    public final TextView dateView;
    /**
     * The three callbacks are built with this as listener and ids 2, 3 and 1, which are the case
     * labels _internalCallbackOnClick() switches on.
     */
    public final ClickCallback longClickListener;
    public final ClickCallback printClickListener;
    public final ClickCallback rootClickListener;

    static {
        // view id -> index in the bindings array
        sViewsWithIds.put(2131427804, 10);
    }

    public InventoryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The view tree is walked once by mapBindings() into an 11-slot array before the private
        // constructor casts its entries.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private InventoryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices 9, 3 and 2 become the inherited button, table and title handles, so the array
        // order must keep those positions.
        super(bindingComponent, view, (ImageButton) bindings[9], (TableLayout) bindings[3], (TextView) bindings[2]);
        // Clearing each bound view's tag removes the layout's binding marker, and setRootTag()
        // later tags the root with this binding.
        this.button.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.rootView0 = (ConstraintLayout) bindings[1];
        this.rootView0.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.valueView = (TextView) bindings[5];
        this.valueView.setTag(null);
        this.totalView = (TextView) bindings[6];
        this.totalView.setTag(null);
        this.timeView = (TextView) bindings[7];
        this.timeView.setTag(null);
        this.dateView = (TextView) bindings[8];
        this.dateView.setTag(null);
        this.table.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // The listeners are created once here but attached only in a pass that sees bit 0x200.
        this.longClickListener = new ClickCallback(this, 2);
        this.printClickListener = new ClickCallback(this, 3);
        this.rootClickListener = new ClickCallback(this, 1);
        // Sets 0x200 so that the first executeBindings() pass fills every view and attaches the click listeners.
        invalidateAll();
    }

    public final void setListener(TicketPrintListener listener) {
        this.listener = listener;
        synchronized (this) {
            // In executeBindings() 0x100 is part of 0x308 only, so a new listener re-reads
            // canPrintTickets and the print-button visibility but leaves the item views alone.
            dirtyFlags |= 0x100L;
        }
        // 4 is the same id that setVariable() routes to this method.
        notifyPropertyChanged(4);
        requestRebindInternal();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Fields are read into locals at click time, so a listener set after binding still
                // gets the click; a null listener drops it, while a null item is passed through.
                TicketPrintListener listener = this.listener;
                InventoryCounterInfo item = this.item;
                if (listener != null) {
                    listener.onItemClick(view, item);
                }
                break;
            }
            case 2: {
                TicketPrintListener listener = this.listener;
                InventoryCounterInfo item = this.item;
                if (listener != null) {
                    listener.onOptionsClick(view, item);
                }
                break;
            }
            case 3: {
                TicketPrintListener listener = this.listener;
                InventoryCounterInfo item = this.item;
                if (listener != null) {
                    listener.onPrintClick(view, item);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The mask is copied and cleared under the lock and the views are written outside it,
            // so a bit set during the pass stays set for the next one.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        InventoryCounterInfo item = this.item;
        TicketPrintListener listener = this.listener;
        Double total;
        boolean totalVisible;
        String displayName;
        long firstTime;
        Double secondAmount;
        boolean secondVisible;
        Double firstAmount;
        long secondTime;
        List rows;
        boolean firstVisible;
        // 0x2f7 covers the item bit 0x80, every item LiveData bit and 0x200, but not 0x8 or 0x100,
        // which concern only the listener. When none is set, all item values keep their defaults
        // and no view below is written, since every later item mask lies inside 0x2f7.
        if ((dirty & 0x2f7L) != 0L) {
            // Total and entries are read together because the table rows need both; this block
            // runs for bits 0x1, 0x2, 0x80 or 0x200.
            if ((dirty & 0x283L) != 0L) {
                androidx.lifecycle.LiveData totalData;
                androidx.lifecycle.LiveData entriesData;
                if (item != null) {
                    totalData = item.totalAmount;
                    entriesData = item.entries;
                } else {
                    totalData = null;
                    entriesData = null;
                }
                // With a null item null is registered, which drops the observer left from a
                // previous item; local ids 0 and 1 are the ones onFieldChange() maps to 0x1 and
                // 0x2.
                updateLiveDataRegistration(0, totalData);
                updateLiveDataRegistration(1, entriesData);
                if (totalData != null) {
                    total = (Double) totalData.getValue();
                } else {
                    total = null;
                }
                List entries = entriesData != null ? (List) entriesData.getValue() : null;
                // With dirty 0x2 alone, totalVisible is false, but totalView is not written in
                // that pass because its write also tests 0x281.
                totalVisible = (dirty & 0x281L) != 0L && total != null;
                if (item != null) {
                    // rows stays null for a null item, and replaceTaggedChildren() then receives
                    // null.
                    rows = InventoryCounterInfo.buildRows(this.getRoot().getContext(), total, entries);
                } else {
                    rows = null;
                }
            } else {
                rows = null;
                total = null;
                totalVisible = false;
            }
            // The title depends on the item alone, with no LiveData, so only 0x80 or 0x200 refresh
            // it.
            if ((dirty & 0x280L) != 0L) {
                TranslatableModel article = item != null ? item.article : null;
                if (article != null) {
                    displayName = article.getLocalizedName();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            if ((dirty & 0x284L) != 0L) {
                androidx.lifecycle.LiveData firstCounterData = item != null ? item.firstCounter : null;
                updateLiveDataRegistration(2, firstCounterData);
                InventoryCounterItem counter;
                if (firstCounterData != null) {
                    counter = (InventoryCounterItem) firstCounterData.getValue();
                } else {
                    counter = null;
                }
                // A missing counter gives time 0, which is the value setFormattedDate() receives.
                if (counter != null) {
                    firstTime = counter.getTime();
                } else {
                    firstTime = 0L;
                }
            } else {
                firstTime = 0L;
            }
            // Local field 4 is item.secondAmount, reported by onTimeChanged() as 0x10. For
            // example, dirty 0x10 skips every other block here and ends up writing only valueView
            // and dateView.
            if ((dirty & 0x290L) != 0L) {
                androidx.lifecycle.LiveData secondAmountData = item != null ? item.secondAmount : null;
                updateLiveDataRegistration(4, secondAmountData);
                if (secondAmountData != null) {
                    secondAmount = (Double) secondAmountData.getValue();
                } else {
                    secondAmount = null;
                }
                secondVisible = secondAmount != null;
            } else {
                secondAmount = null;
                secondVisible = false;
            }
            // Local field 5 is item.firstAmount, reported by onDateChanged() as 0x20; it feeds
            // nameView's text and the visibility of nameView and timeView.
            if ((dirty & 0x2a0L) != 0L) {
                androidx.lifecycle.LiveData firstAmountData = item != null ? item.firstAmount : null;
                updateLiveDataRegistration(5, firstAmountData);
                if (firstAmountData != null) {
                    firstAmount = (Double) firstAmountData.getValue();
                } else {
                    firstAmount = null;
                }
                firstVisible = firstAmount != null;
            } else {
                firstAmount = null;
                firstVisible = false;
            }
            if ((dirty & 0x2c0L) != 0L) {
                androidx.lifecycle.LiveData secondCounterData = item != null ? item.secondCounter : null;
                updateLiveDataRegistration(6, secondCounterData);
                InventoryCounterItem counter;
                if (secondCounterData != null) {
                    counter = (InventoryCounterItem) secondCounterData.getValue();
                } else {
                    counter = null;
                }
                if (counter != null) {
                    secondTime = counter.getTime();
                } else {
                    secondTime = 0L;
                }
            } else {
                secondTime = 0L;
            }
        } else {
            firstTime = 0L;
            secondTime = 0L;
            rows = null;
            firstVisible = false;
            secondAmount = null;
            total = null;
            displayName = null;
            totalVisible = false;
            secondVisible = false;
            firstAmount = null;
        }
        // 0x308 joins canPrintTickets changes (0x8), a new listener (0x100) and 0x200, so a new
        // item alone does not re-read it.
        long printChanged = dirty & 0x308L;
        Boolean canPrint;
        if (printChanged != 0L) {
            androidx.lifecycle.LiveData<Boolean> canPrintTickets;
            if (listener != null) {
                canPrintTickets = listener.getCanPrintTickets();
            } else {
                canPrintTickets = null;
            }
            // Local field 3 follows the listener's LiveData, not the item's, so swapping items
            // leaves this registration in place.
            updateLiveDataRegistration(3, canPrintTickets);
            if (canPrintTickets != null) {
                canPrint = canPrintTickets.getValue();
            } else {
                canPrint = null;
            }
        } else {
            canPrint = null;
        }
        // Only a pass with 0x200 attaches the three click listeners, and the constructor's
        // invalidateAll() makes the first pass one of them.
        if ((dirty & 0x200L) != 0L) {
            this.button.setOnClickListener(this.printClickListener);
            this.rootView0.setOnClickListener(this.rootClickListener);
            ViewBindingsKt.setLongClickListener(this.rootView0, this.longClickListener);
        }
        if (printChanged != 0L) {
            // A null canPrint, from a missing listener or LiveData, is handed to
            // setVisibleOrGone() unchanged.
            ViewBindingsKt.setVisibleOrGone(this.button, canPrint);
        }
        if ((dirty & 0x2a0L) != 0L) {
            PriceTextFormatter.setRawAmount(this.nameView, firstAmount);
            // timeView's visibility comes from firstVisible, the same flag as nameView, and not
            // from firstCounter.
            ViewBindingsKt.setVisibleOrGone(this.nameView, firstVisible);
            ViewBindingsKt.setVisibleOrGone(this.timeView, firstVisible);
        }
        if ((dirty & 0x290L) != 0L) {
            PriceTextFormatter.setRawAmount(this.valueView, secondAmount);
            ViewBindingsKt.setVisibleOrGone(this.valueView, secondVisible);
            ViewBindingsKt.setVisibleOrGone(this.dateView, secondVisible);
        }
        if ((dirty & 0x281L) != 0L) {
            PriceTextFormatter.setRawAmount(this.totalView, total);
            ViewBindingsKt.setVisibleOrGone(this.totalView, totalVisible);
        }
        if ((dirty & 0x284L) != 0L) {
            ViewBindingsKt.setFormattedDate(this.timeView, firstTime);
        }
        if ((dirty & 0x2c0L) != 0L) {
            ViewBindingsKt.setFormattedDate(this.dateView, secondTime);
        }
        if ((dirty & 0x283L) != 0L) {
            // Runs whenever total or entries change, since buildRows() takes both.
            TagViewsKt.replaceTaggedChildren(this.table, rows);
        }
        if ((dirty & 0x280L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, displayName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x200 belongs to every mask in executeBindings(), so after invalidateAll() the next pass recomputes all views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first argument of updateLiveDataRegistration() in
        // executeBindings(), and each maps to one bit, from 0 to 0x1 up to 6 to 0x40. Returning
        // true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTotalChanged(fieldId);
            case 1:
                return onStatusChanged(fieldId);
            case 2:
                return onCountChanged(fieldId);
            case 3:
                return onPriceChanged(fieldId);
            case 4:
                return onTimeChanged(fieldId);
            case 5:
                return onDateChanged(fieldId);
            case 6:
                // fieldId 0 is the whole-value change a LiveData observer reports; any other id is
                // ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 7 replaces the item and sets 0x80; the views change only in the scheduled pass, where
        // the old item's LiveData registrations are swapped for the new item's.
        if (7 == variableId) {
            this.item = (InventoryCounterInfo) value;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(7);
            requestRebindInternal();
            return true;
        }
        if (4 == variableId) {
            setListener((TicketPrintListener) value);
            return true;
        }
        // Any other variable id is refused with false.
        return false;
    }

    /**
     * Local field 3 is the canPrintTickets source in executeBindings(), and a change sets 0x8.
     */
    public final boolean onPriceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 4, item.secondAmount, as bit 0x10.
     */
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 2, item.firstCounter, as bit 0x4, which rewrites only timeView's date.
     */
    public final boolean onCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 5, item.firstAmount, as bit 0x20.
     */
    public final boolean onDateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, item.totalAmount, as bit 0x1, which rebuilds the rows and rewrites
     * totalView.
     */
    public final boolean onTotalChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, item.entries, as bit 0x2, which rebuilds the table rows but leaves
     * totalView untouched.
     */
    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
