/*
 * Screen listing the tables of one point of sale, acting as the OrderViewModel that receives row
 * events from both adapters. onCreate links the presenter's tablesSource to the database's live
 * tables for that id and registers the fragment as config, and onDestroy clears both links. Clicks
 * open the QR scanner, long presses offer rename or delete, and drag results are saved as the new
 * table order.
 */
package app.tables

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseBindingFragment
import app.ui.binding.RecyclerBinding
import androidx.lifecycle.distinctUntilChanged
import app.util2.AppUtils.launchOnIo
import app.pos.ItemsOrderUpdater
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.canManageTableQR
import mk.ebar.management.ui.qr.QRScannerActivity

class TablesFragment: BaseBindingFragment<ViewDataBinding>(R.layout.recycler_view_container, null), OrderViewModel {
    /**
     * Fragment-scoped presenter built by TablesViewModelFactoryProducer; createViewModel returns
     * this same instance.
     */
    private val viewModel: TablesPresenter by viewModels(factoryProducer = TablesViewModelFactoryProducer())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getLong yields 0 when pos_id is absent; with no arguments at all, nothing
            // here runs.
            val tableId = this.getLong("pos_id")
            createViewModel().restaurantId = tableId
            createViewModel()
                    .tablesSource
                    .addSource(this@TablesFragment.createViewModel().database.tablesDao().getTablesForPosLiveData(tableId).distinctUntilChanged())
            createViewModel().config = this@TablesFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        createViewModel().config = null
        // Unlinks the tables source so the presenter stops following this screen's query.
        createViewModel().tablesSource.unlinkSource(false)
    }

    public override fun createViewModel(): TablesPresenter = this.viewModel

    override fun onBindingReady(viewDataBinding: ViewDataBinding) {
        viewDataBinding as RecyclerBinding
        with(viewDataBinding.listView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
        }
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        item as ListItem
        if (item is TableItem) {
            // The scanner opens only once configs are loaded and the current employee may manage
            // table QR codes; otherwise the click is ignored.
            viewModel.orderViewModel.configsLiveData.value?.let { configs ->
                if (configs.canManageTableQR(viewModel.orderViewModel.profile.value?.employee)) {
                    val intent = Intent(view.context, QRScannerActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("restaurant_table", item.table.id)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onItemLongClick(view: View, item: TableItem) {
        // Tables the user cannot manage get no options menu.
        if (!item.canManage) return
        AlertDialog.Builder(view.context)
                .setTitle(item.table.shortDisplayName)
                .setItems(
                        listOf(
                                view.context.getString(R.string.rename),
                                view.context.getString(R.string.delete)
                        ).map { it as CharSequence }.toTypedArray(),
                        TableOptionsClickListener(view, item, this)
                )
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
    }

    override fun onAddTableClick(view: View, item: AddTableItem) {
        // Looks up the live group by key and name; if items are unset or no group matches, the
        // click is dropped.
        val group = createViewModel().items.value?.filterIsInstance<TableGroupItem>()?.find {
            it.key == item.key && it.group == item.group
        } ?: return
        createViewModel().onAddTablesItemClick(view, group)
    }

    override fun onItemsReorder(items: List<TableItem>) {
        val presenter = createViewModel()
        // The tables keep the order of the reordered list.
        val tables = ArrayList(items.map { it.table })
        // The new order is saved via launchOnIo with the label setTablesOrder.
        launchOnIo("setTablesOrder") { ItemsOrderUpdater(presenter.orderViewModel, tables).execute() }
    }

    override fun release() {}
}
