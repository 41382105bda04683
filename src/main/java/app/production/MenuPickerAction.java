/*
 * Receives a list of restaurant menus and drops any whose id matches a menu in excludedMenus. It
 * then lets the user pick one of the rest in a dialog titled with the presenter's getPos()
 * localized name. A null list or an empty remainder only shows a long toast and opens no dialog.
 * Otherwise the dialog lists the localized menu names, and its click listener gets the presenter
 * and the filtered list, so a tapped position can be mapped back to a menu.
 */
package app.production;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.CollectionUtils;
import app.employees.ui.MenuDialogClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mk.ebar.management.data.model.RestaurantMenu;

public final class MenuPickerAction implements Function1
{
	public final Context context;
	public final PosItem presenter;
	public final List excludedMenus;
	public MenuPickerAction(Context context, PosItem presenter, List excludedMenus)
	{
		this.context = context;
		this.presenter = presenter;
		this.excludedMenus = excludedMenus;
	}

	@Override
	public final Object invoke(final Object menus)
	{
		Context context = this.context;
		// Null input stops here, so the filtering below never iterates a null list.
		if (menus == null)
		{
			Toast.makeText(context, 2132017217, Toast.LENGTH_LONG).show();
			return Unit.INSTANCE;
		}

		// Keep only the menus whose id is not in excludedMenus.
		List<RestaurantMenu> filteredMenus = new ArrayList<>();
		for (RestaurantMenu menu : (Iterable<RestaurantMenu>) (List) menus)
		{
			boolean excluded = false;
			// Nested scan: each incoming menu is checked against every excluded menu, stopping at
			// the first id match. An empty excludedMenus keeps every menu.
			for (RestaurantMenu existing : (Iterable<RestaurantMenu>) excludedMenus)
			{
				if (menu.getId() == existing.getId())
				{
					excluded = true;
					break;
				}
			}
			if (!excluded)
			{
				filteredMenus.add(menu);
			}
		}

		// Reached when the input was empty or every menu was excluded.
		if (filteredMenus.isEmpty())
		{
			Toast.makeText(context, 2132017218, Toast.LENGTH_LONG).show();
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			PosItem presenter = this.presenter;
			AlertDialog.Builder titledBuilder = builder.setTitle(context.getString(2132017400, presenter.getPos().getLocalizedName()));

			// Names are collected in filteredMenus order, so position i in the dialog is
			// filteredMenus.get(i).
			ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filteredMenus, 10));
			Iterator<? extends RestaurantMenu> it = filteredMenus.iterator();
			while (it.hasNext())
			{
				String name = it.next().getLocalizedName();
				names.add(name);
			}

			String[] items = names.toArray(new String[0]);

			// The listener receives the same filteredMenus list whose order produced the names
			// array, which keeps a clicked index and its menu aligned.
			titledBuilder.setItems(items, new MenuDialogClickListener(presenter, filteredMenus, 1)).create().show();
		}

		return Unit.INSTANCE;
	}
}
