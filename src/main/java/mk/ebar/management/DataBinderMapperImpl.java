/*
 * Turns the root view of an inflated data-binding layout into its ViewDataBinding object. A
 * resource layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal
 * id, and several resource names may share one internal id. getDataBinder then picks a block of
 * fifty ids by integer division, and a switch case in that block compares the root view's tag
 * string with the tags it accepts and builds the matching binding class, either by calling its
 * constructor or by mapping the tagged child views itself. An unknown layout id gives null, while
 * a known id whose root has no tag or an unexpected tag throws. The lookup table is filled in the
 * static initializer before any dispatch can run, and collectDependencies supplies the base
 * adapters mapper that is consulted alongside this one.
 */
package mk.ebar.management;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import mk.ebar.management.ui.views.MultiStateTextButton;

import app.ui.binding.SalesReportBinding;
import app.ui.binding.EmptyStateBinding2;
import app.ui.binding.DashboardBinding;
import app.ui.binding.EmployeeListBinding;
import app.ui.binding.StockTypeItemBinding;
import app.ui.binding.SimpleLineImageItemBinding;
import app.ui.binding.ReceiptDialogBinding;
import app.ui.binding.OrderItemBinding2;
import app.ui.binding.UniformReceiptsGroupBinding;
import app.ui.binding.ProductionDepartmentBinding;
import app.ui.binding.ProductionDepartmentBinding2;
import app.ui.binding.MenuListBinding;
import app.ui.binding.EmployeeIdentificationViewBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.OrderItemBinding3;
import app.ui.binding.ReceiptTableItemBinding;
import app.ui.binding.ReceiptCustomersBinding;
import app.ui.binding.ReceiptNoteDialogBinding;
import app.ui.binding.OrderingFragmentBindingImpl;
import app.ui.binding.EmployeeListLabelViewBinding;
import app.ui.binding.EmployeeFormBinding;
import app.ui.binding.ReceivingEditDialogBinding;
import app.ui.binding.OrderCardBinding;
import app.ui.binding.DrawableTextBinding;
import app.ui.binding.ReceiptNoteBinding;
import app.ui.binding.ProductionItemsBinding;
import app.ui.binding.EmployeeReceiptItemBinding;
import app.ui.binding.DateTimePickerBinding;
import app.ui.binding.ReceiptFilterDialogBinding;
import app.ui.binding.SyncStatusItemBinding;
import app.ui.binding.IdentificationUserItemBinding;
import app.ui.binding.OrderAgainBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.SettlementItemBinding;
import app.ui.binding.OrderGroupBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.SettlementItemBinding2;
import app.ui.binding.RestaurantConfigItemBinding;
import app.ui.binding.LocalizedNameBinding;
import app.ui.binding.OrderActionsBinding;
import app.ui.binding.RestaurantFragmentBinding;
import app.ui.binding.ReceiptFragmentBinding;
import app.ui.binding.PosOrdersBinding;
import app.ui.binding.ReceiptStatisticsItemBinding;
import app.ui.binding.OrderItemBinding5;
import app.ui.binding.OrderItemActionsBinding;
import app.ui.binding.OrderTimerBinding;
import app.ui.binding.PreOrderDialogBinding;
import app.ui.binding.MenuScreenBinding;
import app.ui.binding.ReceiptStatisticsItemBinding2;
import app.ui.binding.EmployeeSettlementBinding;
import app.ui.binding.ProductionCategoryEditBinding;
import app.ui.binding.OrderListItemBinding;
import app.ui.binding.ReceiptOrderItemBinding;
import app.ui.binding.CustomerSearchBinding;
import app.ui.binding.MainNavigationBinding;
import app.ui.binding.EmployeeProfileItemBinding;
import app.ui.binding.ListItemActionsBinding;
import app.ui.binding.ProductionDepartmentSpinnerBinding;
import app.ui.binding.ProductionDepartmentCardBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.LinearListActionsBinding;
import app.ui.binding.CustomerSearchBinding2;
import app.ui.binding.ReceivingStockListBinding;
import app.ui.binding.EscPrinterSetupBinding;
import app.ui.binding.ReceiptOrdersBinding2;
import app.ui.binding.ReceiptItemBinding2;
import app.ui.binding.ReceiptOrderItemBinding2;
import app.ui.binding.EmployeeSearchBinding;
import app.ui.binding.StockTypeListBinding;
import app.ui.binding.PrinterItemBinding;
import app.ui.binding.PosItemBinding;
import app.ui.binding.ReceivingStockItemBinding;
import app.ui.binding.CardActionBinding;
import app.ui.binding.ReceiptOrderItemBinding3;
import app.ui.binding.CustomerSearchBinding3;
import app.ui.binding.SuggestionListBinding;
import app.ui.binding.EscPrinterBinding;
import app.ui.binding.ReceiptOrderItemBinding4;
import app.ui.binding.FilterableListBinding;
import app.ui.binding.FilterableListBinding.FilterTextWatcher;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.AddTableBinding;
import app.ui.binding.SplitBillDialogBinding;
import app.ui.binding.MainFragmentBinding;
import app.ui.binding.FiscalPrinterItemBinding;
import app.ui.binding.ReservationTimeBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.ReceivingStockItemBinding2;
import app.ui.binding.AddFloorsBinding;
import app.ui.binding.CreateStockTypeBinding;
import app.ui.binding.FilterListBinding;
import app.ui.binding.PosStatusBinding;
import app.ui.binding.GuestArrivedItemBinding;
import app.ui.binding.ThreeButtonInputBinding;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.TablesGroupBinding;
import app.ui.binding.ButtonsListInputBinding;
import app.ui.binding.OrderTabsBinding;
import app.ui.binding.DiscountDialogBinding;
import app.ui.binding.OrderItemBinding6;
import app.ui.binding.CheckBoxItemBinding;
import app.ui.binding.CheckBoxChangeListener;
import app.ui.binding.RestaurantItemBinding;
import app.ui.binding.DeviceSettingsBinding;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.PosSelectorBinding;
import app.ui.binding.MenuItemCardBinding;
import app.ui.binding.MenuGroupItemBinding;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.RfidFixDialogBinding;
import app.ui.binding.RecyclerListBinding3;
import app.ui.binding.MenuItemRowBinding;
import app.ui.binding.StatusTextBinding2;
import app.ui.binding.ConnectorItemBinding;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.ServerDialogBinding;
import app.ui.binding.MenuItemBinding2;
import app.ui.binding.StatusTextBinding3;
import app.ui.binding.ItemSimpleTextBinding;
import app.ui.binding.ElapsedTimeItemBinding;
import app.ui.binding.ItemRestaurantTableBinding;
import app.ui.binding.MenuEditorBinding2;
import app.ui.binding.ActivityLoginBinding;
import app.ui.binding.PrintTestBinding;
import app.ui.binding.ItemRoleSimpleBinding;
import app.ui.binding.ProductionDepartmentRowBinding;
import app.ui.binding.RestaurantBillingBinding;
import app.ui.binding.MenuEditorBinding3;
import app.ui.binding.ActivityPinBinding;
import app.ui.binding.ItemOrderStatusDetailBinding;
import app.ui.binding.OrderItemBinding7;
import app.ui.binding.EmployeeItemBinding;
import app.ui.binding.PosOrdersBinding2;
import app.ui.binding.TranslationDialogBinding;
import app.ui.binding.ItemUserIdProgramCardBinding;
import app.ui.binding.GeneralInfoBinding;
import app.ui.binding.InventoryCounterDetailBinding;
import app.ui.binding.CustomerItemBinding;
import app.ui.binding.TableEmployeesItemBinding;
import app.ui.binding.RestaurantMenuItemBinding;
import app.ui.binding.CounterStatusBinding;
import app.ui.binding.InventoryCounterCardBinding;
import app.ui.binding.FlagStateBinding;
import app.ui.binding.ActivityRegisterTableCodeBinding;
import app.ui.binding.CounterListBinding;
import app.ui.binding.TextValueBinding;
import app.ui.binding.InventoryDetailBinding;
import app.ui.binding.ReceiptItemBinding3;
import app.ui.binding.OrderItemButtonBinding;
import app.ui.binding.LoyaltyHeaderBinding;
import app.ui.binding.LoyaltyProgramBinding;
import app.ui.binding.WarehouseItemBinding;
import app.ui.binding.ButtonPanelWithIdsBinding;
import app.ui.binding.MenuCategoryItemBinding;
import app.ui.binding.InventoryCounterItemBinding;
import app.ui.binding.TablesFloorBinding;
import app.ui.binding.StockItemRowBinding;
import app.ui.binding.OrderDialogBinding;
import app.ui.binding.ItemRowBinding;
import app.ui.binding.ProductionOrdersBinding2;
import app.ui.binding.RepeatOrderBinding;
import app.ui.binding.MenuGroupDetailBinding;
import app.ui.binding.RestaurantCardBinding;
import app.ui.binding.TablesGroupBinding2;
import app.ui.binding.StockItemSeekBarBinding;
import app.ui.binding.LoadingButtonsBinding;
import app.ui.binding.ProgressDialogBinding;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.EmptyStateListBinding;
import app.ui.binding.MenuItemGroupItemBindingImpl;
import app.ui.binding.UserIdProgramBindingImpl;
import app.ui.binding.TableEmployeesBindingImpl;
import app.ui.binding.StockItemBinding2;
import app.ui.binding.DeviceListBinding;
import app.ui.binding.FragmentRfidStatusBinding;
import app.ui.binding.ReceiptDetailBinding2;
import app.ui.binding.MenuItemRowBinding2;
import app.ui.binding.LoyaltyUserItemBinding;
import app.ui.binding.EmployeeGroupBinding;
import app.ui.binding.OrderItemStockBinding;
import app.ui.binding.ReceiptDetailBinding3;
import app.ui.binding.CategoryDialogBinding;
import app.ui.binding.PosSettingsBinding;
import app.ui.binding.ProductItemCardBinding;
import app.ui.binding.MenuCategoryCardBinding;
import app.ui.binding.ProductListPanelBinding;
import app.ui.binding.StockAdjustItemBinding;
import app.ui.binding.ProductEditToolbarBinding;
import app.ui.binding.MenuCategoryItemBinding3;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.PosSettingsBinding2;
import app.ui.binding.ProductDialogBindingImpl;
import app.ui.binding.LoginFragmentBindingImpl;
import app.ui.binding.EditItemBindingAlt;
import app.ui.binding.EmptyBindingImpl;
import app.ui.binding.CancelOrdersDialogBindingImpl;
import app.ui.binding.ReceiptQrBinding;
import app.ui.binding.TableReceiptItemBinding;
import app.ui.binding.ConnectorItemBinding2;
import app.ui.binding.ProductEditDialogBinding;
import app.ui.binding.EditItemBinding;
import app.ui.binding.AutomatedTestOrderingDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run consecutively from 1 up to 186 and must stay above 0: SparseIntArray.get
   * answers 0 for a key that was never put, and getDataBinder reads 0 as an unknown layout. The
   * value also decides the block, because (id - 1) / 50 selects the switch that holds its case, so
   * renumbering a constant means moving its case into the switch for the new block, or the layout
   * resolves but comes back null.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Two resource names lead here, activity_manage_receipts and order_recycler, and both must
   * inflate a root tagged "layout/activity_manage_receipts_0" with the four mapped views that case
   * expects.
   */
  private static final int LAYOUT_ACTIVITYMANAGERECEIPTS = 2;

  private static final int LAYOUT_ACTIVITYMENUEDITOR = 3;

  private static final int LAYOUT_ACTIVITYORDERS = 4;

  private static final int LAYOUT_ACTIVITYREGISTERTABLECODE = 5;

  private static final int LAYOUT_ACTIVITYSTOPPOSTERMINALSERVICE = 6;

  private static final int LAYOUT_ACTIVITYWAREHOUSEORDERS = 7;

  private static final int LAYOUT_DIALOGADDEXTERNALRFID = 8;

  private static final int LAYOUT_DIALOGADDFISCALPRINTER = 9;

  private static final int LAYOUT_DIALOGAPPMESSAGES = 10;

  private static final int LAYOUT_DIALOGAUTOMATEDTESTORDERING = 11;

  private static final int LAYOUT_DIALOGCANCELORDERS = 12;

  private static final int LAYOUT_DIALOGCLOSERECEIPTINPUTPAYMENT = 13;

  private static final int LAYOUT_DIALOGCREATECUSTOMER = 14;

  private static final int LAYOUT_DIALOGCREATEEMPLOYEE = 15;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 16;

  private static final int LAYOUT_DIALOGEDITORDERITEMS = 17;

  private static final int LAYOUT_DIALOGEMPLOYEERECEIPTS = 18;

  private static final int LAYOUT_DIALOGEMPLOYEESETTLEMENT = 19;

  private static final int LAYOUT_DIALOGEMPLOYEESSETTLEMENT = 20;

  private static final int LAYOUT_DIALOGFISCALPRINTER = 21;

  private static final int LAYOUT_DIALOGICONCHOOSER = 22;

  private static final int LAYOUT_DIALOGINFO = 23;

  private static final int LAYOUT_DIALOGINPUT = 24;

  private static final int LAYOUT_DIALOGINPUTCOUNT = 25;

  private static final int LAYOUT_DIALOGINPUTCREDIT = 26;

  private static final int LAYOUT_DIALOGINPUTDISCOUNT = 27;

  private static final int LAYOUT_DIALOGINPUTSETTLEMENT = 28;

  private static final int LAYOUT_DIALOGINVENTORYCOUNTERLIST = 29;

  private static final int LAYOUT_DIALOGINVENTORYCOUNTERS = 30;

  private static final int LAYOUT_DIALOGMANAGERECEIPT = 31;

  private static final int LAYOUT_DIALOGORDERAGAIN = 32;

  private static final int LAYOUT_DIALOGPATTERNID = 33;

  private static final int LAYOUT_DIALOGPOSORDERING = 34;

  private static final int LAYOUT_DIALOGPOSSETTINGS = 35;

  private static final int LAYOUT_DIALOGPRODUCTEDIT = 36;

  private static final int LAYOUT_DIALOGPRODUCTSELLS = 37;

  private static final int LAYOUT_DIALOGPRODUCTIONDEPARTMENTSETTINGS = 38;

  private static final int LAYOUT_DIALOGRECEIPTNOTEINPUT = 39;

  private static final int LAYOUT_DIALOGRECEIVINGEDIT = 40;

  private static final int LAYOUT_DIALOGRESERVETABLE = 41;

  private static final int LAYOUT_DIALOGSEARCHABLELIST = 42;

  private static final int LAYOUT_DIALOGSELECTARTICLE = 43;

  private static final int LAYOUT_DIALOGSELECTCOMMISSIONER = 44;

  private static final int LAYOUT_DIALOGSELECTCUSTOMER = 45;

  private static final int LAYOUT_DIALOGSELECTEMPLOYEE = 46;

  private static final int LAYOUT_DIALOGSELECTRECEIPTCUSTOMER = 47;

  private static final int LAYOUT_DIALOGSPLITRECEIPT = 48;

  private static final int LAYOUT_DIALOGSTOCKTYPE = 49;

  /**
   * At 50 this is the last id of the first block: (50 - 1) / 50 = 0, so its case lives in
   * getDataBinderForLayouts1To50.
   */
  private static final int LAYOUT_DIALOGTABLERECEIPTS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so ids 51 through 100 are handled by
   * getDataBinderForLayouts51To100.
   */
  private static final int LAYOUT_DIALOGTABLES = 51;

  private static final int LAYOUT_DIALOGTESTFISCAL = 52;

  private static final int LAYOUT_DIALOGTESTPRINTER = 53;

  private static final int LAYOUT_DIALOGTRANSLATIONEDITOR = 54;

  private static final int LAYOUT_DIALOGUPDATECREDIT = 55;

  private static final int LAYOUT_DIALOGUSERIDENTIFICATION = 56;

  private static final int LAYOUT_EMPLOYEEREVENUECATEGORYITEM = 57;

  private static final int LAYOUT_FRAGMENTCREATECUSTOMERRECEIPT = 58;

  private static final int LAYOUT_FRAGMENTCUSTOMERRECEIPT = 59;

  private static final int LAYOUT_FRAGMENTINITRESTAURANTDATABASE = 60;

  /**
   * Reached from fragment_login and from splash2; 61 falls in the second block because (61 - 1) /
   * 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 61;

  private static final int LAYOUT_FRAGMENTMANAGEEMPLOYEE = 62;

  private static final int LAYOUT_FRAGMENTMANAGEMENUS = 63;

  private static final int LAYOUT_FRAGMENTPOSORDERING = 64;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 65;

  private static final int LAYOUT_FRAGMENTRECEIPTS = 66;

  private static final int LAYOUT_FRAGMENTRESTAURANT = 67;

  private static final int LAYOUT_FRAGMENTRESTAURANTS = 68;

  private static final int LAYOUT_FRAGMENTSETTINGS = 69;

  private static final int LAYOUT_FRAGMENTSTOCKRECEIVING = 70;

  private static final int LAYOUT_FRAGMENTSTOCKTYPES = 71;

  private static final int LAYOUT_FRAGMENTSUBSETTINGS = 72;

  private static final int LAYOUT_FRAGMENTTABLESORDERS = 73;

  private static final int LAYOUT_FRAGMENTTABLESSETTINGS = 74;

  private static final int LAYOUT_FRAGMENTUSERIDPROGRAM = 75;

  private static final int LAYOUT_ITEMARTICLEVIEW = 76;

  private static final int LAYOUT_ITEMAUTOCOMPLETEADDRESSVIEW = 77;

  private static final int LAYOUT_ITEMAUTOCOMPLETECUSTOMERVIEW = 78;

  private static final int LAYOUT_ITEMCUSTOMERVIEW = 79;

  private static final int LAYOUT_ITEMDEVICETITLE = 80;

  private static final int LAYOUT_ITEMEDITMENUCATEGORYVIEW = 81;

  private static final int LAYOUT_ITEMEDITMENUITEMGROUP = 82;

  private static final int LAYOUT_ITEMEDITMENUITEMPRODUCTVIEW = 83;

  private static final int LAYOUT_ITEMEDITMENUITEMVIEW = 84;

  private static final int LAYOUT_ITEMEDITPRODUCT = 85;

  private static final int LAYOUT_ITEMEDITPRODUCTITEM = 86;

  private static final int LAYOUT_ITEMEDITSTOCKTYPE = 87;

  private static final int LAYOUT_ITEMEMPLOYEEIDENTIFICATIONVIEW = 88;

  private static final int LAYOUT_ITEMEMPLOYEELISTLABELVIEW = 89;

  private static final int LAYOUT_ITEMEMPLOYEERECEIPTVIEW = 90;

  private static final int LAYOUT_ITEMEMPLOYEESETTLEMENT = 91;

  private static final int LAYOUT_ITEMEMPLOYEESETTLEMENTSUMMARY = 92;

  private static final int LAYOUT_ITEMEMPLOYEEVIEW = 93;

  private static final int LAYOUT_ITEMESCPOSPRINTERNOTSET = 94;

  private static final int LAYOUT_ITEMESCPRINTERSTATUS = 95;

  private static final int LAYOUT_ITEMESCPRODPRINTERNOTSET = 96;

  private static final int LAYOUT_ITEMFISCALACTION = 97;

  private static final int LAYOUT_ITEMFISCALACTIONSTATUS = 98;

  private static final int LAYOUT_ITEMGROUPITEMORDERITEM = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, while 101 would give 2.
   */
  private static final int LAYOUT_ITEMGROUPORDERITEMS = 100;

  /**
   * 101 opens the third block, (101 - 1) / 50 = 2, whose cases are written inline in getDataBinder
   * instead of in a separate static method.
   */
  private static final int LAYOUT_ITEMICON = 101;

  private static final int LAYOUT_ITEMIDENTIFICATIONEMPLOYEESVIEW = 102;

  private static final int LAYOUT_ITEMIDENTIFICATIONLOYALTYPROGRAMVIEW = 103;

  private static final int LAYOUT_ITEMINVENTORYCOUNTER = 104;

  private static final int LAYOUT_ITEMINVENTORYCOUNTERITEM = 105;

  private static final int LAYOUT_ITEMLOCALPOSVIEW = 106;

  private static final int LAYOUT_ITEMLOYALTYPROGRAMVIEW = 107;

  private static final int LAYOUT_ITEMLOYALTYUSERVIEW = 108;

  private static final int LAYOUT_ITEMMENUCATEGORYVIEW = 109;

  private static final int LAYOUT_ITEMNOORDERS = 110;

  private static final int LAYOUT_ITEMNOTIFQRORDER = 111;

  private static final int LAYOUT_ITEMORDERAGAIN = 112;

  private static final int LAYOUT_ITEMORDERVIEW = 113;

  private static final int LAYOUT_ITEMORDERSGROUPVIEW = 114;

  private static final int LAYOUT_ITEMPOSPRODUCTIONSYNCVIEW = 115;

  private static final int LAYOUT_ITEMPOSVIEW = 116;

  private static final int LAYOUT_ITEMPREORDERVIEW = 117;

  private static final int LAYOUT_ITEMPRODUCTIONCATEGORY = 118;

  private static final int LAYOUT_ITEMPRODUCTIONCATEGORYDEPARTMENT = 119;

  private static final int LAYOUT_ITEMRECEIPTVIEW = 120;

  private static final int LAYOUT_ITEMRECEIVINGSTOCK = 121;

  private static final int LAYOUT_ITEMRECEIVINGSTOCKCATEGORY = 122;

  private static final int LAYOUT_ITEMRECEIVINGSTOCKITEM = 123;

  private static final int LAYOUT_ITEMRECOMMENDEDVIEW = 124;

  private static final int LAYOUT_ITEMRESTAURANTVIEW = 125;

  private static final int LAYOUT_ITEMSENDERAPPMESSAGELABELVIEW = 126;

  private static final int LAYOUT_ITEMSENDERAPPMESSAGESVIEW = 127;

  private static final int LAYOUT_ITEMSPLITRECEIPTITEM = 128;

  private static final int LAYOUT_ITEMTABLE = 129;

  private static final int LAYOUT_ITEMTABLERECEIPTVIEW = 130;

  private static final int LAYOUT_ITEMTABLESFLOOR = 131;

  private static final int LAYOUT_ITEMTABLESGROUP = 132;

  private static final int LAYOUT_ITEMTABLESGROUPVIEW = 133;

  private static final int LAYOUT_ITEMTABLESRECEIPTSGROUPVIEW = 134;

  private static final int LAYOUT_ITEMTABLESRECEIPTSVIEW = 135;

  private static final int LAYOUT_ITEMTRANSLATION = 136;

  private static final int LAYOUT_ITEMUNIFORMEMPTYTABLEVIEW = 137;

  private static final int LAYOUT_ITEMUNIFORMRECEIPTSGROUPVIEW = 138;

  private static final int LAYOUT_ITEMUNIFORMRECEIPTSTABLEVIEW = 139;

  private static final int LAYOUT_ITEMUNIFORMSPECIALRECEIPTSGROUPVIEW = 140;

  private static final int LAYOUT_ITEMUSERPROGRAMIDENTIFICATIONCREDITVIEW = 141;

  private static final int LAYOUT_ITEMWAREHOUSELINE = 142;

  private static final int LAYOUT_ITEMWAREHOUSEORDERVIEW = 143;

  private static final int LAYOUT_ITEMWAREHOUSEORDERSGROUP = 144;

  private static final int LAYOUT_ITEMWAREHOUSEVIEW = 145;

  private static final int LAYOUT_REPORTITEMRECEIPT = 146;

  private static final int LAYOUT_STAFFORDERS = 147;

  private static final int LAYOUT_VIEWADDTABLE = 148;

  private static final int LAYOUT_VIEWADDTABLESFLOOR = 149;

  /**
   * 150 is the last id of the third block, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_VIEWADDTABLESGROUP = 150;

  /**
   * 151 opens the fourth block, (151 - 1) / 50 = 3; that block also takes the ids 183 to 186
   * declared further down, since (186 - 1) / 50 = 3, and has room up to 200.
   */
  private static final int LAYOUT_VIEWCONFIGSETTINGS = 151;

  private static final int LAYOUT_VIEWEXTERNALRFIDITEM = 152;

  private static final int LAYOUT_VIEWITEMTABLE = 153;

  private static final int LAYOUT_VIEWMANAGEEMPLOYEEITEM = 154;

  private static final int LAYOUT_VIEWMENUBUTTON = 155;

  private static final int LAYOUT_VIEWORDERITEMADDADDITION = 156;

  private static final int LAYOUT_VIEWORDERSTOCKITEMCHECKBOX = 157;

  private static final int LAYOUT_VIEWORDERSTOCKITEMDROPDOWN = 158;

  private static final int LAYOUT_VIEWORDERSTOCKITEMNONE = 159;

  private static final int LAYOUT_VIEWORDERSTOCKITEMPOPUP = 160;

  private static final int LAYOUT_VIEWORDERSTOCKITEMSLIDER = 161;

  private static final int LAYOUT_VIEWPOSSETTINGS = 162;

  private static final int LAYOUT_VIEWPRINTERITEM = 163;

  private static final int LAYOUT_VIEWPRODUCTIONDEPSETTINGS = 164;

  private static final int LAYOUT_VIEWRECEIPTCUSTOMERCOUNT = 165;

  private static final int LAYOUT_VIEWRECEIPTNOTEITEM = 166;

  private static final int LAYOUT_VIEWRECEIPTORDERSCOMPLETEDFOOTER = 167;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPFOOTER = 168;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPHEADER = 169;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPITEM = 170;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPITEMBOTTOM = 171;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPITEMCOMPLETED = 172;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPITEMORDERING = 173;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPRESERVATION = 174;

  private static final int LAYOUT_VIEWRECEIPTORDERSGROUPRESERVATIONGUESTS = 175;

  private static final int LAYOUT_VIEWREPORTPRODUCTSELLSCHECKBOX = 176;

  private static final int LAYOUT_VIEWREPORTPRODUCTSELLSDATA = 177;

  private static final int LAYOUT_VIEWREPORTPRODUCTSELLSLABEL = 178;

  private static final int LAYOUT_VIEWRESTAURANTBILLINGSETTINGS = 179;

  private static final int LAYOUT_VIEWRESTAURANTSETTINGS = 180;

  private static final int LAYOUT_VIEWTAXTYPESSETTINGS = 181;

  /**
   * 182 ends the run of ids that follow the layout file names alphabetically; the next constants
   * continue at 183. A new constant needs an unused value, and since equal values always land in
   * the same block, a clash shows up as a duplicate case label that Java refuses to compile.
   */
  private static final int LAYOUT_VIEWWAREHOUSESETTINGS = 182;

  /** The employee list's role header row (app.production.ItemAdapter). */
  private static final int LAYOUT_PRODUCTIONDEPARTMENTROW = 183;

  /** The receipt's order actions (app.receipt.OrderActionsFragment). */
  private static final int LAYOUT_CONFIRMDIALOG = 184;

  /** The receipt detail (app.receipt.ReceiptDetailFragment). */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 185;

  /** A line of the stock settings' stock and transfers tabs (app.inventory.receiving). */
  private static final int LAYOUT_SIMPLELINEIMAGEITEM = 186;

  /**
   * 182 is only the starting capacity; SparseIntArray grows as the static block adds more keys
   * than that. Keys are R.layout resource ids and values are the internal ids above, kept sorted
   * by key so each lookup is a binary search. getDataBinder reads this table on each call.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(182);

  static {
    // put replaces the earlier value when a key repeats, and many keys may share one value. Keys
    // that share a value reach the same case, whose tag check names the primary layout, so a
    // layout file listed under another name must still carry the primary name in its root tag: a
    // root inflated from R.layout.recycler is accepted only if tagged
    // "layout/dialog_cancel_orders_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_receipts, LAYOUT_ACTIVITYMANAGERECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_editor, LAYOUT_ACTIVITYMENUEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_table_code, LAYOUT_ACTIVITYREGISTERTABLECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stop_pos_terminal_service, LAYOUT_ACTIVITYSTOPPOSTERMINALSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehouse_orders, LAYOUT_ACTIVITYWAREHOUSEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_external_rfid, LAYOUT_DIALOGADDEXTERNALRFID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_fiscal_printer, LAYOUT_DIALOGADDFISCALPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_messages, LAYOUT_DIALOGAPPMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_automated_test_ordering, LAYOUT_DIALOGAUTOMATEDTESTORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_orders, LAYOUT_DIALOGCANCELORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_receipt_input_payment, LAYOUT_DIALOGCLOSERECEIPTINPUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_customer, LAYOUT_DIALOGCREATECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_employee, LAYOUT_DIALOGCREATEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_order_items, LAYOUT_DIALOGEDITORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_employee_receipts, LAYOUT_DIALOGEMPLOYEERECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_employee_settlement, LAYOUT_DIALOGEMPLOYEESETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_employees_settlement, LAYOUT_DIALOGEMPLOYEESSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fiscal_printer, LAYOUT_DIALOGFISCALPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_icon_chooser, LAYOUT_DIALOGICONCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_count, LAYOUT_DIALOGINPUTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_credit, LAYOUT_DIALOGINPUTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_discount, LAYOUT_DIALOGINPUTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_settlement, LAYOUT_DIALOGINPUTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inventory_counter_list, LAYOUT_DIALOGINVENTORYCOUNTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inventory_counters, LAYOUT_DIALOGINVENTORYCOUNTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manage_receipt, LAYOUT_DIALOGMANAGERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_again, LAYOUT_DIALOGORDERAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pattern_id, LAYOUT_DIALOGPATTERNID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pos_ordering, LAYOUT_DIALOGPOSORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pos_settings, LAYOUT_DIALOGPOSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_edit, LAYOUT_DIALOGPRODUCTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_sells, LAYOUT_DIALOGPRODUCTSELLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_production_department_settings, LAYOUT_DIALOGPRODUCTIONDEPARTMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receipt_note_input, LAYOUT_DIALOGRECEIPTNOTEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receiving_edit, LAYOUT_DIALOGRECEIVINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reserve_table, LAYOUT_DIALOGRESERVETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_searchable_list, LAYOUT_DIALOGSEARCHABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_article, LAYOUT_DIALOGSELECTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_commissioner, LAYOUT_DIALOGSELECTCOMMISSIONER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_customer, LAYOUT_DIALOGSELECTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_employee, LAYOUT_DIALOGSELECTEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_receipt_customer, LAYOUT_DIALOGSELECTRECEIPTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_split_receipt, LAYOUT_DIALOGSPLITRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_type, LAYOUT_DIALOGSTOCKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_table_receipts, LAYOUT_DIALOGTABLERECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tables, LAYOUT_DIALOGTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_test_fiscal, LAYOUT_DIALOGTESTFISCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_test_printer, LAYOUT_DIALOGTESTPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translation_editor, LAYOUT_DIALOGTRANSLATIONEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_credit, LAYOUT_DIALOGUPDATECREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_identification, LAYOUT_DIALOGUSERIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employee_revenue_category_item, LAYOUT_EMPLOYEEREVENUECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_customer_receipt, LAYOUT_FRAGMENTCREATECUSTOMERRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_receipt, LAYOUT_FRAGMENTCUSTOMERRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_init_restaurant_database, LAYOUT_FRAGMENTINITRESTAURANTDATABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    // LoginActivity and MainActivity inflate these names, which stand for fragment_login and activity_main
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash2, LAYOUT_FRAGMENTLOGIN);
    // Internal id 1 gives block (1 - 1) / 50 = 0; a root from R.layout.main must be tagged
    // "layout/activity_main_0" and yields a ProgressBarBinding built from the view alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_ACTIVITYMAIN);
    // the other names the app inflates bound layouts by (values/p6-layouts.xml)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_edit_text_list, LAYOUT_DIALOGICONCHOOSER);
    // abstract_search_bar resolves to 47 and needs the root tag
    // "layout/dialog_select_receipt_customer_0", which produces a CustomerSearchBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_search_bar, LAYOUT_DIALOGSELECTRECEIPTCUSTOMER);
    // action_list_base resolves to 10; only the tag "layout/dialog_app_messages_0" is accepted,
    // giving a CategoryDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_list_base, LAYOUT_DIALOGAPPMESSAGES);
    // app_bar_main resolves to 60, in the second block since (60 - 1) / 50 = 1; its root needs
    // "layout/fragment_init_restaurant_database_0" and becomes a ProductEditToolbarBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_FRAGMENTINITRESTAURANTDATABASE);
    // callback_sheet resolves to 48 and needs "layout/dialog_split_receipt_0"; a
    // SplitBillDialogBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callback_sheet, LAYOUT_DIALOGSPLITRECEIPT);
    // center_icon resolves to 30, one of the cases with two accepted tags: the default-folder tag
    // gives CounterListBinding and the layout-w600dp tag gives LoyaltyHeaderBinding, so any width
    // variant of center_icon must carry dialog_inventory_counters in its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.center_icon, LAYOUT_DIALOGINVENTORYCOUNTERS);
    // complex_list resolves to 70 and needs "layout/fragment_stock_receiving_0", producing a
    // ReceivingStockListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complex_list, LAYOUT_FRAGMENTSTOCKRECEIVING);
    // confirm_dialog is the sole key for 184, which lands in the fourth block, (184 - 1) / 50 = 3,
    // and yields an EmptyStateBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    // fragment_dashboard is the sole key for 185, also in the fourth block, and yields a
    // DashboardBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    // content_category_list resolves to 54 in the second block and needs
    // "layout/dialog_translation_editor_0" for a TranslationDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_category_list, LAYOUT_DIALOGTRANSLATIONEDITOR);
    // content_kitchen resolves to 179, block (179 - 1) / 50 = 3, and needs
    // "layout/view_restaurant_billing_settings_0" for a RestaurantBillingBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_kitchen, LAYOUT_VIEWRESTAURANTBILLINGSETTINGS);
    // content_modifier resolves to 180 and needs "layout/view_restaurant_settings_0"; a
    // GeneralInfoBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modifier, LAYOUT_VIEWRESTAURANTSETTINGS);
    // layout_base resolves to 181, whose case maps views itself with a single slot: the root must
    // be a ConstraintLayout tagged "layout/view_tax_types_settings_0", or the cast in that case
    // throws ClassCastException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base, LAYOUT_VIEWTAXTYPESSETTINGS);
    // layout_grid resolves to 151, the first id of the fourth block, and needs
    // "layout/view_config_settings_0" for a DeviceSettingsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grid, LAYOUT_VIEWCONFIGSETTINGS);
    // dialog_discount_percent resolves to 27, a case that maps eight slots itself; besides the
    // "layout/dialog_input_discount_0" root tag, this layout must put Buttons, an EditText, a
    // LinearLayout, a MultiStateTextButton and a TextView at the slots that case casts, or a
    // ClassCastException is thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount_percent, LAYOUT_DIALOGINPUTDISCOUNT);
    // dialog_employee resolves to 15 and needs "layout/dialog_create_employee_0" for an
    // EmployeeFormBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_employee, LAYOUT_DIALOGCREATEEMPLOYEE);
    // dialog_order_queue resolves to 32 and needs "layout/dialog_order_again_0"; a
    // RepeatOrderBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_queue, LAYOUT_DIALOGORDERAGAIN);
    // dialog_quick_amount resolves to 13 and needs "layout/dialog_close_receipt_input_payment_0"
    // for a ReceiptDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_amount, LAYOUT_DIALOGCLOSERECEIPTINPUTPAYMENT);
    // dialog_reservation_time resolves to 41, whose case accepts only
    // "layout/dialog_reserve_table_0" and builds a ReceiptFilterDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reservation_time, LAYOUT_DIALOGRESERVETABLE);
    // dlg_receipt_list resolves to 18 and needs "layout/dialog_employee_receipts_0" for a
    // ReceiptFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_receipt_list, LAYOUT_DIALOGEMPLOYEERECEIPTS);
    // form_binding_base resolves to 14 and needs "layout/dialog_create_customer_0"; a FormBinding
    // results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_binding_base, LAYOUT_DIALOGCREATECUSTOMER);
    // fragment_grid_items resolves to 72 in the second block and needs
    // "layout/fragment_sub_settings_0" for a SuggestionListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid_items, LAYOUT_FRAGMENTSUBSETTINGS);
    // fragment_list resolves to 64 and needs "layout/fragment_pos_ordering_0", producing an
    // OrderingFragmentBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTPOSORDERING);
    // fragment_menu_list resolves to 63 and needs "layout/fragment_manage_menus_0" for a
    // MenuListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_list, LAYOUT_FRAGMENTMANAGEMENUS);
    // fragment_numpad_button_inputdialog resolves to 25, whose case maps seven slots itself; the
    // root must be a ConstraintLayout tagged "layout/dialog_input_count_0", with a TextView in
    // slot 1, an EditText in slot 2, a LinearLayout in slot 3 and Buttons in slots 4 to 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numpad_button_inputdialog, LAYOUT_DIALOGINPUTCOUNT);
    // fragment_restaurant_settings resolves to 62, the same id as fragment_manage_employee further
    // down, so both need "layout/fragment_manage_employee_0" and both get an EmployeeListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_settings, LAYOUT_FRAGMENTMANAGEEMPLOYEE);
    // identification_item resolves to 141 in the third block, (141 - 1) / 50 = 2, and needs
    // "layout/item_user_program_identification_credit_view_0" for an
    // IdentificationUserItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.identification_item, LAYOUT_ITEMUSERPROGRAMIDENTIFICATIONCREDITVIEW);
    // inventory_item resolves to 105 and needs "layout/item_inventory_counter_item_0"; an
    // InventoryCounterItemBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inventory_item, LAYOUT_ITEMINVENTORYCOUNTERITEM);
    // item_action_bar resolves to 29 in the first block and needs
    // "layout/dialog_inventory_counter_list_0" for an InventoryCounterDetailBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_bar, LAYOUT_DIALOGINVENTORYCOUNTERLIST);
    // item_fd_printer resolves to 152 and needs "layout/view_external_rfid_item_0"; a
    // ConnectorItemBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fd_printer, LAYOUT_VIEWEXTERNALRFIDITEM);
    // item_stock_type resolves to 87 and needs "layout/item_edit_stock_type_0" for a
    // StockTypeItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_type, LAYOUT_ITEMEDITSTOCKTYPE);
    // list_item_menu_category resolves to 142 and needs "layout/item_warehouse_line_0"; a
    // LocalizedNameBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_category, LAYOUT_ITEMWAREHOUSELINE);
    // list_screen_binding resolves to 67 and needs "layout/fragment_restaurant_0" for a
    // RestaurantFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_screen_binding, LAYOUT_FRAGMENTRESTAURANT);
    // loyalty_user_item resolves to 108 and needs "layout/item_loyalty_user_view_0" for a
    // LoyaltyUserItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_user_item, LAYOUT_ITEMLOYALTYUSERVIEW);
    // menu_item_group resolves to 83 and needs "layout/item_edit_menu_item_product_view_0", giving
    // a MenuItemGroupItemBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_group, LAYOUT_ITEMEDITMENUITEMPRODUCTVIEW);
    // order_item resolves to 112 and needs "layout/item_order_again_0"; an OrderItemBinding2
    // results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item, LAYOUT_ITEMORDERAGAIN);
    // order_recycler resolves to 2, a case that maps four slots itself: the root must be a
    // CoordinatorLayout tagged "layout/activity_manage_receipts_0", with a RecyclerView in slot 1,
    // a ConstraintLayout in slot 2 and a TextView in slot 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_recycler, LAYOUT_ACTIVITYMANAGERECEIPTS);
    // picker_dialog resolves to 45 and needs "layout/dialog_select_customer_0" for a
    // CustomerSearchBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_dialog, LAYOUT_DIALOGSELECTCUSTOMER);
    // pos resolves to 43, which accepts two tags: the layout-w900dp one gives
    // PreOrderDialogBinding and the default one PosOrdersBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos, LAYOUT_DIALOGSELECTARTICLE);
    // pos_detail resolves to 35 and needs "layout/dialog_pos_settings_0"; a PosSettingsBinding
    // results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_detail, LAYOUT_DIALOGPOSSETTINGS);
    // pos_list resolves to 51, the first id of the second block, and needs
    // "layout/dialog_tables_0" for a PosSelectorBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pos_list, LAYOUT_DIALOGTABLES);
    // printer_settings_dialog resolves to 111 and needs "layout/item_notif_qr_order_0"; a
    // ReceiptQrBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_settings_dialog, LAYOUT_ITEMNOTIFQRORDER);
    // production_department_detail resolves to 38 and needs
    // "layout/dialog_production_department_settings_0" for a ProductionDepartmentBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.production_department_detail, LAYOUT_DIALOGPRODUCTIONDEPARTMENTSETTINGS);
    // production_department_layout and the complex_item entry below both resolve to 164, so three
    // resource names share that case and all three roots need
    // "layout/view_production_dep_settings_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.production_department_layout, LAYOUT_VIEWPRODUCTIONDEPSETTINGS);
    // complex_item therefore gets a ProductionDepartmentBinding from that shared case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complex_item, LAYOUT_VIEWPRODUCTIONDEPSETTINGS);
    // production_orders resolves to 7, a case that maps seven slots itself; its root must be a
    // CoordinatorLayout tagged "layout/activity_warehouse_orders_0", with among others a
    // RecyclerView in slot 2, a Toolbar in slot 3 and a MultiStateTextButton in slot 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.production_orders, LAYOUT_ACTIVITYWAREHOUSEORDERS);
    // receipts_fragment_2 resolves to 73 and needs "layout/fragment_tables_orders_0" for a
    // MainFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_fragment_2, LAYOUT_FRAGMENTTABLESORDERS);
    // recycler resolves to 12 and needs "layout/dialog_cancel_orders_0" for a
    // CancelOrdersDialogBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler, LAYOUT_DIALOGCANCELORDERS);
    // recycler_button resolves to 37 and needs "layout/dialog_product_sells_0"; a
    // SalesReportBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_button, LAYOUT_DIALOGPRODUCTSELLS);
    // recycler_view_container resolves to 74 and needs "layout/fragment_tables_settings_0" for a
    // FilterListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_container, LAYOUT_FRAGMENTTABLESSETTINGS);
    // restaurant_picker resolves to 68 and needs "layout/fragment_restaurants_0"; a
    // MenuScreenBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restaurant_picker, LAYOUT_FRAGMENTRESTAURANTS);
    // search resolves to 44 and needs "layout/dialog_select_commissioner_0" for a
    // CustomerSearchBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, LAYOUT_DIALOGSELECTCOMMISSIONER);
    // selector_item resolves to 101, the first id of the third block, and needs
    // "layout/item_icon_0" for a MenuItemBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selector_item, LAYOUT_ITEMICON);
    // toolbar_actions resolves to 31 and needs "layout/dialog_manage_receipt_0"; an
    // OrderDialogBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_actions, LAYOUT_DIALOGMANAGERECEIPT);
    // fragment_autocomplete resolves to 39 and needs "layout/dialog_receipt_note_input_0" for a
    // ReceiptNoteDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autocomplete, LAYOUT_DIALOGRECEIPTNOTEINPUT);
    // fragment_product_list resolves to 65 and needs "layout/fragment_products_0" for a
    // ProductionItemsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTS);
    // dialog_select_pos_receipts resolves to 34 and needs "layout/dialog_pos_ordering_0"; a
    // FragmentRfidStatusBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pos_receipts, LAYOUT_DIALOGPOSORDERING);
    // the orders list row (item_receipt_list_row) is the orders card with its tags
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_list_row, LAYOUT_ITEMORDERSGROUPVIEW);
    // the receipts list row (receipt_item) is the receipt report row with its tags
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_item, LAYOUT_REPORTITEMRECEIPT);
    // The primary names resume here, continuing the alphabetical run that stopped after
    // fragment_login at 61; fragment_manage_employee, at 62, shares its case with
    // fragment_restaurant_settings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_employee, LAYOUT_FRAGMENTMANAGEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_menus, LAYOUT_FRAGMENTMANAGEMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pos_ordering, LAYOUT_FRAGMENTPOSORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipts, LAYOUT_FRAGMENTRECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant, LAYOUT_FRAGMENTRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurants, LAYOUT_FRAGMENTRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_receiving, LAYOUT_FRAGMENTSTOCKRECEIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_types, LAYOUT_FRAGMENTSTOCKTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_settings, LAYOUT_FRAGMENTSUBSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tables_orders, LAYOUT_FRAGMENTTABLESORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tables_settings, LAYOUT_FRAGMENTTABLESSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_id_program, LAYOUT_FRAGMENTUSERIDPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_view, LAYOUT_ITEMARTICLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_address_view, LAYOUT_ITEMAUTOCOMPLETEADDRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_customer_view, LAYOUT_ITEMAUTOCOMPLETECUSTOMERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_view, LAYOUT_ITEMCUSTOMERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_title, LAYOUT_ITEMDEVICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_menu_category_view, LAYOUT_ITEMEDITMENUCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_menu_item_group, LAYOUT_ITEMEDITMENUITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_menu_item_product_view, LAYOUT_ITEMEDITMENUITEMPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_menu_item_view, LAYOUT_ITEMEDITMENUITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_product, LAYOUT_ITEMEDITPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_product_item, LAYOUT_ITEMEDITPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_stock_type, LAYOUT_ITEMEDITSTOCKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_identification_view, LAYOUT_ITEMEMPLOYEEIDENTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_list_label_view, LAYOUT_ITEMEMPLOYEELISTLABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_receipt_view, LAYOUT_ITEMEMPLOYEERECEIPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_settlement, LAYOUT_ITEMEMPLOYEESETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_settlement_summary, LAYOUT_ITEMEMPLOYEESETTLEMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_view, LAYOUT_ITEMEMPLOYEEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esc_pos_printer_not_set, LAYOUT_ITEMESCPOSPRINTERNOTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esc_printer_status, LAYOUT_ITEMESCPRINTERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esc_prod_printer_not_set, LAYOUT_ITEMESCPRODPRINTERNOTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fiscal_action, LAYOUT_ITEMFISCALACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fiscal_action_status, LAYOUT_ITEMFISCALACTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_item_order_item, LAYOUT_ITEMGROUPITEMORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_order_items, LAYOUT_ITEMGROUPORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon, LAYOUT_ITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identification_employees_view, LAYOUT_ITEMIDENTIFICATIONEMPLOYEESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identification_loyalty_program_view, LAYOUT_ITEMIDENTIFICATIONLOYALTYPROGRAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_counter, LAYOUT_ITEMINVENTORYCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_counter_item, LAYOUT_ITEMINVENTORYCOUNTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_pos_view, LAYOUT_ITEMLOCALPOSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyalty_program_view, LAYOUT_ITEMLOYALTYPROGRAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyalty_user_view, LAYOUT_ITEMLOYALTYUSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_category_view, LAYOUT_ITEMMENUCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_orders, LAYOUT_ITEMNOORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notif_qr_order, LAYOUT_ITEMNOTIFQRORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_again, LAYOUT_ITEMORDERAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_view, LAYOUT_ITEMORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_group_view, LAYOUT_ITEMORDERSGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pos_production_sync_view, LAYOUT_ITEMPOSPRODUCTIONSYNCVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pos_view, LAYOUT_ITEMPOSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pre_order_view, LAYOUT_ITEMPREORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_production_category, LAYOUT_ITEMPRODUCTIONCATEGORY);
    // layout_no_categories shares 118 with item_production_category, so its root needs
    // "layout/item_production_category_0" and gets a ProductionCategoryEditBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_categories, LAYOUT_ITEMPRODUCTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_production_category_department, LAYOUT_ITEMPRODUCTIONCATEGORYDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_view, LAYOUT_ITEMRECEIPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receiving_stock, LAYOUT_ITEMRECEIVINGSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receiving_stock_category, LAYOUT_ITEMRECEIVINGSTOCKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receiving_stock_item, LAYOUT_ITEMRECEIVINGSTOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_view, LAYOUT_ITEMRECOMMENDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant_view, LAYOUT_ITEMRESTAURANTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sender_app_message_label_view, LAYOUT_ITEMSENDERAPPMESSAGELABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sender_app_messages_view, LAYOUT_ITEMSENDERAPPMESSAGESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split_receipt_item, LAYOUT_ITEMSPLITRECEIPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table, LAYOUT_ITEMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_receipt_view, LAYOUT_ITEMTABLERECEIPTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tables_floor, LAYOUT_ITEMTABLESFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tables_group, LAYOUT_ITEMTABLESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tables_group_view, LAYOUT_ITEMTABLESGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tables_receipts_group_view, LAYOUT_ITEMTABLESRECEIPTSGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tables_receipts_view, LAYOUT_ITEMTABLESRECEIPTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_translation, LAYOUT_ITEMTRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uniform_empty_table_view, LAYOUT_ITEMUNIFORMEMPTYTABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uniform_receipts_group_view, LAYOUT_ITEMUNIFORMRECEIPTSGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uniform_receipts_table_view, LAYOUT_ITEMUNIFORMRECEIPTSTABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uniform_special_receipts_group_view, LAYOUT_ITEMUNIFORMSPECIALRECEIPTSGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_program_identification_credit_view, LAYOUT_ITEMUSERPROGRAMIDENTIFICATIONCREDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse_line, LAYOUT_ITEMWAREHOUSELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse_order_view, LAYOUT_ITEMWAREHOUSEORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse_orders_group, LAYOUT_ITEMWAREHOUSEORDERSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse_view, LAYOUT_ITEMWAREHOUSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_item_receipt, LAYOUT_REPORTITEMRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.staff_orders, LAYOUT_STAFFORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_table, LAYOUT_VIEWADDTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_tables_floor, LAYOUT_VIEWADDTABLESFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_tables_group, LAYOUT_VIEWADDTABLESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_config_settings, LAYOUT_VIEWCONFIGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_external_rfid_item, LAYOUT_VIEWEXTERNALRFIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_table, LAYOUT_VIEWITEMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_employee_item, LAYOUT_VIEWMANAGEEMPLOYEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_button, LAYOUT_VIEWMENUBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_item_add_addition, LAYOUT_VIEWORDERITEMADDADDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_stock_item_checkbox, LAYOUT_VIEWORDERSTOCKITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_stock_item_dropdown, LAYOUT_VIEWORDERSTOCKITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_stock_item_none, LAYOUT_VIEWORDERSTOCKITEMNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_stock_item_popup, LAYOUT_VIEWORDERSTOCKITEMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_stock_item_slider, LAYOUT_VIEWORDERSTOCKITEMSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pos_settings, LAYOUT_VIEWPOSSETTINGS);
    // item_pos_device shares 162 with view_pos_settings and needs "layout/view_pos_settings_0" for
    // a PosSettingsBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pos_device, LAYOUT_VIEWPOSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_printer_item, LAYOUT_VIEWPRINTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_production_dep_settings, LAYOUT_VIEWPRODUCTIONDEPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_customer_count, LAYOUT_VIEWRECEIPTCUSTOMERCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_note_item, LAYOUT_VIEWRECEIPTNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_completed_footer, LAYOUT_VIEWRECEIPTORDERSCOMPLETEDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_footer, LAYOUT_VIEWRECEIPTORDERSGROUPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_header, LAYOUT_VIEWRECEIPTORDERSGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_item, LAYOUT_VIEWRECEIPTORDERSGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_item_bottom, LAYOUT_VIEWRECEIPTORDERSGROUPITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_item_completed, LAYOUT_VIEWRECEIPTORDERSGROUPITEMCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_item_ordering, LAYOUT_VIEWRECEIPTORDERSGROUPITEMORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_reservation, LAYOUT_VIEWRECEIPTORDERSGROUPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_orders_group_reservation_guests, LAYOUT_VIEWRECEIPTORDERSGROUPRESERVATIONGUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_product_sells_checkbox, LAYOUT_VIEWREPORTPRODUCTSELLSCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_product_sells_data, LAYOUT_VIEWREPORTPRODUCTSELLSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_product_sells_label, LAYOUT_VIEWREPORTPRODUCTSELLSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_restaurant_billing_settings, LAYOUT_VIEWRESTAURANTBILLINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_restaurant_settings, LAYOUT_VIEWRESTAURANTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_types_settings, LAYOUT_VIEWTAXTYPESSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_warehouse_settings, LAYOUT_VIEWWAREHOUSESETTINGS);
    // item_warehouse shares 182 with view_warehouse_settings and needs
    // "layout/view_warehouse_settings_0"; a WarehouseItemBinding results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warehouse, LAYOUT_VIEWWAREHOUSESETTINGS);
    // The employee list's adapter inflates the employee card as layout_items_grid.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_items_grid, LAYOUT_VIEWMANAGEEMPLOYEEITEM);
    // production_department_row is the sole key for 183; its case maps one slot, so the root must
    // itself be a TextView tagged "layout/production_department_row_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.production_department_row, LAYOUT_PRODUCTIONDEPARTMENTROW);
    // simple_line_image_item is the sole key for 186, the highest id, which still fits the fourth
    // block since (186 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_line_image_item, LAYOUT_SIMPLELINEIMAGEITEM);
  }

  /**
   * Handles internal ids 1 to 50, the first block. Each case compares the root tag with the layout
   * name plus "_0", prefixed by the resource folder the view was inflated from, and builds the
   * binding for the first match; since the string literal is the receiver of equals, a null tag
   * simply fails to match and the case throws IllegalArgumentException ending in "Received: null".
   * The method is public and static, so a direct caller skips getDataBinder's null-tag check and
   * block arithmetic; an id with no case here returns null.
   */
  public static ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Cases that only call a constructor leave finding the child views to the binding class; the
      // mapper's part is choosing the class from the tag, here one ProgressBarBinding for
      // activity_main and for its alias main.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGERECEIPTS: {
        if ("layout/activity_manage_receipts_0".equals(tag)) {
          // mapBindings walks the view tree and fills a four-slot array: the root goes to slot 0
          // because its tag ends in "_0", a descendant tagged "binding_N" goes to slot N, and a
          // view whose id is listed in the id table passed last goes to the slot that table gives
          // it. A slot with no matching view stays null, and casting null passes, so the
          // constructor would receive null. The null fourth argument means no included bound
          // layouts are mapped.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerListBinding3.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          TextView textView = (TextView) bindings[3];
          // The id table used above belongs to RecyclerListBinding3, so slot numbers read here and
          // in that table must be changed together.
          RecyclerListBinding3 binding = new RecyclerListBinding3(component, view, recyclerView);
          // -1L sets all 64 bits of the binding's flag word before invalidateAll; the field is
          // named mDirtyFlags in some binding classes and dirtyFlags in others, so a new case has
          // to use the name of the class it builds.
          binding.mDirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          // setRootTag stores the binding on the root view so DataBindingUtil.getBinding can later
          // find it from that view; the single-view cases further down store it with a keyed
          // setTag instead.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_manage_receipts is invalid. Received: " + tag);
      }
      // A window at least 600dp wide makes Android inflate the layout-w600dp copy, whose root tag
      // carries that folder name: on a 720dp-wide window the root reads
      // "layout-w600dp/activity_menu_editor_0" and MenuEditorBinding3 is built, while a 480dp
      // window gets MenuEditorBinding2. The two tags differ, so the order of the checks does not
      // matter.
      case  LAYOUT_ACTIVITYMENUEDITOR: {
        if ("layout-w600dp/activity_menu_editor_0".equals(tag)) {
          return new MenuEditorBinding3(component, view);
        }
        if ("layout/activity_menu_editor_0".equals(tag)) {
          return new MenuEditorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERS: {
        if ("layout/activity_orders_0".equals(tag)) {
          return new PosOrdersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERTABLECODE: {
        if ("layout/activity_register_table_code_0".equals(tag)) {
          return new ActivityRegisterTableCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_table_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOPPOSTERMINALSERVICE: {
        if ("layout/activity_stop_pos_terminal_service_0".equals(tag)) {
          // Five slots: the ConstraintLayout root at 0, two TextViews at 1 and 2, two Buttons at 3
          // and 4. The texts reach the constructor as slot 2 then slot 1, so renumbering their
          // binding tags in the layout swaps which field each text view fills.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ButtonPanelWithIdsBinding.sViewsWithIds);
          Button firstButton = (Button) bindings[3];
          Button secondButton = (Button) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView firstText = (TextView) bindings[2];
          TextView secondText = (TextView) bindings[1];
          ButtonPanelWithIdsBinding binding = new ButtonPanelWithIdsBinding(component, view, firstButton, secondButton,
              rootLayout, firstText, secondText);
          // This class keeps its flags in dirtyFlags rather than mDirtyFlags; as elsewhere, -1L
          // sets every bit of it.
          binding.dirtyFlags = -1L;
          binding.buttonPanel.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_stop_pos_terminal_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAREHOUSEORDERS: {
        if ("layout/activity_warehouse_orders_0".equals(tag)) {
          // Seven slots, with the CoordinatorLayout root at 0; production_orders shares this case,
          // so its layout must match these slot types too. The constructor receives slots 6, 2, 0,
          // 1 and 3 in that order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ProductionOrdersBinding2.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) bindings[4];
          MultiStateTextButton stateButton = (MultiStateTextButton) bindings[6];
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
          TextView unboundText = (TextView) bindings[5];
          TextView textView = (TextView) bindings[1];
          Toolbar toolbar = (Toolbar) bindings[3];
          ProductionOrdersBinding2 binding = new ProductionOrdersBinding2(component, view, stateButton, recyclerView,
              coordinatorLayout, textView, toolbar);
          binding.mDirtyFlags = -1L;
          binding.ordersList.setTag(null);
          binding.coordinator.setTag(null);
          binding.emptyView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_warehouse_orders is invalid. Received: " + tag);
      }
      // ProgressDialogBinding also serves the default variant of fragment_create_customer_receipt
      // in the second block, so a change to that class affects both layouts.
      case  LAYOUT_DIALOGADDEXTERNALRFID: {
        if ("layout/dialog_add_external_rfid_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_external_rfid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDFISCALPRINTER: {
        if ("layout/dialog_add_fiscal_printer_0".equals(tag)) {
          return new DeviceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_fiscal_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPMESSAGES: {
        if ("layout/dialog_app_messages_0".equals(tag)) {
          return new CategoryDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTOMATEDTESTORDERING: {
        if ("layout/dialog_automated_test_ordering_0".equals(tag)) {
          return new AutomatedTestOrderingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_automated_test_ordering is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELORDERS: {
        if ("layout/dialog_cancel_orders_0".equals(tag)) {
          return new CancelOrdersDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSERECEIPTINPUTPAYMENT: {
        if ("layout/dialog_close_receipt_input_payment_0".equals(tag)) {
          return new ReceiptDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_receipt_input_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATECUSTOMER: {
        if ("layout/dialog_create_customer_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEEMPLOYEE: {
        if ("layout/dialog_create_employee_0".equals(tag)) {
          return new EmployeeFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATETIMEPICKER: {
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          // Five slots: ConstraintLayout root at 0, DatePicker at 1, TimePicker at 2, Buttons at 3
          // and 4. The root is not passed to the constructor, so its tag is cleared directly
          // through slot 0 below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DateTimePickerBinding.sViewsWithIds);
          Button firstButton = (Button) bindings[3];
          Button secondButton = (Button) bindings[4];
          DatePicker datePicker = (DatePicker) bindings[1];
          TimePicker timePicker = (TimePicker) bindings[2];
          DateTimePickerBinding binding = new DateTimePickerBinding(component, view, firstButton, secondButton,
              datePicker, timePicker);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITORDERITEMS: {
        if ("layout/dialog_edit_order_items_0".equals(tag)) {
          return new OrderGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_order_items is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMPLOYEERECEIPTS: {
        if ("layout/dialog_employee_receipts_0".equals(tag)) {
          return new ReceiptFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_employee_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMPLOYEESETTLEMENT: {
        if ("layout/dialog_employee_settlement_0".equals(tag)) {
          return new EmployeeSettlementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_employee_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMPLOYEESSETTLEMENT: {
        // Wide windows get LinearListActionsBinding and the default folder ListItemActionsBinding;
        // a window exactly 600dp wide already gets the wide tag, since the qualifier means at
        // least that width.
        if ("layout-w600dp/dialog_employees_settlement_0".equals(tag)) {
          return new LinearListActionsBinding(component, view);
        }
        if ("layout/dialog_employees_settlement_0".equals(tag)) {
          return new ListItemActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_employees_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFISCALPRINTER: {
        if ("layout/dialog_fiscal_printer_0".equals(tag)) {
          return new PosItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fiscal_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGICONCHOOSER: {
        if ("layout/dialog_icon_chooser_0".equals(tag)) {
          // A null id table means only views carrying binding tags are collected into the three
          // slots: root at 0, EditText at 1, RecyclerView at 2. The alias abstract_edit_text_list
          // must follow the same slot layout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          EditText editText = (EditText) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          FilterableListBinding binding = new FilterableListBinding(component, view, editText, recyclerView);
          // The text watcher takes the constructed binding as its argument, so it can only be
          // created after the constructor returns; it is assigned before invalidateAll and before
          // the binding is handed back.
          binding.filterWatcher = new FilterTextWatcher(binding);
          binding.mDirtyFlags = -1L;
          binding.searchInput.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.itemList.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_icon_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFO: {
        // The match is exact and case-sensitive: a root tagged "layout/dialog_info_1" or
        // "Layout/dialog_info_0" falls through to the exception.
        if ("layout/dialog_info_0".equals(tag)) {
          // Four slots under a ConstraintLayout root; the constructor takes the Button from slot 3
          // and then the TextViews from slots 2 and 1, in that order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HeaderBinding.sViewsWithIds);
          Button button = (Button) bindings[3];
          TextView firstText = (TextView) bindings[2];
          TextView secondText = (TextView) bindings[1];
          HeaderBinding binding = new HeaderBinding(component, view, button, firstText, secondText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          // Six slots; the buttons come from slots 3, 5 and 4, so the constructor's second button
          // is the view tagged for slot 5 and its third the one for slot 4, not the other way
          // round.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ThreeButtonInputBinding.VIEW_IDS);
          Button firstButton = (Button) bindings[3];
          Button secondButton = (Button) bindings[5];
          Button thirdButton = (Button) bindings[4];
          EditText editText = (EditText) bindings[2];
          TextView textView = (TextView) bindings[1];
          ThreeButtonInputBinding binding = new ThreeButtonInputBinding(component, view, firstButton, secondButton,
              thirdButton, editText, textView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTCOUNT: {
        if ("layout/dialog_input_count_0".equals(tag)) {
          // Seven slots, shared with fragment_numpad_button_inputdialog; the buttons come from
          // slots 4, 6 and 5 in the same crossed order as dialog_input, and the LinearLayout from
          // slot 3 is passed last.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ButtonsListInputBinding.VIEW_IDS);
          Button firstButton = (Button) bindings[4];
          Button secondButton = (Button) bindings[6];
          Button thirdButton = (Button) bindings[5];
          EditText editText = (EditText) bindings[2];
          LinearLayout buttonsLayout = (LinearLayout) bindings[3];
          TextView textView = (TextView) bindings[1];
          ButtonsListInputBinding binding = new ButtonsListInputBinding(component, view, firstButton, secondButton,
              thirdButton, editText, buttonsLayout);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_input_count is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTCREDIT: {
        if ("layout/dialog_input_credit_0".equals(tag)) {
          return new RfidFixDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTDISCOUNT: {
        if ("layout/dialog_input_discount_0".equals(tag)) {
          // Eight slots, shared with dialog_discount_percent: TextView 1, EditText 2,
          // MultiStateTextButton 3, LinearLayout 4, Buttons 5, 7 and 6. The state button is the
          // constructor's last argument even though its slot is 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ButtonPanelBinding.sViewsWithIds);
          Button firstButton = (Button) bindings[5];
          Button secondButton = (Button) bindings[7];
          Button thirdButton = (Button) bindings[6];
          EditText editText = (EditText) bindings[2];
          LinearLayout buttonsLayout = (LinearLayout) bindings[4];
          MultiStateTextButton stateButton = (MultiStateTextButton) bindings[3];
          TextView textView = (TextView) bindings[1];
          ButtonPanelBinding binding = new ButtonPanelBinding(component, view, firstButton, secondButton, thirdButton,
              editText, buttonsLayout, stateButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_input_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTSETTLEMENT: {
        if ("layout/dialog_input_settlement_0".equals(tag)) {
          // The default and layout-w600dp variants map the same six slots but through different id
          // tables, ActivityLoginBinding's and ActivityPinBinding's, so each variant's slot
          // numbers follow its own class's table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ActivityLoginBinding.sViewsWithIds);
          Button firstButton = (Button) bindings[4];
          Button secondButton = (Button) bindings[5];
          EditText editText = (EditText) bindings[2];
          MultiStateTextButton stateButton = (MultiStateTextButton) bindings[3];
          TextView textView = (TextView) bindings[1];
          ActivityLoginBinding binding = new ActivityLoginBinding(component, view, firstButton, secondButton, editText,
              stateButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // Checked after the default tag; the order does not matter because a view holds one plain
        // tag, so at most one of the two comparisons can match.
        if ("layout-w600dp/dialog_input_settlement_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ActivityPinBinding.sViewsWithIds);
          Button firstButton = (Button) bindings[4];
          Button secondButton = (Button) bindings[5];
          EditText editText = (EditText) bindings[2];
          MultiStateTextButton stateButton = (MultiStateTextButton) bindings[3];
          TextView textView = (TextView) bindings[1];
          ActivityPinBinding binding = new ActivityPinBinding(component, view, firstButton, secondButton, editText,
              stateButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_input_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVENTORYCOUNTERLIST: {
        if ("layout/dialog_inventory_counter_list_0".equals(tag)) {
          return new InventoryCounterDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_counter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVENTORYCOUNTERS: {
        if ("layout/dialog_inventory_counters_0".equals(tag)) {
          return new CounterListBinding(component, view);
        }
        if ("layout-w600dp/dialog_inventory_counters_0".equals(tag)) {
          return new LoyaltyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_counters is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANAGERECEIPT: {
        if ("layout/dialog_manage_receipt_0".equals(tag)) {
          return new OrderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manage_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERAGAIN: {
        if ("layout/dialog_order_again_0".equals(tag)) {
          return new RepeatOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_again is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPATTERNID: {
        if ("layout/dialog_pattern_id_0".equals(tag)) {
          // Seven slots under a ConstraintLayout root: LinearLayout at 1, TextView at 2, EditText
          // at 3, ImageButton at 4, TextViews at 5 and 6. The three texts reach the constructor in
          // slot order 6, 5, 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, SearchInputBinding.sViewsWithIds);
          EditText editText = (EditText) bindings[3];
          ImageButton imageButton = (ImageButton) bindings[4];
          LinearLayout layout = (LinearLayout) bindings[1];
          TextView firstText = (TextView) bindings[6];
          TextView secondText = (TextView) bindings[5];
          TextView thirdText = (TextView) bindings[2];
          SearchInputBinding binding = new SearchInputBinding(component, view, editText, imageButton, firstText,
              secondText, thirdText);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_pattern_id is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSORDERING: {
        if ("layout/dialog_pos_ordering_0".equals(tag)) {
          return new FragmentRfidStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pos_ordering is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSSETTINGS: {
        if ("layout/dialog_pos_settings_0".equals(tag)) {
          return new PosSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pos_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTEDIT: {
        if ("layout/dialog_product_edit_0".equals(tag)) {
          return new ProductEditDialogBinding(component, view);
        }
        if ("layout-w600dp/dialog_product_edit_0".equals(tag)) {
          return new ProductDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTSELLS: {
        if ("layout/dialog_product_sells_0".equals(tag)) {
          return new SalesReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_sells is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTIONDEPARTMENTSETTINGS: {
        if ("layout/dialog_production_department_settings_0".equals(tag)) {
          return new ProductionDepartmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_production_department_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECEIPTNOTEINPUT: {
        if ("layout/dialog_receipt_note_input_0".equals(tag)) {
          return new ReceiptNoteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receipt_note_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECEIVINGEDIT: {
        if ("layout/dialog_receiving_edit_0".equals(tag)) {
          return new ReceivingEditDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receiving_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESERVETABLE: {
        if ("layout/dialog_reserve_table_0".equals(tag)) {
          return new ReceiptFilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reserve_table is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHABLELIST: {
        if ("layout/dialog_searchable_list_0".equals(tag)) {
          // Three slots from SearchListBinding's id table: EditText at 1 and ListView at 2 under a
          // ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SearchListBinding.viewIndexes);
          EditText editText = (EditText) bindings[1];
          ListView listView = (ListView) bindings[2];
          SearchListBinding binding = new SearchListBinding(component, view, editText, listView);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_searchable_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTARTICLE: {
        // w900dp means a window at least 900dp wide: at 1000dp the wide tag arrives and
        // PreOrderDialogBinding is built, at 700dp the default tag gives PosOrdersBinding. Only
        // these two tags are accepted, so a copy of dialog_select_article in any other qualifier
        // folder would make its roots throw.
        if ("layout-w900dp/dialog_select_article_0".equals(tag)) {
          return new PreOrderDialogBinding(component, view);
        }
        if ("layout/dialog_select_article_0".equals(tag)) {
          return new PosOrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_article is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCOMMISSIONER: {
        if ("layout/dialog_select_commissioner_0".equals(tag)) {
          return new CustomerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_commissioner is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCUSTOMER: {
        if ("layout/dialog_select_customer_0".equals(tag)) {
          return new CustomerSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTEMPLOYEE: {
        if ("layout/dialog_select_employee_0".equals(tag)) {
          return new EmployeeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTRECEIPTCUSTOMER: {
        if ("layout/dialog_select_receipt_customer_0".equals(tag)) {
          return new CustomerSearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_receipt_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLITRECEIPT: {
        if ("layout/dialog_split_receipt_0".equals(tag)) {
          return new SplitBillDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_split_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTOCKTYPE: {
        if ("layout/dialog_stock_type_0".equals(tag)) {
          return new CreateStockTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stock_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTABLERECEIPTS: {
        if ("layout/dialog_table_receipts_0".equals(tag)) {
          return new OrderTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_table_receipts is invalid. Received: " + tag);
      }
      // getDataBinder sends ids 1 to 50 here and each of them has a case above, so this default
      // only answers a direct caller passing an id outside that range.
      default:
        return null;
    }
  }

  /**
   * Handles internal ids 51 to 100 under the same rules as the first block: literal-first tag
   * comparison, IllegalArgumentException naming the layout on a mismatch, null for an id without a
   * case. getDataBinder routes an id here when (id - 1) / 50 is 1; for example
   * LAYOUT_FRAGMENTSETTINGS at 69 gives 68 / 50 = 1.
   */
  public static ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_DIALOGTABLES: {
        if ("layout/dialog_tables_0".equals(tag)) {
          return new PosSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tables is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTESTFISCAL: {
        if ("layout/dialog_test_fiscal_0".equals(tag)) {
          return new ServerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_fiscal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTESTPRINTER: {
        if ("layout/dialog_test_printer_0".equals(tag)) {
          return new PrintTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSLATIONEDITOR: {
        if ("layout/dialog_translation_editor_0".equals(tag)) {
          return new TranslationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_translation_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATECREDIT: {
        if ("layout/dialog_update_credit_0".equals(tag)) {
          return new CounterStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERIDENTIFICATION: {
        if ("layout/dialog_user_identification_0".equals(tag)) {
          return new LoyaltyProgramBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPLOYEEREVENUECATEGORYITEM: {
        if ("layout/employee_revenue_category_item_0".equals(tag)) {
          return new ItemRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for employee_revenue_category_item is invalid. Received: " + tag);
      }
      // The default folder gives a ProgressDialogBinding, the same class dialog_add_external_rfid
      // uses, while layout-w600dp gives EmptyStateListBinding, so the class of the returned
      // binding depends on window width.
      case  LAYOUT_FRAGMENTCREATECUSTOMERRECEIPT: {
        if ("layout/fragment_create_customer_receipt_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        if ("layout-w600dp/fragment_create_customer_receipt_0".equals(tag)) {
          return new EmptyStateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_customer_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERRECEIPT: {
        // At 950dp the w900dp tag gives ReceiptDetailBinding3; at 800dp, below the threshold and
        // with no w600dp tag accepted here, the default tag gives ReceiptDetailBinding2.
        if ("layout-w900dp/fragment_customer_receipt_0".equals(tag)) {
          return new ReceiptDetailBinding3(component, view);
        }
        if ("layout/fragment_customer_receipt_0".equals(tag)) {
          return new ReceiptDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITRESTAURANTDATABASE: {
        if ("layout/fragment_init_restaurant_database_0".equals(tag)) {
          return new ProductEditToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_restaurant_database is invalid. Received: " + tag);
      }
      // 61 falls in this block as (61 - 1) / 50 = 1; roots inflated from splash2 must also carry
      // "layout/fragment_login_0".
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEEMPLOYEE: {
        if ("layout/fragment_manage_employee_0".equals(tag)) {
          return new EmployeeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEMENUS: {
        if ("layout/fragment_manage_menus_0".equals(tag)) {
          return new MenuListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_menus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSORDERING: {
        if ("layout/fragment_pos_ordering_0".equals(tag)) {
          return new OrderingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pos_ordering is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTS: {
        if ("layout/fragment_products_0".equals(tag)) {
          return new ProductionItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTS: {
        if ("layout/fragment_receipts_0".equals(tag)) {
          // Two slots with no id table: the ConstraintLayout root at 0 and the RecyclerView at 1,
          // both found by binding tags alone.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          RecyclerListBinding binding = new RecyclerListBinding(component, view, recyclerView);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTAURANT: {
        if ("layout/fragment_restaurant_0".equals(tag)) {
          return new RestaurantFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTAURANTS: {
        if ("layout/fragment_restaurants_0".equals(tag)) {
          return new MenuScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          // Four slots from MainNavigationBinding's id-to-index table: CoordinatorLayout root at
          // 0, Toolbar at 1, FrameLayout at 2, BottomNavigationView at 3. The constructor takes
          // slots 3, 0 and 1 in that order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, MainNavigationBinding.viewIdIndexMap);
          FrameLayout frameLayout = (FrameLayout) bindings[2];
          BottomNavigationView bottomNavigationView = (BottomNavigationView) bindings[3];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
          Toolbar toolbar = (Toolbar) bindings[1];
          MainNavigationBinding binding = new MainNavigationBinding(component, view, bottomNavigationView,
              coordinatorLayout, toolbar);
          binding.dirtyFlags = -1L;
          binding.coordinator.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKRECEIVING: {
        if ("layout/fragment_stock_receiving_0".equals(tag)) {
          return new ReceivingStockListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_receiving is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKTYPES: {
        if ("layout/fragment_stock_types_0".equals(tag)) {
          return new StockTypeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_types is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSETTINGS: {
        if ("layout/fragment_sub_settings_0".equals(tag)) {
          return new SuggestionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABLESORDERS: {
        if ("layout/fragment_tables_orders_0".equals(tag)) {
          return new MainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tables_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABLESSETTINGS: {
        if ("layout/fragment_tables_settings_0".equals(tag)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tables_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERIDPROGRAM: {
        if ("layout/fragment_user_id_program_0".equals(tag)) {
          return new DiscountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_id_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLEVIEW: {
        // Wide windows get MenuItemRowBinding and narrower ones MenuItemCardBinding.
        if ("layout-w600dp/item_article_view_0".equals(tag)) {
          return new MenuItemRowBinding(component, view);
        }
        if ("layout/item_article_view_0".equals(tag)) {
          return new MenuItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETEADDRESSVIEW: {
        if ("layout/item_autocomplete_address_view_0".equals(tag)) {
          // Three slots from ItemSimpleTextBinding's id table: ConstraintLayout root at 0,
          // TextView at 1, ImageView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemSimpleTextBinding.sViewsWithIds);
          ImageView imageView = (ImageView) bindings[2];
          TextView textView = (TextView) bindings[1];
          ItemSimpleTextBinding binding = new ItemSimpleTextBinding(component, view, textView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.label.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_autocomplete_address_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCOMPLETECUSTOMERVIEW: {
        if ("layout/item_autocomplete_customer_view_0".equals(tag)) {
          // Five slots found by binding tags alone: ImageView at 1 and TextViews at 2, 3 and 4,
          // the texts passed as 4, 3, 2. Five views have their tags cleared below, the root
          // through slot 0 and the rest through the binding's fields.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          ImageView imageView = (ImageView) bindings[1];
          TextView firstText = (TextView) bindings[4];
          TextView secondText = (TextView) bindings[3];
          TextView thirdText = (TextView) bindings[2];
          ItemOrderStatusDetailBinding binding = new ItemOrderStatusDetailBinding(component, view, imageView, firstText,
              secondText, thirdText);
          binding.mDirtyFlags = -1L;
          binding.mIcon.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.mTitle.setTag(null);
          binding.mSubtitle.setTag(null);
          binding.mDetail.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_autocomplete_customer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERVIEW: {
        if ("layout/item_customer_view_0".equals(tag)) {
          return new CustomerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICETITLE: {
        if ("layout/item_device_title_0".equals(tag)) {
          // Three slots by tag only; the TextViews reach the constructor as slot 2 then slot 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          TextView firstText = (TextView) bindings[2];
          TextView secondText = (TextView) bindings[1];
          TextValueBinding binding = new TextValueBinding(component, view, firstText, secondText);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_device_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITMENUCATEGORYVIEW: {
        if ("layout/item_edit_menu_category_view_0".equals(tag)) {
          return new MenuCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_menu_category_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITMENUITEMGROUP: {
        if ("layout/item_edit_menu_item_group_0".equals(tag)) {
          return new MenuGroupDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_menu_item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITMENUITEMPRODUCTVIEW: {
        if ("layout/item_edit_menu_item_product_view_0".equals(tag)) {
          return new MenuItemGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_menu_item_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITMENUITEMVIEW: {
        if ("layout/item_edit_menu_item_view_0".equals(tag)) {
          return new MenuItemRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_menu_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITPRODUCT: {
        if ("layout/item_edit_product_0".equals(tag)) {
          return new ProductItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITPRODUCTITEM: {
        if ("layout/item_edit_product_item_0".equals(tag)) {
          return new EditItemBinding(component, view);
        }
        if ("layout-w600dp/item_edit_product_item_0".equals(tag)) {
          return new EditItemBindingAlt(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITSTOCKTYPE: {
        if ("layout/item_edit_stock_type_0".equals(tag)) {
          return new StockTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_stock_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEEIDENTIFICATIONVIEW: {
        if ("layout/item_employee_identification_view_0".equals(tag)) {
          return new EmployeeIdentificationViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_identification_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEELISTLABELVIEW: {
        if ("layout/item_employee_list_label_view_0".equals(tag)) {
          return new EmployeeListLabelViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_list_label_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEERECEIPTVIEW: {
        if ("layout/item_employee_receipt_view_0".equals(tag)) {
          return new EmployeeReceiptItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_receipt_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEESETTLEMENT: {
        // Wide windows get SettlementItemBinding2, others SettlementItemBinding.
        if ("layout-w600dp/item_employee_settlement_0".equals(tag)) {
          return new SettlementItemBinding2(component, view);
        }
        if ("layout/item_employee_settlement_0".equals(tag)) {
          return new SettlementItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEESETTLEMENTSUMMARY: {
        // The summary row follows the same width split: ReceiptStatisticsItemBinding2 at w600dp
        // and above, ReceiptStatisticsItemBinding below.
        if ("layout-w600dp/item_employee_settlement_summary_0".equals(tag)) {
          return new ReceiptStatisticsItemBinding2(component, view);
        }
        if ("layout/item_employee_settlement_summary_0".equals(tag)) {
          return new ReceiptStatisticsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_settlement_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEEVIEW: {
        if ("layout/item_employee_view_0".equals(tag)) {
          return new EmployeeProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMESCPOSPRINTERNOTSET: {
        if ("layout/item_esc_pos_printer_not_set_0".equals(tag)) {
          return new EscPrinterSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_esc_pos_printer_not_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMESCPRINTERSTATUS: {
        if ("layout/item_esc_printer_status_0".equals(tag)) {
          return new PrinterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_esc_printer_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMESCPRODPRINTERNOTSET: {
        if ("layout/item_esc_prod_printer_not_set_0".equals(tag)) {
          return new EscPrinterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_esc_prod_printer_not_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFISCALACTION: {
        if ("layout/item_fiscal_action_0".equals(tag)) {
          return new FiscalPrinterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fiscal_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFISCALACTIONSTATUS: {
        if ("layout/item_fiscal_action_status_0".equals(tag)) {
          return new PosStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fiscal_action_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPITEMORDERITEM: {
        if ("layout/item_group_item_order_item_0".equals(tag)) {
          return new OrderItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_item_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPORDERITEMS: {
        if ("layout/item_group_order_items_0".equals(tag)) {
          return new MenuGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_order_items is invalid. Received: " + tag);
      }
      // Every id from 51 to 100 has a case above, so this default only answers a direct caller
      // passing an id outside that range.
      default:
        return null;
    }
  }

  /**
   * Returns a new one-element list on each call holding the data binding library's base adapters
   * mapper; the data binding runtime merges the mappers listed here with this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a layout with a single root view. The resource id is translated to an internal id, and a
   * positive result requires a non-null root tag and is dispatched by block. Worked example:
   * R.layout.selector_item resolves to 101, (101 - 1) / 50 = 2, so the inline switch handles it
   * and a root tagged "layout/item_icon_0" becomes a MenuItemBinding2. The view is read only after
   * the id is known, so a null view with an unknown layout returns null while a null view with a
   * known one throws NullPointerException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    DataBindingComponent component = bindingComponent;
    // SparseIntArray.get yields 0 for a resource id that was never put, which skips the whole
    // dispatch and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout processed by data binding leaves a string such as "layout/item_icon_0" as its
      // root's tag; the tag is read once here and handed to the case that checks it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is rejected with RuntimeException before any block
        // is chosen, unlike a wrong tag, which a case rejects with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of fifty
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers ids 1 to 50; 50 gives 49 / 50 = 0 while 51 gives 50 / 50 = 1, so the
        // boundary matches the helper method's range exactly.
        case 0:
          return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
        // Quotient 1 covers ids 51 to 100; 100 gives 99 / 50 = 1.
        case 1:
          return getDataBinderForLayouts51To100(component, view, localizedLayoutId, tag);
        // Quotient 2 covers ids 101 to 150; their cases are inline here and either return or
        // throw.
        case 2:
          switch(localizedLayoutId) {
            case  LAYOUT_ITEMICON: {
              if ("layout/item_icon_0".equals(tag)) {
                return new MenuItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMIDENTIFICATIONEMPLOYEESVIEW: {
              if ("layout/item_identification_employees_view_0".equals(tag)) {
                // Three slots from ItemRoleSimpleBinding's id table under a LinearLayout root:
                // TextView at 1 and ImageView at 2.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemRoleSimpleBinding.sViewsWithIds);
                ImageView imageView = (ImageView) bindings[2];
                TextView textView = (TextView) bindings[1];
                ItemRoleSimpleBinding binding = new ItemRoleSimpleBinding(component, view, textView);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.mText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_identification_employees_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMIDENTIFICATIONLOYALTYPROGRAMVIEW: {
              if ("layout/item_identification_loyalty_program_view_0".equals(tag)) {
                return new ItemUserIdProgramCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_identification_loyalty_program_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINVENTORYCOUNTER: {
              // On a window at least 600dp wide the tag reads
              // "layout-w600dp/item_inventory_counter_0" and InventoryDetailBinding is built;
              // otherwise InventoryCounterCardBinding.
              if ("layout-w600dp/item_inventory_counter_0".equals(tag)) {
                return new InventoryDetailBinding(component, view);
              }
              if ("layout/item_inventory_counter_0".equals(tag)) {
                return new InventoryCounterCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_inventory_counter is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMINVENTORYCOUNTERITEM: {
              if ("layout/item_inventory_counter_item_0".equals(tag)) {
                return new InventoryCounterItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_inventory_counter_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCALPOSVIEW: {
              if ("layout/item_local_pos_view_0".equals(tag)) {
                return new RestaurantCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_local_pos_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOYALTYPROGRAMVIEW: {
              if ("layout/item_loyalty_program_view_0".equals(tag)) {
                return new UserIdProgramBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_loyalty_program_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOYALTYUSERVIEW: {
              if ("layout/item_loyalty_user_view_0".equals(tag)) {
                return new LoyaltyUserItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_loyalty_user_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMENUCATEGORYVIEW: {
              // Menu category rows split by width as well: MenuCategoryItemBinding3 at w600dp and
              // above, MenuCategoryCardBinding below.
              if ("layout-w600dp/item_menu_category_view_0".equals(tag)) {
                return new MenuCategoryItemBinding3(component, view);
              }
              if ("layout/item_menu_category_view_0".equals(tag)) {
                return new MenuCategoryCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_menu_category_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOORDERS: {
              if ("layout/item_no_orders_0".equals(tag)) {
                // A single slot means only the root is marked for binding in this layout; that
                // LinearLayout's tag is cleared below through slot 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                EmptyBindingImpl binding = new EmptyBindingImpl(component, view, 0);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_no_orders is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOTIFQRORDER: {
              if ("layout/item_notif_qr_order_0".equals(tag)) {
                return new ReceiptQrBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_notif_qr_order is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERAGAIN: {
              if ("layout/item_order_again_0".equals(tag)) {
                return new OrderItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_order_again is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERVIEW: {
              if ("layout/item_order_view_0".equals(tag)) {
                return new OrderItemBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_order_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERSGROUPVIEW: {
              if ("layout/item_orders_group_view_0".equals(tag)) {
                return new OrderCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_orders_group_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPOSPRODUCTIONSYNCVIEW: {
              if ("layout/item_pos_production_sync_view_0".equals(tag)) {
                return new SyncStatusItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_pos_production_sync_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPOSVIEW: {
              if ("layout/item_pos_view_0".equals(tag)) {
                return new RestaurantConfigItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_pos_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPREORDERVIEW: {
              if ("layout/item_pre_order_view_0".equals(tag)) {
                return new OrderItemBinding5(component, view);
              }
              throw new IllegalArgumentException("The tag for item_pre_order_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTIONCATEGORY: {
              if ("layout/item_production_category_0".equals(tag)) {
                return new ProductionCategoryEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_production_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTIONCATEGORYDEPARTMENT: {
              if ("layout/item_production_category_department_0".equals(tag)) {
                return new ProductionDepartmentSpinnerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_production_category_department is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECEIPTVIEW: {
              if ("layout/item_receipt_view_0".equals(tag)) {
                return new ReceiptOrdersBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_receipt_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECEIVINGSTOCK: {
              if ("layout/item_receiving_stock_0".equals(tag)) {
                return new ReceivingStockItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_receiving_stock is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECEIVINGSTOCKCATEGORY: {
              if ("layout/item_receiving_stock_category_0".equals(tag)) {
                return new TitleTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_receiving_stock_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECEIVINGSTOCKITEM: {
              if ("layout/item_receiving_stock_item_0".equals(tag)) {
                return new ReceivingStockItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_receiving_stock_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECOMMENDEDVIEW: {
              if ("layout/item_recommended_view_0".equals(tag)) {
                return new MenuItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recommended_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRESTAURANTVIEW: {
              if ("layout/item_restaurant_view_0".equals(tag)) {
                return new RestaurantItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_restaurant_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSENDERAPPMESSAGELABELVIEW: {
              if ("layout/item_sender_app_message_label_view_0".equals(tag)) {
                // With a single slot the root view is itself the TextView, so slot 0 is cast
                // straight to TextView; a root of any other type makes this cast throw
                // ClassCastException.
                TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                StatusTextBinding2 binding = new StatusTextBinding2(component, view, textView);
                binding.mDirtyFlags = -1L;
                binding.statusText.setTag(null);
                // id under which the binding is stored on its root view
                view.setTag(2131427600, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_sender_app_message_label_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSENDERAPPMESSAGESVIEW: {
              if ("layout/item_sender_app_messages_view_0".equals(tag)) {
                return new ElapsedTimeItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_sender_app_messages_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSPLITRECEIPTITEM: {
              if ("layout/item_split_receipt_item_0".equals(tag)) {
                return new OrderItemBinding7(component, view);
              }
              throw new IllegalArgumentException("The tag for item_split_receipt_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABLE: {
              if ("layout/item_table_0".equals(tag)) {
                return new TableEmployeesItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABLERECEIPTVIEW: {
              if ("layout/item_table_receipt_view_0".equals(tag)) {
                return new ReceiptItemBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_table_receipt_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABLESFLOOR: {
              if ("layout/item_tables_floor_0".equals(tag)) {
                return new TablesFloorBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tables_floor is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABLESGROUP: {
              if ("layout/item_tables_group_0".equals(tag)) {
                return new TablesGroupBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tables_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABLESGROUPVIEW: {
              if ("layout/item_tables_group_view_0".equals(tag)) {
                return new TableEmployeesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tables_group_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABLESRECEIPTSGROUPVIEW: {
              if ("layout/item_tables_receipts_group_view_0".equals(tag)) {
                return new EmployeeGroupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tables_receipts_group_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTABLESRECEIPTSVIEW: {
              if ("layout/item_tables_receipts_view_0".equals(tag)) {
                return new ProductListPanelBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tables_receipts_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTRANSLATION: {
              if ("layout/item_translation_0".equals(tag)) {
                return new LanguageItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_translation is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUNIFORMEMPTYTABLEVIEW: {
              if ("layout/item_uniform_empty_table_view_0".equals(tag)) {
                return new TableReceiptItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_uniform_empty_table_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUNIFORMRECEIPTSGROUPVIEW: {
              if ("layout/item_uniform_receipts_group_view_0".equals(tag)) {
                return new UniformReceiptsGroupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_uniform_receipts_group_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUNIFORMRECEIPTSTABLEVIEW: {
              if ("layout/item_uniform_receipts_table_view_0".equals(tag)) {
                return new ReceiptTableItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_uniform_receipts_table_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUNIFORMSPECIALRECEIPTSGROUPVIEW: {
              if ("layout/item_uniform_special_receipts_group_view_0".equals(tag)) {
                // Two slots by tag only: the ConstraintLayout root at 0 and a TextView at 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                TextView textView = (TextView) bindings[1];
                DrawableTextBinding binding = new DrawableTextBinding(component, view, textView);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.textView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_uniform_special_receipts_group_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUSERPROGRAMIDENTIFICATIONCREDITVIEW: {
              if ("layout/item_user_program_identification_credit_view_0".equals(tag)) {
                return new IdentificationUserItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_user_program_identification_credit_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWAREHOUSELINE: {
              if ("layout/item_warehouse_line_0".equals(tag)) {
                return new LocalizedNameBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_warehouse_line is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWAREHOUSEORDERVIEW: {
              if ("layout/item_warehouse_order_view_0".equals(tag)) {
                return new OrderItemActionsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_warehouse_order_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWAREHOUSEORDERSGROUP: {
              if ("layout/item_warehouse_orders_group_0".equals(tag)) {
                return new OrderListItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_warehouse_orders_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMWAREHOUSEVIEW: {
              if ("layout/item_warehouse_view_0".equals(tag)) {
                return new ProductionDepartmentCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_warehouse_view is invalid. Received: " + tag);
            }
            // Internal id 146, reached from report_item_receipt and receipt_item; (146 - 1) / 50 =
            // 2 puts it in this block.
            case  LAYOUT_REPORTITEMRECEIPT: {
              if ("layout/report_item_receipt_0".equals(tag)) {
                return new ReceiptItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for report_item_receipt is invalid. Received: " + tag);
            }
            case  LAYOUT_STAFFORDERS: {
              if ("layout/staff_orders_0".equals(tag)) {
                return new CardActionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for staff_orders is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWADDTABLE: {
              if ("layout/view_add_table_0".equals(tag)) {
                return new AddTableBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_add_table is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWADDTABLESFLOOR: {
              if ("layout/view_add_tables_floor_0".equals(tag)) {
                return new AddFloorsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_add_tables_floor is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWADDTABLESGROUP: {
              if ("layout/view_add_tables_group_0".equals(tag)) {
                return new TablesGroupBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_add_tables_group is invalid. Received: " + tag);
            }
            // Every id from 101 to 150 has a case above, so this break would only be reached by an
            // id in that range without one, and it leads to the final return null.
            default:
              break;
          }
          break;
        // Quotient 3 covers ids 151 to 200; the constants end at 186, so a new id from 187 to 200
        // needs a case here, and one above 200 needs a new quotient branch.
        case 3:
          switch(localizedLayoutId) {
            case  LAYOUT_VIEWCONFIGSETTINGS: {
              if ("layout/view_config_settings_0".equals(tag)) {
                return new DeviceSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_config_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWEXTERNALRFIDITEM: {
              if ("layout/view_external_rfid_item_0".equals(tag)) {
                return new ConnectorItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_external_rfid_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWITEMTABLE: {
              if ("layout/view_item_table_0".equals(tag)) {
                return new ItemRestaurantTableBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_item_table is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMANAGEEMPLOYEEITEM: {
              if ("layout/view_manage_employee_item_0".equals(tag)) {
                return new EmployeeItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_manage_employee_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMENUBUTTON: {
              if ("layout/view_menu_button_0".equals(tag)) {
                return new RestaurantMenuItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_menu_button is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWORDERITEMADDADDITION: {
              if ("layout/view_order_item_add_addition_0".equals(tag)) {
                return new OrderItemButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_order_item_add_addition is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWORDERSTOCKITEMCHECKBOX: {
              if ("layout/view_order_stock_item_checkbox_0".equals(tag)) {
                return new StockItemRowBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_order_stock_item_checkbox is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWORDERSTOCKITEMDROPDOWN: {
              if ("layout/view_order_stock_item_dropdown_0".equals(tag)) {
                return new StockItemSeekBarBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_order_stock_item_dropdown is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWORDERSTOCKITEMNONE: {
              if ("layout/view_order_stock_item_none_0".equals(tag)) {
                return new StockItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for view_order_stock_item_none is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWORDERSTOCKITEMPOPUP: {
              if ("layout/view_order_stock_item_popup_0".equals(tag)) {
                return new OrderItemStockBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_order_stock_item_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWORDERSTOCKITEMSLIDER: {
              if ("layout/view_order_stock_item_slider_0".equals(tag)) {
                return new StockAdjustItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_order_stock_item_slider is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPOSSETTINGS: {
              if ("layout/view_pos_settings_0".equals(tag)) {
                return new PosSettingsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for view_pos_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPRINTERITEM: {
              if ("layout/view_printer_item_0".equals(tag)) {
                return new ConnectorItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for view_printer_item is invalid. Received: " + tag);
            }
            // Three resource names reach this case, view_production_dep_settings,
            // production_department_layout and complex_item, and all three get a
            // ProductionDepartmentBinding.
            case  LAYOUT_VIEWPRODUCTIONDEPSETTINGS: {
              if ("layout/view_production_dep_settings_0".equals(tag)) {
                return new ProductionDepartmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_production_dep_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTCUSTOMERCOUNT: {
              if ("layout/view_receipt_customer_count_0".equals(tag)) {
                return new ReceiptCustomersBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_customer_count is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTNOTEITEM: {
              if ("layout/view_receipt_note_item_0".equals(tag)) {
                return new ReceiptNoteBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_note_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSCOMPLETEDFOOTER: {
              if ("layout/view_receipt_orders_completed_footer_0".equals(tag)) {
                return new OrderAgainBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_completed_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPFOOTER: {
              if ("layout/view_receipt_orders_group_footer_0".equals(tag)) {
                return new OrderActionsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPHEADER: {
              if ("layout/view_receipt_orders_group_header_0".equals(tag)) {
                return new OrderTimerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPITEM: {
              if ("layout/view_receipt_orders_group_item_0".equals(tag)) {
                return new ReceiptOrderItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPITEMBOTTOM: {
              if ("layout/view_receipt_orders_group_item_bottom_0".equals(tag)) {
                // The single slot is cast only to View, so the root of this layout may be any View
                // subclass.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                EmptyStateBinding binding = new EmptyStateBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((View) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_item_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPITEMCOMPLETED: {
              if ("layout/view_receipt_orders_group_item_completed_0".equals(tag)) {
                return new ReceiptOrderItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_item_completed is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPITEMORDERING: {
              // Ordering rows have a w600dp variant giving ReceiptOrderItemBinding4 and a default
              // giving ReceiptOrderItemBinding3.
              if ("layout-w600dp/view_receipt_orders_group_item_ordering_0".equals(tag)) {
                return new ReceiptOrderItemBinding4(component, view);
              }
              if ("layout/view_receipt_orders_group_item_ordering_0".equals(tag)) {
                return new ReceiptOrderItemBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_item_ordering is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPRESERVATION: {
              if ("layout/view_receipt_orders_group_reservation_0".equals(tag)) {
                return new ReservationTimeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_reservation is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRECEIPTORDERSGROUPRESERVATIONGUESTS: {
              if ("layout/view_receipt_orders_group_reservation_guests_0".equals(tag)) {
                return new GuestArrivedItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_receipt_orders_group_reservation_guests is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWREPORTPRODUCTSELLSCHECKBOX: {
              if ("layout/view_report_product_sells_checkbox_0".equals(tag)) {
                // The root view is itself the CheckBox, taken from the only slot; a root of
                // another type throws ClassCastException here.
                CheckBox checkBox = (CheckBox) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                CheckBoxItemBinding binding = new CheckBoxItemBinding(component, view, checkBox);
                // The listener is built from the finished binding and stored before invalidateAll,
                // the same order as the filter watcher in the icon chooser case.
                binding.checkedListener = new CheckBoxChangeListener(binding);
                binding.mDirtyFlags = -1L;
                binding.checkBox.setTag(null);
                // Single-view cases store the binding under the keyed tag rather than through
                // setRootTag, using the same id as the sender label case.
                view.setTag(2131427600, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_report_product_sells_checkbox is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWREPORTPRODUCTSELLSDATA: {
              if ("layout/view_report_product_sells_data_0".equals(tag)) {
                return new TitleTextBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for view_report_product_sells_data is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWREPORTPRODUCTSELLSLABEL: {
              if ("layout/view_report_product_sells_label_0".equals(tag)) {
                // Same single-slot shape as the sender label: the root must be a TextView, and the
                // binding is kept under the keyed tag.
                TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                StatusTextBinding3 binding = new StatusTextBinding3(component, view, textView);
                binding.dirtyFlags = -1L;
                binding.titleText.setTag(null);
                view.setTag(2131427600, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_report_product_sells_label is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRESTAURANTBILLINGSETTINGS: {
              if ("layout/view_restaurant_billing_settings_0".equals(tag)) {
                return new RestaurantBillingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_restaurant_billing_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRESTAURANTSETTINGS: {
              if ("layout/view_restaurant_settings_0".equals(tag)) {
                return new GeneralInfoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_restaurant_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWTAXTYPESSETTINGS: {
              if ("layout/view_tax_types_settings_0".equals(tag)) {
                // One slot with the ConstraintLayout root, shared with layout_base;
                // FlagStateBinding receives no child views from the mapper.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                FlagStateBinding binding = new FlagStateBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_tax_types_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWWAREHOUSESETTINGS: {
              if ("layout/view_warehouse_settings_0".equals(tag)) {
                return new WarehouseItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_warehouse_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_PRODUCTIONDEPARTMENTROW: {
              if ("layout/production_department_row_0".equals(tag)) {
                // The root is the TextView in the only slot, and it is passed to the constructor
                // as the binding's single view.
                TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                ProductionDepartmentRowBinding binding = new ProductionDepartmentRowBinding(component, view, textView);
                binding.titleText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for production_department_row is invalid. Received: " + tag);
            }
            case  LAYOUT_CONFIRMDIALOG: {
              // Internal id 184 reaches here through (184 - 1) / 50 = 3; confirm_dialog is its
              // only resource name.
              if ("layout/confirm_dialog_0".equals(tag)) {
                return new EmptyStateBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDASHBOARD: {
              // 185 likewise lands in the fourth block; fragment_dashboard is its only resource
              // name.
              if ("layout/fragment_dashboard_0".equals(tag)) {
                return new DashboardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMPLELINEIMAGEITEM: {
              // 186 is the highest internal id, and (186 - 1) / 50 = 3 keeps it in this block.
              if ("layout/simple_line_image_item_0".equals(tag)) {
                return new SimpleLineImageItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for simple_line_image_item is invalid. Received: " + tag);
            }
            // Every id from 151 to 186 has a case above; a new id from 187 to 200 without one
            // would break out here and return null.
            default:
              break;
          }
          break;
        // Quotients of 4 and above, meaning ids from 201 upward, have no branch and return null.
        default:
          break;
      }
    }
    // With every id from 1 to 186 covered, null comes back here only for a resource id the lookup
    // does not contain; a known id with a wrong tag never reaches this line because its case
    // throws.
    return null;
  }

  /**
   * Overload the runtime uses for layouts inflated as several root views, such as a merge root.
   * After checking that the first view of a known layout has a tag, it returns null whenever it
   * does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views.length is tested first so views[0] is never read from an empty array, and the lookup
    // comes before the tag read so an unknown layout never has a view's tag read; a null array
    // throws NullPointerException at the length check.
    if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
