/*
 * Full-screen dialog that loads one translation by the id in its arguments. It feeds the database
 * live data into the view model's translations source and hands each loaded value to the view
 * model, and it lays the list out as a grid.
 */
package app.pos.ui

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.BaseBindingDialogFragment
import app.ui.binding.ContentCategoryListBinding
import app.util2.AppUtils
import mk.ebar.management.R

class TranslationEditDialog : BaseBindingDialogFragment<ContentCategoryListBinding>(R.layout.content_category_list,
    ) {

    private val viewModel: TranslationListViewModel by viewModels(factoryProducer = TranslationListFactoryProducer())

    override fun onBindingReady(
        binding: ContentCategoryListBinding
    ) {
        binding!!.mList.apply {
            val resources = requireContext().resources
            // The column count is the screen width divided by the column width, rounded down; for
            // example, 1080 px over 360 px gives 3 columns.
            layoutManager = GridLayoutManager(this@TranslationEditDialog.context,
                resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(
                        R.dimen.items_column_width))
        }
        // Without arguments there is no id to load, so the dialog closes.
        arguments?.also {
            val id = it.getLong("translation_id")
            val model = viewModel
            val source = AppUtils.toMediatorLiveData(model.database.translationDao().getByIdLiveData(id))
            val translation = model.translations
            translation.setSource(source)
            translation.observe(this) { item -> model.onTranslationLoaded(item) }
        }?: dismiss()
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun createViewModel(): TranslationListViewModel = viewModel
}
