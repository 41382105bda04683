/*
 * On each fragment attach, passes the stored listener to BindingFragment instances as binding2;
 * other fragments are ignored.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentAttachListener(val listener: Any) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is BindingFragment<*, *>) {
            fragment.binding2 = listener
        }
    }
}
