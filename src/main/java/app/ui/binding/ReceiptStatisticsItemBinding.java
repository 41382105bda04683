/*
 * Binds one ReceiptStatistics item and a SettlementRevenueView to a card of revenue rows, status
 * text and buttons, and sends clicks on the card back to that view. Setters and LiveData callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, recomputes only the values whose inputs changed and writes only the affected views. The
 * detail model's restricted and canPrintTickets LiveData are observed through registration slots 0
 * and 1, whose changes return through onFieldChange. The constructor calls invalidateAll so that
 * the first pass writes every view and attaches the click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.orders.PriceTextFormatter;
import app.settlement.EmployeeRevenueAdapter;
import app.settlement.SettlementRevenueView;
import callback.ClickCallback;
import app.util2.ViewBindingsKt;
import mk.ebar.management.R;
import mk.ebar.management.data.model.IncomeChannels;
import mk.ebar.management.data.model.ReceiptStatistics;

public final class ReceiptStatisticsItemBinding extends ReceiptStatisticsBinding implements ClickCallback.Listener {
  /**
   * Maps a layout id to slot 23 of the views array, so that mapBindings finds that one view by id
   * rather than by a binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  public long dirtyFlags = -1L;

  public final ConstraintLayout root;

  public final TextView totalRevenuePos;

  public final TextView totalRevenueInvoice;

  public final TextView gaveCash;

  public final TextView gavePos;

  public final TextView gaveInvoice;

  public final TextView remainedCash;

  public final TextView remainedPos;

  public final TextView remainedInvoice;

  public final TextView closedCanceledText;

  public final TextView openReceiptsCount;

  public final TextView cashLabel;

  public final TextView totalRevenueCash;

  public final ClickCallback printClickListener;

  public final ClickCallback itemClickListener;

  public final ClickCallback optionsClickListener;

  static {
    // The 23 has to stay below the 24 passed to mapBindings in the public constructor, or the view
    // could not be stored in the array.
    sViewsWithIds.put(R.id.totalrevenue_cashreceipt, 23);
  }

  public ReceiptStatisticsItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns a 24-slot array indexed by each view's
    // binding position. The private constructor then picks views out of that array by fixed index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private ReceiptStatisticsItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Passes 2 and ten views from the array to the superclass. The null fills one argument that
    // has no view here. executeBindings registers LiveData under ids 0 and 1.
    super(bindingComponent, root, 2, (ImageButton) views[22], (TextView) views[3], (TextView) views[5], null,
        (TableLayout) views[7], (TextView) views[2], (TextView) views[18], (TextView) views[20],
        (TextView) views[19], (TextView) views[21]);
    LinearLayout layout = (LinearLayout) views[23];
    // Each setTag(null) clears the layout tag that mapBindings used to locate the view, so that no
    // bound view keeps it.
    this.backButton.setTag(null);
    this.totalView.setTag(null);
    this.countView.setTag(null);
    ((CardView) views[0]).setTag(null);
    this.root = (ConstraintLayout) views[1];
    this.root.setTag(null);
    this.totalRevenuePos = (TextView) views[10];
    this.totalRevenuePos.setTag(null);
    this.totalRevenueInvoice = (TextView) views[11];
    this.totalRevenueInvoice.setTag(null);
    this.gaveCash = (TextView) views[12];
    this.gaveCash.setTag(null);
    this.gavePos = (TextView) views[13];
    this.gavePos.setTag(null);
    this.gaveInvoice = (TextView) views[14];
    this.gaveInvoice.setTag(null);
    this.remainedCash = (TextView) views[15];
    this.remainedCash.setTag(null);
    this.remainedPos = (TextView) views[16];
    this.remainedPos.setTag(null);
    this.remainedInvoice = (TextView) views[17];
    this.remainedInvoice.setTag(null);
    this.closedCanceledText = (TextView) views[4];
    this.closedCanceledText.setTag(null);
    this.openReceiptsCount = (TextView) views[6];
    this.openReceiptsCount.setTag(null);
    this.cashLabel = (TextView) views[8];
    this.cashLabel.setTag(null);
    this.totalRevenueCash = (TextView) views[9];
    this.totalRevenueCash.setTag(null);
    this.summaryTable.setTag(null);
    this.cashView.setTag(null);
    this.posView.setTag(null);
    this.cardView.setTag(null);
    this.taxView.setTag(null);
    this.discountView.setTag(null);
    setRootTag(root);
    // listeners
    printClickListener = new ClickCallback(this, 3);
    itemClickListener = new ClickCallback(this, 1);
    optionsClickListener = new ClickCallback(this, 2);
    // Runs last so that all view fields are assigned before the first rebind is queued.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x40 alone. Every mask
        // tested in executeBindings includes 0x40, so the next pass recomputes and writes
        // everything.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed. Reading under the lock keeps this consistent
        // with setters that run on other threads.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        case 7 : {
            // Marks only bit 0x4, so the next pass refreshes the statistics texts and colors. It
            // also refreshes the totals that depend on both statistics and channels (mask 0x4c).
            this.statistics = (ReceiptStatistics) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        case 4 :
            setActionListener((SettlementRevenueView) variable);
            return true;
        case 10 : {
            // the value is accepted but not stored
            Boolean restricted = (Boolean) variable;
            return true;
        }
        // Stores the adapter without setting a dirty bit or requesting a rebind.
        case 2 :
            this.summaryModel = (EmployeeRevenueAdapter) variable;
            return true;
        }
    // Any other id returns false, so the caller knows this layout has no such variable.
    return false;
  }

  /**
   * Bit 0x8 marks the detail model as replaced. That reruns channel visibility, both LiveData
   * registrations and the totals, because all of them read from this object.
   */
  public final void setActionListener(SettlementRevenueView ActionListener) {
    this.detailModel = ActionListener;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 goes to onChangeRestricted. Slot 1, the canPrintTickets LiveData, sets 0x2 only when
    // fieldId is 0. Any other slot or field id returns false, and no rebind follows.
    if (localFieldId != 0) {
        if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }
    return onChangeRestricted(fieldId);
  }

  public final boolean onChangeRestricted(int fieldId) {
    // Only fieldId 0 counts. It sets bit 0x1, which the masks 0x49, 0x4b and 0x4d pick up on the
    // next pass.
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock. Changes that arrive during this pass set fresh
    // bits and cause another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    ReceiptStatistics statisticsModel = this.statistics;
    SettlementRevenueView detailModel = this.detailModel;
    String statisticsTotalRevenuePosStr;
    int statisticsOpenReceipts;
    boolean statisticsOpenReceiptsIsPositive;
    boolean statisticsCanceledReceiptsIsPositive;
    String statusLabel;
    boolean statisticsHasStartedSettleing;
    int settleStatusTextColor;
    String statisticsCategory;
    String statisticsRemainedCash;
    String statisticsTotalRevenueInvoiceStr;
    String statisticsGaveCashStr;
    String statisticsTotalRevenueCashStr;
    String statisticsRemainedPos;
    String statisticsGavePosStr;
    String statisticsGaveInvoiceStr;
    String statisticsRemainedInvoice;
    // 0x4d covers invalidation, new statistics, a new detail model and a restricted change. Each
    // of these can change the settling state that controls the remained row.
    if ((dirtyFlags & 0x4dL) != 0L) {
        long statisticsChanged = dirtyFlags & 0x44L;
        // 0x44 (invalidation or new statistics) is the only case where the statistics strings and
        // counts are read. Otherwise they stay null or zero and are not written to views.
        if (statisticsChanged != 0L) {
            int statisticsCanceledReceipts;
            if (statisticsModel != null) {
                statisticsTotalRevenuePosStr = statisticsModel.getTotalRevenuePosStr();
                statisticsCategory = statisticsModel.getDisplayCategory();
                statisticsRemainedCash = statisticsModel.getRemainedCash();
                statisticsOpenReceipts = statisticsModel.getOpenReceipts();
                statisticsGaveInvoiceStr = statisticsModel.getGaveInvoiceStr();
                statisticsRemainedInvoice = statisticsModel.getRemainedInvoice();
                statisticsCanceledReceipts = statisticsModel.getCanceledReceipts();
                statisticsTotalRevenueInvoiceStr = statisticsModel.getTotalRevenueInvoiceStr();
                statisticsGaveCashStr = statisticsModel.getGaveCashStr();
                statisticsTotalRevenueCashStr = statisticsModel.getTotalRevenueCashStr();
                statisticsRemainedPos = statisticsModel.getRemainedPos();
                statisticsGavePosStr = statisticsModel.getGavePosStr();
            } else {
                statisticsOpenReceipts = 0;
                statisticsCanceledReceipts = 0;
                statisticsTotalRevenuePosStr = null;
                statisticsCategory = null;
                statisticsRemainedCash = null;
                statisticsGaveInvoiceStr = null;
                statisticsRemainedInvoice = null;
                statisticsTotalRevenueInvoiceStr = null;
                statisticsGaveCashStr = null;
                statisticsTotalRevenueCashStr = null;
                statisticsRemainedPos = null;
                statisticsGavePosStr = null;
            }
            // Example: 3 open receipts makes openReceiptsCount and countView visible, and 0 hides
            // both.
            statisticsOpenReceiptsIsPositive = statisticsOpenReceipts > 0;
            statisticsCanceledReceiptsIsPositive = statisticsCanceledReceipts > 0;
            if (statisticsChanged != 0L) {
                // 0x4000 reads closedCanceledReceipts, 0x2000 reads closedOnlyReceipts
                dirtyFlags |= statisticsCanceledReceiptsIsPositive ? 0x14000L : 0xa000L;
            }
            // Any canceled receipts show the pending status, and none shows the closed status. For
            // example, 2 canceled gives pending and 0 gives closed.
            statusLabel = statisticsCanceledReceiptsIsPositive
                    ? totalView.getResources().getString(R.string.ticketStatus_pending)
                    : totalView.getResources().getString(R.string.ticketStatus_closed);
        } else {
            statisticsOpenReceipts = 0;
            statisticsCanceledReceiptsIsPositive = false;
            statisticsOpenReceiptsIsPositive = false;
            statusLabel = null;
            statisticsTotalRevenuePosStr = null;
            statisticsCategory = null;
            statisticsRemainedCash = null;
            statisticsGaveInvoiceStr = null;
            statisticsRemainedInvoice = null;
            statisticsTotalRevenueInvoiceStr = null;
            statisticsGaveCashStr = null;
            statisticsTotalRevenueCashStr = null;
            statisticsRemainedPos = null;
            statisticsGavePosStr = null;
        }
        if (statisticsModel != null) {
            // Read whenever 0x4d is set, even when only the restricted state changed, because
            // showRemained combines this value with notRestricted.
            statisticsHasStartedSettleing = statisticsModel.getHasStartedSettleing();
        } else {
            statisticsHasStartedSettleing = false;
        }
        if ((dirtyFlags & 0x4dL) != 0L) {
            // Bit 0x100 later triggers the extra restricted read at the 0x1100 check when settling
            // has started.
            dirtyFlags |= statisticsHasStartedSettleing ? 0x100L : 0x80L;
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            dirtyFlags |= statisticsHasStartedSettleing ? 0x400L : 0x200L;
        }
        // The discountView text color is only computed for 0x44. In every other pass it stays 0
        // and is not applied, because the write happens under the same mask.
        settleStatusTextColor = (dirtyFlags & 0x44L) != 0L
                ? statisticsHasStartedSettleing
                        ? getColorFromResource(discountView, R.color.pos_menu_color)
                        : getColorFromResource(discountView, R.color.back_left_menu_overlay_color)
                : 0;
    } else {
        statisticsHasStartedSettleing = false;
        settleStatusTextColor = 0;
        statisticsOpenReceipts = 0;
        statisticsCanceledReceiptsIsPositive = false;
        statisticsOpenReceiptsIsPositive = false;
        statusLabel = null;
        statisticsCategory = null;
        statisticsRemainedCash = null;
        statisticsGaveInvoiceStr = null;
        statisticsRemainedInvoice = null;
        statisticsTotalRevenueInvoiceStr = null;
        statisticsTotalRevenuePosStr = null;
        statisticsGaveCashStr = null;
        statisticsTotalRevenueCashStr = null;
        statisticsRemainedPos = null;
        statisticsGavePosStr = null;
    }
    double detailsTotal = 0.0;
    boolean summaryModelShowCash;
    boolean summaryModelShowPoS;
    boolean summaryModelShowInvoice;
    LiveData<Boolean> restrictedData;
    boolean canPrintTickets;
    Boolean restrictedValue;
    boolean notRestricted;
    double statisticsTotalRemained;
    // 0x4f adds a canPrintTickets change (0x2) to the detail-model inputs, so LiveData changes
    // alone still reach this block.
    if ((dirtyFlags & 0x4fL) != 0L) {
        // The three channel flags default to false when there is no detail model, which hides
        // every per-channel row.
        if ((dirtyFlags & 0x48L) != 0L && detailModel != null) {
            summaryModelShowCash = detailModel.getShowCash();
            summaryModelShowPoS = detailModel.getShowPoS();
            summaryModelShowInvoice = detailModel.getShowInvoice();
        } else {
            summaryModelShowCash = false;
            summaryModelShowPoS = false;
            summaryModelShowInvoice = false;
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            if (detailModel != null) {
                restrictedData = detailModel.getRestricted();
            } else {
                restrictedData = null;
            }
            // Registration id 0 makes later restricted changes arrive in onFieldChange as localFieldId 0.
            updateLiveDataRegistration(0, restrictedData);
            if (restrictedData != null) {
                restrictedValue = restrictedData.getValue();
            } else {
                restrictedValue = null;
            }
            // safeUnbox turns a null value into false, so a missing or unset restricted value
            // leaves the summary visible (notRestricted becomes true).
            notRestricted = !safeUnbox(restrictedValue);
        } else {
            notRestricted = false;
            restrictedData = null;
            restrictedValue = null;
        }
        long canPrintChanged = dirtyFlags & 0x4bL;
        if (canPrintChanged != 0L) {
            LiveData<Boolean> canPrintTicketsData;
            if (detailModel != null) {
                canPrintTicketsData = detailModel.getCanPrintTickets();
            } else {
                canPrintTicketsData = null;
            }
            // Registration id 1 makes canPrintTickets changes arrive in onFieldChange as localFieldId 1.
            updateLiveDataRegistration(1, canPrintTicketsData);
            // A missing LiveData or a null value counts as false, which hides the print button.
            canPrintTickets = safeUnbox(canPrintTicketsData != null ? canPrintTicketsData.getValue() : null);
            // Bit 0x1000 (true) is one of the two bits checked at the 0x1100 test below.
            dirtyFlags = canPrintChanged != 0L ? dirtyFlags | (canPrintTickets ? 0x1000L : 0x800L) : dirtyFlags;
        } else {
            canPrintTickets = false;
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            IncomeChannels channels;
            if (detailModel != null) {
                channels = detailModel.getChannels();
            } else {
                channels = null;
            }
            // Both totals need the statistics and the channel selection. With no statistics, the
            // remained total is 0.0 and detailsTotal keeps its 0.0 default.
            if (statisticsModel != null) {
                statisticsTotalRemained = statisticsModel.getTotalRemained(channels);
                detailsTotal = statisticsModel.getTotalRevenue(channels);
            } else {
                statisticsTotalRemained = 0.0;
            }
        } else {
            statisticsTotalRemained = 0.0;
        }
    } else {
        statisticsTotalRemained = 0.0;
        restrictedData = null;
        canPrintTickets = false;
        summaryModelShowCash = false;
        summaryModelShowPoS = false;
        summaryModelShowInvoice = false;
        restrictedValue = null;
        notRestricted = false;
    }
    // These strings are read only when the statistics pass chose them through bits 0x2000 or
    // 0x4000. Otherwise they are null.
    String statisticsClosedOnlyReceipts = (dirtyFlags & 0x2000L) != 0L && statisticsModel != null
            ? statisticsModel.getClosedOnlyReceipts() : null;
    String statisticsClosedCanceledReceipts = (dirtyFlags & 0x4000L) != 0L && statisticsModel != null
            ? statisticsModel.getClosedCanceledReceipts() : null;
    // When settling has started (0x100) or printing is allowed (0x1000), notRestricted is read
    // again. In a pass where only statistics changed, the 0x49 block above was skipped and left
    // notRestricted false. Without this read, that false would hide the remained row and the print
    // button wrongly.
    if ((dirtyFlags & 0x1100L) != 0L) {
        if (detailModel != null) {
            restrictedData = detailModel.getRestricted();
        }
        updateLiveDataRegistration(0, restrictedData);
        // If no LiveData is available, the code falls back to restrictedValue from the earlier
        // block, and null again maps to not restricted.
        notRestricted = !safeUnbox(restrictedData != null ? restrictedData.getValue() : restrictedValue);
    }
    long settleDirty = dirtyFlags & 0x4dL;
    boolean showRemained;
    // The remained row appears only when settling has started and the view is not restricted.
    // Example: started and restricted false gives true, while settling not started gives false
    // whatever the restriction.
    if (settleDirty != 0L && statisticsHasStartedSettleing) {
        showRemained = notRestricted;
    } else {
        showRemained = false;
    }
    long canPrintDirty = dirtyFlags & 0x4bL;
    // The print button needs both a true canPrintTickets and no restriction.
    boolean printButtonVisible = canPrintDirty != 0L && canPrintTickets ? notRestricted : false;
    long statisticsDirty = dirtyFlags & 0x44L;
    if (statisticsDirty != 0L) {
        // With no canceled receipts, the closed-only text takes this view's place. Example: 0
        // canceled shows getClosedOnlyReceipts, and 1 canceled shows getClosedCanceledReceipts.
        if (!statisticsCanceledReceiptsIsPositive) {
            statisticsClosedCanceledReceipts = statisticsClosedOnlyReceipts;
        }
    } else {
        statisticsClosedCanceledReceipts = null;
    }
    // The listener objects are final and never change, so they are attached only on full
    // invalidation and not on every pass.
    if ((dirtyFlags & 0x40L) != 0L) {
        this.backButton.setOnClickListener(this.printClickListener);
        this.root.setOnClickListener(this.itemClickListener);
        ViewBindingsKt.setOnLongClick(this.root, this.optionsClickListener);
    }
    // The print button's visibility is rewritten only when its inputs (detail model, restricted or
    // canPrintTickets) changed.
    if (canPrintDirty != 0L) {
        ViewBindingsKt.setVisible(this.backButton, printButtonVisible);
    }
    // Writes every statistics text together under mask 0x44. Null strings from a null statistics
    // object are passed through as they are.
    if (statisticsDirty != 0L) {
        TextViewBindingAdapter.setText(this.totalView, statusLabel);
        ViewBindingsKt.setVisible(this.countView, statisticsOpenReceiptsIsPositive);
        TextViewBindingAdapter.setText(this.totalRevenuePos, statisticsTotalRevenuePosStr);
        TextViewBindingAdapter.setText(this.totalRevenueInvoice, statisticsTotalRevenueInvoiceStr);
        TextViewBindingAdapter.setText(this.gaveCash, statisticsGaveCashStr);
        TextViewBindingAdapter.setText(this.gavePos, statisticsGavePosStr);
        TextViewBindingAdapter.setText(this.gaveInvoice, statisticsGaveInvoiceStr);
        TextViewBindingAdapter.setText(this.remainedCash, statisticsRemainedCash);
        TextViewBindingAdapter.setText(this.remainedPos, statisticsRemainedPos);
        TextViewBindingAdapter.setText(this.remainedInvoice, statisticsRemainedInvoice);
        TextViewBindingAdapter.setText(this.closedCanceledText, statisticsClosedCanceledReceipts);
        ViewBindingsKt.setVisible(this.openReceiptsCount, statisticsOpenReceiptsIsPositive);
        ViewBindingsKt.setIntText(this.openReceiptsCount, statisticsOpenReceipts);
        TextViewBindingAdapter.setText(this.totalRevenueCash, statisticsTotalRevenueCashStr);
        TextViewBindingAdapter.setText(this.cashView, statisticsCategory);
        this.discountView.setTextColor(settleStatusTextColor);
    }
    // The per-channel rows follow the detail model's cash, PoS and invoice flags and are updated
    // only when that model changes or on invalidation.
    if ((dirtyFlags & 0x48L) != 0L) {
        ViewBindingsKt.setVisible(this.totalRevenuePos, summaryModelShowPoS);
        ViewBindingsKt.setVisible(this.totalRevenueInvoice, summaryModelShowInvoice);
        ViewBindingsKt.setVisible(this.gaveCash, summaryModelShowCash);
        ViewBindingsKt.setVisible(this.gavePos, summaryModelShowPoS);
        ViewBindingsKt.setVisible(this.gaveInvoice, summaryModelShowInvoice);
        ViewBindingsKt.setVisible(this.remainedCash, summaryModelShowCash);
        ViewBindingsKt.setVisible(this.remainedPos, summaryModelShowPoS);
        ViewBindingsKt.setVisible(this.remainedInvoice, summaryModelShowInvoice);
        ViewBindingsKt.setVisible(this.cashLabel, summaryModelShowCash);
        ViewBindingsKt.setVisible(this.totalRevenueCash, summaryModelShowCash);
    }
    // The summary table, posView and taxView hide together whenever the view is restricted.
    if ((dirtyFlags & 0x49L) != 0L) {
        ViewBindingsKt.setVisible(this.summaryTable, notRestricted);
        ViewBindingsKt.setVisible(this.posView, notRestricted);
        ViewBindingsKt.setVisible(this.taxView, notRestricted);
    }
    if (settleDirty != 0L) {
        ViewBindingsKt.setVisible(this.cardView, showRemained);
        ViewBindingsKt.setVisible(this.discountView, showRemained);
    }
    // taxView shows the total revenue and discountView the remained total, both computed for the
    // detail model's current channels.
    if ((dirtyFlags & 0x4cL) != 0L) {
        PriceTextFormatter.setAmountText(this.taxView, detailsTotal);
        PriceTextFormatter.setAmountText(this.discountView, statisticsTotalRemained);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads detailModel and statistics at click time, so a click uses whatever was bound
    // most recently. A null detail model drops the click, and a null statistics value is passed on
    // as it is.
    final int code = sourceId;
    switch(code) {
        case 3: {
            final SettlementRevenueView detailModel1 = detailModel;
            final ReceiptStatistics statistics1 = statistics;
            if (detailModel1 != null) {
                detailModel1.onPrintClick(callbackArg_0, statistics1);
            }
            break;
        }
        case 1: {
            final SettlementRevenueView detailModel0 = detailModel;
            final ReceiptStatistics statistics0 = statistics;
            if (detailModel0 != null) {
                detailModel0.onItemClick(callbackArg_0, statistics0);
            }
            break;
        }
        case 2: {
            final SettlementRevenueView detailModel2 = detailModel;
            final ReceiptStatistics statistics2 = statistics;
            if (detailModel2 != null) {
                detailModel2.onOptionsClick(callbackArg_0, statistics2);
            }
            break;
        }
    }
  }
}
