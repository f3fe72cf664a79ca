// Stands in for Volley's com.android.volley.toolbox.Volley (obfuscated w2.l_2; a = newRequestQueue(Context)): the real class names Apache HttpClient, which Robolectric's android-all lacks, so it cannot be loaded under the host.
package w2;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class l_2 {

    public static RequestQueue a(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
