/*
 * Loads icon metadata from a raw JSON resource on first use and keeps it in a top-level map, then
 * draws named icons into a TextView. setIcon looks up the spec, picks a font asset from its
 * styles, caches one Typeface per file and sets the glyph as text. Any exception blanks the view
 * and is reported.
 */
package mk.ebar.management.utils

import app.crash.CrashReporter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.database.ExceptionReporter

import mk.ebar.management.R

 val typefaceCache = HashMap<String, Typeface>()
var iconSpecs : Map<String, FAIconSpec>? = null
 fun Context.loadIconSpecs(): Map<String, FAIconSpec> {
	val specs = iconSpecs
	if (specs != null) return specs
	return try {
		resources.openRawResource(R.raw.iconfont_metadata).reader().use {
			@Suppress("UNCHECKED_CAST")
			val map: Map<String, FAIconSpec> = Gson().fromJson(
				it,
				TypeToken.get(object : TypeToken<Map<String, FAIconSpec>>() {}.type)
			) as Map<String, FAIconSpec>
			Log.i("FontAwesome", "Loaded: "+map.size)
			if (map.isEmpty()) {
				CrashReporter.getInstance().recordException(Exception("Loaded zero font-awesome icons"))
			}
			iconSpecs = map
			map
		}
	} catch (ex: Exception) {
		ExceptionReporter.report(ex, ex)
		// A failed load caches an empty map, so later calls return it without rereading the
		// resource.
		emptyMap<String, FAIconSpec>().also { iconSpecs = it }
	}
 }

@SuppressLint("SetTextI18n")
 fun setIcon(view: TextView, name: String?) {
	try {
		if (name == null) {
			view.text = ""
			return
		}
		// Every "fa-" is removed, so "fa-star" looks up "star". An unknown name returns and leaves
		// the view as it was.
		val spec = view.context.loadIconSpecs()[name.replace("fa-", "")]
			?: return
		val glyph = spec.unicode.toLongOrNull(16)?.toInt()?.toChar()
		// Regular is chosen over solid, and solid over brands. A spec with none of these styles
		// returns without changing the view.
		val fontFile = when {
			"regular" in spec.styles -> "fa-regular-400.ttf"
			"solid" in spec.styles -> "fa-solid-900.ttf"
			"brands" in spec.styles -> "fa-brands-400.ttf"
			else -> return
		}
		val typeface = typefaceCache.getOrPut(fontFile) { Typeface.createFromAsset(view.context.assets, fontFile) }
		view.setTypeface(typeface)
		view.text = "$glyph"
	} catch (e: Exception) {
		view.text = ""
		e.printStackTrace()
		CrashReporter.getInstance().recordException(e)
	}
}
