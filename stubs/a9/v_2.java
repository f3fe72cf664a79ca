// Stands in for androidx.lifecycle.ViewModelProvider (obfuscated a9.v_2; d = the outlined constructor, n = get by class and key).
package a9;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class v_2 extends ViewModelProvider {

    public v_2(ViewModelStore store, ViewModelProvider.Factory factory) {
        super(store, factory);
    }

    // The outline checks factory under the name given, then builds the provider. Creation extras
    // do not exist in lifecycle 2.3.1, so they are not used.
    public static v_2 d(ViewModelProvider.Factory checked, String name, ViewModelStore store, ViewModelProvider.Factory factory, Object extras) {
        if (checked == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return new v_2(store, factory);
    }

    public <T extends ViewModel> T n(KClass<T> modelClass, String key) {
        return get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }
}
