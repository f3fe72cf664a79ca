// Stands in for androidx.appcompat.widget.MenuItemHoverListener (obfuscated p.E0; d = onItemHoverEnter, n = onItemHoverExit).
package p;

import o.k_2;
import o.m_2;

public interface E0 {

    void d(k_2 menu, m_2 item);

    void n(k_2 menu, m_2 item);
}
