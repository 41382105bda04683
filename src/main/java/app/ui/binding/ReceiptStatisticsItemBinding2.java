/*
 * Binds one receipt statistics card: counts, revenue per income channel, given and remaining
 * amounts, and an optional category list for a selected employee. It reads three variables
 * (statistics, the SettlementRevenueView held in detailModel, and the EmployeeRevenueAdapter held
 * in summaryModel) and watches four LiveData values taken from detailModel. Setters and LiveData
 * updates set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits,
 * recomputes only the affected values and writes them to the views. Clicks arrive through
 * ClickCallback source ids and are forwarded to detailModel along with the current statistics.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickCallback;
import app.orders.PriceTextFormatter;
import app.settlement.CategoryKind;
import app.settlement.EmployeeRevenueAdapter;
import app.settlement.SelectedEmployeeSettlementCategory;
import app.settlement.SettlementRevenueView;
import app.ui.RecyclerViewBinder;
import app.util2.ViewBindingsKt;
import mk.ebar.management.data.model.IncomeChannels;
import mk.ebar.management.data.model.ReceiptStatistics;
import mk.ebar.management.data.model.SettlementType;

/**
 * Concrete binding for the statistics card. It adds the views its base class does not hold and is
 * the click target for its six ClickCallback instances.
 */
public final class ReceiptStatisticsItemBinding2 extends ReceiptStatisticsBinding implements ClickCallback.Listener {
    // Views that have an id but no binding expression, mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 items LiveData, 0x2 selected-category LiveData, 0x4 restricted
     * LiveData, 0x8 can-print LiveData, 0x10 statistics, 0x20 detailModel, 0x80 summaryModel,
     * 0x100 full rebind. Bits from 0x800 up are added only to the local copy inside
     * executeBindings, to pick which branch values to read. The field starts at -1, but the
     * constructor's invalidateAll resets it to 0x100.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LinearLayout posLayout;
    public final TextView posReceiptsText;
    public final TextView posRevenueText;
    public final LinearLayout invoiceLayout;
    public final TextView invoiceReceiptsText;
    public final TextView invoiceRevenueText;
    public final TextView categoryLabelText;
    public final TableRow categoryRow;
    public final TextView gaveHeaderText;
    public final TableRow gaveRow;
    public final TextView cashGaveText;
    public final TextView posGaveText;
    public final TextView invoiceGaveText;
    public final View divider;
    public final TextView remainedHeaderText;
    public final TableRow remainedRow;
    public final TextView cashRemainedText;
    public final TextView posRemainedText;
    public final TextView invoiceRemainedText;
    public final TextView closedReceiptsText;
    public final TextView openReceiptsText;
    public final TextView cashReceiptsText;
    public final TextView cashRevenueText;
    /**
     * The click listeners carry source ids 2, 6, 3, 4, 1 and 5 in declaration order.
     * executeBindings attaches them to views on a full rebind.
     */
    public final ClickCallback optionsClickListener;
    public final ClickCallback printClickListener;
    public final ClickCallback cashClickListener;
    public final ClickCallback posClickListener;
    public final ClickCallback rootClickListener;
    public final ClickCallback invoiceClickListener;

    static {
        // Puts the single id-only view at index 35, the last of the 36 slots that mapBindings
        // fills.
        sViewsWithIds.put(2131427804, 35);
    }

    public ReceiptStatisticsItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 36 views indexed by binding position.
        // The private constructor then reads each view out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    private ReceiptStatisticsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData sources registered in executeBindings under
        // ids 0 to 3. The remaining arguments are base-class views picked from the array by index.
        super(bindingComponent, root, 4, (ImageButton) bindings[34], (TextView) bindings[3], (TextView) bindings[5],
                (RecyclerView) bindings[18], (TableLayout) bindings[7], (TextView) bindings[2],
                (TextView) bindings[30], (TextView) bindings[32], (TextView) bindings[31], (TextView) bindings[33]);
        // Each view's binding tag is cleared once mapBindings has used it, and the same is done
        // for every view taken from the array below.
        backButton.setTag(null);
        totalView.setTag(null);
        countView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        posLayout = (LinearLayout) bindings[10];
        posLayout.setTag(null);
        posReceiptsText = (TextView) bindings[11];
        posReceiptsText.setTag(null);
        posRevenueText = (TextView) bindings[12];
        posRevenueText.setTag(null);
        invoiceLayout = (LinearLayout) bindings[13];
        invoiceLayout.setTag(null);
        invoiceReceiptsText = (TextView) bindings[14];
        invoiceReceiptsText.setTag(null);
        invoiceRevenueText = (TextView) bindings[15];
        invoiceRevenueText.setTag(null);
        categoryLabelText = (TextView) bindings[16];
        categoryLabelText.setTag(null);
        categoryRow = (TableRow) bindings[17];
        categoryRow.setTag(null);
        gaveHeaderText = (TextView) bindings[19];
        gaveHeaderText.setTag(null);
        gaveRow = (TableRow) bindings[20];
        gaveRow.setTag(null);
        cashGaveText = (TextView) bindings[21];
        cashGaveText.setTag(null);
        posGaveText = (TextView) bindings[22];
        posGaveText.setTag(null);
        invoiceGaveText = (TextView) bindings[23];
        invoiceGaveText.setTag(null);
        divider = (View) bindings[24];
        divider.setTag(null);
        remainedHeaderText = (TextView) bindings[25];
        remainedHeaderText.setTag(null);
        remainedRow = (TableRow) bindings[26];
        remainedRow.setTag(null);
        cashRemainedText = (TextView) bindings[27];
        cashRemainedText.setTag(null);
        posRemainedText = (TextView) bindings[28];
        posRemainedText.setTag(null);
        invoiceRemainedText = (TextView) bindings[29];
        invoiceRemainedText.setTag(null);
        closedReceiptsText = (TextView) bindings[4];
        closedReceiptsText.setTag(null);
        openReceiptsText = (TextView) bindings[6];
        openReceiptsText.setTag(null);
        cashReceiptsText = (TextView) bindings[8];
        cashReceiptsText.setTag(null);
        cashRevenueText = (TextView) bindings[9];
        cashRevenueText.setTag(null);
        recyclerList.setTag(null);
        summaryTable.setTag(null);
        cashView.setTag(null);
        posView.setTag(null);
        cardView.setTag(null);
        taxView.setTag(null);
        discountView.setTag(null);
        // Tags the root so this binding can be found again from the view.
        setRootTag(root);
        optionsClickListener = new ClickCallback(this, 2);
        printClickListener = new ClickCallback(this, 6);
        cashClickListener = new ClickCallback(this, 3);
        posClickListener = new ClickCallback(this, 4);
        rootClickListener = new ClickCallback(this, 1);
        invoiceClickListener = new ClickCallback(this, 5);
        // Sets only the 0x100 bit. Every mask in executeBindings includes that bit, so the first
        // pass computes all values and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Source ids map to views as wired in executeBindings: 1 is a root click, 2 a root long click,
     * 3 the cash receipts text, 4 the POS layout, 5 the invoice layout and 6 the backButton, which
     * leads to onPrintClick. Cases 3 to 5 differ only in the SettlementType passed.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Each case copies the fields to locals once. A click with no detailModel is dropped, and
        // statistics may be null when passed on.
        switch (sourceId) {
            case 1:
                {
                    SettlementRevenueView currentListener = detailModel;
                    ReceiptStatistics currentStatistics = statistics;
                    if (currentListener != null) {
                        currentListener.onItemClick(callbackArg, currentStatistics);
                    }
                    return;
                }
            case 2:
                {
                    SettlementRevenueView currentListener = detailModel;
                    ReceiptStatistics currentStatistics = statistics;
                    if (currentListener != null) {
                        currentListener.onOptionsClick(callbackArg, currentStatistics);
                    }
                    return;
                }
            case 3:
                {
                    SettlementRevenueView currentListener = detailModel;
                    ReceiptStatistics currentStatistics = statistics;
                    if (currentListener != null) {
                        currentListener.onCategoryClick(callbackArg, currentStatistics, SettlementType.CASH_REVENUE);
                    }
                    return;
                }
            case 4:
                {
                    SettlementRevenueView currentListener = detailModel;
                    ReceiptStatistics currentStatistics = statistics;
                    if (currentListener != null) {
                        currentListener.onCategoryClick(callbackArg, currentStatistics, SettlementType.POS_REVENUE);
                    }
                    return;
                }
            case 5:
                {
                    SettlementRevenueView currentListener = detailModel;
                    ReceiptStatistics currentStatistics = statistics;
                    if (currentListener != null) {
                        currentListener.onCategoryClick(callbackArg, currentStatistics, SettlementType.INVOICE_REVENUE);
                    }
                    return;
                }
            case 6:
                {
                    SettlementRevenueView currentListener = detailModel;
                    ReceiptStatistics currentStatistics = statistics;
                    if (currentListener != null) {
                        currentListener.onPrintClick(callbackArg, currentStatistics);
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The pending bits are copied and zeroed under the lock. A change arriving during this pass
     * therefore sets fresh bits and schedules another pass rather than being lost. The three
     * variables are read into locals once. Each later block recomputes its values only when one of
     * its mask bits is set; otherwise its locals keep neutral defaults of 0, false or null.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReceiptStatistics statistics = this.statistics;
        SettlementRevenueView detailModel = this.detailModel;
        EmployeeRevenueAdapter summaryModel = this.summaryModel;
        double totalRevenue = 0.0;
        int openReceipts;
        double totalRevenuePos;
        double totalRevenueInvoice;
        double totalRevenueCash;
        boolean hasOpenReceipts;
        int hasCanceledReceipts;
        String cashReceiptsStr;
        String invoiceReceiptsStr;
        String posReceiptsStr;
        String receiptsTitle;
        long userId;
        boolean hasStartedSettleing;
        int remainedColor;
        String displayCategory;
        String remainedCash;
        String gaveInvoiceStr;
        String remainedInvoice;
        String gaveCashStr;
        String remainedPos;
        String gavePosStr;
        // 0x136 covers statistics (0x10), detailModel (0x20), restricted (0x4), selected category
        // (0x2) and full rebind (0x100). The user id and settling state read here also feed the
        // selection and restriction views.
        if ((0x136L & dirtyFlags) != 0L) {
            // Only a statistics change (0x10) or a full rebind re-reads the statistics getters. A
            // null statistics yields zero counts and null texts.
            long statisticsDirty = dirtyFlags & 0x110L;
            if (statisticsDirty != 0L) {
                int canceledReceipts;
                int cashReceipts;
                String payableInvoiceReceiptsStr;
                int posReceipts;
                if (statistics != null) {
                    displayCategory = statistics.getDisplayCategory();
                    remainedCash = statistics.getRemainedCash();
                    openReceipts = statistics.getOpenReceipts();
                    gaveInvoiceStr = statistics.getGaveInvoiceStr();
                    remainedInvoice = statistics.getRemainedInvoice();
                    canceledReceipts = statistics.getCanceledReceipts();
                    cashReceipts = statistics.getCashReceipts();
                    gaveCashStr = statistics.getGaveCashStr();
                    totalRevenuePos = statistics.getTotalRevenuePos();
                    remainedPos = statistics.getRemainedPos();
                    payableInvoiceReceiptsStr = statistics.getPayableInvoiceReceiptsStr();
                    gavePosStr = statistics.getGavePosStr();
                    totalRevenueInvoice = statistics.getTotalRevenueInvoice();
                    totalRevenueCash = statistics.getTotalRevenueCash();
                    posReceipts = statistics.getPosReceipts();
                } else {
                    openReceipts = 0;
                    canceledReceipts = 0;
                    cashReceipts = 0;
                    posReceipts = 0;
                    totalRevenuePos = 0.0;
                    totalRevenueInvoice = 0.0;
                    totalRevenueCash = 0.0;
                    displayCategory = null;
                    remainedCash = null;
                    gaveInvoiceStr = null;
                    remainedInvoice = null;
                    gaveCashStr = null;
                    remainedPos = null;
                    payableInvoiceReceiptsStr = null;
                    gavePosStr = null;
                }
                if (openReceipts > 0) {
                    hasOpenReceipts = true;
                } else {
                    hasOpenReceipts = false;
                }
                if (canceledReceipts > 0) {
                    hasCanceledReceipts = 1;
                } else {
                    hasCanceledReceipts = 0;
                }
                // The channel receipt lines are formatted from string resources with the counts as
                // arguments; for example, 3 cash receipts is passed in as Integer 3. The invoice
                // line takes a string that statistics has already formatted.
                cashReceiptsStr = cashReceiptsText.getResources().getString(2132017716, Integer.valueOf(cashReceipts));
                invoiceReceiptsStr = invoiceReceiptsText.getResources().getString(2132017719, payableInvoiceReceiptsStr);
                posReceiptsStr = posReceiptsText.getResources().getString(2132017714, Integer.valueOf(posReceipts));
                if (statisticsDirty != 0L) {
                    // Marks which closed-receipts string is fetched later. For example, 2 canceled
                    // receipts gives hasCanceledReceipts 1 and adds 0x10000, so
                    // getClosedCanceledReceipts is read. With 0 canceled receipts, 0x8000 is added
                    // and getClosedOnlyReceipts is read instead.
                    dirtyFlags |= hasCanceledReceipts != 0 ? 327680L : 163840L;
                }
                // The card title resource depends only on whether any receipt was canceled.
                receiptsTitle = totalView.getResources().getString(hasCanceledReceipts != 0 ? 2132017698 : 2132017700);
            } else {
                openReceipts = 0;
                hasCanceledReceipts = 0;
                hasOpenReceipts = false;
                totalRevenuePos = 0.0;
                totalRevenueInvoice = 0.0;
                totalRevenueCash = 0.0;
                cashReceiptsStr = null;
                invoiceReceiptsStr = null;
                receiptsTitle = null;
                posReceiptsStr = null;
                displayCategory = null;
                remainedCash = null;
                gaveInvoiceStr = null;
                remainedInvoice = null;
                gaveCashStr = null;
                remainedPos = null;
                gavePosStr = null;
            }
            // The user id is read whenever the selected-employee test below may run (mask 0x132),
            // not only when statistics changes.
            userId = (dirtyFlags & 0x132L) != 0L && statistics != null ? statistics.getUserId() : 0L;
            // A restriction change (0x4) also enters this block, because the remaining-amount
            // views depend on both the settling state and the restriction.
            long settlingDirty = dirtyFlags & 0x134L;
            if (settlingDirty != 0L) {
                if (statistics != null) {
                    hasStartedSettleing = statistics.getHasStartedSettleing();
                } else {
                    hasStartedSettleing = false;
                }
                if (settlingDirty != 0L) {
                    if (hasStartedSettleing) {
                        // Once settling has started, 0x1000 makes the pass re-read the restricted
                        // LiveData further down. For example, a statistics-only change (0x10)
                        // skips the 0x124 restriction block, yet showRemained still gets a current
                        // notRestricted value.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasStartedSettleing ? 16384L : 8192L;
                }
                // The remaining total's text color is one of two color resources, chosen by the
                // settling state. It is computed only when statistics or full-rebind bits are set;
                // otherwise it is 0.
                remainedColor = (dirtyFlags & 0x110L) != 0L ? hasStartedSettleing ? getColorFromResource(discountView, 2131101129) : getColorFromResource(discountView, 2131101130) : 0;
            } else {
                remainedColor = 0;
                hasStartedSettleing = false;
            }
        } else {
            remainedColor = 0;
            openReceipts = 0;
            hasCanceledReceipts = 0;
            hasStartedSettleing = false;
            hasOpenReceipts = false;
            totalRevenuePos = 0.0;
            totalRevenueInvoice = 0.0;
            totalRevenueCash = 0.0;
            userId = 0L;
            cashReceiptsStr = null;
            invoiceReceiptsStr = null;
            receiptsTitle = null;
            posReceiptsStr = null;
            displayCategory = null;
            remainedCash = null;
            gaveInvoiceStr = null;
            remainedInvoice = null;
            gaveCashStr = null;
            remainedPos = null;
            gavePosStr = null;
        }
        boolean showCash;
        double totalRemained;
        boolean showInvoice;
        boolean showPoS;
        Boolean restrictedValue;
        boolean notRestricted;
        Boolean canPrint;
        LiveData<Boolean> restricted;
        int categoryLabelRes;
        List items;
        boolean isSelectedUser;
        if ((dirtyFlags & 0x1bfL) != 0L) {
            // Totals and the cash flag need both statistics and detailModel, so a change to either
            // (0x10 or 0x20) recomputes them.
            long channelsDirty = dirtyFlags & 0x130L;
            if (channelsDirty != 0L) {
                IncomeChannels channels;
                if (detailModel != null) {
                    showCash = detailModel.getShowCash();
                    channels = detailModel.getChannels();
                } else {
                    channels = null;
                    showCash = false;
                }
                if (channelsDirty != 0L) {
                    dirtyFlags |= showCash ? 1024L : 512L;
                }
                if (statistics != null) {
                    // Totals depend on which income channels the detailModel reports. With no
                    // detailModel, channels is null and is passed as is.
                    totalRemained = statistics.getTotalRemained(channels);
                    // totalRevenue keeps its initial 0.0 when statistics is null.
                    totalRevenue = statistics.getTotalRevenue(channels);
                } else {
                    totalRemained = 0.0;
                }
            } else {
                totalRemained = 0.0;
                showCash = false;
            }
            // POS and invoice visibility come only from detailModel; with no detailModel, both
            // flags are false.
            if ((dirtyFlags & 0x120L) != 0L && detailModel != null) {
                showPoS = detailModel.getShowPoS();
                showInvoice = detailModel.getShowInvoice();
            } else {
                showPoS = false;
                showInvoice = false;
            }
            // A change to the items, the selected category, statistics, detailModel or
            // summaryModel re-reads the selection.
            if ((dirtyFlags & 0x1b3L) != 0L) {
                LiveData<SelectedEmployeeSettlementCategory> selectedCategory;
                if (detailModel != null) {
                    selectedCategory = detailModel.getSelectedCategory();
                } else {
                    selectedCategory = null;
                }
                // Registers the selected-category LiveData as local field 1, so its updates set
                // bit 0x2. Passing null drops an earlier registration, for example after
                // detailModel becomes null.
                updateLiveDataRegistration(1, selectedCategory);
                SelectedEmployeeSettlementCategory selected;
                if (selectedCategory != null) {
                    selected = selectedCategory.getValue();
                } else {
                    selected = null;
                }
                // The category rows are shown only for the employee whose category is selected
                if ((dirtyFlags & 0x132L) != 0L && (selected != null ? selected.userId : 0L) == userId) {
                    isSelectedUser = true;
                } else {
                    isSelectedUser = false;
                }
                // The label resource id falls back to 0 when nothing is selected or the selection
                // has no category.
                if ((dirtyFlags & 0x122L) != 0L) {
                    CategoryKind category;
                    if (selected != null) {
                        category = selected.getCategory();
                    } else {
                        category = null;
                    }
                    if (category != null) {
                        categoryLabelRes = category.labelRes;
                    } else {
                        categoryLabelRes = 0;
                    }
                } else {
                    categoryLabelRes = 0;
                }
                if ((dirtyFlags & 0x1a3L) != 0L) {
                    LiveData itemsData;
                    if (selected != null) {
                        // selected.items holds a LiveData whose value is itself the LiveData of
                        // the list. Only that inner LiveData is observed, as local field 0 (bit
                        // 0x1).
                        itemsData = (LiveData) selected.items.getValue();
                    } else {
                        itemsData = null;
                    }
                    updateLiveDataRegistration(0, itemsData);
                    if (itemsData != null) {
                        items = (List) itemsData.getValue();
                    } else {
                        items = null;
                    }
                } else {
                    items = null;
                }
            } else {
                isSelectedUser = false;
                categoryLabelRes = 0;
                items = null;
            }
            // Restriction visibility is recomputed on a restriction change, a new detailModel or a
            // full rebind.
            if ((dirtyFlags & 0x124L) != 0L) {
                if (detailModel != null) {
                    restricted = detailModel.getRestricted();
                } else {
                    restricted = null;
                }
                updateLiveDataRegistration(2, restricted);
                if (restricted != null) {
                    restrictedValue = restricted.getValue();
                } else {
                    restrictedValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset restriction
                // gives notRestricted true.
                notRestricted = !safeUnbox(restrictedValue);
            } else {
                notRestricted = false;
                restricted = null;
                restrictedValue = null;
            }
            if ((dirtyFlags & 0x128L) != 0L) {
                LiveData<Boolean> canPrintTickets;
                if (detailModel != null) {
                    canPrintTickets = detailModel.getCanPrintTickets();
                } else {
                    canPrintTickets = null;
                }
                // The can-print LiveData is local field 3. Its updates set 0x8, which recomputes
                // canPrint and the print button's visibility.
                updateLiveDataRegistration(3, canPrintTickets);
                if (canPrintTickets != null) {
                    canPrint = canPrintTickets.getValue();
                } else {
                    canPrint = null;
                }
            } else {
                canPrint = null;
            }
        } else {
            totalRemained = 0.0;
            canPrint = null;
            items = null;
            isSelectedUser = false;
            categoryLabelRes = 0;
            restricted = null;
            restrictedValue = null;
            showInvoice = false;
            notRestricted = false;
            showCash = false;
            showPoS = false;
        }
        long itemsFlags = dirtyFlags & 0x1a3L;
        // Each closed-receipts getter runs only when its own branch bit was added earlier in this
        // pass, so at most one of the two is called.
        String closedOnlyReceipts = (dirtyFlags & 0x8000L) != 0L && statistics != null ? statistics.getClosedOnlyReceipts() : null;
        long totalsFlags = dirtyFlags & 0x130L;
        // The remaining-amount header shows only when the cash channel is visible and settling has
        // started.
        boolean showRemainedCashHeader = totalsFlags != 0L && showCash ? hasStartedSettleing : false;
        String closedCanceledReceipts = (dirtyFlags & 0x10000L) != 0L && statistics != null ? statistics.getClosedCanceledReceipts() : null;
        // The restricted LiveData is re-read and re-registered here so that showRemained below
        // sees its current value.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (detailModel != null) {
                restricted = detailModel.getRestricted();
            }
            updateLiveDataRegistration(2, restricted);
            // If the detailModel is now null, the restricted LiveData and value captured earlier are
            // used instead.
            notRestricted = !safeUnbox(restricted != null ? restricted.getValue() : restrictedValue);
        }
        long settlingFlags = dirtyFlags & 0x134L;
        boolean showRemained;
        // For example, with settling started and restricted true, notRestricted is false, so
        // showRemained is false and the remaining card and total are hidden.
        if (settlingFlags != 0L && hasStartedSettleing) {
            showRemained = notRestricted;
        } else {
            showRemained = false;
        }
        long statisticsFlags = dirtyFlags & 0x110L;
        // Picks whichever closed-receipts text was fetched above; the result is null when
        // statistics is not among the dirty bits.
        String closedReceipts = statisticsFlags != 0L ? hasCanceledReceipts != 0 ? closedCanceledReceipts : closedOnlyReceipts : null;
        // Listeners are attached only on a full rebind, since the ClickCallback fields are final.
        // The print listener goes on the base-class backButton.
        if ((dirtyFlags & 0x100L) != 0L) {
            backButton.setOnClickListener(printClickListener);
            rootLayout.setOnClickListener(rootClickListener);
            ViewBindingsKt.setOnLongClick(rootLayout, optionsClickListener);
            posLayout.setOnClickListener(posClickListener);
            invoiceLayout.setOnClickListener(invoiceClickListener);
            cashReceiptsText.setOnClickListener(cashClickListener);
        }
        // canPrint is null when there is no detailModel or the LiveData holds no value, and it is
        // passed to setVisible as is.
        if ((dirtyFlags & 0x128L) != 0L) {
            ViewBindingsKt.setVisible(backButton, canPrint);
        }
        // Writes the statistics-driven texts and prices; the gave and remained rows and the
        // divider follow hasStartedSettleing.
        if (statisticsFlags != 0L) {
            TextViewBindingAdapter.setText(totalView, receiptsTitle);
            ViewBindingsKt.setVisible(countView, hasOpenReceipts);
            TextViewBindingAdapter.setText(posReceiptsText, posReceiptsStr);
            PriceTextFormatter.setPrice(posRevenueText, totalRevenuePos);
            TextViewBindingAdapter.setText(invoiceReceiptsText, invoiceReceiptsStr);
            PriceTextFormatter.setPrice(invoiceRevenueText, totalRevenueInvoice);
            ViewBindingsKt.setVisible(gaveHeaderText, hasStartedSettleing);
            ViewBindingsKt.setVisible(gaveRow, hasStartedSettleing);
            TextViewBindingAdapter.setText(cashGaveText, gaveCashStr);
            TextViewBindingAdapter.setText(posGaveText, gavePosStr);
            TextViewBindingAdapter.setText(invoiceGaveText, gaveInvoiceStr);
            ViewBindingsKt.setVisible(divider, hasStartedSettleing);
            ViewBindingsKt.setVisible(remainedRow, hasStartedSettleing);
            TextViewBindingAdapter.setText(cashRemainedText, remainedCash);
            TextViewBindingAdapter.setText(posRemainedText, remainedPos);
            TextViewBindingAdapter.setText(invoiceRemainedText, remainedInvoice);
            TextViewBindingAdapter.setText(closedReceiptsText, closedReceipts);
            ViewBindingsKt.setVisible(openReceiptsText, hasOpenReceipts);
            ViewBindingsKt.setNumber(openReceiptsText, openReceipts);
            TextViewBindingAdapter.setText(cashReceiptsText, cashReceiptsStr);
            PriceTextFormatter.setPrice(cashRevenueText, totalRevenueCash);
            TextViewBindingAdapter.setText(cashView, displayCategory);
            discountView.setTextColor(remainedColor);
        }
        // Applies per-channel visibility. The cash flag comes from the 0x130 block, which always
        // runs when these bits are set.
        if ((dirtyFlags & 0x120L) != 0L) {
            ViewBindingsKt.setVisible(posReceiptsText, showPoS);
            ViewBindingsKt.setVisible(posRevenueText, showPoS);
            ViewBindingsKt.setVisible(invoiceReceiptsText, showInvoice);
            ViewBindingsKt.setVisible(invoiceRevenueText, showInvoice);
            ViewBindingsKt.setVisible(cashGaveText, showCash);
            ViewBindingsKt.setVisible(posGaveText, showPoS);
            ViewBindingsKt.setVisible(invoiceGaveText, showInvoice);
            ViewBindingsKt.setVisible(cashRemainedText, showCash);
            ViewBindingsKt.setVisible(posRemainedText, showPoS);
            ViewBindingsKt.setVisible(invoiceRemainedText, showInvoice);
            ViewBindingsKt.setVisible(cashReceiptsText, showCash);
            ViewBindingsKt.setVisible(cashRevenueText, showCash);
        }
        // The category label, row and list are visible only on the selected employee's card.
        if ((dirtyFlags & 0x132L) != 0L) {
            ViewBindingsKt.setVisible(categoryLabelText, isSelectedUser);
            ViewBindingsKt.setVisible(categoryRow, isSelectedUser);
            ViewBindingsKt.setVisible(recyclerList, isSelectedUser);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            ViewBindingsKt.setTextResource(categoryLabelText, categoryLabelRes);
        }
        // Writes the channel-dependent totals computed from detailModel's channels.
        if (totalsFlags != 0L) {
            ViewBindingsKt.setVisible(remainedHeaderText, showRemainedCashHeader);
            PriceTextFormatter.setPrice(taxView, totalRevenue);
            PriceTextFormatter.setPrice(discountView, totalRemained);
        }
        if (itemsFlags != 0L) {
            // 0x1a3 includes the summaryModel bit (0x80), so a new summaryModel rebinds the list even
            // when the items did not change.
            RecyclerViewBinder.bindItems(recyclerList, items, summaryModel, null, null);
        }
        // Hides the summary table, the POS view and the revenue total when restricted.
        if ((dirtyFlags & 0x124L) != 0L) {
            ViewBindingsKt.setVisible(summaryTable, notRestricted);
            ViewBindingsKt.setVisible(posView, notRestricted);
            ViewBindingsKt.setVisible(taxView, notRestricted);
        }
        // Both views follow showRemained, so they hide unless settling has started and the card is
        // not restricted.
        if (settlingFlags != 0L) {
            ViewBindingsKt.setVisible(cardView, showRemained);
            ViewBindingsKt.setVisible(discountView, showRemained);
        }
    }

    /**
     * Setting the detailModel marks 0x20, which re-reads channels, visibility flags and all four
     * watched LiveData sources.
     */
    public final void setListener(SettlementRevenueView detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Property id 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Sets 0x80. Of the view blocks, only the list rebind mask (0x1a3) includes this bit, so the
     * adapter can change without rewriting the statistics texts.
     */
    public final void setPresenter(EmployeeRevenueAdapter summaryModel) {
        this.summaryModel = summaryModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is waiting for executeBindings to clear it.
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems(fieldId);
            case 1:
                return onChangeViewModelSelectedCategory(fieldId);
            case 2:
                return onChangeViewModelRestricted(fieldId);
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                        return true;
                    }
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSelectedCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelRestricted(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (7 == variableId) {
            this.statistics = (ReceiptStatistics) value;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else if (4 == variableId) {
            setListener((SettlementRevenueView) value);
        } else if (10 == variableId) {
            // Accepted, but not used by this layout
        } else if (2 == variableId) {
            setPresenter((EmployeeRevenueAdapter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
