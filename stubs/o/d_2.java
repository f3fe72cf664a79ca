// Stands in for CascadingMenuPopup.CascadingMenuInfo (obfuscated o.d_2; b = menu), a private AppCompat class.
package o;

import androidx.appcompat.view.menu.MenuBuilder;

public class d_2 {
    public MenuBuilder b;
}
