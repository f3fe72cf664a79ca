// Stands in for androidx.fragment.app.FragmentManager's request queue and fragment store (obfuscated y0.I_2; D = mLaunchedFragments, c = mFragmentStore), which are package-private in androidx.fragment.
package y0;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

public class I_2 {
    public final ArrayDeque<E_2> D = new ArrayDeque<>();
    public final Store c = new Store();

    // FragmentStore (e = findFragmentByWho).
    public static class Store {
        public final HashMap<String, Fragment> active = new HashMap<>();

        /**
         * This checks only this map, whereas androidx also searches the active fragments' child
         * fragments.
         */
        public Fragment e(String who) {
            return active.get(who);
        }
    }
}
