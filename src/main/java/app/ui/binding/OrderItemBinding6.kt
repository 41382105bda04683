/*
 * Binds one row of an order-editing list. A GroupItemOrderItem supplies the title, icons, image,
 * enabled state and alpha, while an OrderItemClickHandler supplies click handling and a cache of
 * StockItemAdapter instances. The two variables arrive through setVariable with ids 7 and 4, each
 * setting a dirty bit and requesting a rebind. executeBindings derives every value from them and
 * applies only the groups whose mask matches. Three ClickCallback instances route clicks on the
 * row, add button and back button into _internalCallbackOnClick; nothing inside the item is
 * observed, and onFieldChange always returns false.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.order.edit.ConfirmDeleteListener
import app.order.edit.GroupItemOrderItem
import app.order.edit.OrderItemClickHandler
import app.order.edit.StockItemAdapter
import app.order.edit.StockItemRow
import app.order.edit.StockItemRowComparator
import app.ui.RecyclerViewBinder
import app.util2.loadImage
import app.util2.setTextStyle
import app.util2.setVisibleOrGone
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.Product
import callback.ClickCallback

/**
 * The superclass receives slots 5 and 4 as the back and add buttons, slots 1 and 2 as the left and
 * right icons, slot 6 as the stock list and slot 3 as the title.
 */
class OrderItemBinding6 private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>)
  : ListScreenBindingBase(bindingComponent, root, os[5] as ImageButton, os[4] as ImageButton,
    os[1] as ImageView,
    os[2] as ImageView,
    os[6] as RecyclerView, os[3] as TextView), ClickCallback.Listener {

  /**
   * mapBindings fills a 7-slot array from root without any id map.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View)
      : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

  // views
  val rootLayout: ConstraintLayout
  // listeners
  val secondaryClickListener: ClickCallback
  /**
   * The source ids are root layout 1, add button 2 and back button 3; executeBindings attaches
   * these listeners only on a full refresh.
   */
  val tertiaryClickListener: ClickCallback
  val rootClickListener: ClickCallback
  // Dirty Flags
  var dirtyFlags: Long = -1L
  init {
    this.backButton.setTag(null);
    this.addButton.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.rootLayout = os[0] as ConstraintLayout;
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    secondaryClickListener = ClickCallback(this, 2)
    tertiaryClickListener = ClickCallback(this, 3)
    rootClickListener = ClickCallback(this, 1)
    // Schedules the first binding pass, which attaches the listeners.
    invalidateAll();
  }
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (dirtyFlags != 0L) {
            return true;
          }
        }
    return false;
  }
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  /**
   * Id 7 stores the item and sets bit 0x1, while id 4 goes through setListViewModel and sets bit
   * 0x2; any other id returns false so the caller knows the variable was not taken.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true;
    if (7 == variableId) {
      this.headerViewModel = variable as GroupItemOrderItem?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L;
      }
      notifyPropertyChanged(7);
      requestRebind();
    }
    else if (4 == variableId) {
      setListViewModel(variable as OrderItemClickHandler?)
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  fun setListViewModel(listViewModel: OrderItemClickHandler?) {
        this.listViewModel = listViewModel;
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
  }
  override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    return false;
  }
  override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
    // localize variables for thread safety
    // listViewModel
    val listViewModel = listViewModel
    // headerViewModel
    val headerViewModel = headerViewModel
    // listViewModel != null
    val listViewModelJavaLangObjectNullArgs_0 = listViewModel != null

    when(sourceId) {
      3 -> {
            // listViewModel != null
            if (listViewModelJavaLangObjectNullArgs_0) {
                // toggle the stock item list
                val stockList = recyclerView
                // Toggles the stock list between VISIBLE and GONE outside the bindings; the next
                // executeBindings pass with bit 0x1 or 0x4 overrides it through stockListVisible.
                recyclerView.visibility = if (stockList != null && stockList.visibility == View.GONE) View.VISIBLE else View.GONE
            }
        }
      2 -> {
            // listViewModel != null
            if (listViewModel != null) {
                val item = headerViewModel!!.orderItem
                if (item != null) {
                    val builder = AlertDialog.Builder(callbackArg_0.context)
                    builder.setTitle(2132017546)
                    // A missing productName appears as an empty string in the message. The
                    // positive button gets a ConfirmDeleteListener built from the handler, the
                    // order item and 0, and the negative button has no listener.
                    val message = callbackArg_0.context.getString(2132017547,
                        item.productName ?: "")
                    builder.setMessage(message)
                    builder.setNegativeButton(2132017284, null)
                    builder.setPositiveButton(2132017545,
                            ConfirmDeleteListener(listViewModel, item, 0))
                    builder.create().show()
                }
            }
        }
      1 -> {
      // listViewModel != null
      if (listViewModel != null) {
        // Passes the clicked view and the current item, which may be null, to the handler.
        listViewModel.onItemClick(callbackArg_0, headerViewModel)
      }
        }
    }
  }
  /**
   * The flags are copied and cleared under the lock. The masks are 0x7 for any change, 0x5 for the
   * item or a full refresh (the view state) and 0x4 for the listeners only.
   */
  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    // variable values
    val item = headerViewModel
    val adapter = listViewModel
    // item.addButtonVisible
    var addButtonVisible: Boolean
    // item.isComplete()
    var itemComplete: Boolean
    // quantity > 0 ? first icon : second icon
    var icon: Drawable?
    // node.imagePath
    var imagePath: String?
    // node.mainProduct
    var nodeMainProduct: Boolean
    // node.image != null
    var nodeImageJavaLangObjectNull: Boolean
    // node.product.name
    var nodeProductName: String?
    // stock rows not empty
    var hasStockItems: Boolean
    // rows built from item.orderItem.stockItems
    var stockItems: List<StockItemRow>?
    // item.orderItem.quantity > 0
    var hasQuantity: Boolean
    // item.isIconEnabled()
    var iconEnabled: Boolean
    // adapter.cache.get(item.groupItem.id)
    var stockItemAdapter: StockItemAdapter?
    // item.complete ? 1.0f : 0.5f
    var itemCompleteAlpha: Float

    // dirtyFlags & 0x7L
    if ((dirtyFlags and 0x7L) != 0L) {
      val itemFlags = dirtyFlags and 0x5L
      // dirtyFlags & 0x5L
      if (itemFlags != 0L) {
        var node: MenuItemGroupItem?
        if (item != null) {
          // Read item.orderItem
          val orderItem = item.orderItem
          // Quantity must be strictly above 0.0, and a null orderItem counts as having no
          // quantity.
          hasQuantity = orderItem != null && orderItem.quantity > 0.0
          iconEnabled = item.isOptional
          addButtonVisible = item.isBelowLimit
          // Read item.groupItem
          node = item.groupItem
          itemComplete = item.isComplete
        } else {
          addButtonVisible = false
          node = null
          hasQuantity = false
          iconEnabled = false
          itemComplete = false
        }
        if (itemFlags != 0L) {
          // Adds 0x50 when there is quantity and 0x28 otherwise; bit 0x10 later decides whether
          // hasChangedStock is read, so it is only queried for items with quantity.
          dirtyFlags = dirtyFlags or (if (hasQuantity) 0x50L else 0x28L)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
          dirtyFlags = dirtyFlags or (if (itemComplete) 0x100L else 0x80L)
        }
        // The left icon picks one of two drawables by hasQuantity and loads it with the icon
        // view's context.
        icon = if (hasQuantity) AppCompatResources.getDrawable(leftIcon.context, 2131230948)
            else AppCompatResources.getDrawable(leftIcon.context, 2131231234)
        // An incomplete item is drawn at half opacity and its root layout is disabled.
        itemCompleteAlpha = if (itemComplete) 1.0f else 0.5f
        val nodeProduct: Product?
        val nodeImage: String?
        if (node != null) {
          imagePath = node.imagePath
          nodeProduct = node.product
          nodeMainProduct = node.mainProduct
          nodeImage = node.image
        } else {
          nodeImage = null
          imagePath = null
          nodeProduct = null
          nodeMainProduct = false
        }
        // The right icon is shown only when node.image is non-null, while loadImage is given
        // node.imagePath.
        nodeImageJavaLangObjectNull = nodeImage != null
        nodeProductName = nodeProduct?.name
      } else {
        itemCompleteAlpha = 0.0f
        addButtonVisible = false
        nodeImageJavaLangObjectNull = false
        icon = null
        imagePath = null
        hasQuantity = false
        iconEnabled = false
        itemComplete = false
        nodeProductName = null
        nodeMainProduct = false
      }
      // Read item.orderItem.stockItems
      if (item != null) {
        // Stock rows are rebuilt on any change. A null item gives null, a missing order item or
        // stock list gives an empty list, and otherwise there is one StockItemRow per stock item.
        val orderItem = item.orderItem
        if (orderItem != null) {
          val orderStockItems = orderItem.stockItems
          if (orderStockItems != null) {
            stockItems = orderStockItems.map { StockItemRow(it) }
            val menuItemGroupItem = orderItem.menuItemGroupItem
            // When the order item's group item is a main product, the rows are sorted with a
            // comparator built from this row's item.
            if (menuItemGroupItem != null && menuItemGroupItem.mainProduct) {
              stockItems = stockItems.sortedWith(StockItemRowComparator(item))
            }
          } else {
            stockItems = emptyList()
          }
        } else {
          stockItems = emptyList()
        }
      } else {
        stockItems = null
      }
      // one stock adapter per group item, kept in the handler's cache
      if (adapter != null) {
        // The cache is keyed by groupItem.id, so rows for the same group item reuse one adapter.
        // On a miss, a new adapter is created from the handler's adapter LiveData value cast to
        // OrderItemEventsListener, then stored.
        val cache = adapter.cache
        val groupItem = item!!.groupItem
        stockItemAdapter = cache.get(groupItem.id)
        if (stockItemAdapter == null) {
          stockItemAdapter = StockItemAdapter(adapter.adapter.value as app.order.edit.OrderItemEventsListener)
          cache.put(groupItem.id, stockItemAdapter)
        }
      } else {
        stockItemAdapter = null
      }
      // Worked cases: an empty list gives false and hides the back button. Null stockItems makes
      // the elvis operator yield false, so the result is true. When only bit 0x2 is dirty the
      // value stays false but is not applied.
      hasStockItems = if ((dirtyFlags and 0x5L) != 0L) !(stockItems?.isEmpty() ?: false) else false
    } else {
      itemCompleteAlpha = 0.0f
      addButtonVisible = false
      nodeImageJavaLangObjectNull = false
      hasStockItems = false
      icon = null
      hasQuantity = false
      imagePath = null
      iconEnabled = false
      stockItemAdapter = null
      stockItems = null
      itemComplete = false
      nodeProductName = null
      nodeMainProduct = false
    }
    // item.hasChangedStock()
    val itemChangedStock = if ((dirtyFlags and 0x10L) != 0L && item != null) item.hasChangedStock else false
    val maskedFlags = dirtyFlags and 0x5L
    // The stock list is visible only for items that have quantity and whose hasChangedStock is
    // true.
    val stockListVisible = if (maskedFlags != 0L) (if (hasQuantity) itemChangedStock else false) else false
    if ((dirtyFlags and 0x4L) != 0L) {
      backButton.setOnClickListener(tertiaryClickListener)
      addButton.setOnClickListener(secondaryClickListener)
      rootLayout.setOnClickListener(rootClickListener)
    }
    if (maskedFlags != 0L) {
      setVisibleOrGone(backButton, hasStockItems)
      setVisibleOrGone(addButton, addButtonVisible)
      leftIcon.setImageDrawable(icon)
      leftIcon.isEnabled = iconEnabled
      setVisibleOrGone(rightIcon, nodeImageJavaLangObjectNull)
      loadImage(rightIcon, imagePath, null, null, null, null)
      rootLayout.isEnabled = itemComplete
      setVisibleOrGone(recyclerView, stockListVisible)
      TextViewBindingAdapter.setText(titleView, nodeProductName)
      setTextStyle(titleView, nodeMainProduct, null)
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        rootLayout.alpha = itemCompleteAlpha
      }
    }
    if ((dirtyFlags and 0x7L) != 0L) {
      // This runs under 0x7, so a handler change alone (0x2) rebinds the list with this group
      // item's cached adapter without touching the other views.
      RecyclerViewBinder.bindItems(recyclerView, stockItems, stockItemAdapter, null, null)
    }
  }
}
