// Stands in for androidx.appcompat.view.menu.MenuItemImpl (obfuscated o.m_2), as named by TaskDispatcher's menu hover callbacks; the real constructor is package-private, so this is the item type only.
package o;

import android.view.MenuItem;

public abstract class m_2 implements MenuItem {
}
