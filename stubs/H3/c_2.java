// Stands in for the sub-menu hover runnable of androidx.appcompat.view.menu.CascadingMenuPopup (obfuscated H3.c_2), which TaskDispatcher posts: it closes the next open menu, then opens the hovered item's sub-menu.
package H3;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import o.d_2;

public final class c_2 implements Runnable {
    public final Object owner;
    public final d_2 next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int flags;
    public final boolean closeAll;

    public c_2(Object owner, d_2 next, MenuItem item, MenuBuilder menu, int flags, boolean closeAll) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.flags = flags;
        this.closeAll = closeAll;
    }

    @Override
    public void run() {
        if (next != null) {
            // CascadingMenuPopup closes the next menu with closeAllMenus false and sets its
            // close-immediately flag around the call, but here closeAll is passed through and no
            // flag is set.
            next.b.close(closeAll);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, flags);
        }
    }
}
