// Stands in for Volley's com.android.volley.RequestQueue (obfuscated v2.o_2).
package v2;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

public class o_2 extends RequestQueue {

    public o_2(Cache cache, Network network) {
        super(cache, network);
    }
}
