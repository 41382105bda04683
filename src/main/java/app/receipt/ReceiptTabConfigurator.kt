/*
 * Tab configuration strategy that draws each pager tab from the adapter's current receipts. For a
 * position it reuses the tab's custom view or inflates view_pos_tab2, then fills in the label,
 * progress bar, subtitle and icon. The empty-receipt placeholder gets a fixed new-receipt look,
 * while other receipts show their sending state, title, age and order-source icon.
 * TabLayoutMediator calls it per position, so adapter.receipts must already hold the new list;
 * ReceiptTabsBinder.bind sets the list before it attaches the mediator.
 */
package app.receipt

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.receipt3.EmptyReceiptHolder
import app.ui.TabTitleProvider
import app.util2.appLocale
import app.util2.formatMinutesLeft
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import mk.ebar.management.R
import mk.ebar.management.data.model.CustomerReceipt
import mk.ebar.management.data.model.ReceiptStatus

class ReceiptTabConfigurator(private val adapter: ReceiptPagerAdapter, private val pager: ViewPager2, private val tabTitleProvider: TabTitleProvider<CustomerReceipt>?) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // A position past the list gives null, which is drawn as a blank tab titled with the
        // position number.
        val receipt = adapter.receipts.getOrNull(position)
        val oldView = tab.customView
        val context = pager.context
        // A reused view keeps whatever the last call set, so the views below reset their
        // visibility, tints and animations.
        val newView = oldView ?: LayoutInflater.from(context).inflate(R.layout.view_pos_tab2, null, false)

        // The placeholder is found by comparing receiptId with EmptyReceiptHolder.emptyReceipt.
        if (receipt != null && receipt.receiptId == EmptyReceiptHolder.emptyReceipt.receiptId) {
            newView.findViewById<TextView>(R.id.tab_label)!!.text = context.getString(R.string.new_receipt)
            newView.findViewById<View>(R.id.tab_progress)!!.visibility = View.GONE
            // INVISIBLE keeps the subtitle's space, while GONE on the progress bar frees its
            // space.
            newView.findViewById<TextView>(R.id.tab_subtitle)!!.visibility = View.INVISIBLE
            val imageView = newView.findViewById<ImageView>(R.id.tab_imageview)!!
            imageView.clearAnimation()
            imageView.imageTintList = null
            imageView.setImageResource(R.drawable.ic_new)
        } else {
            val progressBar = newView.findViewById<ProgressBar>(R.id.tab_progress)!!
            if (receipt == null)
                progressBar.visibility = View.GONE
            else if (receipt.receiptNum == 0 || receipt.status.isTransfering) {
                progressBar.visibility = View.VISIBLE
                progressBar.indeterminateTintList = ColorStateList.valueOf(context.getColor(R.color.material_red))
            } else if (receipt.notSentOrders > 0) {
                progressBar.visibility = View.VISIBLE
                progressBar.indeterminateTintList = ColorStateList.valueOf(context.getColor(R.color.material_green))
            } else {
                progressBar.visibility = View.GONE
            }

            val tabLabel = newView.findViewById<TextView>(R.id.tab_label)!!
            val title = if (receipt != null)
                // The provider's title comes first; with a null provider or null title the
                // receipt's toString is used.
                tabTitleProvider?.getTabTitle(context, receipt) ?: receipt.toString()
                else position.toString()
            tabLabel.text = title

            val subtitle = newView.findViewById<TextView>(R.id.tab_subtitle)!!
            subtitle.visibility = View.VISIBLE
            val filter = if (receipt != null) {
                val local = context.appLocale.language
                // The subtitle is the receipt's age from its creation time, formatted in the app
                // locale's language.
                formatMinutesLeft(receipt.receiptCreatedTime, context, local)
            } else ""
            subtitle.text = filter
            // Reservations get a marker at the start side; 0 clears a marker left on a reused
            // view.
            subtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(if (receipt?.status == ReceiptStatus.RESERVATION) R.drawable.queue_info_dialog_marker_icon else 0, 0, 0, 0)

            val imageView = newView.findViewById<ImageView>(R.id.tab_imageview)!!
            imageView.clearAnimation()
            imageView.imageTintList = null

            if (receipt == null) {
                imageView.setImageDrawable(null)
            } else if (receipt.webOrderings > 0) {
                imageView.setImageResource(R.drawable.ic_web)
                animateIcon(imageView)
            } else if (receipt.qrOrderings > 0) {
                imageView.setImageResource(R.drawable.ic_qr)
                animateIcon(imageView)
            } else if (receipt.otherOrderings > 0) {
                imageView.setImageResource(R.drawable.ic_phone)
                imageView.imageTintList = ColorStateList.valueOf(Color.RED)
                // The animation offset is half the normal icon size.
                animateIconWithOffset(imageView, context.resources.getDimension(R.dimen.normal_icon_size) * 0.5f)
            } else if (receipt.readyOrders > 0) {
                imageView.setImageResource(R.drawable.ic_phone)
                imageView.imageTintList = ColorStateList.valueOf(Color.GREEN)
                animateIconWithOffset(imageView, context.resources.getDimension(R.dimen.normal_icon_size) * 0.5f)
            } else {
                imageView.setImageResource(R.drawable.ic_phone)
                imageView.imageTintList = ColorStateList.valueOf(Color.LTGRAY)
            }
        }
        // The view is set only when it was newly inflated, because a reused view is already the
        // tab's own.
        if (!newView.equals(oldView))
            tab.customView = newView
    }

}
