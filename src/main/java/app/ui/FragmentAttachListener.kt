package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.receipt3.ReceiptScreen

class FragmentAttachListener(val listener: ReceiptScreen.Listener) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // Only BindingFragment instances get the listener, and other attached fragments are
        // ignored.
        if (fragment is BindingFragment) {
            fragment.binding2 = listener
        }
    }
}
