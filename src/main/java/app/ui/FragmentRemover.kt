/*
 * Removes the fragment with a given tag from a FragmentManager and from each child manager of its
 * fragments, one level deep, committing every removal through commitSafely.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import app.util2.commitSafely

internal object FragmentRemover {
    @JvmStatic
    fun removeFragmentByTag(fragmentManager: FragmentManager, tag: String) {
        fragmentManager.findFragmentByTag(tag)?.also {
            fragmentManager.beginTransaction().remove(it).commitSafely()
        }

        for (fragment in fragmentManager.fragments) {
            fragment.childFragmentManager.findFragmentByTag(tag)?.also {
                fragment.childFragmentManager.beginTransaction().remove(it).commitSafely()
            }
        }
    }
}
