/*
 * Binds a translation-editing dialog to a TranslationListViewModel and a TranslationEditDialog,
 * showing the per-language rows in a RecyclerView and the translation's key in a text view.
 * Setters and LiveData callbacks OR bits into dirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under a lock and updates only the affected views. The view model's
 * translations and itemsLiveData are watched in registration slots 0 and 1, which map back to bits
 * 0x1 and 0x2. Save compares the edited values with the stored translation and, when any differ,
 * hands a TranslationUpsert to AppUtils.launchOnIoNamed before dismissing.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pos.MenuRepository
import app.pos.TranslationUpsert
import app.pos.ui.TranslationEdit
import app.pos.ui.TranslationEditAdapter
import app.pos.ui.TranslationEditDialog
import app.pos.ui.TranslationListViewModel
import app.ui.RecyclerViewBinder
import app.util2.AppUtils
import app.util2.setVisibleOrGone
import callback.ClickCallback
import mk.ebar.management.data.model.Translation

/**
 * Takes its views from the array filled by mapBindings: indexes 4 and 5 are the parent's two
 * buttons, 2 the list and 1 the text view, while 0 is the root layout and 3 the progress bar.
 */
class TranslationDialogBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ContentCategoryListBinding(component, view, os[4] as Button, os[5] as Button, os[2] as RecyclerView, os[1] as TextView),
    ClickCallback.Listener {

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null))

    // bit flags of the bindings that still have to be evaluated
    var dirtyFlags: Long = -0x1

    // views
    val progressBar: ProgressBar

    /**
     * Save uses source id 2 and cancel uses source id 1 in _internalCallbackOnClick.
     */
    val saveClickListener: ClickCallback
    val cancelClickListener: ClickCallback

    init {
        mButtonA.setTag(null)
        mButtonB.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        progressBar = os[3] as ProgressBar
        progressBar.setTag(null)
        mList.setTag(null)
        mEmptyText.setTag(null)
        setRootTag(view)
        saveClickListener = ClickCallback(this, 2)
        cancelClickListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Save does nothing while no view model is set. Cancel only dismisses the dialog.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            2 -> {
                val dialog = mDialog
                val viewModel: TranslationListViewModel? = mViewModel
                if (viewModel != null) {
                    // With no loaded translation, a fresh Translation is used as the base for the
                    // comparison and the merge.
                    val translation: Translation = viewModel.translations.value
                        ?: Translation(key = "", en = "")
                    val items: List<TranslationEdit> = viewModel.itemsLiveData.value ?: emptyList()
                    // only store the translation when one of the edited values differs
                    val changed = translation.toMap().any { (key, value) ->
                        items.any { it.lang == key && value != it.valueLiveData.value }
                    }
                    // For example, a stored map {en: Tea} and an item with lang en holding Chai
                    // counts as changed. When nothing differs, no write happens but the dialog is
                    // still dismissed.
                    if (changed) {
                        // The edited translation is built from every item's lang and current
                        // value; fromMap applies that map to the original translation.
                        val pairs = items.map { Pair(it.lang, it.valueLiveData.value) }
                        val editedTranslation = translation.fromMap(pairs.toMap() as Map<String, String>)
                        val repository: MenuRepository = viewModel.restaurant
                        AppUtils.launchOnIoNamed("updateTranslation", TranslationUpsert(repository, editedTranslation, null))
                    }
                    dialog.dismiss()
                }
            }
            1 -> mDialog?.dismiss()
        }
    }

    public override fun executeBindings() {
        // Reads and clears the pending bits in one locked step, so changes that arrive during the
        // update are kept for the next pass.
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel: TranslationListViewModel? = mViewModel
        var isEmpty = false
        var emptyText: String?
        var adapter: TranslationEditAdapter?
        var listOrNull: List<TranslationEdit>?
        if (flags and 0x1bL != 0x0L) {
            if (flags and 0x1aL != 0x0L) {
                adapter = viewModel?.clickHandler
                val items = viewModel?.itemsLiveData
                updateLiveDataRegistration(1, items)
                // isEmpty is true only for a loaded but empty list; a null list gives false.
                listOrNull = items?.value as List<TranslationEdit>?
                isEmpty = listOrNull?.isEmpty() ?: false
            } else {
                adapter = null
                listOrNull = null
                isEmpty = false
            }
            if (flags and 0x19L != 0x0L) {
                val translationLiveData = viewModel?.translations
                updateLiveDataRegistration(0, translationLiveData)
                val t = translationLiveData?.value as Translation?
                emptyText = t?.key
            } else {
                emptyText = null
            }
        } else {
            emptyText = null
            adapter = null
            listOrNull = null
        }
        // Button listeners are attached only on a full refresh. The callbacks read mDialog and
        // mViewModel at click time.
        if (flags and 0x10L != 0x0L) {
            mButtonA.setOnClickListener(cancelClickListener)
            mButtonB.setOnClickListener(saveClickListener)
        }
        if (flags and 0x1aL != 0x0L) {
            setVisibleOrGone(progressBar, isEmpty)
            RecyclerViewBinder.setupRecyclerView(
                mList,
                listOrNull,
                adapter,
                null,
                null
            )
        }
        if (flags and 0x19L != 0x0L) {
            TextViewBindingAdapter.setText(mEmptyText, emptyText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0x0L) {
                return false
            }
        }
        return true
    }

    /**
     * Drops all pending bits in favour of the full-refresh bit 0x10, which every input mask
     * includes, then requests a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Slot 0 (translations) goes through onChangeTranslations and slot 1 (items) sets bit 0x2.
     * Only fieldId 0 counts as a change.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeTranslations(fieldId)
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Id 14 sets the dialog. The dialog is read only when a button is clicked, so its bit 0x4 is
     * in none of executeBindings' masks. Id 16 sets the view model, and any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 == variableId) {
            mDialog = variable as TranslationEditDialog?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(14)
            requestRebind()
            return true
        }
        if (16 == variableId) {
            setViewModel(variable as TranslationListViewModel?)
            return true
        }
        return false
    }

    fun onChangeTranslations(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 is in all three executeBindings masks, so the list, the key text and both LiveData
     * registrations are refreshed for the new view model.
     */
    fun setViewModel(viewModel: TranslationListViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }
}
