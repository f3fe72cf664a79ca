// Stands in for FragmentManager.LaunchedFragmentInfo (obfuscated y0.E_2; a = mWho), a private class of androidx.fragment.
package y0;

public class E_2 {
    public String a;
}
