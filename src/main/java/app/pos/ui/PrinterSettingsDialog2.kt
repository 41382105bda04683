/*
 * Edits the print options carried as query parameters on a printer URI. The constructor reads each
 * option into a LiveData field, falling back to a default when the option is missing or
 * unparsable, and then shows the dialog at once. The layout binds to those fields through data
 * binding. buildPrinterUri writes them back onto the URI and keeps any other parameters the URI
 * already had.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import app.ui.BaseDialog
import app.ui.binding.SettingsFormBinding
import app.util2.getQueryParam
import mk.ebar.management.R
import java.nio.charset.Charset

class PrinterSettingsDialog2(context: Context, val printerUrl: Uri, val onPrinterSelected: (Uri) -> Unit) :
    BaseDialog(context) {
    /** The printer's address as the print test form shows it in its title. */
    val printerUri: Uri get() = printerUrl

    val labelData = MutableLiveData("адѓежзѕијнљпрсќуфхцчџш")
    val charsetCodeData = MutableLiveData("23")
    val charsetNameData = MutableLiveData("windows-1251")
    val feedData = MutableLiveData("7")
    /**
     * Holds the printer width minus 24, the offset the seek bar works in; buildPrinterUri adds the
     * 24 back.
     */
    val widthData = MutableLiveData(24)
    val negData = MutableLiveData(true)
    val sicData = MutableLiveData(true)
    val opwData = MutableLiveData("0")

    init {
        try {
            // Parsing and re-printing the number drops non-numeric text, so a charsetCode of abc
            // becomes the default 23.
            charsetCodeData.value = printerUrl.getQueryParam("charsetCode")?.toIntOrNull()?.toString() ?: "23"

            charsetNameData.value = printerUrl.getQueryParam("charsetName") ?: "windows-1251"

            feedData.value = printerUrl.getQueryParam("feed")?.let { feedValue ->
                feedValue.toIntOrNull()
            }?.toString() ?: "7"

            negData.value = printerUrl.getQueryParam("neg")?.let { value ->
                value.toBoolean()
            } ?: true

            sicData.value = printerUrl.getQueryParam("sic")?.let { value ->
                value.toBoolean()
            } ?: true

            // Example: width=32 stores 8, and no width stores 48-24=24; a width below 24 gives a
            // negative offset.
            widthData.value = (printerUrl.getQueryParam("width")?.let { it.toIntOrNull() } ?: 48) - 24

            opwData.value = printerUrl.getQueryParam("opw")?.let { opwValue ->
                opwValue.toIntOrNull()
            }?.toString() ?: "0"

        } catch (e: Exception) {
            // An exception while reading leaves the remaining fields at their initial defaults,
            // and the dialog is still shown.
            e.printStackTrace()
        }
        // Because show() is called from init, constructing the dialog also displays it, and
        // onCreate runs as part of that first show.
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding: SettingsFormBinding = SettingsFormBinding.inflate(LayoutInflater.from(context))
        setContentView(dataBinding.root)

        val seekBar = dataBinding.seekBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setMin exists only from API 26; below that the minimum stays at its default of 0.
            seekBar.min = 0
        }
        // With max 40 the stored offset spans 0 to 40, that is widths 24 to 64.
        seekBar.max = 40

        val charsetNames=Charset.availableCharsets().keys.toTypedArray()
        val spinner = dataBinding.inputCharsetName

        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, charsetNames).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // A charset name missing from this runtime's list selects the first entry, which the
        // selection listener may then post back as the chosen name.
        spinner.setSelection(charsetNames.indexOfFirst { it==charsetNameData.value }.takeIf { it>=0 }?:0)
        spinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // postValue defers the update to the main thread.
                charsetNameData.postValue(charsetNames[position])
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
            }
        }
        // The layout binds to this dialog as both viewModel and dialog, and executePendingBindings
        // pushes the current values into the views right away.
        dataBinding.viewModel=this
        dataBinding.dialog=this
        dataBinding.executePendingBindings()
    }

    fun buildPrinterUri(): Uri {
        val paramsToBeSet=listOf(
            "charsetCode",
            "charsetName",
            "feed",
            "width",
            "neg",
            "opw",
            "sic"
        )
        // The whole query is cleared and rebuilt, so names other than the seven options are copied
        // back one by one.
        val builder= printerUrl.buildUpon().clearQuery()
        printerUrl.queryParameterNames.forEach { name->
            if(paramsToBeSet.any { it.equals(name, ignoreCase = true) }) return@forEach
            builder.appendQueryParameter(name, printerUrl.getQueryParam(name))
        }
        // Each option falls back to the same default the constructor uses, so a cleared field
        // still writes a number.
        builder.appendQueryParameter("charsetCode", (charsetCodeData.value?.toIntOrNull()?:23).toString())
        builder.appendQueryParameter("charsetName", charsetNameData.value?:"windows-1251")
        builder.appendQueryParameter("feed", (feedData.value?.toIntOrNull()?:7).toString())
        (widthData.value?.plus(24) ?: 48).also {
            builder.appendQueryParameter("width",it.toString())
        }
        builder.appendQueryParameter("neg", (negData.value?:true).toString())
        builder.appendQueryParameter("sic", (sicData.value?:true).toString())
        builder.appendQueryParameter("opw", (opwData.value?.toIntOrNull()?:0).toString())
        return builder.build()
    }

    override fun onStart() {
        super.onStart()
        // Width comes from a dimension resource and height fills the screen, set in onStart once
        // the window exists.
        window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.barcode_image_size), ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
