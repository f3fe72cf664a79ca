// Stands in for androidx.lifecycle.ViewModelProvider (obfuscated androidx.lifecycle.k0_2; a = get).
package androidx.lifecycle;

public class k0_2 extends ViewModelProvider {

    public k0_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
