/*
 * Abstract binding base that holds a Button and a RecyclerView along with nullable
 * DashboardViewModel and PrintDialog variables for its subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.DashboardViewModel;
import app.pos.ui.PrintDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

  @Nullable
  public DashboardViewModel viewModel;

  @Nullable
  public PrintDialog printDialog;

  public final Button button;

  public final RecyclerView recyclerView;

  public RecyclerButtonBinding(View _root, Button button, RecyclerView recyclerView, DataBindingComponent _bindingComponent) {
    // The root view comes first in this parameter list, unlike the sibling bases; 4 is the local
    // observable field count.
    super(_bindingComponent, _root, 4);
    this.button = button;
    this.recyclerView = recyclerView;
  }
}
