/*
 * Sets a TextView from HTML built from the info text. When a profile is present, the profile's
 * name goes first in small grey font.
 */
package app.orders

import android.widget.TextView
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.Profile
import androidx.core.text.HtmlCompat

/**
 * info is a shared ref, so its element is read at each call, not captured at construction.
 */
internal class ProfileTextBinder(private val textView: TextView, private val info: Ref.ObjectRef<String>) :
    (Profile?) -> Unit {
    override fun invoke(profile: Profile?) {
        if (profile == null) {
            textView.text = HtmlCompat.fromHtml(info.element, 0)
            return
        }
        val profileName = "<font size='1' color='#AAAAAA'>" + profile.name + "</font><br/>\n" + info.element
        textView.text = HtmlCompat.fromHtml(profileName, 0)
    }
}
