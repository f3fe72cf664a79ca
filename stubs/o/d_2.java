// Stands in for CascadingMenuPopup.CascadingMenuInfo (obfuscated o.d_2; b = menu), a private AppCompat class.
package o;

public class d_2 {
    public k_2 b;
}
