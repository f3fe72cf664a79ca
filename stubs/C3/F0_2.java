// Stand-in for an obfuscated AdMob internal: the AdRequest builder state (test device ids, network extras).
package C3;

import android.os.Bundle;

import java.util.HashSet;

public final class F0_2 {
    public final HashSet<String> d = new HashSet<>();
    public final Bundle b = new Bundle();
}
