/*
 * Wraps menu items of type M.c_2 in new d_2 objects, and submenus of type M.d_2 in h_2 objects,
 * built with the stored context. Each wrapper is cached by its source object, so repeat calls
 * return the same instance. Any other item or submenu is returned unchanged.
 */
package n;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class b_2 {
    public final Context a;
    /**
     * Maps made on the first wrap, one for items and one for submenus.
     */
    public u.g_2<M.c_2, MenuItem> b;
    public u.g_2<M.d_2, SubMenu> c;

    public b_2(Context context) {
        this.a = context;
    }

    public final MenuItem a(MenuItem menuItem) {
        if (menuItem instanceof M.c_2) {
            M.c_2 key = (M.c_2) menuItem;
            MenuItem cached = null;

            // A new map cannot hold the key, so the lookup is skipped on first use.
            if (b == null) {
                b = new u.g_2<>();
            } else {
                cached = b.get(key);
            }

            MenuItem remapped = cached;

            // A miss builds and stores the wrapper, and later calls for the same key reuse it.
            if (cached == null) {
                remapped = new d_2(a, key);
                b.put(key, remapped);
            }

            return remapped;
        } else {
            return menuItem;
        }
    }


    public final SubMenu b(SubMenu subMenu) {
        if (subMenu instanceof M.d_2) {
            M.d_2 key = (M.d_2) subMenu;
            SubMenu cached = null;

            if (c == null) {
                c = new u.g_2<>();
            } else {
                cached = c.get(key);
            }

            SubMenu remapped = cached;

            if (cached == null) {
                remapped = new h_2(a, key);
                c.put(key, remapped);
            }

            return remapped;
        } else {
            return subMenu;
        }
    }
}
