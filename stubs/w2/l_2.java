// Stands in for Volley's com.android.volley.toolbox.Volley (obfuscated w2.l_2; a = newRequestQueue(Context)).
package w2;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import v2.o_2;

public final class l_2 {

    public static o_2 a(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        o_2 queue = new o_2(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
