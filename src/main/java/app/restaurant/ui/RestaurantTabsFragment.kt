/*
 * Hosts a tab bar that shows one child fragment at a time in the content container. onCreate reads
 * the restaurant id from the arguments, and onViewCreated lets the subclass add tabs, then
 * attaches a listener. On selection, the listener reuses a child fragment found by the tab's tag
 * or creates one through createFragment and passes it the same restaurant id. The first tab is
 * then selected explicitly, and onDestroyView releases the pager's adapters.
 */
package app.restaurant.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import app.ui.BaseBindingFragment
import app.util2.releaseAdapters
import mk.ebar.management.R

abstract class RestaurantTabsFragment : Fragment(R.layout.fragment_restaurant_tabs) {

    abstract fun setupTabs(tabLayout: TabLayout)

    abstract fun createFragment(tab: TabLayout.Tab): BaseBindingFragment<*>

    /**
     * Stays 0 until onCreate runs; every new tab fragment gets this value.
     */
    var restaurantId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong gives 0 for a missing key, so the exception is thrown only when there are
        // no arguments at all.
        restaurantId = arguments?.getLong("restaurant_id")
            ?: throw Exception("Argument restaurant_id is not set")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment's view is still available during onDestroyView, so the pager can be found
        // here.
        view?.findViewById<View>(R.id.pager)?.let { releaseAdapters(13, it) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        getView()?.findViewById<TabLayout>(R.id.tab_layout)?.let { tabLayout ->
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            setupTabs(tabLayout)
            // Selections and reselections both go to select, which does nothing if the tab's
            // fragment is already added and visible.
            val selectListener = object : TabLayout.OnTabSelectedListener {

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Handles the explicit first-tab selection below when that tab was already
                    // selected while tabs were added before the listener existed.
                    select(tab)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    select(tab)
                }

                private fun select(
                    tab: TabLayout.Tab?
                ) {
                    val host = this@RestaurantTabsFragment

                    if (tab != null) {
                        // The tab tag doubles as the fragment tag; a tab with no tag never finds
                        // an existing fragment, so each selection creates a new one.
                        val tag = tab.tag as String?
                        val existing = tag?.let { host.childFragmentManager.findFragmentByTag(it) }

                        if (existing != null) {
                            // Skips a needless transaction when the tab's fragment is already on
                            // screen.
                            if (existing.isAdded && existing.isVisible) {
                                return
                            }

                            val transaction = host.childFragmentManager.beginTransaction()
                            val containerId = R.id.content
                            // The found instance is put back in the container under the same tag
                            // instead of building a fresh fragment.
                            transaction.replace(containerId, existing, tag)
                            transaction.commit()
                        } else {
                            val newTransaction = host.childFragmentManager.beginTransaction()
                            val fragment = host.createFragment(tab)
                            val args = Bundle()
                            // Uses the same key this fragment requires in onCreate, so child
                            // fragments can read it the same way.
                            args.putLong("restaurant_id", host.restaurantId)
                            fragment.arguments = args
                            val contentId = R.id.content
                            newTransaction.replace(contentId, fragment, tag)
                            newTransaction.commit()
                        }
                    }
                }
            }

            // Added after setupTabs, so tabs added and auto-selected during setup do not trigger
            // select.
            tabLayout.addOnTabSelectedListener(selectListener)

            val firstTab = tabLayout.getTabAt(0)
            // Forces the first tab's content to appear; if setupTabs added no tabs, firstTab is
            // null and no fragment is placed.
            tabLayout.selectTab(firstTab, true)
        }
    }
}
