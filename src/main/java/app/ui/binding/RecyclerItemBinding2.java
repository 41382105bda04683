/*
 * Abstract binding base for a layout whose one mapped view is a RecyclerView, with a nullable
 * EmployeeListFragment variable that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.production.EmployeeListFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemBinding2 extends ViewDataBinding {

  @Nullable
  public EmployeeListFragment viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerItemBinding2(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // 2 is the local observable field count given to ViewDataBinding.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable EmployeeListFragment viewModel);
}
