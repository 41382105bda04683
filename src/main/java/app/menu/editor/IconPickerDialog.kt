/*
 * Dialog that shows the icons in a grid and reports the one tapped. On create it loads the icon
 * specs into the view model and resets the search text. A tap hands the icon's name and spec to
 * the view model's callback, clears that callback and dismisses the dialog. The view model comes
 * from the activity's store, so a callback set on it elsewhere in the activity is the one invoked
 * here.
 */
package app.menu.editor

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.BaseBindingDialogFragment
import app.ui.binding.AbstractEditTextListBinding
import app.util2.launchInLifecycleAuto
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.utils.loadIconSpecs

class IconPickerDialog : BaseBindingDialogFragment<AbstractEditTextListBinding>(R.layout.abstract_edit_text_list),
AnimationEndAction{
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(IconPickerViewModel::class, {requireActivity().viewModelStore},
        { App.viewModelFactory },
        {requireActivity().defaultViewModelCreationExtras})
    override val viewModel get() = viewModelLazy.value
    override fun createViewModel() = viewModel
    override fun onBindingReady(binding: AbstractEditTextListBinding) {
        // The column count is the screen width divided by one icon cell's width. For example, 1080
        // px / 180 px gives 6 columns.
        binding.itemList.layoutManager = requireContext().resources.let { resources ->
            resources.displayMetrics.widthPixels / resources.getDimensionPixelSize(R.dimen.icon_picker_width)
        }.let { GridLayoutManager(context, it) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Icon specs load in a lifecycle-bound coroutine. postValue lets the result be handed over
        // from a background thread.
        launchInLifecycleAuto(this) {
            viewModel.icons.postValue(requireContext().loadIconSpecs().map{i->IconItem(i.key, i.value)})
        }
        viewModel.searchText.postValue("")
    }
    val iconAdapter = IconItemAdapter(this)
    override fun onItemClick(
        view: View,
        item: UniqueItem
    ) {
        (item as IconItem)
        viewModel.callback?.invoke(item.name, item.iconSpec)
        // Clearing the callback makes a second tap unable to apply another icon through it.
        viewModel.callback = null
        dismiss()

    }
    override fun onStart() {
        super.onStart()
        // On tablets the window wraps its content; on phones it spans the full screen width.
        if (resources.getBoolean(R.bool.isTablet)) this.dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        ) else dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
    override fun release() {
    }
}
