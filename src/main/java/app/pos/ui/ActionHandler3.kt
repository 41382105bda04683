/*
 * Runs a single-argument callback whose behaviour depends on the integer source given at
 * construction. In each case, owner is the fragment or listener that receives the action, and
 * extra carries the object that case needs. Source 0 takes a point of sale, cancels any running
 * print job on the fragment and, when the point of sale has a fiscal printer URL, launches a cash
 * in/out command and shows its result. Source 1 asks for confirmation before removing a loyalty ID
 * program. Any other source opens a translation editor for a menu item, but only for a non-null
 * argument.
 */
package app.pos.ui

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.employees.ui.DialogClickListener
import app.employees.ui.LoyaltyProgramFragment
import app.menu.editor.MenuItemClickListener
import app.printing.FiscalPrinter
import app.util2.AppUtils
import androidx.lifecycle.lifecycleScope
import app.printing.FiscalAction
import kotlinx.coroutines.launch
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.identification.UserIdProgram

internal class ActionHandler3(
    private val source: Int,
    private val owner: Any?,
    private val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (source) {
            0 -> { // FiscalPrinterFragment
                it as Pos?
                run {
                    val fragment = owner as FiscalPrinterFragment
                    // The old job is cancelled before the URL check, so a point of sale without a
                    // printer still stops the previous job and leaves printJob null.
                    fragment.printJob?.cancel()
                    fragment.printJob = null
                    val url = it?.fiscalPrinterUrl
                    if (!url.isNullOrEmpty()) {
                        val uri = Uri.parse(url)
                        // If the fragment is detached, the run block returns without launching
                        // anything.
                        val context = fragment.context ?: return@run
                        // The job runs in the fragment's lifecycleScope, so it ends with the
                        // fragment's lifecycle, and printJob keeps it for the next cancellation.
                        fragment.printJob = fragment.lifecycleScope.launch { fragment.showResult((extra as FiscalPrinter).runCommand(FiscalAction.CashInOut(0), url) { it }) }
                    }
                }
            }
            1 -> {
                it as EmployeeProfile
                run {
                    val fragment = owner as LoyaltyProgramFragment
                    val alert = AlertDialog.Builder(fragment.requireContext())
                    alert.setTitle(R.string.loyalty_id_program_remove)
                    val program = extra as UserIdProgram
                    alert.setMessage(fragment.getString(R.string.loyalty_id_program_remove_message, program.localizedName))
                    // Confirming hands the fragment and the program to DialogClickListener kind 0,
                    // while the negative button only closes the dialog.
                    alert.setPositiveButton(R.string.dialog_remove, DialogClickListener(0, fragment, program))
                    alert.setNegativeButton(R.string.dialog_cancel, null)
                    alert.show()
                }
            }
            // Kind 2 was Ktor's server-sent-events request step, never created by the project.
            else -> if (it != null) {
                // Owner must be a MenuItemClickListener whose owner exposes
                // supportFragmentManager.
                val fm = (owner as MenuItemClickListener).owner.supportFragmentManager
                val itemId = (extra as MenuItem).name
                // The tag embeds the item's name, so each item's dialog is shown under its own
                // tag.
                TranslationEditDialog().apply {
                    arguments = Bundle().apply {
                        putLong("translation_id", itemId)
                    }
                }.show(fm, "translation_$itemId")
            }
        }
    }

}
