// Stands in for androidx.activity.result.ActivityResultCallback (obfuscated f.b_2; e = onActivityResult).
package f;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {

    void e(Object result);

    @Override
    default void onActivityResult(Object result) {
        e(result);
    }
}
