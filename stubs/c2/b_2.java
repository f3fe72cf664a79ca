// Stands in for Glide's com.bumptech.glide.load.Encoder (obfuscated c2.b_2; j = encode), as TaskDispatcher implements it.
package c2;

import java.io.File;

public interface b_2 {

    boolean j(Object data, File file, h_2 options);
}
