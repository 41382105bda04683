/*
 * Abstract binding for a layout holding one list, with a tables-presenter variable for subclasses.
 * The count of 2 passed to the superclass reserves two observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tables.TablesPresenter;

public abstract class RecyclerBinding extends ViewDataBinding
{
   public TablesPresenter listHandler;
   public final RecyclerView listView;

   public RecyclerBinding(DataBindingComponent _bindingComponent, View _root,
                          RecyclerView listView)
   {
      super(_bindingComponent, _root, 2);
      this.listView = listView;
   }
}
