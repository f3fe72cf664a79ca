// Stands in for androidx.appcompat.view.menu.MenuBuilder (obfuscated o.k_2), as named by TaskDispatcher's menu hover callbacks.
package o;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class k_2 extends MenuBuilder {

    public k_2(Context context) {
        super(context);
    }
}
