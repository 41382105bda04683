/*
 * Result callback whose behaviour depends on kind. Kind 0 takes a pair of ids from the RFID
 * recharge, closes the card dialog held in payload and shows the table receipts dialog on the
 * fragment's child fragment manager. Any other kind treats payload as the current language and
 * compares it with the loaded user's language. When the two differ, it saves the new locale, logs
 * an analytics event, recreates the activity and sets crash-report keys.
 */
package app.employees.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function1
import mk.ebar.management.data.model.UserProfile
import pos.ui.TableReceiptsDialog
import app.pos.ui2.RestaurantFragment
import app.crash.CrashReporter
import app.analytics.AnalyticsProvider

class ProfileLocaleLambda(
  private val payload: Any,
  private val fragment: Fragment,
  private val kind: Int
) : Function1<Any?, Unit> {
  override fun invoke(obj: Any?) {
    when(kind) {
      0 -> {
        val pair = obj as Pair<*, *>
        val dialog = this.payload as RfidCardDialog
        dialog.dismiss()
        TableReceiptsDialog.openDialogs
        fragment as IdentificationDialogFragment
        val ord = fragment.childFragmentManager

        // The first element may be any Number and is widened to Long, and the second is passed on
        // as a nullable Long.
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(ord, (pair.first as Number).toLong(), pair.second as Long?)

      }
      else -> {
        (obj as UserProfile?)?.let {
          if (it.user.lang != payload as String) {
            val locale = (fragment as RestaurantFragment)
            val settings = locale.createViewModel().repository.appSettings
            val editor = settings.prefs.edit()
            editor.putString("locale", it.user.lang)
            editor.apply()
            val analytics = AnalyticsProvider.getAnalytics()
            val bundle = Bundle()
            bundle.putString("language", it.user.lang)
            analytics.logEvent("language", bundle)
            // recreate() restarts the activity so the locale saved above is used; the crash keys
            // below are set after the restart is requested.
            locale.activity?.recreate()
            CrashReporter.getInstance().core.setCustomKey("userId", it.user.id.toString())
            CrashReporter.getInstance().setCustomKey("profileName", it.profile.name)
          }
        }
      }
    }
  }
}
