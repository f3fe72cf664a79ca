// Stands in for FragmentManager.LaunchedFragmentInfo (obfuscated y0.E_2; a = mWho, b = mRequestCode), a private class of androidx.fragment.
package y0;

public class E_2 {
    public String a;
    public int b;
}
